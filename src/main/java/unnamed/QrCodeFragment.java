package unnamed;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

/**
 * The member's code to show at the counter. No QR library is served, so the page shows the
 * member's id as large text, with the e-mail under it.
 */
public class QrCodeFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = StaffListFragment.pageView(getActivity(), "Member code");
        UserSession session = UserSession.getInstance();
        // Without a session the page shows only a note.
        if (session == null) {
            root.addView(StaffListFragment.textView(getActivity(), "Not signed in"));
            return root;
        }
        // The id in large monospace text, so each character stays distinct when read at the
        // counter.
        TextView code = StaffListFragment.textView(getActivity(), session.getUserId());
        code.setTextSize(32);
        code.setTypeface(Typeface.MONOSPACE);
        code.setGravity(Gravity.CENTER);
        root.addView(code);
        // The e-mail is centred under the code in the default text size.
        TextView email = StaffListFragment.textView(getActivity(), session.getEmail());
        email.setGravity(Gravity.CENTER);
        root.addView(email);
        return root;
    }
}
