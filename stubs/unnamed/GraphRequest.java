// Stand-in for a sign-in service (Facebook-style names), not the real SDK: the profile request
// answers from the signed-in account; a post answers with an error unless a test set its answer.
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    public interface Callback {
        void onCompleted(GraphResponse response);
    }

    private static JSONObject testPostAnswer;

    private final AccessToken accessToken;
    private final String graphPath;
    private final JSONObject graphObject;
    private final Callback callback;

    private GraphRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        this.accessToken = accessToken;
        this.graphPath = graphPath;
        this.graphObject = graphObject;
        this.callback = callback;
    }

    /** Test hook: the answer later posts get; null makes them answer with an error. */
    public static void setTestPostAnswer(JSONObject answer) {
        testPostAnswer = answer;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, final GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, "me", null, new Callback() {
            @Override
            public void onCompleted(GraphResponse response) {
                if (callback != null) {
                    callback.onCompleted(response.getJSONObject(), response);
                }
            }
        });
    }

    public static GraphRequest newPostRequest(AccessToken accessToken, String graphPath, JSONObject graphObject, Callback callback) {
        return new GraphRequest(accessToken, graphPath, graphObject != null ? graphObject : new JSONObject(), callback);
    }

    /** The fields asked for; the stand-in's profile holds only the id, which it always answers. */
    public void setParameters(Bundle parameters) {
    }

    /** Answers on the main looper. */
    public void executeAsync() {
        // Returns nothing here, while the SDK's executeAsync returns the running task.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                GraphResponse response = answer();
                if (callback != null) {
                    callback.onCompleted(response);
                }
            }
        });
    }

    private GraphResponse answer() {
        if (graphObject != null) {
            return testPostAnswer != null ? new GraphResponse(testPostAnswer, null)
                    : new GraphResponse(null, new FacebookException("No answer to a post to " + graphPath));
        }
        AccessToken current = AccessToken.getCurrentAccessToken();
        // Unlike the SDK, which sends whatever token it is given, a token that is not the current
        // one gets an error here.
        if (accessToken == null || current == null || !current.getToken().equals(accessToken.getToken())) {
            return new GraphResponse(null, new FacebookException("No signed-in account"));
        }
        try {
            return new GraphResponse(new JSONObject().put("id", current.getUserId()), null);
        } catch (JSONException e) {
            return new GraphResponse(null, new FacebookException(e.getMessage()));
        }
    }
}
