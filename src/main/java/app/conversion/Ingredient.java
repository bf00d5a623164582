/*
 * Holds an ingredient's name and the amount that Conversion uses as its weight/volume factor.
 */
package app.conversion;

import androidx.annotation.Nullable;

public class Ingredient {

    private final float amount;
    private final String name;

    public Ingredient(float amount, String name) {
        this.amount = amount;
        this.name = name;
    }

    public float getAmount() {
        return amount;
    }

    public String getName() {
        return name;
    }

    /**
     * Equal when name and amount match, so a PieceIngredient compares equal to any Ingredient with
     * the same name and amount; name must be non-null.
     */
    @Override
    public boolean equals(@Nullable Object o) {
        if (o == null || !(o instanceof Ingredient)) {
            return false;
        }
        return ((Ingredient) o).name.equals(name) && ((Ingredient) o).amount == amount;
    }

    @Override
    public int hashCode() {
        int result = Float.floatToIntBits(amount);
        return 31 * result + name.hashCode();
    }
}
