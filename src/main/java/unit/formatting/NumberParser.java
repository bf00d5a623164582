package unit.formatting;

import app.error.InputException;

/**
 * Reads what the number keyboard types: digits, a decimal point, a fraction "a/b", and "+" joining
 * a whole number and a fraction ("1+1/2" is 1.5). Text still being typed ("1/", "2.", "1+") reads
 * as far as it goes.
 */
public final class NumberParser {

    // Every text that more keys can still make a number: a decimal, "a/b", or "a+b/c", each cut
    // anywhere; and "-", the servings field's empty input, as "0" is the quantity's.
    private static final String PARTIAL_NUMBER = "-|\\d*\\.?\\d*|\\d+/\\d*|\\d+\\+(\\d+/?\\d*)?";

    private NumberParser() {
    }

    public static float parse(String text) {
        int plus = text.indexOf('+');
        if (plus >= 0) {
            // Splits at the first "+". "1+1/2" is 1 + 1/2 = 1.5, and "1+" is 1 + 0 = 1.
            return parse(text.substring(0, plus)) + parse(text.substring(plus + 1));
        }
        int slash = text.indexOf('/');
        if (slash >= 0) {
            float numerator = parse(text.substring(0, slash));
            String denominator = text.substring(slash + 1);
            // A trailing slash is ignored, so "3/" reads 3.
            return denominator.isEmpty() ? numerator : numerator / parse(denominator);
        }
        // "" and "." both read 0, so a lone dot does not throw.
        return text.isEmpty() || text.equals(".") ? 0f : Float.parseFloat(text);
    }

    public static void validateInput(String text) {
        // matches needs the whole text to fit the pattern, not just a prefix.
        if (!text.matches(PARTIAL_NUMBER)) {
            throw new InputException("Invalid number: " + text);
        }
    }

    // "0" is the empty input, so only "." may follow it.
    public static boolean canAppendDot(String text) {
        return text.matches("\\d*");
    }

    public static boolean canAppendSlash(String text) {
        // For example, "7" and "1+1" may take a slash. "1/2", "1.5" and "0" may not.
        return text.matches("(\\d+\\+)?\\d+") && !text.equals("0");
    }

    public static boolean canAppendPlus(String text) {
        // Only a plain whole number may take "+". "1+1" and "1.5" may not.
        return text.matches("\\d+") && !text.equals("0");
    }
}
