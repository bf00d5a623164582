/*
 * Shows a list of units as tappable rows, each with a short label and a full name from string
 * resources. unitSystem picks the short label: the extended system uses the abbreviation resource,
 * and any other value uses the short-name resource. A tap passes the row's unit to onUnitClicked.
 * No method here replaces the list.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.conversion.Unit;

import app.conversion.UnitSystem;

import com.drabelio.app.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class UnitKeyboardAdapter extends RecyclerView.Adapter<UnitKeyboardAdapter.UnitViewHolder> {
    /**
     * Receives the unit of the tapped row.
     */
    private final Function1<Unit, kotlin.Unit> onUnitClicked;
    private final List<Unit> units;
    /**
     * Compared with the Extended unit system's value on each bind.
     */
    private final int unitSystem;

    public UnitKeyboardAdapter(final List<? extends Unit> list, final Function1<? super Unit, kotlin.Unit> onUnitClicked, final int unitSystem) {
        Intrinsics.checkNotNullParameter(list, "list");
        Intrinsics.checkNotNullParameter(onUnitClicked, "onUnitClicked");
        this.units = (List<Unit>)list;
        this.onUnitClicked = (Function1<Unit, kotlin.Unit>)onUnitClicked;
        this.unitSystem = unitSystem;
    }

    @Override
    public UnitKeyboardAdapter.UnitViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        final View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_unit_keyboard, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026_keyboard, parent, false)");
        return new UnitViewHolder(inflate);
    }

    @Override
    public int getItemCount() {
        return this.units.size();
    }

    @Override
    public void onBindViewHolder(final UnitKeyboardAdapter.UnitViewHolder unitViewHolder, final int index) {
        Intrinsics.checkNotNullParameter(unitViewHolder, "holder");
        final Context context = unitViewHolder.itemView.getContext();
        final Unit unit = this.units.get(index);
        // When unitSystem equals the Extended value, the shortcut shows getAbbrevRes's string; any
        // other value shows getShortNameRes's string. The full name comes from getNameRes either
        // way.
        unitViewHolder.getShortcutText().setText((CharSequence)context.getString(this.unitSystem == UnitSystem.Extended.INSTANCE.getValue() ? unit.getAbbrevRes() : unit.getShortNameRes()));
        unitViewHolder.getUnitText().setText((CharSequence)context.getString(unit.getNameRes()));
        // The listener is replaced on each bind, so a recycled holder reports the unit it
        // currently shows.
        unitViewHolder.itemView.setOnClickListener(view -> this.onUnitClicked.invoke(unit));
    }

    /**
     * Keeps the shortcut and name views, both looked up once and null-checked when the holder is
     * created.
     */
    public static final class UnitViewHolder extends RecyclerView.ViewHolder {
        private final TextView shortcutText;
        private final TextView unitText;

        public UnitViewHolder(final View itemView) {
            super(itemView);
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            final View viewById = itemView.findViewById(R.id.tv_unit_shortcut);
            Intrinsics.checkNotNullExpressionValue(viewById, "itemView.findViewById(R.id.tv_unit_shortcut)");
            this.shortcutText = (TextView)viewById;
            final View viewById2 = itemView.findViewById(R.id.tv_unit);
            Intrinsics.checkNotNullExpressionValue(viewById2, "itemView.findViewById<Te\u2026sVisible = true\n        }");
            final TextView unitText = (TextView)viewById2;
            // Set once per holder, not on each bind.
            unitText.setVisibility(View.VISIBLE);
            this.unitText = unitText;
        }

        public final TextView getShortcutText() {
            return this.shortcutText;
        }

        public final TextView getUnitText() {
            return this.unitText;
        }
    }
}
