// Stand-in for a sign-in service (Facebook-style names), not the real SDK: LoginManager answers its
// callback itself, so no activity result is ever handed on.
package unnamed;

import android.content.Intent;

/** Hands activity results on to the sign-in callbacks; the stand-in has none to hand on. */
public interface CallbackManager {

    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return new CallbackManager() {
                @Override
                public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
                    // Always false here; the SDK's manager returns true when it handles a log-in
                    // result.
                    return false;
                }
            };
        }
    }
}
