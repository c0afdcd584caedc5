package unnamed;

/** Each field copies the R.string id of the same name; KEY names the app's SharedPreferences file. */
public final class StringIds {

    public static final int KEY = R.string.KEY;
    public static final int facebook_URL_POST = R.string.facebook_URL_POST;
    public static final int happiness_URL = R.string.happiness_URL;
    public static final int happiness_URL_POST = R.string.happiness_URL_POST;
}
