/*
 * Shows the signed-in member's id and e-mail from the current UserSession, or "Not signed in" when
 * there is none.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/** The signed-in member's id and e-mail, from UserSession. */
public class MyInfoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = StaffListFragment.pageView(getActivity(), "My info");
        UserSession session = UserSession.getInstance();
        // A null session means nobody is signed in, so neither id nor e-mail is read.
        if (session == null) {
            root.addView(StaffListFragment.textView(getActivity(), "Not signed in"));
        } else {
            root.addView(StaffListFragment.textView(getActivity(), "ID: " + session.getUserId()));
            root.addView(StaffListFragment.textView(getActivity(), "E-mail: " + session.getEmail()));
        }
        return root;
    }
}
