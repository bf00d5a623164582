/*
 * Wraps PinsFragment's pin removal as the one-argument function given to PinEditAdapter: invoke
 * casts the argument to PinnedConversion, rejects null, and calls the static bridge on the
 * receiver fragment, which asks the view model to delete that pin.
 */
package app.keyboard;

import data.pinned.PinnedConversion;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class RemovePinFunction extends FunctionReferenceImpl implements Function1 {
    RemovePinFunction(Object receiver) {
        super(1, receiver, PinsFragment.class, "removePin", "removePin(Lcom/drabelio/app/convert/persistence/database/PinnedConversion;)V", 0);
    }

    public final void removePin(PinnedConversion item) {
        Intrinsics.checkNotNullParameter(item, "p0");
        PinsFragment.onRemovePin((PinsFragment) this.receiver, item);
    }

    @Override
    public Object invoke(Object arg) {
        this.removePin((PinnedConversion) arg);
        return Unit.INSTANCE;
    }
}
