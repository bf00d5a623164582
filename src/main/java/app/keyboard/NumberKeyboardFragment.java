/*
 * A keypad page: onViewCreated takes the root ConstraintLayout and gives each direct child a click
 * listener that sends the key's text to the view model through onDigitsEntered. It also observes
 * the view model's edit target and enables or disables the dot, slash and plus keys for the
 * current value. keyboardView is set in onViewCreated and must be set before getKeyboardView is
 * called, since that getter throws while the field is still null.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;

import app.conversion.EditTarget;
import app.convert.viewmodel.ConverterViewModel;

import com.google.android.material.button.MaterialButton;
import com.drabelio.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import unit.formatting.NumberParser;

public class NumberKeyboardFragment extends KeyboardPageFragment {

    /**
     * Emptied by clearViews when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    /**
     * Read through getKeyboardView, which throws instead of returning null.
     */
    public ConstraintLayout keyboardView;

    // Passes the label of the pressed key (null for non-button views) to the view model.
    private static final void onKeyClick(NumberKeyboardFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ConverterViewModel converterViewModel = fragment.getConverterViewModel();
        Button button;
        if (view instanceof MaterialButton) {
            button = (MaterialButton) view;
        } else {
            button = null;
        }
        String label = null;
        // A MaterialButton whose text is null also sends null.
        if (button != null) {
            CharSequence text = button.getText();
            if (text != null) {
                label = text.toString();
            }
        }
        converterViewModel.onDigitsEntered(label);
    }

    private static final void onEditTargetChanged(NumberKeyboardFragment fragment, EditTarget editTarget) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // getValue may be null here, which updateKeyStates treats as empty input.
        fragment.updateKeyStates(editTarget.getValue());
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
    }

    public ConstraintLayout getKeyboardView() {
        ConstraintLayout constraintLayout = this.keyboardView;
        if (constraintLayout != null) {
            return constraintLayout;
        }
        // This call throws, so the return below is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("keyboardView");
        return null;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);
        View rootLayout = view.findViewById(R.id.root_view);
        Intrinsics.checkNotNullExpressionValue(rootLayout, "view.findViewById(R.id.root_view)");
        setKeyboardView((ConstraintLayout) rootLayout);
        // Tying the observer to the view lifecycle owner removes it once the view is destroyed, so
        // key updates stop with the view.
        getConverterViewModel().getEditTarget().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                NumberKeyboardFragment.onEditTargetChanged(NumberKeyboardFragment.this, (EditTarget) obj);
            }
        });
        // Each direct child, button or not, gets a listener; views nested inside child layouts do
        // not.
        int childCount = getKeyboardView().getChildCount();
        for (int i = 0; i < childCount; i++) {
            getKeyboardView().getChildAt(i).setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view2) {
                    NumberKeyboardFragment.onKeyClick(NumberKeyboardFragment.this, view2);
                }
            });
        }
    }

    public void setKeyboardView(ConstraintLayout constraintLayout) {
        Intrinsics.checkNotNullParameter(constraintLayout, "<set-?>");
        this.keyboardView = constraintLayout;
    }

    // Enables the operator keys that may follow the current input.
    public void updateKeyStates(String value) {
        // With null mapped to empty text, each key's state is whatever the NumberParser check
        // returns for "".
        if (value == null) {
            value = "";
        }
        // findViewById returns null when a layout lacks the id, so each missing key is skipped
        // rather than failing.
        Button dotButton = (MaterialButton) getKeyboardView().findViewById(R.id.button_dot);
        if (dotButton != null) {
            dotButton.setEnabled(NumberParser.canAppendDot(value));
        }
        Button slashButton = (MaterialButton) getKeyboardView().findViewById(R.id.button_slash);
        if (slashButton != null) {
            slashButton.setEnabled(NumberParser.canAppendSlash(value));
        }
        Button addButton = (MaterialButton) getKeyboardView().findViewById(R.id.button_add);
        if (addButton != null) {
            addButton.setEnabled(NumberParser.canAppendPlus(value));
        }
    }
}
