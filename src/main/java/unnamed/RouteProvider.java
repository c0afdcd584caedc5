package unnamed;

import org.json.JSONObject;

/** The config's "functions": function id -> {action, view, url}. Every getter gives "" when missing. */
public class RouteProvider {
    private final JSONObject functions;

    public RouteProvider(JSONObject functions) {
        this.functions = functions;
    }

    public String getAction(String id) {
        return function(id).optString("action", "");
    }

    public String getView(String id) {
        return function(id).optString("view", "");
    }

    /** The function's "url": a web or video address, an e-mail, a phone number, a chat id … */
    public String getRoute(String id) {
        // The "url" field, whatever kind of address it holds.
        return function(id).optString("url", "");
    }

    private JSONObject function(String id) {
        // A null id, or an id without an object, gives an empty object, so every getter returns
        // "".
        JSONObject function = id == null ? null : functions.optJSONObject(id);
        // The empty object is made anew on each miss and never stored in functions.
        return function != null ? function : new JSONObject();
    }
}
