/*
 * Builds a scrolling detail page for one news item from four string arguments. newInstance stores
 * title, date, image URL and HTML content in the fragment's arguments, and onCreateView reads them
 * back under the same keys. It stacks title and date text, an optional cropped image and a WebView
 * with the content in a vertical LinearLayout inside a ScrollView. Typeface, text colour and image
 * loading come from the shared App state.
 */
package unnamed;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.appkuma.como.library.App;

/** One news item in full: title, date, image and the content HTML in a WebView. */
public class DetailFragment extends Fragment {

    /**
     * The values travel in the arguments Bundle, so a fragment the framework recreates gets them
     * back; the keys must match the ones onCreateView reads.
     */
    public static DetailFragment newInstance(String title, String date, String image, String content) {
        Bundle args = new Bundle();
        args.putString("title", title);
        args.putString("date", date);
        args.putString("image", image);
        args.putString("content", content);
        DetailFragment fragment = new DetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        // Converts 12 dp to pixels: at density 2.0 pad is 24 px, and the date gets pad / 3 = 8 px
        // above it.
        int pad = (int) (12 * getResources().getDisplayMetrics().density);
        LinearLayout page = new LinearLayout(getActivity());
        page.setOrientation(LinearLayout.VERTICAL);
        page.setBackgroundColor(Color.WHITE);

        TextView title = new TextView(getActivity());
        title.setText(args.getString("title"));
        title.setTextSize(20);
        title.setPadding(pad, pad, pad, 0);
        TextView date = new TextView(getActivity());
        date.setText(args.getString("date"));
        date.setTextSize(12);
        date.setPadding(pad, pad / 3, pad, pad);
        for (TextView text : new TextView[]{title, date}) {
            text.setTypeface(App.contentTypeface);
            // The theme colour applies only once a theme config is loaded; otherwise each TextView
            // keeps its default colour.
            if (App.themeConfig != null) text.setTextColor(App.themeConfig.getColor("Font_main"));
            page.addView(text);
        }

        String image = args.getString("image");
        // A null or empty image adds no image view, so the content follows the date directly.
        if (image != null && !image.isEmpty()) {
            ImageView imageView = new ImageView(getActivity());
            int width = AppUtils.getScreenWidth(getActivity());
            // The image is 45% of the screen height: on a 1920 px tall screen that is 864 px, and
            // the loader resizes and centre-crops to screen width by that height.
            int height = (int) (0.45 * AppUtils.getScreenHeight(getActivity()));
            page.addView(imageView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
            App.imageLoader.load(image).resize(width, height).centerCrop().into(imageView);
        }

        WebView content = new WebView(getActivity());
        // With no base URL given, the HTML's links and images resolve only if they are absolute.
        content.loadDataWithBaseURL(null, args.getString("content"), "text/html", "UTF-8", null);
        page.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // A ScrollView holds a single child, so every view goes into page first.
        ScrollView scroll = new ScrollView(getActivity());
        scroll.addView(page);
        return scroll;
    }
}
