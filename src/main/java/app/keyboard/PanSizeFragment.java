/*
 * A keyboard page for choosing pan sizes: a grid lists predefined sizes from PanSizeRepository,
 * two buttons open dialogs for a custom round or square pan, and a prompt text follows the view
 * model's edit target. Every choice, from the grid or a dialog, ends in
 * getConverterViewModel().onResizeSelected with a ResizeTarget. The function-reference classes
 * hold the fragment as their receiver and route their arguments to the private handlers. In this
 * file Unit means app.conversion.Unit, so the Kotlin Unit returned by the callbacks is written out
 * in full.
 */
package app.keyboard;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.conversion.EditTarget;
import app.conversion.ResizeTarget;
import app.conversion.Unit;
import app.ui.PanSizeAdapter;

import com.drabelio.app.R;

import data.pinned.PanSizeRepository;

import dialogs.RoundPanDialog;
import dialogs.SquarePanDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

public final class PanSizeFragment extends KeyboardPageFragment {

    /**
     * Emptied by clearViews when the view is destroyed.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();

    // Entry points for the function-reference callbacks.
    public static final void notifyPanSizeChanged(PanSizeFragment fragment, ResizeTarget resizeTarget) {
        fragment.onPanSizeChanged(resizeTarget);
    }

    public static final void notifyRoundPanSizeChanged(PanSizeFragment fragment, float size, Unit unit) {
        fragment.onRoundPanSizeChanged(size, unit);
    }

    public static final void notifySquarePanSizeChanged(PanSizeFragment fragment, float width, float height, Unit unit) {
        fragment.onSquarePanSizeChanged(width, height, unit);
    }

    private final void onPanSizeChanged(ResizeTarget resizeTarget) {
        getConverterViewModel().onResizeSelected(resizeTarget);
    }

    private final void onRoundPanSizeChanged(float size, Unit unit) {
        // A round pan carries one dimension, so PanSizeTarget gets the size alone, while a square
        // pan becomes a RectPanTarget with width and height; the unit passes through unchanged in
        // both.
        getConverterViewModel().onResizeSelected(new ResizeTarget.PanSizeTarget(Float.valueOf(size), unit));
    }

    private final void onSquarePanSizeChanged(float width, float height, Unit unit) {
        getConverterViewModel().onResizeSelected(new ResizeTarget.RectPanTarget(Float.valueOf(width), Float.valueOf(height), unit));
    }

    /**
     * The grid starts with an empty list. Each list the repository emits then
     * replaces the adapter's items.
     */
    private static final void updatePredefinedPanSizes(PanSizeAdapter predefinedPanSizesAdapter, List list) {
        Intrinsics.checkNotNullParameter(predefinedPanSizesAdapter, "$predefinedPanSizesAdapter");
        Intrinsics.checkNotNullExpressionValue(list, "it");
        predefinedPanSizesAdapter.updateItems(list);
    }

    private static final void onCustomRoundPanClick(Button button, PanSizeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        RoundPanDialog roundPanDialog = RoundPanDialog.INSTANCE;
        Context context = button.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The dialog opens in the button's context and answers through RoundPanSizeCallback, which
        // ends in onRoundPanSizeChanged.
        roundPanDialog.show(context, new RoundPanSizeCallback(fragment));
    }

    private static final void onCustomSquarePanClick(Button button, PanSizeFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        SquarePanDialog squarePanDialog = SquarePanDialog.INSTANCE;
        Context context = button.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // The square dialog answers through SquarePanSizeCallback, which ends in
        // onSquarePanSizeChanged with width, height and unit.
        squarePanDialog.show(context, new SquarePanSizeCallback(fragment));
    }

