/*
 * Abstract grouping for fragment state errors that only forwards the fragment and message to its
 * parent.
 */
package fragment.errors;

import androidx.fragment.app.Fragment;

public abstract class FragmentStateException extends FragmentException {
    public FragmentStateException(Fragment fragment, String str) {
        super(fragment, str);
    }
}
