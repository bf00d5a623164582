/*
 * Number keyboard for servings counts. It keeps the decimal point key enabled but disables the
 * fraction and add keys. It changes its prompt based on whether the from or the to servings value
 * is being edited, following the view model's edit target while the view exists.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.drabelio.app.R;

import app.conversion.EditTarget;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

//-------------------------------------------------------------------------
//
// Conversions Input Keyboard Fragments - Servings
//
//-------------------------------------------------------------------------

/// Represents the servings number input keyboard fragment.

public final class ServingsNumberFragment extends NumberKeyboardFragment
{

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        final var hintView = (TextView) view.findViewById(R.id.tv_enter_servings_number);
        // Observing with the view lifecycle owner stops updates when the view is destroyed;
        // LiveData delivers the current edit target once the observer becomes active, so the hint
        // is set without waiting for a change.
        getConverterViewModel().getEditTarget().observe(getViewLifecycleOwner(), (key) -> updateHint(hintView, this, key));
    }

    private static void updateHint(TextView hintView, ServingsNumberFragment fragment, EditTarget editTarget) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");

        // The from- and to-resize targets select the from and to hints; any other target leaves the
        // text as it was.
        if (Intrinsics.areEqual(editTarget, EditTarget.FromResize.INSTANCE)) {
            hintView.setText(fragment.getString(R.string.msg_enter_from_servings_number));
        }
        if (Intrinsics.areEqual(editTarget, EditTarget.ToResize.INSTANCE)) {
            hintView.setText(fragment.getString(R.string.msg_enter_to_servings_number));
        }
    }


    @Override
    public void onDestroyView()
    {

        super.onDestroyView();
        // super.onDestroyView already calls clearViews through this override, so servingsViewCache
        // is cleared there and again here.
        clearViews();
    }

    @Override
    public void clearViews()
    {
        // Only servingsViewCache is cleared; KeyboardPageFragment's viewCache is left as it is.
        servingsViewCache.clear();
    }

    //-------------------------------------------------------------------------
    //
    // Public Key States
    //
    //-------------------------------------------------------------------------

    /// Enables the decimal point key and disables the fraction and add keys.

    @Override
    public void updateKeyStates(String result) {

        // result is not read: the same three key states are set on every call.
        View inputKeyboard = this.getKeyboardView();
        Button buttonDot = (MaterialButton) inputKeyboard.findViewById(R.id.button_dot);
        // Each key is checked for null because findViewById returns null when the layout lacks
        // that id, and casting null does not throw.
        if(buttonDot != null) {
            buttonDot.setEnabled(true);
        }

        Button buttonSlash = (MaterialButton) inputKeyboard.findViewById(R.id.button_slash);
        if(buttonSlash != null) {
            buttonSlash.setEnabled(false);
        }

        Button buttonAdd = (MaterialButton) inputKeyboard.findViewById(R.id.button_add);
        if(buttonAdd != null) {
            buttonAdd.setEnabled(false);
        }
    }

    /**
     * Cache named apart from the viewCache fields of the parent classes.
     */
    public Map<Integer, View> servingsViewCache = new LinkedHashMap<>();

}
