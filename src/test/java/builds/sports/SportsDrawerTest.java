/*
 * Checks the sports build's drawer entries for a guest and for a signed-in member, with "—"
 * standing for each divider between groups. Signing in is done by writing the two preference
 * values the app reads, before a second start. The member list adds "My info" and shows "Log out"
 * where the guest sees "Log in".
 */
package builds.sports;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.appkuma.como.library.App;
import com.dralevan.SecondStage.DrawerLayoutTest;
import com.dralevan.SecondStage.MainActivity;
import com.dralevan.SecondStage.MainWithConfig;
import com.mikepenz.materialdrawer.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import testsupport.StandIn;
import unnamed.StringIds;

/** Issue 8, the sports package: the drawer puts a divider between navigation groups (stubs/data/apps/…reformabit.json). */
@RunWith(RobolectricTestRunner.class)
public class SportsDrawerTest {

    @Test
    public void dividersSeparateTheGroupsOfTheGuestAndTheMemberList() {
        StandIn.server();
        MainActivity guest = MainWithConfig.start("com.appkuma.sports.reformabit", "en");
        assertEquals(List.of("Reformabit", "—", "News", "Our tutors", "—", "About the club", "Videos", "—", "Talk", "Log in", "Settings"),
                DrawerLayoutTest.drawerEntries(guest));
        // The header is the first child of the drawer's recycler view; its name text carries the
        // app name in the config's colour.
        TextView header = guest.drawerLayout.getRecyclerView().getChildAt(0).findViewById(R.id.material_drawer_name);
        assertEquals("Reformabit", header.getText().toString());
        assertEquals(0xFFE65100, header.getCurrentTextColor());

        // commit writes at once, so the next MainWithConfig.start already reads the member state.
        RuntimeEnvironment.getApplication().getSharedPreferences(RuntimeEnvironment.getApplication().getString(StringIds.KEY), 0).edit()
                .putString("FB_Login", App.FB_HasToken).putBoolean("Fb_plus_Member_login", true).commit();
        assertEquals(List.of("Reformabit", "—", "News", "Our tutors", "—", "About the club", "Videos", "My info", "—", "Talk", "Log out", "Settings"),
                DrawerLayoutTest.drawerEntries(MainWithConfig.start("com.appkuma.sports.reformabit", "en")));
    }
}
