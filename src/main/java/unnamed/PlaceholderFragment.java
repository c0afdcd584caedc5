package unnamed;

/**
 * Empty fragment used for tabs that have no screen of their own.
 */
public class PlaceholderFragment extends BaseFragment {
}
