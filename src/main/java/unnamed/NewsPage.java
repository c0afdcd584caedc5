package unnamed;

/** A page that reloads its news list on behalf of another listener. */
public interface NewsPage {

    /** Loads the news again; the result goes to the page, then to {@code from}. */
    void loadNewsFrom(ReloadListener from);
}
