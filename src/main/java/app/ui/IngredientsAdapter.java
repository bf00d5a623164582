/*
 * Shows ingredients as radio-button rows and checks the row equal to the selected ingredient.
 * updateIngredients swaps in a new list, recomputes selectedPosition as the selected ingredient's
 * index and redraws every row. A row tap clears the selection, refreshes the row at
 * selectedPosition and passes the tapped ingredient to the listener. The adapter does not mark the
 * tapped row itself; selectIngredient sets a selection that shows on the next bind.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;

import androidx.recyclerview.widget.RecyclerView;

import app.conversion.Ingredient;

import app.ingredient.ConversionUnitChecker;

import billing.BillingManager;

import com.drabelio.app.R;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IngredientsAdapter extends RecyclerView.Adapter<IngredientsAdapter.IngredientViewHolder> {
    /**
     * Starts empty, so getItemCount is 0 until the first updateIngredients call.
     */
    private List<? extends Ingredient> ingredients;
    /**
     * Compared by equals at bind time. While it is null, no row is checked.
     */
    private Ingredient selectedIngredient;
    private final Function1<Ingredient, Unit> listener;

    /**
     * Holds the index of selectedIngredient as of the last updateIngredients call, or -1 when it
     * is absent. selectIngredient and the tap handler do not update it.
     */
    private int selectedPosition;

    public IngredientsAdapter(Ingredient ingredient, Function1<? super Ingredient, Unit> listener) {
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.selectedIngredient = ingredient;
        this.listener = (Function1<Ingredient, Unit>) listener;
        selectedPosition = -1;
        ingredients = CollectionsKt.emptyList();
    }

    /**
     * Static accessors that the holder's click lambda uses to reach adapter state.
     */
    public static final Function1<Ingredient, Unit> getListener(final IngredientsAdapter ingredientsAdapter) {
        return ingredientsAdapter.listener;
    }

    public static final void setSelectedIngredientField(final IngredientsAdapter ingredientsAdapter, final Ingredient selectedIngredient) {
        ingredientsAdapter.selectedIngredient = selectedIngredient;
    }

    public final int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(IngredientsAdapter.IngredientViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        final Ingredient ingredient = ingredients.get(position);
        // The checked state comes from equality with selectedIngredient, not from
        // selectedPosition.
        holder.bind(ingredient, Intrinsics.areEqual(ingredient, selectedIngredient));
    }

    @Override
    public IngredientsAdapter.IngredientViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_ingredient, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new IngredientViewHolder(inflate);
    }

    @SuppressLint("NotifyDataSetChanged")
    public final void updateIngredients(List<? extends Ingredient> list) {
        Intrinsics.checkNotNullParameter(list, "ingredients");
        ingredients = list;
        // Uses equals and takes the first match. For example, a list of three where the selection
        // is second gives 1.
        selectedPosition = CollectionsKt.indexOf(list, selectedIngredient);
        notifyDataSetChanged();
    }

    /**
     * Sends no notification, so rows show the new selection only when they are next bound.
     */
    public final void selectIngredient(Ingredient ingredient) {
        selectedIngredient = ingredient;
    }

    @Override
    public int getItemCount() {
        return ingredients.size();
    }

    public final class IngredientViewHolder extends RecyclerView.ViewHolder {
        private final RadioButton radioButton;

        public IngredientViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            final View viewById = itemView.findViewById(R.id.radio_button);
            Intrinsics.checkNotNull(viewById);
            this.radioButton = (RadioButton)viewById;
        }

        public final void bind(final Ingredient ingredient, final boolean selected) {
            Intrinsics.checkNotNullParameter(ingredient, "ingredient");
            final RadioButton radioButton = this.radioButton;
            final IngredientsAdapter adapter = IngredientsAdapter.this;
            radioButton.setText(ingredient.getName());
            radioButton.setChecked(selected);
            final View itemView = this.itemView;
            final IngredientsAdapter owner = adapter;
            itemView.setSelected(selected);
            // A row is activated when its ingredient is a default numeric unit or the premium
            // value is true. A null premium value counts as false.
            itemView.setActivated(ConversionUnitChecker.isDefaultNumericUnit(ingredient) ||
                    Intrinsics.areEqual(BillingManager.INSTANCE.getPremiumUnlockedLiveData().getValue(), true));
            // The selection is cleared first. Then notifyItemChanged is called with the stored selectedPosition,
            // which may be -1, and only then does the listener run.
            itemView.setOnClickListener(view -> {
                setSelectedIngredientField(owner, null);
                owner.notifyItemChanged(owner.getSelectedPosition());
                getListener(owner).invoke(ingredient);
            });
        }
    }
}
