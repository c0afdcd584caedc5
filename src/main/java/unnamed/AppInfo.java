package unnamed;

import org.json.JSONObject;

/** The config's "modules", handed to the pages as they are. */
public class AppInfo {
    public final JSONObject modules;

    public AppInfo(JSONObject modules) {
        this.modules = modules;
    }
}
