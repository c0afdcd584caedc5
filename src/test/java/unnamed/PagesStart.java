package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.fragment.app.Fragment;

import com.dralevan.SecondStage.MainActivity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Paths;

/** Starts MainActivity over a config in prefs "config" (where ConfigFactory reads it), as the splash leaves it. */
final class PagesStart {
    private PagesStart() {
    }

    /** The stand-in's com.dralevan config, for a test to change before the start. */
    static JSONObject config() throws Exception {
        String file = Files.readString(Paths.get(System.getProperty("program.stubs.data"), "apps", "com.dralevan.json"));
        return new JSONObject(file).getJSONObject("config");
    }

    static SharedPreferences prefs() {
        Context app = RuntimeEnvironment.getApplication();
        // The preferences file is named by the KEY string, the same one the app reads.
        return app.getSharedPreferences(app.getString(StringIds.KEY), Context.MODE_PRIVATE);
    }

    static MainActivity main(JSONObject config, String language, int adminMode) {
        // commit() is synchronous, so the config and language are stored before the activity reads
        // them.
        prefs().edit().putString("config", config.toString()).putString("language", language).commit();
        // The admin mode reaches MainActivity only as this intent extra.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("adminMode", adminMode);
        // setup() takes the activity through create, start and resume, so its pages exist on
        // return.
        return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
    }

    static MainActivity main(String language) throws Exception {
        return main(config(), language, AppConstants.DEFAULT_MODE);
    }

    /** The activity's page of that class (a pager page or a page shown above it), or null. */
    static <T extends Fragment> T page(MainActivity main, Class<T> type) {
        // Returns the first match in the fragment manager's order.
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return type.cast(fragment);
            }
        }
        return null;
    }
}
