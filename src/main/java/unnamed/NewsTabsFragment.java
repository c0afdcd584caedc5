/*
 * Builds a tab bar over a ViewPager of category pages. onCreate opens the shared preferences and
 * onCreateView finds the two views. onActivityCreated restores position and content and copies
 * config from App statics. It then builds a TabPagerAdapter for the category named by content in
 * the current language and links the tabs to the pager. setContent must run before
 * onActivityCreated, unless state is restored, because content selects the category.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.appkuma.como.library.App;
import com.google.android.material.tabs.TabLayout;

public class NewsTabsFragment extends Fragment {

    public ViewPager viewPager;
    public TabPagerAdapter pagerAdapter;
    public TabLayout tabLayout;
    public ThemeConfig themeConfig;
    public String clientId;
    public String clientKey;
    public String content;
    /**
     * Saved and restored with the state; it does not affect the adapter built here.
     */
    public int position = -1;
    public CategoryRepository repository;
    public SharedPreferences preferences;

    public String logTag = NewsTabsFragment.class.getSimpleName();

    public void setContent(String content) { this.content = content; }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("mPos", position);
        // Under "getcontent", content is restored in onActivityCreated so recreation rebuilds the
        // same category's tabs.
        outState.putString("getcontent", content);
    }

    public void setPosition(int pos) {
        position = pos;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppUtils.log(logTag, "onActivityCreated");
        if (savedInstanceState != null) {
            // Restore value of members from saved state
            position = savedInstanceState.getInt("mPos");
            content = savedInstanceState.getString("getcontent");
        }

        themeConfig = App.themeConfig;
        repository = App.pageInfo;
        clientId = App.clientId;
        clientKey = App.clientKey;

        // Any exception during setup, such as a missing category or null config, is printed and
        // leaves the tabs partly configured.
        try {
            pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), content,
                    themeConfig, repository, clientId, clientKey, AppUtils.getLanguage(preferences));
            AppUtils.log(logTag, "new ViewPagerAdapter");

            viewPager.setAdapter(pagerAdapter);
            tabLayout.setTabTextColors(Color.GRAY, themeConfig.getColor("Header"));

            tabLayout.setSelectedTabIndicatorColor(ContextCompat.getColor(getActivity(), ColorIds.text_reformabit));

            // more than 5 tabs scroll, otherwise they fill the width
            if (repository.getCategory(content).getLocalizedNames(AppUtils.getLanguage(preferences)).size() > 5) {
                tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
            } else {
                // Five or fewer localized names land here: for example, 5 names give 5 tabs
                // sharing the width equally, while 6 would use the scrollable mode.
                tabLayout.setTabMode(TabLayout.MODE_FIXED);
                tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
            }
            // Passing true keeps the tabs in sync if the pager adapter's data changes later.
            tabLayout.setupWithViewPager(viewPager, true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getActivity().getSharedPreferences(
                getActivity().getString(StringIds.KEY), Context.MODE_PRIVATE
        );

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View rootView = inflater.inflate(LayoutIds.tab_top, container, false);
        //实例化ViewPager
        viewPager = (ViewPager) rootView.findViewById(ViewIds.viewpager);
        //实例化tabLayout
        tabLayout = (TabLayout) rootView.findViewById(ViewIds.sliding_tabs);

        return rootView;
    }

}
