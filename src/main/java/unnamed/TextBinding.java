/*
 * Holds either a text or a string resource id (used when the text is null) and applies it to a
 * TextView. The static helpers accept a null binding or view without failing.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

public class TextBinding {

    public String text;
    /**
     * -1 means no resource id. A non-null text always takes precedence over the resource id.
     */
    public int textResId = -1;

    public TextBinding(String text) {
        this.text = text;
    }

    public static void applyTo(TextBinding textBinding, TextView textView) {
        if( textBinding != null && textView != null ) {
            textBinding.apply(textView);
        }
    }

    public static boolean applyOrHide(TextBinding textBinding, TextView textView) {
        if( textBinding != null && textView != null ) {
            return textBinding.applyAndShow(textView);
        } else {
            if( textView != null ) {
                textView.setVisibility(View.GONE);
            }
            return false;
        }
    }

    /**
     * With neither text nor a resource id, the view is set to an empty string and its visibility
     * is left alone. applyAndShow instead hides the view and returns false in that case.
     */
    public void apply(TextView textView) {
        if( text == null && textResId != -1 ) {
            textView.setText(textResId);
            return;
        }
        textView.setText(text != null ? text : "");
    }

    public boolean applyAndShow(TextView textView) {
        if (text != null) {
            textView.setText(text);
        } else if (textResId != -1) {
            textView.setText(textResId);
        } else {
            textView.setVisibility(View.GONE);
            return false;
        }
        textView.setVisibility(View.VISIBLE);
        return true;
    }

    @Override
    public String toString() {
        return text;
    }
}
