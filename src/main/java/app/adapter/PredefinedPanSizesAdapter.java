/*
 * Backs a grid with a list of resize targets: each cell's text comes from ResizeText formatting
 * the target through a new ResizeFormatter, and a tap reports the cell's index to the callback
 * rather than the target itself. The adapter keeps the list by reference. setItems swaps in a new
 * list, while updateItem writes into the current one, so that list must be mutable. Both then call
 * notifyDataSetChanged so the grid rebinds every visible cell.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import app.conversion.ResizeTarget;

import com.drabelio.app.R;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unit.formatting.ResizeFormatter;
import unit.formatting.ResizeText;

/**
 * Grid of the predefined pans on the settings page. Each cell shows a pan's size, and a tap hands
 * the cell's position to the callback.
 */
public final class PredefinedPanSizesAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutRes;
    private final Function1<Integer, kotlin.Unit> onItemClicked;
    private List<ResizeTarget> items;

    public PredefinedPanSizesAdapter(Context context, int layoutRes, List<ResizeTarget> items, Function1<Integer, kotlin.Unit> onItemClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onItemClicked, "onItemClicked");
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.onItemClicked = onItemClicked;
    }

    public final void setItems(List<ResizeTarget> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
        notifyDataSetChanged();
    }

    public final void updateItem(int index, ResizeTarget pan) {
        Intrinsics.checkNotNullParameter(pan, "pan");
        // List.set replaces the element in place and throws for an index outside 0 to size minus
        // one, so the caller must pass an existing position.
        items.set(index, pan);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public ResizeTarget getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids do not follow a target when setItems reorders or
        // replaces the list.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused as is; a new one is inflated against the parent for its layout
        // params but not attached, because the grid attaches the returned view itself.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        ((TextView) view.findViewById(R.id.tv_unit_shortcut)).setText(ResizeText.INSTANCE.formatQuantity(new ResizeFormatter(context), items.get(position)));
        // The listener is set again on every bind because a recycled cell still carries the
        // listener, and so the position, of the cell it showed before.
        view.setOnClickListener(v -> onItemClicked.invoke(position));
        return view;
    }
}
