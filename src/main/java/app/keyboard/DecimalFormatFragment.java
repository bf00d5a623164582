/*
 * Drives the result-format keyboard page. Three radio buttons each pick a decimal format on the
 * shared converter view model, and a switch turns fraction output on or off. Widget states are
 * read once when the view is created: the formats from the view model and the switch from
 * AppSettings. After that, changes flow only from the widgets into the view model.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioButton;

import app.ingredient.AppSettings;

import com.google.android.material.switchmaterial.SwitchMaterial;
import com.drabelio.app.R;

import unit.formatting.ValueFormatter;

import java.text.DecimalFormat;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

//-------------------------------------------------------------------------
//
// Conversions Input Keyboard Fragments - Result
//
//-------------------------------------------------------------------------

/// Represents the result keyboard

public final class DecimalFormatFragment
    extends KeyboardPageFragment
{

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState)
    {

        Intrinsics.checkNotNullParameter(view, "view");

        super.onViewCreated(view, savedInstanceState);

        // Each call wires one button to one formatter; a button starts checked only if
        // isCurrentFormat matches its format when the view is created.
        bindFormatButton(view, R.id.one_decimal_text_view, ValueFormatter.INSTANCE.getOneDecimalFormat());
        bindFormatButton(view, R.id.two_decimal_text_view, ValueFormatter.INSTANCE.getTwoDecimalFormat());
        bindFormatButton(view, R.id.three_decimal_text_view, ValueFormatter.INSTANCE.getThreeDecimalFormat());

        final SwitchMaterial switchToggle = (SwitchMaterial) view.findViewById(R.id.switch_use_fraction);
        // The switch's initial state comes from AppSettings, while toggling writes through
        // setUseFraction on the view model.
        switchToggle.setChecked(AppSettings.INSTANCE.isResultAsFraction());
        // The listener is attached after setChecked, so setting the initial state does not write
        // back to the view model.
        switchToggle.setOnCheckedChangeListener((button, checked) -> onFractionToggled(DecimalFormatFragment.this, button, checked));
    }

    /**
     * Takes the fragment explicitly and passes the switch state unchanged to setUseFraction.
     */
    private static void onFractionToggled(DecimalFormatFragment fragment, CompoundButton buttonView, boolean isChecked) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getConverterViewModel().setUseFraction(isChecked);
    }

    // Handles binding a format option button and updating UI to the current ConverterViewModel instance
    private void bindFormatButton(View view,
                                  int buttonId,
                                  final DecimalFormat format)
    {

        final RadioButton button = (RadioButton) view.findViewById(buttonId);
        button.setChecked(getConverterViewModel().isCurrentFormat(format));
        // A click, not a check change, starts the update, so tapping a button that is already
        // checked still calls setFormatter with the same format.
        button.setOnClickListener((btn) -> onFormatSelected(DecimalFormatFragment.this, format, btn));
    }

    private static void onFormatSelected(DecimalFormatFragment fragment, DecimalFormat format, View btn) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(format, "$format");
        fragment.getConverterViewModel().setFormatter(format);
    }

    //-------------------------------------------------------------------------
    //
    // Public Lifecycle Methods / Properties
    //
    //-------------------------------------------------------------------------

    @Override
    public void onDestroyView()
    {

        super.onDestroyView();
        // super.onDestroyView calls the overridden clearViews, so this class's cache is cleared
        // there and again here.
        clearViews();
    }

    //-------------------------------------------------------------------------
    //
    // Public Lifecycle Methods / Properties
    //
    //-------------------------------------------------------------------------

    @Override
    public void clearViews() {
        // Clears only this class's viewCache; KeyboardPageFragment's field of the same name is
        // left as it is.
        viewCache.clear();
    }

    /**
     * Hides the base class's viewCache field of the same name.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

}
