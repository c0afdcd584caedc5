package unnamed;

/** The config's "modules", handed to the pages; no page reads anything from them. */
public class AppInfo {
}
