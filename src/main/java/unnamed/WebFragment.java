package unnamed;

import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * A full-page web view under a bar in barColor whose "X" (in titleColor) closes the page. It is
 * opened with NewsListener.showFragment(true, …) on the back stack, which the X pops.
 */
public class WebFragment extends Fragment {

    public static WebFragment newInstance(String url, int titleColor, int barColor) {
        WebFragment fragment = new WebFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putInt("titleColor", titleColor);
        args.putInt("barColor", barColor);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);

        TextView close = StaffListFragment.textView(getActivity(), "X");
        close.setTextSize(20);
        close.setTextColor(args.getInt("titleColor"));
        close.setBackgroundColor(args.getInt("barColor"));
        close.setGravity(Gravity.END);
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getFragmentManager().popBackStack();
            }
        });
        root.addView(close);

        WebView webView = new WebView(getActivity());
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // tel:, mailto:, geo: and the like go to their apps; web pages stay here.
                return AppUtils.handleUrl(url, getActivity(), view);
            }
        });
        webView.loadUrl(args.getString("url"));
        root.addView(webView, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        return root;
    }
}
