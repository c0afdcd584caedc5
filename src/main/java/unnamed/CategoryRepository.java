package unnamed;

import com.appkuma.como.library.App;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/** The config's "pages": page id -> {description, entries:[{title, icon, function}], names:{lang:[…]}}. */
public class CategoryRepository {
    private final JSONObject pages;

    public CategoryRepository(JSONObject pages) {
        this.pages = pages;
    }

    /** One page; an unknown page id gives an empty page. */
    public static class Page {
        private final JSONObject page;

        Page(JSONObject page) {
            this.page = page;
        }

        public List<JSONObject> getEntries() {
            List<JSONObject> entries = new ArrayList<JSONObject>();
            JSONArray array = page.optJSONArray("entries");
            // A missing array gives an empty list. A non-object item becomes an empty object, so
            // list indexes stay equal to entry indexes.
            for (int i = 0; array != null && i < array.length(); i++) {
                JSONObject entry = array.optJSONObject(i);
                entries.add(entry != null ? entry : new JSONObject());
            }
            return entries;
        }

        /** names[lang], or else the entries' titles localized to lang. */
        public List<String> getLocalizedNames(String lang) {
            List<String> names = new ArrayList<String>();
            JSONObject byLang = page.optJSONObject("names");
            // names[lang] wins. A null lang, no "names" or no array for lang falls back to the
            // titles. The names list may be longer or shorter than the entries.
            JSONArray array = byLang == null || lang == null ? null : byLang.optJSONArray(lang);
            if (array != null) {
                for (int i = 0; i < array.length(); i++) {
                    names.add(array.optString(i, ""));
                }
            } else {
                for (JSONObject entry : getEntries()) {
                    names.add(App.newsConfig.localize(lang, entry.optString("title", "")));
                }
            }
            return names;
        }
    }

    public Page getCategory(String pageId) {
        // Never null; an unknown id gives an empty page.
        return new Page(page(pageId));
    }

    /** The page's description (may be an "@key"), "" when it has none. */
    public String getDescription(String pageId) {
        return page(pageId).optString("description", "");
    }

    /** The name of the drawable shown for entry i. */
    public String getIconName(String pageId, int i) {
        return entry(pageId, i).optString("icon", "");
    }

    public String getTitle(String pageId, int i) {
        return entry(pageId, i).optString("title", "");
    }

    /** The function id of entry i (a RouteProvider id). */
    public String getItemKey(String pageId, int i) {
        return entry(pageId, i).optString("function", "");
    }

    private JSONObject page(String pageId) {
        // A null or unknown id gives a fresh empty object, so every getter returns "" or an empty
        // list.
        JSONObject page = pageId == null ? null : pages.optJSONObject(pageId);
        return page != null ? page : new JSONObject();
    }

    private JSONObject entry(String pageId, int i) {
        JSONArray entries = page(pageId).optJSONArray("entries");
        // An out-of-range index or a non-object entry gives an empty entry, so the getters return
        // "".
        JSONObject entry = entries == null ? null : entries.optJSONObject(i);
        return entry != null ? entry : new JSONObject();
    }
}
