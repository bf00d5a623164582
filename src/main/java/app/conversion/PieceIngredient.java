package app.conversion;

/**
 * An ingredient named by a string resource. The amount still drives the unit factor; the resource
 * only names it on display.
 */
public final class PieceIngredient extends Ingredient {

    private final int nameRes;

    public PieceIngredient(int nameRes, float amount) {
        this(nameRes, amount, "");
    }

    public PieceIngredient(int nameRes, float amount, String name) {
        super(amount, name);
        this.nameRes = nameRes;
    }

    public int getPieces() {
        return nameRes;
    }
}
