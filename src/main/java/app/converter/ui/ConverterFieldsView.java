/*
 * Connects the converter screen's five input items and its swap and pin controls to a
 * ConverterViewModel. The constructor finds each view in the given layout and routes every click
 * to a single view model call. State comes back in through two methods. bindConversion pushes a
 * Conversion's values, unit labels, category hints and ingredient name into the items, and
 * setActivatedItem highlights the item that matches the current edit target. The same
 * ResourceResolver resolves the label strings and also goes along with the save request.
 */
package app.converter.ui;

import android.view.View;
import android.widget.ImageView;

import app.conversion.Conversion;
import app.conversion.Ingredient;
import app.conversion.EditTarget;
import app.conversion.UnitCategories;
import app.convert.viewmodel.ConverterViewModel;
import unit.formatting.ResourceResolver;
import app.ingredient.IngredientCatalog;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.drabelio.app.R;
import com.drabelio.app.convert.view.customview.InputHintItem;

import kotlin.jvm.internal.Intrinsics;

public final class ConverterFieldsView {
    private final InputHintItem fromQuantityItem;
    private final InputHintItem fromUnitItem;
    private final InputHintItem ingredientItem;
    private final FloatingActionButton pinButton;
    /**
     * Turns string resource ids into text for the hints and unit labels in bindConversion, and is
     * passed unchanged to the view model when the pin button saves a conversion.
     */
    private final ResourceResolver resolver;
    private final ImageView swapButton;
    private final InputHintItem toQuantityItem;
    private final InputHintItem toUnitItem;
    /**
     * Receives every click below; this class holds no conversion state of its own and only
     * forwards requests.
     */
    private final ConverterViewModel viewModel;

