package unnamed;

import android.os.Bundle;

/**
 * The screen being shown: its name, class and id, as event params "_sn", "_sc", "_si".
 */
public final class ScreenParams {
    public final String name;
    public final String className;
    public final long id;

    public ScreenParams(String name, String className, long id) {
        this.name = name;
        this.className = className;
        this.id = id;
    }

    /**
     * Puts the screen into the bundle, unless it already names a screen and overwrite is off. With
     * no screen and overwrite on, the screen params are removed.
     */
    public static void addToBundle(ScreenParams screen, Bundle bundle, boolean overwrite) {
        // Only "_sc" decides whether the bundle already names a screen; "_sn" alone does not.
        if (screen != null && (overwrite || !bundle.containsKey("_sc"))) {
            if (screen.name != null) {
                bundle.putString("_sn", screen.name);
            } else {
                // A stale "_sn" is removed so it never pairs with the new class and id.
                bundle.remove("_sn");
            }
            bundle.putString("_sc", screen.className);
            bundle.putLong("_si", screen.id);
        } else if (screen == null && overwrite) {
            bundle.remove("_sn");
            bundle.remove("_sc");
            bundle.remove("_si");
        }
    }
}
