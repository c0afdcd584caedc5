package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/** Runs the web page's back step on the main thread: message 1 calls listener.goBack(). */
public class WebViewHandler extends Handler {

    public static final int GO_BACK = 1;

    public final NavigationListener listener;

    public WebViewHandler(NavigationListener listener) {
        // Bound to the main looper so goBack always runs on the UI thread, whichever thread sends
        // the message.
        super(Looper.getMainLooper());
        this.listener = listener;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == GO_BACK) {
            listener.goBack();
        }
    }
}
