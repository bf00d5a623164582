/*
 * Singleton function object that passes an edited input string to NumberParser.validateInput and
 * returns Unit. appendDigitToText uses it as its validation step.
 */
package unit.formatting;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class InputUpdateAction extends Lambda<Unit> implements Function1<String, Unit> {
    public static final InputUpdateAction INSTANCE = new InputUpdateAction();

    InputUpdateAction() {
        // Declares an arity of 1 to the Lambda base, matching the single String argument of
        // invoke.
        super(1);
    }

    public final void applyValue(String newValue) {
        Intrinsics.checkNotNullParameter(newValue, "newValue");
        NumberParser.validateInput(newValue);
    }

    @Override
    public Unit invoke(String str) {
        applyValue(str);
        return Unit.INSTANCE;
    }
}
