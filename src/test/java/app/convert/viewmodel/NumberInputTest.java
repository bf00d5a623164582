/*
 * Robolectric tests that start the main activity, type keys through the Screen helpers, and read
 * back the field texts; parserRules calls NumberParser directly. The starting units are ounce to
 * gram. The expected results imply about 28.35 grams per ounce and one decimal place: 8 gives
 * 226.8.
 */
package app.convert.viewmodel;

import static com.drabelio.app.convert.Screen.idle;
import static com.drabelio.app.convert.Screen.input;
import static com.drabelio.app.convert.Screen.start;
import static com.drabelio.app.convert.Screen.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import app.error.InputException;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unit.formatting.NumberParser;

@RunWith(RobolectricTestRunner.class)
public class NumberInputTest {

    @Test
    public void typingEightOuncesShowsGrams() {
        MainActivity activity = start();
        type(activity, "8");
        assertEquals("8", input(activity, R.id.item_from_quantity));
        assertEquals("226.8", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void mixedNumberAndDelete() {
        MainActivity activity = start();
        type(activity, "1+1/2");
        // 1+1/2 reads as 1.5, and 1.5 times 28.35 is 42.525, shown as 42.5.
        assertEquals("42.5", input(activity, R.id.item_to_quantity));
        activity.findViewById(R.id.button_delete).performClick();
        idle();
        // Delete removes the last char. The slash key is then disabled because canAppendSlash
        // refuses "1+1/", which does not match its pattern.
        assertEquals("1+1/", input(activity, R.id.item_from_quantity));
        assertFalse(activity.findViewById(R.id.button_slash).isEnabled());
    }

    @Test
    public void swapTakesTheResultAsTheNewQuantity() {
        MainActivity activity = start();
        type(activity, "8");
        // Swapping exchanges the units and takes the shown result as the new quantity, so the old
        // input becomes the result.
        activity.findViewById(R.id.iv_swap).performClick();
        idle();
        assertEquals("226.8", input(activity, R.id.item_from_quantity));
        assertEquals(activity.getString(R.string.abrv_unit_gram), input(activity, R.id.item_from_unit));
        assertEquals("8", input(activity, R.id.item_to_quantity));
        assertEquals(activity.getString(R.string.abrv_unit_ounce), input(activity, R.id.item_to_unit));
    }

    @Test
    public void refusedTextShowsAnErrorAndKeepsTheConversion() {
        MainActivity activity = start();
        type(activity, "3/4");
        // The disabled slash key still reaches the view model when clicked
        type(activity, "/");
        // validateInput refuses "3/4/" because no partial-number form allows a second slash, and
        // the refused text is shown in the message.
        assertEquals("Invalid number: 3/4/", ShadowToast.getTextOfLatestToast());
        assertEquals("3/4", input(activity, R.id.item_from_quantity));
        // The last accepted quantity stays: 0.75 times 28.35 is 21.2625, shown as 21.3.
        assertEquals("21.3", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void parserRules() {
        assertEquals(1.5f, NumberParser.parse("1+1/2"), 0f);
        assertEquals(0.75f, NumberParser.parse("3/4"), 0f);
        assertEquals(2.5f, NumberParser.parse("2.5"), 0f);
        // An empty denominator is ignored while typing, so "1/" reads as its numerator.
        assertEquals(1f, NumberParser.parse("1/"), 0f);
        NumberParser.validateInput("1+");
        NumberParser.validateInput("2.");
        NumberParser.validateInput("-");
        // Each case fails the partial-number pattern: "+" needs digits before it, "1.." has two
        // dots, a dash is allowed only alone, a fraction takes one slash, and neither "1.5/2" nor
        // "1+1.5" puts a decimal in a fraction.
        for (String refused : new String[]{"+", "1..", "1-", "1/2/", "1.5/2", "1+1.5"}) {
            assertThrows(InputException.class, () -> NumberParser.validateInput(refused));
        }
        // "0" matches the all-digits pattern for a dot, and "1+1" matches the whole-plus-digits
        // pattern for a slash.
        assertTrue(NumberParser.canAppendDot("0") && NumberParser.canAppendSlash("1+1"));
        // Each call fails its pattern: "1/" is not all digits, "0" is excluded for slash, "1.5"
        // has a dot, and "1+1" already has a plus.
        assertFalse(NumberParser.canAppendDot("1/") || NumberParser.canAppendSlash("0")
                || NumberParser.canAppendSlash("1.5") || NumberParser.canAppendPlus("1+1"));
    }
}
