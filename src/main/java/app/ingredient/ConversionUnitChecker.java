/*
 * Returns true only for a PieceIngredient whose piece count equals that of the catalog's default
 * ingredient. Any other Ingredient type returns false, and null input throws.
 */
package app.ingredient;

import app.conversion.Ingredient;
import app.conversion.PieceIngredient;

import kotlin.jvm.internal.Intrinsics;

public final class ConversionUnitChecker {
    public static final boolean isDefaultNumericUnit(Ingredient value) {
        Intrinsics.checkNotNullParameter(value, "<this>");
        if (value instanceof PieceIngredient) {
            IngredientCatalog catalog = IngredientCatalog.INSTANCE;
            if (((PieceIngredient) value).getPieces() == catalog.getDefaultIngredient().getPieces()) {
                return true;
            }
        }
        return false;
    }
}
