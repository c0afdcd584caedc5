package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Empty fragment used for tabs that have no screen of their own.
 */
public class PlaceholderFragment extends Fragment {
}
