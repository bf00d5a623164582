/*
 * Checks unit handling and result formatting. Celsius pairs with Fahrenheit, grams reach cups
 * through the ingredient's density, the volume grid follows the stored US or UK choice, and the
 * decimal and fraction options change how the result is written. Tests change the volume unit
 * type, the formatter pattern and the fraction switch, which are app-wide settings, so an
 * after-hook puts back the defaults.
 */
package app.keyboard;

import static com.drabelio.app.convert.Screen.click;
import static com.drabelio.app.convert.Screen.input;
import static com.drabelio.app.convert.Screen.pickUnit;
import static com.drabelio.app.convert.Screen.start;
import static com.drabelio.app.convert.Screen.typeQuantity;
import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import app.ingredient.AppSettings;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UnitsTest {

    // AppSettings keeps the first test's application, so its settings outlive each test.
    @After
    public void restoreStoredSettings() {
        AppSettings.INSTANCE.setVolumeUnitType(0);
        AppSettings.INSTANCE.setResultFormatterPattern("#.#");
        AppSettings.INSTANCE.setResultAsFraction(false);
    }

    @Test
    public void celsiusOnTheFromSideTurnsTheToSideToFahrenheit() {
        MainActivity activity = start();
        click(activity, R.id.item_from_unit);
        pickUnit(activity, R.id.rv_temperature, R.string.abrv_unit_celsius);
        // Picking Celsius on the from side moves the to unit to Fahrenheit without a second pick.
        assertEquals(activity.getString(R.string.abrv_unit_fahrenheit), input(activity, R.id.item_to_unit));
        typeQuantity(activity, "100");
        // 100 degrees Celsius is 100 x 9/5 + 32 = 212.
        assertEquals("212", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void gramsToCupsGoThroughTheIngredientAmount() {
        MainActivity activity = gramsToCups("225");
        assertEquals(activity.getString(R.string.abrv_unit_gram), input(activity, R.id.item_from_unit));
        // 225 g of flour at 0.634 g/mL is 354.9 mL, one and a half US cups
        assertEquals("1.5", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void volumeGridHoldsTheStoredUnitSystem() {
        MainActivity activity = start();
        click(activity, R.id.item_to_unit);
        // Volume unit type 0 gives nine volume units, and a plain cup resolves to the US cup.
        assertEquals(9, ((RecyclerView) activity.findViewById(R.id.rv_volume)).getAdapter().getItemCount());
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        assertEquals(activity.getString(R.string.abrv_unit_cup_us), input(activity, R.id.item_to_unit));

        // The next activity reads this setting, so a fresh start with type 1 resolves the cup to
        // the UK cup.
        AppSettings.INSTANCE.setVolumeUnitType(1);
        activity = start();
        click(activity, R.id.item_to_unit);
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        assertEquals(activity.getString(R.string.abrv_unit_cup_uk), input(activity, R.id.item_to_unit));
    }

    @Test
    public void twoDecimalsChangeHowTheResultIsWritten() {
        MainActivity activity = start();
        typeQuantity(activity, "1");
        // The default ounces-to-grams conversion: 1 oz is 28.3495 g, written with one decimal as
        // 28.3 and with two as 28.35.
        assertEquals("28.3", input(activity, R.id.item_to_quantity));
        click(activity, R.id.item_to_quantity);
        click(activity, R.id.two_decimal_text_view);
        assertEquals("28.35", input(activity, R.id.item_to_quantity));
        // switching fractions on keeps the chosen format (grams take no fractions)
        click(activity, R.id.switch_use_fraction);
        assertEquals("28.35", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void fractionsWriteHalvesAndQuartersOfCups() {
        MainActivity activity = gramsToCups("225");
        click(activity, R.id.item_to_quantity);
        click(activity, R.id.switch_use_fraction);
        // 225 g of flour is 1.5 US cups, written as one and a half.
        assertEquals("1 1/2", input(activity, R.id.item_to_quantity));
        // picking a format keeps fractions on
        click(activity, R.id.two_decimal_text_view);
        assertEquals("1 1/2", input(activity, R.id.item_to_quantity));

        // the next start keeps fractions on: 337.5 g of flour is 2.25 US cups
        assertEquals("2 1/4", input(gramsToCups("337.5"), R.id.item_to_quantity));
    }

    private static MainActivity gramsToCups(String grams) {
        // Each call starts a new activity, so settings stored by an earlier step carry into it.
        MainActivity activity = start();
        click(activity, R.id.item_from_unit);
        pickUnit(activity, R.id.rv_weight, R.string.abrv_unit_gram);
        click(activity, R.id.item_to_unit);
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        typeQuantity(activity, grams);
        return activity;
    }
}