    public ConverterFieldsView(ResourceResolver resourceResolver, View view, ConverterViewModel converterViewModel) {
        Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(converterViewModel, "converterViewModel");
        this.resolver = resourceResolver;
        this.viewModel = converterViewModel;
        // Each of the five input items must exist in the layout: checkNotNullExpressionValue
        // throws if a lookup returns null, so construction fails at once rather than leaving a
        // null field behind.
        View findViewById = view.findViewById(R.id.item_from_quantity);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.item_from_quantity)");
        this.fromQuantityItem = (InputHintItem) findViewById;
        View findViewById2 = view.findViewById(R.id.item_from_unit);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.item_from_unit)");
        this.fromUnitItem = (InputHintItem) findViewById2;
        View findViewById3 = view.findViewById(R.id.item_to_quantity);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.item_to_quantity)");
        this.toQuantityItem = (InputHintItem) findViewById3;
        View findViewById4 = view.findViewById(R.id.item_to_unit);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.item_to_unit)");
        this.toUnitItem = (InputHintItem) findViewById4;
        View findViewById5 = view.findViewById(R.id.item_ingredient);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.item_ingredient)");
        this.ingredientItem = (InputHintItem) findViewById5;
        this.swapButton = (ImageView) view.findViewById(R.id.iv_swap);
        this.pinButton = (FloatingActionButton) view.findViewById(R.id.fab_pin);
        ((ImageView) view.findViewById(R.id.iv_swap)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onSwapIconClicked(ConverterFieldsView.this, view2);
            }
        });
        // Each listener calls a static helper that takes this instance explicitly; the clicked
        // view argument is ignored, so which action runs depends only on which listener fired.
        this.fromQuantityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onFromQuantityClicked(ConverterFieldsView.this, view2);
            }
        });
        this.fromUnitItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onFromUnitClicked(ConverterFieldsView.this, view2);
            }
        });
        this.toQuantityItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onToQuantityClicked(ConverterFieldsView.this, view2);
            }
        });
        this.toUnitItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onToUnitClicked(ConverterFieldsView.this, view2);
            }
        });
        this.ingredientItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onIngredientClicked(ConverterFieldsView.this, view2);
            }
        });
        this.swapButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onSwapButtonClicked(ConverterFieldsView.this, view2);
            }
        });
        this.pinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ConverterFieldsView.onPinClicked(ConverterFieldsView.this, view2);
            }
        });
    }

    private static final void onSwapIconClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        converterFieldsView.viewModel.swapUnits();
    }

    /**
     * Clicking the from-quantity item resets its value to 0 and opens the number keypad.
     */
    private static final void onFromQuantityClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        converterFieldsView.viewModel.resetConversion();
    }

    private static final void onFromUnitClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        converterFieldsView.viewModel.editFromUnit();
    }

    /**
     * Clicking the result quantity edits no value; it asks the view model to change how the result
     * is formatted.
     */
    private static final void onToQuantityClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        converterFieldsView.viewModel.editResultFormat();
    }

    private static final void onToUnitClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        converterFieldsView.viewModel.editToUnit();
    }

    private static final void onIngredientClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        converterFieldsView.viewModel.showIngredients();
    }

    private static final void onSwapButtonClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        converterFieldsView.viewModel.swapUnits();
    }

    private static final void onPinClicked(ConverterFieldsView converterFieldsView, View view) {
        Intrinsics.checkNotNullParameter(converterFieldsView, "this$0");
        // Passes the same resolver used for the labels along with the save request.
        converterFieldsView.viewModel.saveConversion(converterFieldsView.resolver);
    }

    /**
     * Marks at most one input item as active, based on the edit target given. The quantity and
     * ingredient targets match by type, while the unit targets match their singleton instances. A
     * target matching none of these leaves every item inactive.
     */
    public final void setActivatedItem(EditTarget editTarget) {
        // The Kotlin null check names the parameter clickableItem, and that name is what appears
        // in the exception message.
        Intrinsics.checkNotNullParameter(editTarget, "clickableItem");
        this.fromQuantityItem.setActivated(editTarget instanceof EditTarget.FromQuantity);
        this.fromUnitItem.setActivated(Intrinsics.areEqual(editTarget, EditTarget.FromUnit.INSTANCE));
        this.toQuantityItem.setActivated(editTarget instanceof EditTarget.ToQuantity);
        this.toUnitItem.setActivated(Intrinsics.areEqual(editTarget, EditTarget.ToUnit.INSTANCE));
        this.ingredientItem.setActivated(editTarget instanceof EditTarget.IngredientChoice);
    }

    public final void bindConversion(Conversion conversion) {
        String ingredientName;
        Intrinsics.checkNotNullParameter(conversion, "conversion");
        // The from side shows the raw input value, while the to side below shows
        // conversion.format(), so the two quantities are not rendered the same way.
        this.fromQuantityItem.setInput(conversion.getFromValue());
        // Hint precedence is temperature, then length, then quantity: a unit for which
        // isTemperature holds gets lbl_temperature even if isLength would also hold, and a unit
        // matching neither gets lbl_quantity.
        this.fromQuantityItem.setHint(UnitCategories.isTemperature(conversion.getFromUnit()) ? this.resolver.getString(R.string.lbl_temperature) : UnitCategories.isLength(conversion.getFromUnit()) ? this.resolver.getString(R.string.lbl_length) : this.resolver.getString(R.string.lbl_quantity));
        // Unit labels are string resource ids on the conversion, resolved to text here through the
        // resolver.
        this.fromUnitItem.setInput(this.resolver.getString(conversion.getFromUnitId()));
        this.toQuantityItem.setInput(conversion.format());
        // Same precedence as the from hint, evaluated separately on the to unit, so the two hints
        // can differ.
        this.toQuantityItem.setHint(UnitCategories.isTemperature(conversion.getToUnit()) ? this.resolver.getString(R.string.lbl_temperature) : UnitCategories.isLength(conversion.getToUnit()) ? this.resolver.getString(R.string.lbl_length) : this.resolver.getString(R.string.lbl_quantity));
        this.toUnitItem.setInput(this.resolver.getString(conversion.getToUnitId()));
        InputHintItem inputHintItem = this.ingredientItem;
        Ingredient ingredient = conversion.getIngredient();
        String shownName;
        // Two cases lead to the default name: the conversion has no ingredient, or its
        // ingredient's getName() returns null.
        if (ingredient != null) {
            ingredientName = ingredient.getName();
        } else {
            ingredientName = null;
        }
        // Falls back to the default ingredient's name when none is set.
        if (ingredientName != null) {
            shownName = ingredientName;
        } else {
            // The default is looked up on each bind, so the shown name follows whatever
            // IngredientCatalog resolves at that moment.
            shownName = IngredientCatalog.INSTANCE.resolveDefaultIngredient().getName();
        }
        inputHintItem.setInput(shownName);
    }
}
