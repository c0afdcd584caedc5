package unnamed;

/**
 * The shop list of one navigation page: the page's entries, each opening its product link full
 * page. The adapters give it the page id and title (setContent, setName), or only the navigation
 * position, whose page and title are then used.
 */
public class ProductListFragment extends StaffListFragment {
}
