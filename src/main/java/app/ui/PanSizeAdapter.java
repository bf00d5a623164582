/*
 * Backs a grid with a list of resize targets and shows each cell's target formatted by ResizeText
 * through a new ResizeFormatter. On a tap, the callback receives the target object that was bound
 * to that cell. The list is replaced wholesale by updateItems, which then calls
 * notifyDataSetChanged so every visible cell rebinds from the new list.
 */
package app.ui;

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
 * Grid of the predefined pans on the pan size page. Each cell shows a pan's size, and a tap hands
 * that pan to the callback.
 */
public final class PanSizeAdapter extends BaseAdapter {
    private final Context context;
    private final int layoutRes;
    private final Function1<ResizeTarget, kotlin.Unit> onPanClicked;
    private List<ResizeTarget> items;

    public PanSizeAdapter(Context context, int layoutRes, List<ResizeTarget> items, Function1<ResizeTarget, kotlin.Unit> onPanClicked) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(items, "items");
        Intrinsics.checkNotNullParameter(onPanClicked, "onPanClicked");
        this.context = context;
        this.layoutRes = layoutRes;
        this.items = items;
        this.onPanClicked = onPanClicked;
    }

    /**
     * Takes the caller's list by reference; nothing here changes it, so changes to items go
     * through a new call.
     */
    public final void updateItems(List<ResizeTarget> items) {
        Intrinsics.checkNotNullParameter(items, "items");
        this.items = items;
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
        // The id is the position, so it does not follow a pan across updateItems.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled cell is reused; a new one is inflated against the parent for layout params
        // without attaching it.
        View view = convertView != null ? convertView : LayoutInflater.from(context).inflate(layoutRes, parent, false);
        // The pan is read once, so the text and the click callback come from the same target.
        ResizeTarget pan = items.get(position);
        ((TextView) view.findViewById(R.id.tv_unit_shortcut)).setText(ResizeText.INSTANCE.formatQuantity(new ResizeFormatter(context), pan));
        // The listener is replaced on each bind so a recycled cell reports its current pan. It
        // captures the object rather than the index, so a tap still hands over the bound pan even
        // if the list is swapped before the next rebind.
        view.setOnClickListener(v -> onPanClicked.invoke(pan));
        return view;
    }
}
