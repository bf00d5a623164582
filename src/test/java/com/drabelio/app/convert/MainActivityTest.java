/*
 * Starts the app and checks the default conversion it shows: zero ounces to zero grams, with flour
 * as the ingredient.
 */
package com.drabelio.app.convert;

import static com.drabelio.app.convert.Screen.input;
import static com.drabelio.app.convert.Screen.start;
import static org.junit.Assert.assertEquals;

import com.drabelio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheDefaultConversion() {
        MainActivity activity = start();
        // Each field is read through Screen.input, the text an InputHintItem shows as its input.
        assertEquals("0", input(activity, R.id.item_from_quantity));
        assertEquals(activity.getString(R.string.abrv_unit_ounce), input(activity, R.id.item_from_unit));
        assertEquals("0", input(activity, R.id.item_to_quantity));
        assertEquals(activity.getString(R.string.abrv_unit_gram), input(activity, R.id.item_to_unit));
        assertEquals(activity.getString(R.string.ingredient_flour), input(activity, R.id.item_ingredient));
    }
}
