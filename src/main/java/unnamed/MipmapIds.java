package unnamed;

/** Each field copies the R.mipmap id of the same name. */
public final class MipmapIds {

    /**
     * Read from R.mipmap; removing that icon breaks compilation here.
     */
    public static final int icon = R.mipmap.icon;
}
