package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

/**
 * The signed-in member's videos. The adapters give it nothing and the server contract has no
 * action listing a member's videos, so the page names whose videos they are, or that nobody is
 * signed in.
 */
public class MyVideoFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = StaffListFragment.pageView(getActivity(), "My videos");
        UserSession session = UserSession.getInstance();
        // A null session shows "Not signed in". Otherwise the member is named by e-mail, and no
        // videos are fetched.
        root.addView(StaffListFragment.textView(getActivity(),
                session == null ? "Not signed in" : "Signed in as " + session.getEmail()));
        return root;
    }
}
