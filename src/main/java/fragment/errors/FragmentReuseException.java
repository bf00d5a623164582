/*
 * Unchecked error for reusing a fragment; the message names the fragment and the previous ID
 * passed as str.
 */
package fragment.errors;

import androidx.fragment.app.Fragment;

public final class FragmentReuseException extends FragmentException {
    public FragmentReuseException(Fragment fragment, String str) {
        super(fragment, "Attempting to reuse fragment " + fragment + " with previous ID " + str);
    }
}
