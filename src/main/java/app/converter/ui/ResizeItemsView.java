/*
 * Keeps two resize input items in step with a Conversion and with the current edit target. The
 * constructor takes a Context from the given view, builds one ResizeFormatter from it and wires
 * both items' clicks to the view model. bindConversion formats each side's resize quantity through
 * ResizeText with that formatter and takes each hint from the item's label resource. Both resize
 * items on the conversion must be present: bindConversion throws IllegalArgumentException before
 * touching either view if one of them is null.
 */
package app.converter.ui;

import android.content.Context;
import android.view.View;

import app.conversion.Conversion;
import app.conversion.EditTarget;
import app.ingredient.AppSettings;
import app.convert.viewmodel.ConverterViewModel;
import unit.formatting.ResizeFormatter;
import unit.formatting.ResizeText;

import com.drabelio.app.R;
import com.drabelio.app.convert.view.customview.InputHintItem;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shows the from and to resize items of a conversion, and forwards clicks on them to the view
 * model using the stored resize type.
 */
public final class ResizeItemsView {
    private final Context context;
    /**
     * Built once from the view's context and reused for both sides on every bind.
     */
    private final ResizeFormatter formatter;
    private InputHintItem fromResizeItem;
    private InputHintItem toResizeItem;
    private final ConverterViewModel viewModel;

    public ResizeItemsView(View view, ConverterViewModel converterViewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(converterViewModel, "converterViewModel");
        this.viewModel = converterViewModel;
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        this.context = context;
        this.formatter = new ResizeFormatter(context);
        View findViewById = view.findViewById(R.id.from_resize);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.from_resize)");
        InputHintItem inputHintItem = (InputHintItem) findViewById;
        this.fromResizeItem = inputHintItem;
        View findViewById2 = view.findViewById(R.id.to_resize);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.to_resize)");
        InputHintItem inputHintItem2 = (InputHintItem) findViewById2;
        this.toResizeItem = inputHintItem2;
        inputHintItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ResizeItemsView.onFromResizeClicked(ResizeItemsView.this, view2);
            }
        });
        inputHintItem2.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ResizeItemsView.onToResizeClicked(ResizeItemsView.this, view2);
            }
        });
    }

    /**
     * The from item opens the source side and the to item the result side; the two clicks are
     * symmetric.
     */
    private static final void onFromResizeClicked(ResizeItemsView resizeItemsView, View view) {
        Intrinsics.checkNotNullParameter(resizeItemsView, "this$0");
        // The resize type is read from AppSettings at click time, so a changed setting applies to
        // the next click without rebuilding this view.
        resizeItemsView.viewModel.editFromResize(AppSettings.INSTANCE.getResizeType());
    }

    private static final void onToResizeClicked(ResizeItemsView resizeItemsView, View view) {
        Intrinsics.checkNotNullParameter(resizeItemsView, "this$0");
        resizeItemsView.viewModel.editToResize(AppSettings.INSTANCE.getResizeType());
    }

    /**
     * Only the from-resize target activates the from item and only the to-resize target activates
     * the to item; any other target clears both.
     */
    public final void setActivatedItem(EditTarget editTarget) {
        Intrinsics.checkNotNullParameter(editTarget, "clickableItem");
        this.fromResizeItem.setActivated(editTarget instanceof EditTarget.FromResize);
        this.toResizeItem.setActivated(editTarget instanceof EditTarget.ToResize);
    }

    public final void bindConversion(Conversion conversion) {
        Intrinsics.checkNotNullParameter(conversion, "conversion");
        // Both resize items must be set; a null from item is rejected here, before either view is
        // touched.
        if (conversion.getFromResizeItem() == null) {
            throw new IllegalArgumentException("Required value was null.".toString());
        }
        // The to item is checked before any setInput call, so a null to item also leaves both
        // views unchanged and ends in the throw at the bottom.
        if (conversion.getToResizeItem() != null) {
            this.fromResizeItem.setInput(ResizeText.INSTANCE.formatQuantity(this.formatter, conversion.getFromResizeItem()));
            InputHintItem inputHintItem = this.fromResizeItem;
            // The hint is the text of the item's own label resource, so each side's hint follows
            // the kind of resize item it holds.
            String string = this.context.getString(conversion.getFromResizeItem().getLabelRes());
            Intrinsics.checkNotNullExpressionValue(string, "context.getString(conver…fromResizeItem.hintResId)");
            inputHintItem.setHint(string);
            this.toResizeItem.setInput(ResizeText.INSTANCE.formatQuantity(this.formatter, conversion.getToResizeItem()));
            InputHintItem inputHintItem2 = this.toResizeItem;
            String string2 = this.context.getString(conversion.getToResizeItem().getLabelRes());
            Intrinsics.checkNotNullExpressionValue(string2, "context.getString(conver…n.toResizeItem.hintResId)");
            inputHintItem2.setHint(string2);
            return;
        }
        throw new IllegalArgumentException("Required value was null.".toString());
    }
}
