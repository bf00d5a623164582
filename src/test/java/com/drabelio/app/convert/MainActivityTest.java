package com.drabelio.app.convert;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drabelio.app.R;
import com.drabelio.app.convert.view.customview.InputHintItem;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startShowsTheDefaultConversion() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", input(activity, R.id.item_from_quantity));
        assertEquals(activity.getString(R.string.abrv_unit_ounce), input(activity, R.id.item_from_unit));
        assertEquals("0", input(activity, R.id.item_to_quantity));
        assertEquals(activity.getString(R.string.abrv_unit_gram), input(activity, R.id.item_to_unit));
        assertEquals(activity.getString(R.string.ingredient_flour), input(activity, R.id.item_ingredient));
    }

    private static String input(MainActivity activity, int id) {
        return ((InputHintItem) activity.findViewById(id)).getInput();
    }
}
