package unnamed;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/** A page at a navigation position, which it keeps as "mPos" like the other pages. */
public class PositionFragment extends Fragment {

    /** The navigation position; -1 until the adapter sets one. */
    public int position = -1;

    public void setPosition(int position) {
        this.position = position;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // getInt gives 0 for a missing key; onSaveInstanceState always writes it, so a
            // restored state holds the saved value.
            position = savedInstanceState.getInt("mPos");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The key "mPos" is shared with the other pages; renaming it breaks restoring them.
        outState.putInt("mPos", position);
    }
}
