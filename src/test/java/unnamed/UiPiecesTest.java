/*
 * Checks two UI pieces under Robolectric, each against the visible result. AppAlertDialog.Builder
 * must show a title, a message and a clickable item list, and pass clicks and cancels to the given
 * listeners. DrawerItemBase must resolve text and icon colours, tested through the minimal Item
 * subclass. The dialog test needs a started Activity so the dialog has a window, and reads the
 * shown text by walking its decor view with texts. The colour test runs on the application
 * context, so fallback colours come from the materialdrawer library's resources.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UiPiecesTest {

    @Test
    public void builderDialogShowsTitleMessageItemsAndClickReachesListener() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // One-element arrays let the anonymous listeners record what they got; -1 and false mean
        // no call yet.
        final int[] clicked = {-1};
        final boolean[] cancelled = {false};
        AppAlertDialog.Builder builder = new AppAlertDialog.Builder(activity).setTitle("Upload")
                .setMessage("Choose a source")
                .setItems(new CharSequence[] {"Gallery", "Camera"}, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clicked[0] = which;
                    }
                }).setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialog) {
                        cancelled[0] = true;
                    }
                });
        // show returns the shown dialog; the builder is kept to show a second dialog further down.
        AppAlertDialog dialog = builder.show();

        // Gathers the text of every visible TextView in the window, so the check does not depend
        // on which views hold the title and message.
        String shown = texts(dialog.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Upload") && shown.contains("Choose a source"));
        ListView list = dialog.getListView();
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("Camera", list.getAdapter().getItem(1).toString());
        // Clicks position 1 (Camera) through the list; the listener must get which = 1 and the
        // dialog must be closed afterwards.
        list.performItemClick(null, 1, 1);
        assertEquals(1, clicked[0]);
        assertFalse(dialog.isShowing());

        // A second dialog from the same builder, cancelled at once. The main looper is idled
        // before the check, so a cancel delivered by message has also run.
        builder.show().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(cancelled[0]);
    }

    @Test
    public void drawerItemColoursResolveFromItemOrTheme() {
        Context context = RuntimeEnvironment.getApplication();
        // While the item is enabled, a colour set on it is returned unchanged.
        Item item = new Item().setTextColor(Color.RED);
        assertEquals(Color.RED, item.resolveTextColor(context));

        // Once disabled, the item's own colour is ignored and both text and icon fall back to the
        // drawer's hint colours.
        item.withEnabled(false);
        assertEquals(ContextCompat.getColor(context, com.mikepenz.materialdrawer.R.color.material_drawer_hint_text),
                item.resolveTextColor(context));
        assertEquals(ContextCompat.getColor(context, com.mikepenz.materialdrawer.R.color.material_drawer_hint_icon),
                item.resolvePrimaryIconColor(context));

        ColorStateList states = item.getColorStateList(Color.BLACK, Color.BLUE);
        // The same colour pair gives back the same ColorStateList instance, so the list is reused,
        // not rebuilt.
        assertSame(states, item.getColorStateList(Color.BLACK, Color.BLUE));
        // The selected state maps to the second colour; any other state gives the first.
        assertEquals(Color.BLUE, states.getColorForState(new int[] {android.R.attr.state_selected}, 0));
        assertEquals(Color.BLACK, states.getDefaultColor());
    }

    /**
     * Minimal concrete drawer item whose overrides return fixed values, so the base class's colour
     * logic can be called without inflating any layout.
     */
    static class Item extends DrawerItemBase<Item, RecyclerView.ViewHolder> {
        @Override
        public int getType() {
            return 1;
        }

        @Override
        public int getLayoutRes() {
            return 0;
        }

        @Override
        public RecyclerView.ViewHolder getViewHolder(View view) {
            return new RecyclerView.ViewHolder(view) {
            };
        }
    }

    /**
     * Depth-first walk that joins the text of each visible TextView with newlines. Visibility is
     * checked only on the TextView itself, not on its parents.
     */
    private static String texts(View view) {
        StringBuilder all = new StringBuilder();
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            all.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }
}
