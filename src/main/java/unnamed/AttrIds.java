package unnamed;

/** Each field copies the R.attr id of the same name. */
public final class AttrIds {

    /**
     * Holds the same id; use it wherever R.attr.alertDialogTheme is meant.
     */
    public static final int alertDialogTheme = R.attr.alertDialogTheme;
}
