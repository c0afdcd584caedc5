/*
 * A dialog whose layout and behaviour are handled by an AlertController, which the constructor
 * builds from the dialog's context and window. onCreate has the controller install the content.
 * Key events go to the controller before the default handling, and setTitle updates both the
 * window and the controller. Builder gathers settings in an AlertParams tied to a themed context.
 * create() then makes the dialog, applies those params to its controller, and copies the cancel,
 * dismiss and key listeners onto the dialog. resolveTheme uses a given theme id when it looks like
 * a resource id, and otherwise the context theme's alertDialogTheme attribute.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatDialog;

public class AppAlertDialog extends AppCompatDialog implements DialogInterface {
  public final AlertController controller;
  
  public AppAlertDialog(Context context, int themeResId) {
    super(context, resolveTheme(context, themeResId));
    this.controller = new AlertController(getContext(), this, getWindow());
  }
  
  /**
   * Android resource ids carry their package id in the top byte, so any id whose top byte is at
   * least 1 is returned as given. Example: 0x7f0e0001 has top byte 0x7f and is returned unchanged,
   * while 0 falls through to the alertDialogTheme attribute of the context's theme.
   */
  public static int resolveTheme(Context context, int themeResId) {
    if (((themeResId >>> 24) & 0xff) >= 1) {
      return themeResId;
    }
    TypedValue value = new TypedValue();
    context.getTheme().resolveAttribute(AttrIds.alertDialogTheme, value, true);
    return value.resourceId;
  }
  
  public ListView getListView() {
    return this.controller.getListView();
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.controller.installContent();
  }
  
  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The controller gets the first chance at each key. Only keys it does not consume reach the
    // default dialog handling, and the same holds for onKeyUp.
    if (this.controller.onKeyDown(keyCode, event)) {
      return true;
    }
    return super.onKeyDown(keyCode, event);
  }
  
  @Override
  public boolean onKeyUp(int keyCode, KeyEvent event) {
    if (this.controller.onKeyUp(keyCode, event)) {
      return true;
    }
    return super.onKeyUp(keyCode, event);
  }
  
  @Override
  public void setTitle(CharSequence title) {
    super.setTitle(title);
    // Keeps the controller's title in step with the window title that super sets.
    this.controller.setTitle(title);
  }
  
  public static class Builder {
    public Builder(Context context, int themeResId) {
      // The params context is wrapped in the resolved theme, so text looked up through it (as in
      // the int setters) uses the dialog theme. themeResId is stored as passed and resolved again
      // when create() builds the dialog.
      this.params = new AlertController.AlertParams(new ContextThemeWrapper(context,
          AppAlertDialog.resolveTheme(context, themeResId)));
      this.themeResId = themeResId;
    }
    
    public Builder(Context context) {
      // Resolves the default theme here, so the other constructor receives the attribute's
      // resource id rather than 0.
      this(context, AppAlertDialog.resolveTheme(context, 0));
    }
    
    public AppAlertDialog create() {
      AppAlertDialog dialog = new AppAlertDialog(this.params.mContext, this.themeResId);
      // Copies every collected param into the new dialog's controller before the dialog-level
      // flags and listeners below are set.
      this.params.apply(dialog.controller);
      dialog.setCancelable(this.params.mCancelable);
      // Only cancelable dialogs enable closing on an outside touch; otherwise that setting is left
      // at the dialog default.
      if (this.params.mCancelable) {
        dialog.setCanceledOnTouchOutside(true);
      }
      dialog.setOnCancelListener(this.params.mOnCancelListener);
      dialog.setOnDismissListener(this.params.mOnDismissListener);
      // A null key listener is not set, so the dialog keeps the one it already has.
      if (this.params.mOnKeyListener != null) {
        dialog.setOnKeyListener(this.params.mOnKeyListener);
      }
      return dialog;
    }
    
    public final AlertController.AlertParams params;
    public final int themeResId;
    
    /**
     * setAdapter, setItems and setSingleChoiceItems all write the same mOnClickListener, so the
     * last of these calls decides which listener receives item clicks.
     */
    public AppAlertDialog.Builder setAdapter(ListAdapter adapter, DialogInterface.OnClickListener listener) {
      this.params.mAdapter = adapter;
      this.params.mOnClickListener = listener;
      return this;
    }
    
    public AppAlertDialog.Builder setCustomTitle(View customTitleView) {
      this.params.mCustomTitleView = customTitleView;
      return this;
    }
    
    public AppAlertDialog.Builder setIcon(Drawable icon) {
      this.params.mIcon = icon;
      return this;
    }
    
    public AppAlertDialog.Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
      this.params.mItems = items;
      this.params.mOnClickListener = listener;
      return this;
    }
    
    public AppAlertDialog.Builder setMessage(CharSequence message) {
      this.params.mMessage = message;
      return this;
    }
    
    public AppAlertDialog.Builder setNegativeButton(CharSequence text,
        DialogInterface.OnClickListener listener) {
      this.params.mNegativeButtonText = text;
      this.params.mNegativeButtonListener = listener;
      return this;
    }
    
    public AppAlertDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener listener) {
      this.params.mOnCancelListener = listener;
      return this;
    }
    
    public Context getContext() {
      return this.params.mContext;
    }
    
    public AppAlertDialog.Builder setOnKeyListener(DialogInterface.OnKeyListener keyListener) {
      this.params.mOnKeyListener = keyListener;
      return this;
    }
    
    /**
     * Besides the adapter and listener, records the pre-checked position and marks the list as
     * single choice.
     */
    public AppAlertDialog.Builder setSingleChoiceItems(ListAdapter adapter, int checkedItem, DialogInterface.OnClickListener listener) {
      this.params.mAdapter = adapter;
      this.params.mOnClickListener = listener;
      this.params.mCheckedItem = checkedItem;
      this.params.mIsSingleChoice = true;
      return this;
    }
    
    /**
     * Each call builds a fresh dialog from the current params, so calling it twice shows two
     * dialogs.
     */
    public AppAlertDialog show() {
      AppAlertDialog dialog = create();
      dialog.show();
      return dialog;
    }
    
    public AppAlertDialog.Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
      // The string resource is read right away through the themed params context, not when the
      // dialog is created.
      this.params.mNegativeButtonText = this.params.mContext.getText(textId);
      this.params.mNegativeButtonListener = listener;
      return this;
    }
    
    public AppAlertDialog.Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
      this.params.mPositiveButtonText = this.params.mContext.getText(textId);
      this.params.mPositiveButtonListener = listener;
      return this;
    }
    
    public AppAlertDialog.Builder setTitle(CharSequence title) {
      this.params.mTitle = title;
      return this;
    }
    
    /**
     * A view given directly clears any earlier layout id and spacing setting in the params.
     */
    public AppAlertDialog.Builder setView(View view) {
      this.params.mView = view;
      this.params.mViewLayoutResId = 0;
      this.params.mViewSpacingSpecified = false;
      return this;
    }
  }
}
