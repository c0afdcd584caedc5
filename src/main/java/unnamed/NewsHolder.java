package unnamed;

/** The process-wide cache of the last news list, so a recreated news page shows it without a fetch. */
public class NewsHolder {

    /**
     * Null until a list has been stored; readers must check.
     */
    public NewsData newsData;
}
