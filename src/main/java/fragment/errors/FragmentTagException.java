/*
 * Unchecked error raised when a <fragment> tag adds a fragment to a container; both appear in the
 * message through their toString.
 */
package fragment.errors;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public final class FragmentTagException extends FragmentException {
    public FragmentTagException(Fragment fragment, ViewGroup viewGroup) {
        super(fragment, "Attempting to use <fragment> tag to add fragment " + fragment + " to container " + viewGroup);
    }
}
