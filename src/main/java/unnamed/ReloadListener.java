package unnamed;

/** The result callback of the background loads (talk session, news). */
public interface ReloadListener {
    /**
     * For the news load the result is a NewsData, or null on failure; receivers cast it.
     */
    void onReload(Object result);
}
