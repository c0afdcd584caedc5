package com.dralevan.SecondStage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

import unnamed.StringIds;

/**
 * Builds MainActivity (admin mode 0) over the "config" of a stand-in app file (stubs/data/apps), put where
 * ConfigFactory reads it, with the given language in the prefs.
 */
public final class MainWithConfig {
    private MainWithConfig() {
    }

    public static ActivityController<MainActivity> start(String appFile, String language) {
        Context app = RuntimeEnvironment.getApplication();
        try {
            String text = new String(Files.readAllBytes(Paths.get(System.getProperty("program.stubs.data"), "apps", appFile + ".json")), StandardCharsets.UTF_8);
            app.getSharedPreferences(app.getString(StringIds.KEY), 0).edit().putString("config", new JSONObject(text).getJSONObject("config").toString())
                    .putString("language", language).commit();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        Intent intent = new Intent(app, MainActivity.class).putExtra("adminMode", 0);
        return Robolectric.buildActivity(MainActivity.class, intent).setup();
    }
}
