package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import app.ingredient.ClickableDefaults;
import app.ui.UnitKeyboardAdapter;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;
import com.drabelio.app.convert.view.customview.InputHintItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    // ClickableDefaults keeps the first test's application, so its settings outlive each test.
    @After
    public void restoreStoredSettings() {
        ClickableDefaults.INSTANCE.setVolumeUnitType(0);
        ClickableDefaults.INSTANCE.setResultFormatterPattern("#.#");
        ClickableDefaults.INSTANCE.setResultAsFraction(false);
    }

    @Test
    public void celsiusOnTheFromSideTurnsTheToSideToFahrenheit() {
        MainActivity activity = start();
        click(activity, R.id.item_from_unit);
        pickUnit(activity, R.id.rv_temperature, R.string.abrv_unit_celsius);
        assertEquals(activity.getString(R.string.abrv_unit_fahrenheit), input(activity, R.id.item_to_unit));
        type(activity, "100");
        assertEquals("212", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void gramsToCupsGoThroughTheIngredientAmount() {
        MainActivity activity = gramsToCups();
        assertEquals(activity.getString(R.string.abrv_unit_gram), input(activity, R.id.item_from_unit));
        // 225 g of flour at 0.634 g/mL is 354.9 mL, one and a half US cups
        assertEquals("1.5", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void volumeGridHoldsTheStoredUnitSystem() {
        MainActivity activity = start();
        click(activity, R.id.item_to_unit);
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.rv_volume)).getAdapter().getItemCount());
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        assertEquals(activity.getString(R.string.abrv_unit_cup_us), input(activity, R.id.item_to_unit));

        ClickableDefaults.INSTANCE.setVolumeUnitType(1);
        activity = start();
        click(activity, R.id.item_to_unit);
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        assertEquals(activity.getString(R.string.abrv_unit_cup_uk), input(activity, R.id.item_to_unit));
    }

    @Test
    public void twoDecimalsChangeHowTheResultIsWritten() {
        MainActivity activity = start();
        type(activity, "1");
        assertEquals("28.3", input(activity, R.id.item_to_quantity));
        click(activity, R.id.item_to_quantity);
        click(activity, R.id.two_decimal_text_view);
        assertEquals("28.35", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void fractionsWriteOneAndAHalfCups() {
        MainActivity activity = gramsToCups();
        click(activity, R.id.item_to_quantity);
        click(activity, R.id.switch_use_fraction);
        assertEquals("1 1/2", input(activity, R.id.item_to_quantity));
    }

    private static MainActivity gramsToCups() {
        MainActivity activity = start();
        click(activity, R.id.item_from_unit);
        pickUnit(activity, R.id.rv_weight, R.string.abrv_unit_gram);
        click(activity, R.id.item_to_unit);
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        type(activity, "225");
        return activity;
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    private static String input(MainActivity activity, int id) {
        return ((InputHintItem) activity.findViewById(id)).getInput();
    }

    // Binds each key of the grid and clicks the one whose shortcut reads the given string.
    private static void pickUnit(MainActivity activity, int gridId, int shortcut) {
        RecyclerView grid = activity.findViewById(gridId);
        UnitKeyboardAdapter adapter = (UnitKeyboardAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            UnitKeyboardAdapter.UnitViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            if (activity.getString(shortcut).equals(holder.getShortcutText().getText().toString())) {
                holder.itemView.performClick();
                break;
            }
        }
        idle();
    }

    // Opens the number keyboard on the from quantity and presses the keys.
    private static void type(MainActivity activity, String digits) {
        click(activity, R.id.item_from_quantity);
        for (char key : digits.toCharArray()) {
            ViewGroup keys = activity.findViewById(R.id.root_view);
            for (int i = 0; i < keys.getChildCount(); i++) {
                View child = keys.getChildAt(i);
                if (child instanceof Button && String.valueOf(key).equals(((Button) child).getText().toString())) {
                    child.performClick();
                }
            }
            idle();
        }
    }
}
