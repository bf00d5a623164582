/*
 * Adapts the pan-size grid callback to a Function1: invoke casts its argument to ResizeTarget,
 * passes it with the bound receiver to PanSizeFragment.notifyPanSizeChanged and returns
 * kotlin.Unit. The receiver must therefore be a PanSizeFragment.
 */
package app.keyboard;

import app.conversion.ResizeTarget;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

final class PanSizeChangedHandler extends FunctionReference implements Function1 {
    PanSizeChangedHandler(Object receiver) {
        super(1, receiver, PanSizeFragment.class, "onPanSizeChanged", "onPanSizeChanged(Lcom/drabelio/app/convert/model/ResizeItem;)V", 0);
    }

    public final void handlePanSize(ResizeTarget resizeTarget) {
        Intrinsics.checkNotNullParameter(resizeTarget, "p0");
        PanSizeFragment.notifyPanSizeChanged((PanSizeFragment) this.receiver, resizeTarget);
    }

    @Override
    public Unit invoke(Object resizeTarget) {
        handlePanSize((ResizeTarget) resizeTarget);
        return Unit.INSTANCE;
    }
}
