/*
 * Turns a tap on a temperature unit into a Kotlin one-argument function: invoke casts its argument
 * to Unit, rejects null, and sends it through UnitsFragment.handleUnitClicked to the receiver
 * fragment.
 */
package app.keyboard;

import app.conversion.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class TemperatureUnitClickHandler extends FunctionReferenceImpl implements Function1 {
    TemperatureUnitClickHandler(Object receiver) {
        super(1, receiver, UnitsFragment.class, "onUnitClicked", "onUnitClicked(Lcom/drabelio/app/convert/model/Unit;)V", 0);
    }

    public final void onUnitClicked(Unit unit) {
        Intrinsics.checkNotNullParameter(unit, "p0");
        UnitsFragment.handleUnitClicked((UnitsFragment) this.receiver, unit);
    }

    @Override
    public Object invoke(Object arg) {
        this.onUnitClicked((Unit) arg);
        return kotlin.Unit.INSTANCE;
    }
}
