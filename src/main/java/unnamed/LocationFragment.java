package unnamed;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.widget.Toast;

/**
 * The places of the navigation item's page: one row per entry; a tap looks the entry's route (an
 * address) up in a maps app.
 */
public class LocationFragment extends StaffListFragment {

    @Override
    public void openEntry(String route) {
        try {
            // Point 0,0 with a q query makes the maps app search the text. Encoding keeps spaces,
            // commas and '&' in the route intact.
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("geo:0,0?q=" + Uri.encode(route))));
        } catch (ActivityNotFoundException e) {
            // With no handler the intent throws, and a toast is shown in place of a crash.
            Toast.makeText(getActivity(), "No maps app is installed.", Toast.LENGTH_SHORT).show();
        }
    }
}
