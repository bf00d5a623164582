package app.conversion;

/**
 * An ingredient whose pieces value is the string resource of its name. The amount still drives
 * the unit factor; pieces only names it on display.
 */
public final class PieceIngredient extends Ingredient {

    private final int pieces;

    public PieceIngredient(int pieces, float amount) {
        this(pieces, amount, "");
    }

    public PieceIngredient(int pieces, float amount, String name) {
        super(amount, name);
        this.pieces = pieces;
    }

    public int getPieces() {
        return pieces;
    }
}
