package unnamed;

/** Each field copies the R.style id of the same name. */
public final class StyleIds {

    public static final int Theme_Dialog = R.style.Theme_Dialog;
}
