package unnamed;

import com.dralevan.SecondStage.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import testsupport.Screens;
import testsupport.StandIn;

@RunWith(RobolectricTestRunner.class)
public class T4ProbeTest {
    @Test
    public void probe() throws Exception {
        StandIn.server();
        MainActivity main = PagesStart.main(PagesStart.config(), "en", 0);
        Screens.waitFor(() -> false);
        Screens.print(main);
        for (androidx.fragment.app.Fragment f : main.getSupportFragmentManager().getFragments()) System.out.println("frag " + f);
        WebViewFragment w = PagesStart.page(main, WebViewFragment.class);
        System.out.println("url " + Shadows.shadowOf(w.webView).getLastLoadedUrl());
        NewsListFragment n = PagesStart.page(main, NewsListFragment.class);
        System.out.println("news " + Screens.texts(n.getView()) + " count " + (n.adapter == null ? -1 : n.adapter.getItemCount()) + " children " + n.newsRecyclerView.getChildCount());
    }
}
