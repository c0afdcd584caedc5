package unnamed;

/** Receives the back step that WebViewHandler posts. */
public interface NavigationListener {

    /**
     * Takes no arguments; each listener decides what one step back means.
     */
    void goBack();
}
