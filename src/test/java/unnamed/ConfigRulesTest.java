/*
 * Builds an AppConfig from one small lenient JSON string and checks its lookups. Texts fall back
 * to a default language, theme colours come back as #RRGGBB, and unknown functions give empty
 * strings rather than nulls. The tests also check the admin mode and toolbar flag, and that a
 * config missing a required part is refused. Each test parses a fresh config, so changes made by
 * one test never reach another.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.graphics.Color;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Issue 4: the rules of the config parts MainActivity and the pages rest on. */
@RunWith(RobolectricTestRunner.class)
public class ConfigRulesTest {
    /**
     * org.json's parser accepts the unquoted keys and single quotes used here. The colours cover
     * #RRGGBB, #AARRGGBB, a colour name and an unparsable value. The texts make en the default and
     * give one key only in en.
     */
    private static final String CONFIG = "{appName:'@name',clientId:'c',clientKey:'k',layout:'1',"
            + "theme:{colors:{Header:'#1565c0',Argb:'#801565C0',Named:'red',Bad:'blue-ish'},fonts:{Nav:'serif'}},"
            + "texts:{default:'en',en:{'@name':'Demo','@only_en':'English'},zh:{'@name':'示範'}},"
            + "navigation:{items:[]},functions:{fn_web:{action:'webView',url:'https://example.org/'}},icons:{}}";

    /**
     * The mode is passed straight in, and the constructor throws JSONException when a required
     * part is missing, which the last test relies on.
     */
    private static AppConfig config(String json) throws JSONException {
        return new AppConfig(new JSONObject(json), RuntimeEnvironment.getApplication(), AppConstants.ADMIN_MODE);
    }

    @Test
    public void textsFallBackToTheDefaultLanguageAndAMissingKeyIsNull() throws JSONException {
        NewsConfig texts = config(CONFIG).getNewsConfig();
        // Traced lookups: zh has @name, so its own value is returned. zh lacks @only_en, so the en
        // default is used. Unknown languages fall back to en, and a key found in neither is null.
        // A text that is not a key comes back unchanged.
        assertEquals("示範", texts.localize("zh", "@name"));
        assertEquals("English", texts.localize("zh", "@only_en"));
        assertEquals("Demo", texts.localize("first", "@name"));
        assertEquals("Demo", texts.localize("fr", "@name"));
        assertNull(texts.localize("zh", "@missing"));
        assertNull(texts.localize("en", "@missing"));
        assertEquals("Plain title", texts.localize("zh", "Plain title"));
    }

    @Test
    public void coloursAreHashRrggbbAndUnknownOnesBlack() throws JSONException {
        ThemeConfig theme = config(CONFIG).getThemeConfig();
        assertEquals("#1565C0", theme.getColorHex("Header"));
        // #801565C0 loses its alpha byte 80 and becomes #1565C0, and 'red' becomes #FF0000.
        // Unparsable or missing names give #000000.
        assertEquals("#1565C0", theme.getColorHex("Argb"));
        assertEquals("#FF0000", theme.getColorHex("Named"));
        assertEquals("#000000", theme.getColorHex("Bad"));
        assertEquals("#000000", theme.getColorHex("Missing"));
        // getColor returns the full ARGB int, adding alpha FF when the hex has none.
        assertEquals(0xFF1565C0, theme.getColor("Header"));
        // MainActivity puts an alpha after the '#'
        assertEquals(0x801565C0, Color.parseColor(new StringBuilder(theme.getColorHex("Header")).insert(1, "80").toString()));
        assertEquals("serif", theme.getFont("Nav"));
        // A missing font gives an empty string, not null.
        assertEquals("", theme.getFont("Missing"));
    }

    @Test
    public void unknownFunctionGivesEmptyStrings() throws JSONException {
        RouteProvider functions = config(CONFIG).getFunctions();
        assertEquals("webView", functions.getAction("fn_web"));
        assertEquals("https://example.org/", functions.getRoute("fn_web"));
        // A known function with no view still gives "" for that field. Unknown ids and a null id
        // give "" for every field, so callers can compare without null checks.
        assertEquals("", functions.getView("fn_web"));
        assertEquals("", functions.getAction("fn_unknown"));
        assertEquals("", functions.getView("fn_unknown"));
        assertEquals("", functions.getRoute("fn_unknown"));
        assertEquals("", functions.getAction(null));
    }

    @Test
    public void configKeepsModeAndToolbarFlagAndRefusesAMissingPart() throws JSONException {
        AppConfig config = config(CONFIG);
        assertEquals(AppConstants.ADMIN_MODE, config.getAdminMode());
        assertTrue(config.toolbarEnabled);
        // The toolbar flag is true when absent and becomes false when a toolbar:false key is
        // inserted at the start of the object.
        assertFalse(config(CONFIG.replace("{appName", "{toolbar:false,appName")).toolbarEnabled);
        try {
            // Removing the layout entry must make the constructor throw.
            config(CONFIG.replace("layout:'1',", ""));
            fail("a config without a layout was taken");
        } catch (JSONException expected) {
            // MainActivity finishes on it
        }
    }
}
