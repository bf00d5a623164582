/*
 * Activity-result contract that asks for several runtime permissions at once and reports the
 * outcome of each. createIntent packs the requested names into an intent with the androidx
 * request-permissions action and extra. parseResult reads back the permission names and their
 * grant codes and pairs them by position into a map from name to granted flag.
 */
package contract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    /**
     * The input array goes into the extra as given; the context is not used.
     */
    @Override
    public Intent createIntent(Context context, String[] input) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // A cancelled or failed request yields an empty map, not a map
        // of denials.
        if (resultCode != Activity.RESULT_OK) {
            return MapsKt.emptyMap();
        }
        else {
            if (intent == null) {
                return MapsKt.emptyMap();
            }
            else {
                String[] permissions = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] grantResults = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                // If either array is absent, the result is an empty map rather than a partial one.
                if(grantResults != null && permissions != null) {
                    Collection granted = new ArrayList(grantResults.length);
                    int count = grantResults.length;
                    for (int index = 0; index < count; ++index) {
                        // Only PERMISSION_GRANTED counts as granted; every other
                        // code counts as denied.
                        granted.add(grantResults[index] == PackageManager.PERMISSION_GRANTED);
                    }

                    // zip stops at the shorter list, so 3 names with 2 results map only the first
                    // two names. A repeated name keeps its last value, because toMap lets later
                    // pairs overwrite earlier ones.
                    return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(permissions), granted));
                }
                else{
                    return MapsKt.emptyMap();
                }
            }
        }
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
