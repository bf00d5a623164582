package contract;

import android.content.Context;
import android.content.Intent;

import androidx.activity.result.contract.ActivityResultContract;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RequestMultiplePermissions extends ActivityResultContract<String[], Map<String, Boolean>> {

    @Override
    public Intent createIntent(Context context, String[] input) {
        return new Intent("androidx.activity.result.contract.action.REQUEST_PERMISSIONS")
                .putExtra("androidx.activity.result.contract.extra.PERMISSIONS", input);
    }

    @Override
    public Map<String, Boolean> parseResult(int resultCode, Intent intent) {
        // -1 is Activity.RESULT_OK. A cancelled or failed request yields an empty map, not a map
        // of denials.
        if (resultCode != -1) {
            return MapsKt.emptyMap();
        }
        else {
            if (intent == null) {
                return MapsKt.emptyMap();
            }
            else {
                String[] stringArrayExtra = intent.getStringArrayExtra("androidx.activity.result.contract.extra.PERMISSIONS");
                int[] intArrayExtra = intent.getIntArrayExtra("androidx.activity.result.contract.extra.PERMISSION_GRANT_RESULTS");
                // If either extra is absent there is nothing to pair, so the result is an empty
                // map.
                if(intArrayExtra != null && stringArrayExtra != null) {
                    Collection granted = new ArrayList(intArrayExtra.length);
                    int count = intArrayExtra.length;
                    for (int index = 0; index < count; ++index) {
                        // A grant result of 0 is PackageManager.PERMISSION_GRANTED; every other
                        // code counts as denied.
                        granted.add(intArrayExtra[index] == 0);
                    }

                    return MapsKt.toMap(CollectionsKt.zip(ArraysKt.asList(stringArrayExtra), granted));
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
