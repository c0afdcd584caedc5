// Stand-in for a sign-in service (Facebook-style names), not the real SDK: it signs in no one
// unless a test set an account on LoginManager.
package unnamed;

import android.content.Intent;

import java.util.HashMap;
import java.util.Map;

/** Hands activity results on to the callback registered for their request code. */
public interface CallbackManager {

    /** True when a callback was registered for requestCode and took the result. */
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    /** What LoginManager registers for its request code. */
    interface Callback {
        boolean onActivityResult(int resultCode, Intent data);
    }

    class Factory {
        public static CallbackManager create() {
            return new Impl();
        }
    }

    class Impl implements CallbackManager {
        private final Map<Integer, Callback> callbacks = new HashMap<Integer, Callback>();

        public void registerCallback(int requestCode, Callback callback) {
            callbacks.put(requestCode, callback);
        }

        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
            Callback callback = callbacks.get(requestCode);
            return callback != null && callback.onActivityResult(resultCode, data);
        }
    }
}
