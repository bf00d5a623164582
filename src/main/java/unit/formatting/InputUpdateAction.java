package unit.formatting;

import functions.Function1;

import lang.Unit;

import runtime.Intrinsics;
import runtime.Lambda;

final class InputUpdateAction extends Lambda implements Function1<String, Unit> {
    public static final InputUpdateAction INSTANCE = new InputUpdateAction();

    InputUpdateAction() {
        super(1);
    }

    /**
     * Results of the check are not used here; the call only runs NumberParser's check on the new
     * text.
     */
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
