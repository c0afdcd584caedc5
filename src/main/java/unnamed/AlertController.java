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
 * message in a scroll view, item list, custom view, then the negative and positive buttons. The
 * short member names are the ones AppAlertDialog calls.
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
        dialog.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    /** The list made by the params from items or an adapter; null when there is none. */
    public ListView d() {
        return this.listView;
    }

    /** Builds the content views and sets them as the dialog's content. */
    public void e() {
        int pad = Math.round(16 * this.context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(this.context);
        root.setOrientation(LinearLayout.VERTICAL);
        if (this.customTitleView != null) {
            root.addView(this.customTitleView);
        } else {
            this.titleView = new TextView(this.context);
            this.titleView.setTextSize(20);
            this.titleView.setPadding(pad, pad, pad, 0);
            this.titleView.setCompoundDrawablesWithIntrinsicBounds(this.icon, null, null, null);
            root.addView(this.titleView);
            q(this.title);
        }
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
                if (listener != null) {
                    listener.onClick(dialog, which);
                }
                dialog.dismiss();
            }
        });
        bar.addView(button);
    }

    /** onKeyDown: a long message scrolls with the keys. */
    public boolean g(int keyCode, KeyEvent event) {
        return this.scrollView != null && this.scrollView.executeKeyEvent(event);
    }

    /** onKeyUp, as g. */
    public boolean h(int keyCode, KeyEvent event) {
        return this.scrollView != null && this.scrollView.executeKeyEvent(event);
    }

    /** setTitle: an empty title hides the title line. */
    public void q(CharSequence title) {
        this.title = title;
        if (this.titleView != null) {
            this.titleView.setText(title);
            this.titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    /** What AppAlertDialog.Builder collects; a(controller) hands it to a controller. */
    public static class f {
        public final Context a;
        public Drawable d;
        public CharSequence f;
        public View g;
        public CharSequence h;
        public CharSequence i;
        public DialogInterface.OnClickListener k;
        public CharSequence l;
        public DialogInterface.OnClickListener n;
        public boolean r = true;
        public DialogInterface.OnCancelListener s;
        public DialogInterface.OnDismissListener t;
        public DialogInterface.OnKeyListener u;
        public CharSequence[] v;
        public ListAdapter w;
        public DialogInterface.OnClickListener x;
        public int y;
        public View z;
        /** Set by AppAlertDialog.Builder.setView; no spacing values come with it, so it changes nothing. */
        public boolean E;
        public boolean H;
        public int I = -1;

        public f(Context context) {
            this.a = context;
        }

        public void a(AlertController controller) {
            if (this.g != null) {
                controller.customTitleView = this.g;
            } else {
                controller.q(this.f);
                controller.icon = this.d;
            }
            controller.message = this.h;
            controller.positiveText = this.i;
            controller.positiveListener = this.k;
            controller.negativeText = this.l;
            controller.negativeListener = this.n;
            if (this.v != null || this.w != null) {
                controller.listView = createListView(controller);
            }
            if (this.z != null) {
                controller.view = this.z;
            } else if (this.y != 0) {
                controller.view = LayoutInflater.from(this.a).inflate(this.y, null);
            }
        }

        private ListView createListView(final AlertController controller) {
            ListView list = new ListView(this.a);
            ListAdapter adapter = this.w;
            if (adapter == null) {
                adapter = new ArrayAdapter<CharSequence>(this.a, this.H
                        ? android.R.layout.simple_list_item_single_choice
                        : android.R.layout.simple_list_item_1, android.R.id.text1, this.v);
            }
            list.setAdapter(adapter);
            if (this.H) {
                list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                if (this.I > -1) {
                    list.setItemChecked(this.I, true);
                    list.setSelection(this.I);
                }
            }
            final DialogInterface.OnClickListener listener = this.x;
            final boolean singleChoice = this.H;
            if (listener != null) {
                list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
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
