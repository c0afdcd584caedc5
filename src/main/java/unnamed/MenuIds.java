package unnamed;

/** Each field copies the R.menu id of the same name. */
public final class MenuIds {

    /**
     * Read from R.menu; removing that menu breaks compilation here.
     */
    public static final int main_single_icon = R.menu.main_single_icon;
}
