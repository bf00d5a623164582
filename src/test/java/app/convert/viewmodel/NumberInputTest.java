package app.convert.viewmodel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import app.error.InputException;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;
import com.drabelio.app.convert.view.customview.InputHintItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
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
        assertEquals("42.5", input(activity, R.id.item_to_quantity));
        activity.findViewById(R.id.button_delete).performClick();
        idle();
        assertEquals("1+1/", input(activity, R.id.item_from_quantity));
        assertFalse(activity.findViewById(R.id.button_slash).isEnabled());
    }

    @Test
    public void swapTakesTheResultAsTheNewQuantity() {
        MainActivity activity = start();
        type(activity, "8");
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
        assertEquals("Invalid number: 3/4/", ShadowToast.getTextOfLatestToast());
        assertEquals("3/4", input(activity, R.id.item_from_quantity));
        assertEquals("21.3", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void parserRules() {
        assertEquals(1.5f, NumberParser.parse("1+1/2"), 0f);
        assertEquals(0.75f, NumberParser.parse("3/4"), 0f);
        assertEquals(2.5f, NumberParser.parse("2.5"), 0f);
        assertEquals(1f, NumberParser.parse("1/"), 0f);
        NumberParser.validateInput("1+");
        NumberParser.validateInput("2.");
        for (String refused : new String[]{"+", "1..", "1/2/", "1.5/2", "1+1.5"}) {
            assertThrows(InputException.class, () -> NumberParser.validateInput(refused));
        }
        assertTrue(NumberParser.canAppendDot("0") && NumberParser.canAppendSlash("1+1"));
        assertFalse(NumberParser.canAppendDot("1/") || NumberParser.canAppendSlash("0")
                || NumberParser.canAppendSlash("1.5") || NumberParser.canAppendPlus("1+1"));
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static String input(MainActivity activity, int id) {
        return ((InputHintItem) activity.findViewById(id)).getInput();
    }

    // Presses the number keyboard's keys whose labels spell the given text.
    private static void type(MainActivity activity, String keys) {
        for (char key : keys.toCharArray()) {
            ViewGroup keyboard = activity.findViewById(R.id.root_view);
            for (int i = 0; i < keyboard.getChildCount(); i++) {
                View child = keyboard.getChildAt(i);
                if (child instanceof Button && String.valueOf(key).equals(((Button) child).getText().toString())) {
                    child.performClick();
                }
            }
            idle();
        }
    }
}
