package app.keyboard;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.PinEditAdapter;

import app.conversion.EditTarget;

import com.drabelio.app.R;

import data.pinned.PinnedConversion;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref.BooleanRef;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

//-------------------------------------------------------------------------
//
// Conversions Input Keyboard Fragments - Pins
//
//-------------------------------------------------------------------------

/// Represents the keyboard page listing the pinned conversions

public final class PinsFragment
    extends KeyboardPageFragment
{

    //-------------------------------------------------------------------------
    //
    // Public Lifecycle Methods / Properties
    //
    //-------------------------------------------------------------------------

    @Override
    public void onViewCreated(View view,
                              Bundle savedInstanceState)
    {
        // The view must be non-null before the base class sets up the view model used below.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final Function1 remove = new RemovePinFunction(this);
        final Function2 swap = new SwapPinFunction(this);
        final PinEditAdapter pinsAdapter = new PinEditAdapter(remove, swap);

        final var recyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
        recyclerView.setAdapter(pinsAdapter);

        // Shared mutable flag read by the pins observer and set by the other two observers.
        final var shouldScrollToBottom = new BooleanRef();
        // Observers are bound to the view lifecycle owner, so they stop with the view
        // rather than the fragment.
        getConverterViewModel().getPins().observe(getViewLifecycleOwner(), (list) -> observePins(pinsAdapter, shouldScrollToBottom, list));
        getConverterViewModel().getEditTarget().observe(getViewLifecycleOwner(), (key) -> updateScrollFlag(shouldScrollToBottom, key));
        getConverterViewModel().getPinSaved().observe(getViewLifecycleOwner(), (value) -> enableScrollToBottom(shouldScrollToBottom, value));
    }

    /**
     * Passes the flag to the adapter with the new list, then resets it so only the next update
     * after a trigger scrolls to the bottom.
     */
    private static void observePins(PinEditAdapter pinsAdapter, BooleanRef shouldScrollToBottom, List list) {

        Intrinsics.checkNotNullParameter(pinsAdapter, "$pinsAdapter");
        Intrinsics.checkNotNullParameter(shouldScrollToBottom, "$shouldScrollToBottom");

        Intrinsics.checkNotNullExpressionValue(list, "it");
        pinsAdapter.updatePins(list, shouldScrollToBottom.element);

        shouldScrollToBottom.element = false;
    }

    /**
     * The flag is true only while the edit target is the pins list at its bottom, and any other target clears
     * it.
     */
    private static void updateScrollFlag(BooleanRef shouldScrollToBottom, EditTarget key) {
        Intrinsics.checkNotNullParameter(shouldScrollToBottom, "$shouldScrollToBottom");
        shouldScrollToBottom.element = Intrinsics.areEqual(key, EditTarget.PinsAtBottom.INSTANCE);
    }

    /**
     * Any pin-saved emission, true or false, requests a scroll on the next pins update.
     */
    private static void enableScrollToBottom(BooleanRef shouldScrollToBottom, Boolean pinSaved) {
        Intrinsics.checkNotNullParameter(shouldScrollToBottom, "$shouldScrollToBottom");
        shouldScrollToBottom.element = true;
    }

    @Override
    public void onDestroyView() {

        super.onDestroyView();

        clearViews();
    }

    //-------------------------------------------------------------------------
    //
    // Mutations
    //
    //-------------------------------------------------------------------------

    // Gives the function reference classes access to removePin
    public static void onRemovePin(PinsFragment fragment, PinnedConversion item) {
        fragment.removePin(item);
    }

    // Gives the function reference classes access to swapPin
    public static void onSwapPin(PinsFragment fragment, PinnedConversion current, PinnedConversion next) {
        fragment.swapPin(current, next);
    }

    // Handles removing a pin from the list
    private void removePin(PinnedConversion item) {
        getConverterViewModel().deletePin(item);
    }

    // Handles swapping the position of two pins
    private void swapPin(PinnedConversion current, PinnedConversion next) {
        getConverterViewModel().swapPins(current, next);
    }

    //-------------------------------------------------------------------------
    //
    // Public Lifecycle Methods / Properties
    //
    //-------------------------------------------------------------------------

    @Override
    public void clearViews() {
        // Clears only this class's cache; the base class's cache is left untouched.
        viewCache.clear();
    }

    public Map<Integer, View> viewCache = new LinkedHashMap<>();

}
