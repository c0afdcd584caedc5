/*
 * Builds a dialog's whole content in code rather than from a layout resource. AlertParams.apply
 * copies the builder's values into the controller, creating the ListView or inflating the custom
 * view at that point. installContent then reads those fields once to build the view tree, so apply
 * has to run before it. setTitle works in both orders: before installContent it only stores the
 * text, and afterwards it also updates the title view. Key events reach the message's ScrollView,
 * and every button or list tap reports to its listener before the dialog closes.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

/**
 * Content of an AppAlertDialog, laid out in code from top to bottom: title (or a custom title view),
 * message in a scroll view, item list, custom view, then the negative and positive buttons.
 */
public class AlertController {
    private final Context context;
    private final AppCompatDialog dialog;
    private CharSequence title;
    private Drawable icon;
    private View customTitleView;
    private CharSequence message;
    private ListView listView;
    private View view;
    private CharSequence positiveText;
    private DialogInterface.OnClickListener positiveListener;
    private CharSequence negativeText;
    private DialogInterface.OnClickListener negativeListener;
    private TextView titleView;
    private ScrollView scrollView;

    public AlertController(Context context, AppCompatDialog dialog, Window window) {
        // The window is the dialog's own; the content goes in through the dialog.
        this.context = context;
        this.dialog = dialog;
        // The window's own title bar is turned off because installContent draws its own title row.
        // The feature has to be requested here, before setContentView runs in installContent.
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The list made by the params from items or an adapter; null when there is none. */
    public ListView getListView() {
        return this.listView;
    }

    /** Builds the content views and sets them as the dialog's content. */
    public void installContent() {
        // Converts 16 dp to pixels for the padding. For example, a density of 2.0 gives 32 px, and
        // a density of 1.5 gives 24 px.
        int pad = Math.round(16 * this.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this.context);
        root.setOrientation(LinearLayout.VERTICAL);
        // A custom title view replaces the built-in title and its icon, so titleView stays null.
        // Later setTitle calls then only store the text.
        if (this.customTitleView != null) {
            root.addView(this.customTitleView);
        } else {
            this.titleView = new TextView(this.context);
            this.titleView.setTextSize(20);
            this.titleView.setPadding(pad, pad, pad, 0);
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.icon, null, null, null);
            root.addView(this.titleView);
            // Applies the stored title to the new view and hides the row when the title is empty.
            // This is needed because apply may have set the title before the view existed.
            setTitle(this.title);
        }
        // The message sits inside a ScrollView so a long text can scroll. The same ScrollView is
        // the one onKeyDown and onKeyUp pass keys to.
        if (this.message != null) {
            TextView messageView = new TextView(this.context);
            messageView.setText(this.message);
            messageView.setPadding(pad, pad, pad, 0);
            this.scrollView = new ScrollView(this.context);
            this.scrollView.addView(messageView);
            root.addView(this.scrollView);
        }
        if (this.listView != null) {
            root.addView(this.listView);
        }
        if (this.view != null) {
            root.addView(this.view);
        }
        LinearLayout buttons = new LinearLayout(this.context);
        buttons.setGravity(android.view.Gravity.END);
        // The negative button is added first, so with END gravity the positive button ends up
        // rightmost. A button whose text is null is left out.
        addButton(buttons, this.negativeText, this.negativeListener, DialogInterface.BUTTON_NEGATIVE);
        addButton(buttons, this.positiveText, this.positiveListener, DialogInterface.BUTTON_POSITIVE);
        root.addView(buttons);
        this.dialog.setContentView(root);
    }

