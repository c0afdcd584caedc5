package unnamed;

/**
 * The photo album of the navigation item's page: one row per entry; a tap shows the entry's photo
 * (its route) full page.
 */
public class AlbumFragment extends StaffListFragment {

    /** The theme, texts and client keys are the App's own, which the page reads itself. */
    public void setAlbumParams(int position, ThemeConfig theme, NewsConfig texts, String clientId, String clientKey, String title) {
        // Only position and title are stored; the other arguments are read from App when the page
        // builds.
        this.position = position;
        this.name = title;
    }
}
