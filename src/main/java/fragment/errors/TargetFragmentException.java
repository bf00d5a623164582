/*
 * Unchecked state error naming the fragment from which a target fragment was requested.
 */
package fragment.errors;

import androidx.fragment.app.Fragment;

public final class TargetFragmentException extends FragmentStateException {
    public TargetFragmentException(Fragment fragment) {
        super(fragment, "Attempting to get target fragment from fragment " + fragment);
    }
}