    private void addButton(LinearLayout bar, CharSequence text,
            final DialogInterface.OnClickListener listener, final int which) {
        if (text == null) {
            return;
        }
        Button button = new Button(this.context);
        button.setText(text);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional. Either way, the dialog is dismissed after a button
                // tap, and the listener is called before the dismiss.
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            }
        });
        bar.addView(button);
    }

    /** onKeyDown: a long message scrolls with the keys. */
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false when there is no message, so the key falls through to the dialog's default
        // handling.
        return this.scrollView != null && this.scrollView.executeKeyEvent(event);
    }

    /** onKeyUp, as onKeyDown. */
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        return this.scrollView != null && this.scrollView.executeKeyEvent(event);
    }

    /** setTitle: an empty title hides the title line. */
    public void setTitle(CharSequence title) {
        this.title = title;
        // Before installContent, titleView is null and only the field is updated. installContent
        // applies the stored text later.
        if (this.titleView != null) {
            this.titleView.setText(title);
            this.titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /** What AppAlertDialog.Builder collects; apply(controller) hands it to a controller. */
    public static class AlertParams {
        public final Context mContext;
        public Drawable mIcon;
        public CharSequence mTitle;
        public View mCustomTitleView;
        public CharSequence mMessage;
        public CharSequence mPositiveButtonText;
        public DialogInterface.OnClickListener mPositiveButtonListener;
        public CharSequence mNegativeButtonText;
        public DialogInterface.OnClickListener mNegativeButtonListener;
        public boolean mCancelable = true;
        public DialogInterface.OnCancelListener mOnCancelListener;
        public DialogInterface.OnDismissListener mOnDismissListener;
        public DialogInterface.OnKeyListener mOnKeyListener;
        public CharSequence[] mItems;
        public ListAdapter mAdapter;
        public DialogInterface.OnClickListener mOnClickListener;
        public int mViewLayoutResId;
        public View mView;
        /** Set by AppAlertDialog.Builder.setView; no spacing values come with it, so it changes nothing. */
        public boolean mViewSpacingSpecified;
        public boolean mIsSingleChoice;
        public int mCheckedItem = -1;

        public AlertParams(Context context) {
            this.mContext = context;
        }

        /**
         * A custom title takes precedence over the plain title and icon. The icon is passed on
         * only when the built-in title row is used.
         */
        public void apply(AlertController controller) {
            if (this.mCustomTitleView != null) {
                controller.customTitleView = this.mCustomTitleView;
            } else {
                controller.setTitle(this.mTitle);
                controller.icon = this.mIcon;
            }
            controller.message = this.mMessage;
            controller.positiveText = this.mPositiveButtonText;
            controller.positiveListener = this.mPositiveButtonListener;
            controller.negativeText = this.mNegativeButtonText;
            controller.negativeListener = this.mNegativeButtonListener;
            // Either items or an adapter creates the list. When both are set, createListView uses
            // the adapter and ignores the items.
            if (this.mItems != null || this.mAdapter != null) {
                controller.listView = createListView(controller);
            }
            if (this.mView != null) {
                controller.view = this.mView;
            } else if (this.mViewLayoutResId != 0) {
                controller.view = LayoutInflater.from(this.mContext).inflate(this.mViewLayoutResId, null);
            }
        }

        private ListView createListView(final AlertController controller) {
            ListView list = new ListView(this.mContext);
            ListAdapter adapter = this.mAdapter;
            if (adapter == null) {
                // Plain items use the platform's one-line row. Single-choice items use the
                // platform's radio-button row instead.
                adapter = new ArrayAdapter<CharSequence>(this.mContext, this.mIsSingleChoice
                        ? android.R.layout.simple_list_item_single_choice
                        : android.R.layout.simple_list_item_1, android.R.id.text1, this.mItems);
            }
            list.setAdapter(adapter);
            if (this.mIsSingleChoice) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                // A value of -1 means nothing is preselected. For example, mCheckedItem 2 checks
                // the third row and scrolls the list to it.
                if (this.mCheckedItem > -1) {
                    list.setItemChecked(this.mCheckedItem, true);
                    list.setSelection(this.mCheckedItem);
                }
            }
            final DialogInterface.OnClickListener listener = this.mOnClickListener;
            // The listener and the mode are copied into finals, so the click handler uses the
            // values set at build time even if the params change afterwards.
            final boolean singleChoice = this.mIsSingleChoice;
            if (listener != null) {
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                        // The tapped row's position is passed as the listener's "which" argument.
                        listener.onClick(controller.dialog, position);
                        // A single-choice list stays open for the buttons to confirm the choice.
                        if (!singleChoice) {
                            controller.dialog.dismiss();
                        }
                    }
                });
            }
            return list;
        }
    }
}
