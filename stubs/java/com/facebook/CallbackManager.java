// Stand-in for the Facebook SDK's com.facebook.CallbackManager. The stand-in login needs no
// activity result: LoginManager delivers to the registered callback itself, so
// onActivityResult consumes nothing.
package com.facebook;

import android.content.Intent;

public interface CallbackManager {
    boolean onActivityResult(int requestCode, int resultCode, Intent data);

    class Factory {
        public static CallbackManager create() {
            return (requestCode, resultCode, data) -> false;
        }
    }
}
