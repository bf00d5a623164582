package contract;

import android.content.Intent;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Map;

import collections.ArraysKt;
import collections.MapsKt;
import collections.TierLists;

import internal.DefaultConstructorMarker;

public final class RequestMultiplePermissions extends ResultContract<String[], Map<String, Boolean>> {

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

                    return MapsKt.toMap(TierLists.zip(ArraysKt.asList(stringArrayExtra), granted));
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
