/*
 * Lists pinned conversions in an editable list. Tapping a row expands it to show move-up,
 * move-down and delete actions. Only one row is expanded at a time; expandedPosition tracks it (-1
 * for none), and each bind derives the row's actions from it. Moves and deletes go to the caller's
 * callbacks, and the adapter never edits pins itself; updatePins replaces the list. The attached
 * RecyclerView is kept so updatePins can scroll to the new last pin or back to the expanded row.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import data.pinned.PinnedConversion;

import com.drabelio.app.R;

import dialog.AlertDialogBuilder;

import java.util.Collections;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class PinEditAdapter extends RecyclerView.Adapter<PinEditAdapter.PinViewHolder> {
    private final Function1<PinnedConversion, Unit> onDeleteClicked;
    /**
     * The first argument is always the lower row and the second the upper one. From index 2, up
     * passes (pins[2], pins[1]) and down passes (pins[3], pins[2]).
     */
    private final Function2<PinnedConversion, PinnedConversion, Unit> onSwapClicked;
    /**
     * Set in onAttachedToRecyclerView. While it is null, updatePins skips scrolling.
     */
    private RecyclerView recyclerView;
    private List<PinnedConversion> pins;
    /**
     * Holds -1 when no row is expanded. Otherwise it is the row whose actions are shown on bind.
     */
    private int expandedPosition;

    public PinEditAdapter(final Function1<? super PinnedConversion, Unit> onDeleteClicked, final Function2<? super PinnedConversion, ? super PinnedConversion, Unit> onSwapClicked) {
        Intrinsics.checkNotNullParameter(onDeleteClicked, "onDeleteClicked");
        Intrinsics.checkNotNullParameter(onSwapClicked, "onSwapClicked");
        this.onDeleteClicked = (Function1<PinnedConversion, Unit>)onDeleteClicked;
        this.onSwapClicked = (Function2<PinnedConversion, PinnedConversion, Unit>)onSwapClicked;
        final List emptyList = Collections.emptyList();
        Intrinsics.checkNotNullExpressionValue(emptyList, "emptyList()");
        pins = (List<PinnedConversion>)emptyList;
        expandedPosition = -1;
    }

    /**
     * Every listener captures this bind's index and pin, so it acts on the positions from the
     * row's latest bind.
     */
    @Override
    public void onBindViewHolder(final PinViewHolder pinViewHolder, final int index) {
        Intrinsics.checkNotNullParameter(pinViewHolder, "holder");
        final PinnedConversion pin = pins.get(index);
        pinViewHolder.bind(pin);
        // Tapping the expanded row collapses it and refreshes the holder's adapter position.
        // Tapping any other row first refreshes the old expanded position, then stores the
        // holder's adapter position as the expanded one.
        pinViewHolder.getRoot().setOnClickListener(view -> {
            int changedPosition;
            if (this.expandedPosition == index) {
                this.expandedPosition = -1;
                changedPosition = pinViewHolder.getAdapterPosition();
            } else {
                // For example, with row 1 expanded, tapping row 3 refreshes row 1, which collapses
                // on rebind. expandedPosition then becomes 3, and row 3 is refreshed so it rebinds
                // expanded.
                this.notifyItemChanged(this.expandedPosition);
                this.expandedPosition = pinViewHolder.getAdapterPosition();
                changedPosition = index;
            }
            this.notifyItemChanged(changedPosition);
        });
        // When this row is expanded, its actions are shown with the first and last positions
        // limiting up and down.
        pinViewHolder.updateActions(this.expandedPosition == index, index, this.getItemCount());
        pinViewHolder.getUpButton().setOnClickListener(view -> {
            // Up is visible only when index is not 0, so index - 1 is at least 0. Nothing is
            // notified here; the redraw comes from the caller's updatePins.
            this.onSwapClicked.invoke(pin, this.pins.get(index - 1));
            // The expanded state follows the moved pin to its new index, so the row stays open
            // after the list is replaced. updatePins then scrolls there unless scrollToBottom is
            // true.
            this.expandedPosition = index - 1;
        });
        pinViewHolder.getDownButton().setOnClickListener(view -> {
            // Down is visible only on rows before the last, so index + 1 is within the list.
            this.onSwapClicked.invoke(this.pins.get(index + 1), pin);
            this.expandedPosition = index + 1;
        });
        // Deletion needs confirmation. Only Yes calls onDeleteClicked, collapses the row and
        // notifies the removal at the bind-time index.
        pinViewHolder.getDeleteButton().setOnClickListener(view -> {
            Intrinsics.checkNotNullParameter(pin, "$pin");
            final Context context = view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "it.context");
            new AlertDialogBuilder.Builder(context)
                    .setTitle(R.string.lbl_delete_pin)
                    .setPositiveButton(R.string.lbl_yes, view1 -> {
                        Intrinsics.checkNotNullParameter(pin, "$pin");
                        onDeleteClicked.invoke(pin);
                        this.expandedPosition = -1;
                        notifyItemRemoved(index);
                        return;
                    }).setNegativeButton(R.string.lbl_no, null).create().show();
        });
    }

    @Override
    public PinEditAdapter.PinViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_pin, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "itemView");
        return new PinViewHolder(inflate);
    }

    /**
     * Replaces the list and redraws every row. With scrollToBottom set and a non-empty list, it
     * smooth-scrolls to the last pin; for example, 5 pins scroll to position 4. Otherwise it jumps
     * to the expanded row, if there is one. Both scrolls need an attached RecyclerView.
     */
    @SuppressLint("NotifyDataSetChanged")
    public final void updatePins(final List<PinnedConversion> pins, final boolean scrollToBottom) {
        Intrinsics.checkNotNullParameter(pins, "newList");
        this.pins = pins;
        this.notifyDataSetChanged();
        // An empty list with scrollToBottom set falls through to the expanded-row branch.
        if (scrollToBottom && !this.pins.isEmpty()) {
            final RecyclerView recyclerView = this.recyclerView;
            if (recyclerView != null) {
                recyclerView.smoothScrollToPosition(this.pins.size() - 1);
            }
        } else if (this.expandedPosition != -1) {
            final RecyclerView recyclerView2 = this.recyclerView;
            if (recyclerView2 != null) {
                recyclerView2.scrollToPosition(this.expandedPosition);
            }
        }
    }

    @Override
    public int getItemCount() {
        return pins.size();
    }

    @Override
    public void onAttachedToRecyclerView(final RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
    }

    /**
     * Finds every row view once, at construction. Each lookup is null-checked, so a layout missing
     * any of these ids fails right away.
     */
    public static final class PinViewHolder extends RecyclerView.ViewHolder {
        private final View root;
        private final TextView fromResizeText;
        private final TextView toResizeText;
        private final TextView fromItemText;
        private final TextView toItemText;
        private final TextView ingredientText;
        private final ImageView deleteButton;
        private final ImageView upButton;
        private final ImageView downButton;

        public PinViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            final View viewById = itemView.findViewById(R.id.item);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.item)");
            this.root = viewById;
            final View viewById2 = itemView.findViewById(R.id.tv_from_resize);
            Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById(R.id.tv_from_resize)");
            this.fromResizeText = (TextView)viewById2;
            final View viewById3 = itemView.findViewById(R.id.tv_to_resize);
            Intrinsics.checkNotNullExpressionValue(viewById3, "itemView.findViewById(R.id.tv_to_resize)");
            this.toResizeText = (TextView)viewById3;
            final View viewById4 = itemView.findViewById(R.id.tv_from_item);
            Intrinsics.checkNotNullExpressionValue(viewById4, "itemView.findViewById(R.id.tv_from_item)");
            this.fromItemText = (TextView)viewById4;
            final View viewById5 = itemView.findViewById(R.id.tv_to_item);
            Intrinsics.checkNotNullExpressionValue(viewById5, "itemView.findViewById(R.id.tv_to_item)");
            this.toItemText = (TextView)viewById5;
            final View viewById6 = itemView.findViewById(R.id.tv_ingredient);
            Intrinsics.checkNotNullExpressionValue(viewById6, "itemView.findViewById(R.id.tv_ingredient)");
            this.ingredientText = (TextView)viewById6;
            final View viewById7 = itemView.findViewById(R.id.iv_delete);
            Intrinsics.checkNotNullExpressionValue(viewById7, "itemView.findViewById(R.id.iv_delete)");
            this.deleteButton = (ImageView)viewById7;
            final View viewById8 = itemView.findViewById(R.id.iv_up);
            Intrinsics.checkNotNullExpressionValue(viewById8, "itemView.findViewById(R.id.iv_up)");
            this.upButton = (ImageView)viewById8;
            final View viewById9 = itemView.findViewById(R.id.iv_down);
            Intrinsics.checkNotNullExpressionValue(viewById9, "itemView.findViewById(R.id.iv_down)");
            this.downButton = (ImageView)viewById9;
        }

        public final View getRoot() {
            return this.root;
        }

        public final ImageView getDeleteButton() {
            return this.deleteButton;
        }

        public final ImageView getDownButton() {
            return this.downButton;
        }

        public final ImageView getUpButton() {
            return this.upButton;
        }

        private final void hideActions() {
            this.itemView.setSelected(false);
            this.upButton.setVisibility(View.GONE);
            this.downButton.setVisibility(View.GONE);
            this.deleteButton.setVisibility(View.GONE);
        }

        /**
         * Position 0 hides up and position itemCount - 1 hides down. A single pin therefore shows
         * only delete.
         */
        private final void showActions(final int position, final int itemCount) {
            this.itemView.setSelected(true);
            this.upButton.setVisibility((position != 0) ? View.VISIBLE : View.GONE);
            this.downButton.setVisibility((position != itemCount - 1) ? View.VISIBLE : View.GONE);
            this.deleteButton.setVisibility(View.VISIBLE);
        }

        public final void bind(final PinnedConversion pin) {
            Intrinsics.checkNotNullParameter(pin, "pin");
            this.fromItemText.setText(pin.getFromItem());
            this.toItemText.setText(pin.getToItem());
            final TextView fromResizeText = this.fromResizeText;
            fromResizeText.setText(pin.getFromResize());
            // INVISIBLE rather than GONE keeps the view's space in the layout when a pin has no
            // resize text.
            fromResizeText.setVisibility((pin.getFromResize() != null) ? View.VISIBLE : View.INVISIBLE);
            final TextView toResizeText = this.toResizeText;
            toResizeText.setText(pin.getToResize());
            toResizeText.setVisibility((pin.getToResize() != null) ? View.VISIBLE : View.INVISIBLE);
            final TextView ingredientText = this.ingredientText;
            String string;
            // Ingredient text is resolved from the pin's string resource id. A null id leaves the
            // text null and the view invisible.
            if (pin.getIngredientResId() == null) {
                string = null;
            } else {
                string = ingredientText.getContext().getText(pin.getIngredientResId()).toString();
            }
            ingredientText.setText((CharSequence)string);
            ingredientText.setVisibility((string == null) ? View.INVISIBLE : View.VISIBLE);
        }

        public final void updateActions(final boolean selected, final int position, final int itemCount) {
            if (selected) {
                this.showActions(position, itemCount);
            } else {
                this.hideActions();
            }
        }
    }
}
