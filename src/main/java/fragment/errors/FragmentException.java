/*
 * Base unchecked exception that carries the Fragment involved in a failure alongside its message,
 * so handlers can read the fragment back through getFragment.
 */
package fragment.errors;

import androidx.fragment.app.Fragment;

public abstract class FragmentException extends RuntimeException {

    private final Fragment fragment;

    public FragmentException(Fragment fragment, String str) {
        super(str);
        this.fragment = fragment;
    }

    public final Fragment getFragment() {
        return fragment;
    }
}
