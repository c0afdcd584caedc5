package unnamed;

/** Each field copies the R.color id of the same name. */
public final class ColorIds {

    /**
     * Holds the same id; use it wherever R.color.gray_dark is meant.
     */
    public static final int gray_dark = R.color.gray_dark;
    public static final int reformabit_title_colour = R.color.reformabit_title_colour;
    public static final int text_reformabit = R.color.text_reformabit;
    public static final int white = R.color.white;
}
