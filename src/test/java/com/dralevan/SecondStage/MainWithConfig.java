package com.dralevan.SecondStage;

import android.content.Context;
import android.content.Intent;
import android.widget.TabHost;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowViewGroup;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.StringIds;

/**
 * Builds MainActivity (extra "adminMode" 0) over the "config" of a stand-in app file (stubs/data/apps),
 * put where ConfigFactory reads it, with the given language in the prefs.
 */
public final class MainWithConfig {
    private MainWithConfig() {
    }

    public static MainActivity start(String appFile, String language) {
        return build(appFile, language).get();
    }

    public static ActivityController<MainActivity> build(String appFile, String language) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("program.stubs.data"), "apps", appFile + ".json")),
                    StandardCharsets.UTF_8);
            app.getSharedPreferences(app.getString(StringIds.KEY), 0).edit().putString("language", language)
                    .putString("config", new JSONObject(text).getJSONObject("config").toString()).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(app, MainActivity.class).putExtra("adminMode", 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }

    /**
     * Robolectric's own TabHost shadow keeps the tabs in a list and hangs their indicators on the TabHost, so
     * the TabWidget the app walks stays empty; these let the framework's TabHost and TabSpec run as on a device.
     */
    @Implements(TabHost.class)
    public static class RealTabHost extends ShadowViewGroup {
    }

    @Implements(TabHost.TabSpec.class)
    public static class RealTabSpec {
    }
}
