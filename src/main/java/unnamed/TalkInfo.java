package unnamed;

import android.content.Context;

/** What the talk dialog shows around the messages: the talk page's description and the bubble width. */
public class TalkInfo {
    public final String description;
    public final int widthPx;

    public TalkInfo(Context context, String clientId, String clientKey, String description, int widthPx) {
        this.description = description;
        this.widthPx = widthPx;
    }
}
