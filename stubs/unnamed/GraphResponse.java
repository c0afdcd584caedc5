// Stand-in for a sign-in service (Facebook-style names), not the real SDK.
package unnamed;

import org.json.JSONObject;

/** A graph answer: its JSON, or an error (then the JSON is null). */
public class GraphResponse {
    private final JSONObject jsonObject;
    private final FacebookException error;

    GraphResponse(JSONObject jsonObject, FacebookException error) {
        this.jsonObject = jsonObject;
        this.error = error;
    }

    public JSONObject getJSONObject() {
        return jsonObject;
    }

    /** Null when the request succeeded. */
    public FacebookException getError() {
        // The SDK's getError gives a FacebookRequestError, not a FacebookException.
        return error;
    }
}
