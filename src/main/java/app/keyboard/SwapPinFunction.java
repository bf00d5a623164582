package app.keyboard;

import data.pinned.PinnedConversion;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

final class SwapPinFunction extends FunctionReferenceImpl implements Function2 {
    SwapPinFunction(Object receiver) {
        super(2, receiver, PinsFragment.class, "swapPin", "swapPin(Lcom/drabelio/app/convert/persistence/database/PinnedConversion;Lcom/drabelio/app/convert/persistence/database/PinnedConversion;)V", 0);
    }

    @Override
    public Object invoke(Object first, Object second) {
        // Arguments are cast in order, so the first becomes current and the second next.
        this.swapPin((PinnedConversion) first, (PinnedConversion) second);
        return Unit.INSTANCE;
    }

    public final void swapPin(PinnedConversion current, PinnedConversion next) {
        Intrinsics.checkNotNullParameter(current, "p0");
        Intrinsics.checkNotNullParameter(next, "p1");
        PinsFragment.onSwapPin((PinsFragment) this.receiver, current, next);
    }
}
