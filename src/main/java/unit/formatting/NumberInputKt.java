/*
 * Keypad-style editing of numeric text for recipe resizing, plus helpers for choosing units.
 * appendDigit builds the new text from the current one, runs the validation callback and then
 * normalizes a few edge forms. appendDigitToText applies it to the servings count, with "-" as the
 * empty placeholder. createInitialState picks the starting target from the stored resize type, and
 * adjustUnit chooses the unit to keep when a selection changes.
 */
package unit.formatting;

import app.conversion.ResizeTarget;
import app.conversion.Unit;
import app.conversion.UnitCategories;
import app.conversion.ResizeType;
import app.ingredient.AppSettings;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

public final class NumberInputKt {

    // A null digit removes the last character; a lone "." or "0.." becomes "0."
    public static final String appendDigit(String currentValue, String digit, String defaultValue, Function1<? super String, kotlin.Unit> validationAction) {
        Intrinsics.checkNotNullParameter(currentValue, "currentValue");
        Intrinsics.checkNotNullParameter(defaultValue, "defaultValue");
        Intrinsics.checkNotNullParameter(validationAction, "validationAction");
        // When the current text equals the placeholder, the builder starts empty, so the first
        // digit replaces "-" instead of being appended to it.
        StringBuilder sb = Intrinsics.areEqual(currentValue, defaultValue) ? new StringBuilder() : new StringBuilder(currentValue);
        // Examples: "12" with a null digit becomes "1", "" with a null digit becomes defaultValue,
        // and "1" with "5" becomes "15".
        String string = digit == null ? sb.length() > 0 ? sb.deleteCharAt(sb.length() - 1).toString() : defaultValue : sb.append(digit).toString();
        Intrinsics.checkNotNullExpressionValue(string, "when {\n        newChar =…newChar).toString()\n    }");
        // Validation sees the text before normalization, so "." and "0.." reach it as they are,
        // and anything it throws propagates to the caller.
        validationAction.invoke(string);
        // String hash codes are checked first: 0 for "", 46 for "." and 47600 for "0..". equals
        // then confirms the match in case of a collision.
        int hashCode = string.hashCode();
        if (hashCode != 0) {
            if (hashCode != 46) {
                if (hashCode == 47600 && string.equals("0..")) {
                    string = "0.";
                }
            } else if (string.equals(".")) {
                string = "0.";
            }
        } else if (string.equals("")) {
            // Deleting the only remaining character leaves "" here, which returns the field to the
            // placeholder.
            string = defaultValue;
        }
        return string;
    }

    public static final String appendDigitToText(ResizeTarget resizeTarget, String digit) {
        // Only a servings target holds digit text; any other target type throws
        // IllegalArgumentException.
        if (!(resizeTarget instanceof ResizeTarget.ServingsTarget)) {
            throw new IllegalArgumentException("Failed requirement.".toString());
        }
        return appendDigit(((ResizeTarget.ServingsTarget) resizeTarget).getServingsNumber(), digit, "-", InputUpdateAction.INSTANCE);
    }

    public static final ResizeTarget createInitialState() {
        // The stored resize type is compared with the servings id, and any other value starts with
        // a round pan target.
        return AppSettings.INSTANCE.getResizeType() == ResizeType.ServingsType.INSTANCE.getId() ? new ResizeTarget.ServingsTarget() : new ResizeTarget.PanSizeTarget();
    }

    // Picks the unit to use once newUnit has been selected.
    public static final Unit adjustUnit(Unit originalUnit, Unit newUnit) {
        Intrinsics.checkNotNullParameter(originalUnit, "originalUnit");
        Intrinsics.checkNotNullParameter(newUnit, "newUnit");
        // A temperature unit flips to the other scale (Celsius gives Fahrenheit, any other gives
        // Celsius). A length chosen while the original is not a length gives Inch for Centimeter
        // and Centimeter otherwise. A weight or volume chosen while the original is neither gives
        // newUnit. Anything else keeps originalUnit. Example: original Gram with new Celsius gives
        // Fahrenheit.
        return UnitCategories.isTemperature(newUnit) ? newUnit instanceof Unit.Celsius ? Unit.Fahrenheit.INSTANCE : Unit.Celsius.INSTANCE : (UnitCategories.isLength(newUnit) && !UnitCategories.isLength(originalUnit)) ? newUnit instanceof Unit.Centimeter ? Unit.Inch.INSTANCE : Unit.Centimeter.INSTANCE : ((UnitCategories.isWeight(newUnit) || UnitCategories.isVolume(newUnit)) && !UnitCategories.isWeight(originalUnit) && !UnitCategories.isVolume(originalUnit)) ? newUnit : originalUnit;
    }
}
