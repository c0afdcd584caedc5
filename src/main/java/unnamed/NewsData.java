/*
 * Wraps the "news" array of a JSON answer and reads item i's fields by position, giving "" for any
 * missing field.
 */
package unnamed;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** One news list as the server sends it: {"news":[{id,title,date,summary,content,image,url}]}, newest first. */
public class NewsData {

    public final JSONArray items;

    public NewsData(String json) throws JSONException {
        // Throws JSONException when the text is not a JSON object or has no "news" array.
        // NewsLoadTask catches it as a failed load.
        items = new JSONObject(json).getJSONArray("news");
    }

    public int getCount() {
        return items.length();
    }

    public String getTitle(int i) {
        // The index i must lie in 0 to getCount() - 1, the range the adapter binds.
        return items.optJSONObject(i).optString("title", "");
    }

    public String getDate(int i) {
        return items.optJSONObject(i).optString("date", "");
    }

    public String getSummary(int i) {
        return items.optJSONObject(i).optString("summary", "");
    }

    public String getContent(int i) {
        return items.optJSONObject(i).optString("content", "");
    }

    public String getImage(int i) {
        return items.optJSONObject(i).optString("image", "");
    }
}
