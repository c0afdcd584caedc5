package unnamed;

import android.app.Activity;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/** Reports that a page of the app was shown, as an analytics event; it has no UI. */
public class PageTracker {
    /** The theme is the page's look at the time; only the page name and its screen are reported. */
    public PageTracker(Activity activity, String page, ThemeConfig theme) {
        // Logged once per constructed tracker; the theme is not read.
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, page);
        // The content type is the activity's simple class name, e.g. "MainActivity".
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, activity.getClass().getSimpleName());
        FirebaseAnalytics.getInstance(activity).logEvent("page_view", bundle);
        AppUtils.log("PageTracker", page);
    }
}
