/*
 * Binds a NewsData list to RecyclerView cards built in code, each a vertical LinearLayout with an
 * image, title, date and summary. getItemCount and onBindViewHolder read whatever data is current,
 * which setData can replace; setData makes no notify call of its own. Each holder comes from
 * onCreateViewHolder. Title and summary pass through NewsConfig.localize for languageCode before
 * display. A tap on a card reads the same data at the holder's adapter position to build a
 * DetailFragment, which it hands to the listener.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.appkuma.como.library.App;

/** One card per news item: image, title, date and summary; a tap opens the item's DetailFragment. */
public class NewsAdapter extends RecyclerView.Adapter<NewsAdapter.CardHolder> {

    public final Activity activity;
    public final NewsListener listener;
    public NewsData data;
    public final ThemeConfig themeConfig;
    public final NewsConfig newsConfig;
    public final String languageCode;
    public final int imageHeight;
    public final int screenWidth;

    /** page, clientId, clientKey and title are the list's inputs; the cards need none of them. */
    public NewsAdapter(Activity activity, NewsListener listener, NewsPage page, String clientId, String clientKey,
                       NewsData data, ThemeConfig themeConfig, NewsConfig newsConfig, String title,
                       String languageCode, int imageHeight, int screenWidth) {
        this.activity = activity;
        this.listener = listener;
        this.data = data;
        this.themeConfig = themeConfig;
        this.newsConfig = newsConfig;
        this.languageCode = languageCode;
        this.imageHeight = imageHeight;
        this.screenWidth = screenWidth;
    }

    public void setData(NewsData data) {
        this.data = data;
    }

    @Override
    public int getItemCount() {
        // Null data gives zero cards, so onBindViewHolder never runs before a list arrives. This
        // matters because it reads data without a null check.
        return data == null ? 0 : data.getCount();
    }

    @Override
    public CardHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All holders are alike and viewType is ignored. The text colour is the theme's
        // "Font_main" colour, read once per holder.
        return new CardHolder(activity, imageHeight, themeConfig.getColor("Font_main"));
    }

    @Override
    public void onBindViewHolder(CardHolder holder, int position) {
        String image = data.getImage(position);
        // An empty image, which is NewsData's default for a missing "image", hides the ImageView.
        // Cancelling first stops a load started for the item this recycled holder showed earlier
        // from landing in it later.
        if (image.isEmpty()) {
            App.imageLoader.cancelRequest(holder.image);
            holder.image.setVisibility(View.GONE);
        } else {
            holder.image.setVisibility(View.VISIBLE);
            // The image is scaled to screenWidth by imageHeight and centre-cropped, matching the
            // ImageView's MATCH_PARENT by imageHeight layout.
            App.imageLoader.load(image).resize(screenWidth, imageHeight).centerCrop().into(holder.image);
        }
        holder.title.setText(newsConfig.localize(languageCode, data.getTitle(position)));
        holder.date.setText(data.getDate(position));
        holder.summary.setText(newsConfig.localize(languageCode, data.getSummary(position)));
    }

    public class CardHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView title;
        public final TextView date;
        public final TextView summary;

        public CardHolder(Activity activity, int imageHeight, int textColor) {
            super(new LinearLayout(activity));
            LinearLayout card = (LinearLayout) itemView;
            card.setOrientation(LinearLayout.VERTICAL);
            card.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
            // This is 12dp in pixels. At density 2.0, pad is 24 px: it is the card's bottom
            // padding and each text's side padding, and pad / 3 = 8 px goes above each text.
            int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
            card.setPadding(0, 0, 0, pad);
            image = new ImageView(activity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            card.addView(image, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageHeight));
            // Views are appended in call order, so the card reads image, title, date, summary from
            // top to bottom.
            title = addText(card, 18, textColor, pad);
            title.setTypeface(App.contentTypeface, Typeface.BOLD);
            date = addText(card, 12, textColor, pad);
            summary = addText(card, 14, textColor, pad);
            card.setOnClickListener(this);
        }

        private TextView addText(LinearLayout card, int sp, int color, int pad) {
            TextView text = new TextView(card.getContext());
            text.setTextSize(sp);
            text.setTextColor(color);
            text.setTypeface(App.contentTypeface);
            text.setPadding(pad, pad / 3, pad, 0);
            card.addView(text);
            return text;
        }

        @Override
        public void onClick(View v) {
            // A tap arriving while the item is being removed or re-laid out gives NO_POSITION and
            // is dropped.
            int i = getAdapterPosition();
            if (i == RecyclerView.NO_POSITION) return;
            // The detail gets the localized title and content with the raw date and image URL. It
            // opens full page with tab index 0.
            listener.showFragment(true, DetailFragment.newInstance(newsConfig.localize(languageCode, data.getTitle(i)),
                    data.getDate(i), data.getImage(i), newsConfig.localize(languageCode, data.getContent(i))), 0);
        }
    }
}
