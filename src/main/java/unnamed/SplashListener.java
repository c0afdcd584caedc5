package unnamed;

/**
 * The start-up screen's two steps: show the splash image(s), then go on once the splash is over.
 * FirstSplashActivity shows the images; ReadConfigTask passes itself as the listener, so it hears
 * onFinished() and opens the main screen.
 */
public interface SplashListener {

    /**
     * Shows firstImage (a URL, optional) and then splashImage (a URL, "APP_SPLASH" for the bundled
     * image, or null), and calls listener.onFinished() at the end.
     */
    void showSplash(SplashListener listener, String splashImage, String firstImage);

    void onFinished();
}