    private static final void updatePanSizePrompt(TextView promptView, PanSizeFragment fragment, EditTarget editTarget) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // Only the resize targets change the prompt. From shows the recipe pan prompt, to shows
        // your pan prompt, and any other target leaves the text unchanged.
        if (Intrinsics.areEqual(editTarget, EditTarget.FromResize.INSTANCE)) {
            promptView.setText(fragment.getString(R.string.msg_enter_recipe_pan_size));
        }
        // The checks are separate ifs, but at most one matches, since a target can equal only one
        // of the two singletons.
        if (Intrinsics.areEqual(editTarget, EditTarget.ToResize.INSTANCE)) {
            promptView.setText(fragment.getString(R.string.msg_enter_your_pan_size));
        }
    }

    @Override
    public void clearViews() {
        this.viewCache.clear();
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
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        // The PanSizeChangedHandler bound to this fragment turns a chosen grid item into a call to
        // onPanSizeChanged.
        final PanSizeAdapter panSizeAdapter = new PanSizeAdapter(context, R.layout.item_unit_keyboard, CollectionsKt.emptyList(), new PanSizeChangedHandler(this));
        ((GridView) view.findViewById(R.id.layout_predefined_pan_sizes)).setAdapter(panSizeAdapter);
        // Observed with the view lifecycle owner, so each new view fills its own fresh adapter and
        // the old view's observer is dropped.
        PanSizeRepository.INSTANCE.observeResizeItems().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                PanSizeFragment.updatePredefinedPanSizes(panSizeAdapter, (List) obj);
            }
        });
        // The buttons and the prompt are cast and used without null checks, so the layout must
        // contain these ids.
        final Button roundPanButton = (Button) view.findViewById(R.id.tv_custom_round_pan);
        roundPanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PanSizeFragment.onCustomRoundPanClick(roundPanButton, PanSizeFragment.this, view2);
            }
        });
        final Button squarePanButton = (Button) view.findViewById(R.id.tv_custom_square_pan);
        squarePanButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PanSizeFragment.onCustomSquarePanClick(squarePanButton, PanSizeFragment.this, view2);
            }
        });
        final TextView promptView = (TextView) view.findViewById(R.id.tv_enter_pan_size);
        // Until the edit target becomes a from or to resize target, the prompt keeps the text the
        // layout gives it.
        getConverterViewModel().getEditTarget().observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public final void onChanged(Object obj) {
                PanSizeFragment.updatePanSizePrompt(promptView, PanSizeFragment.this, (EditTarget) obj);
            }
        });
    }

    /**
     * Callback for the round-pan dialog, which passes the size and then the unit; invoke unboxes
     * and casts them before calling the fragment's private handler.
     */
    private static final class RoundPanSizeCallback extends FunctionReference implements Function2 {
        RoundPanSizeCallback(Object receiver) {
            super(2, receiver, PanSizeFragment.class, "onRoundPanSizeChanged", "onRoundPanSizeChanged(FLcom/drabelio/app/convert/model/Unit;)V", 0);
        }

        public final void handleRoundPanSize(float size, Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "p1");
            ((PanSizeFragment) this.receiver).onRoundPanSizeChanged(size, unit);
        }

        @Override
        public Object invoke(Object size, Object unit) {
            // Any Number is accepted, e.g. a Double 9.5 becomes 9.5f; an argument of another type
            // throws ClassCastException.
            handleRoundPanSize(((Number) size).floatValue(), (Unit) unit);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Callback for the square-pan dialog, which passes width, height and unit in that order;
     * invoke unboxes both numbers the same way as the round callback.
     */
    private static final class SquarePanSizeCallback extends FunctionReference implements Function3 {
        SquarePanSizeCallback(Object receiver) {
            super(3, receiver, PanSizeFragment.class, "onSquarePanSizeChanged", "onSquarePanSizeChanged(FFLcom/drabelio/app/convert/model/Unit;)V", 0);
        }

        public final void handleSquarePanSize(float width, float height, Unit unit) {
            Intrinsics.checkNotNullParameter(unit, "p2");
            ((PanSizeFragment) this.receiver).onSquarePanSizeChanged(width, height, unit);
        }

        @Override
        public Object invoke(Object width, Object height, Object unit) {
            handleSquarePanSize(((Number) width).floatValue(), ((Number) height).floatValue(), (Unit) unit);
            return kotlin.Unit.INSTANCE;
        }
    }
}
