package unnamed;

import androidx.fragment.app.Fragment;

/** The home page; MainActivity compares back-stack entry names against this class's simple name. */
public class HomeFragment extends Fragment {
}
