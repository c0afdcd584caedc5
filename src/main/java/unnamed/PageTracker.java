package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports that a page of the app was shown, as an analytics event; it has no UI. */
public class PageTracker {
    public static final String EVENT_PAGE_VIEW = "page_view";

    public final String page;

    /** The theme is the page's look at the time; only the page name and its screen are reported. */
    public PageTracker(Activity activity, String page, ThemeConfig theme) {
        this.page = page;
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, page);
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, activity.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(activity).logEvent(EVENT_PAGE_VIEW, bundle);
        AppUtils.log("PageTracker", page);
    }
}
