/*
 * Activity-result contract that launches whatever Intent it is given and wraps the returned code
 * and data in an ActivityResult. createIntent ignores the context and returns the input intent
 * itself, so the caller builds the full launch intent.
 */
package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.contract.ActivityResultContract;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class StartActivityContract extends ActivityResultContract<Intent, ActivityResult> {

    @Override
    public Intent createIntent(Context context, Intent input) {
        return input;
    }

    /**
     * The result code passes through unchanged, so callers must compare it with RESULT_OK
     * themselves, and the intent may be null.
     */
    @Override
    public ActivityResult parseResult(int resultCode, Intent intent) {
        return new ActivityResult(resultCode, intent);
    }

    static {
        new Companion(null);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

}
