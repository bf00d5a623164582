/*
 * Drives the settings page. The UK box adds UK volume units, unchecking the last volume box raises
 * an error and restores US, the pan-size option relabels the resize fields, and editing a
 * predefined pan replaces it in the stored list. Volume units and resize type are app-wide
 * settings, so both are reset to 0 before each test. The last test watches the repository's
 * LiveData because the save runs on a background thread.
 */
package app.keyboard;

import static com.drabelio.app.convert.Screen.click;
import static com.drabelio.app.convert.Screen.idle;
import static com.drabelio.app.convert.Screen.input;
import static com.drabelio.app.convert.Screen.pickUnit;
import static com.drabelio.app.convert.Screen.start;
import static com.drabelio.app.convert.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.conversion.ResizeTarget;
import app.ingredient.AppSettings;
import data.pinned.PanSizeRepository;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;
import com.drabelio.app.convert.view.customview.InputHintItem;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    // AppSettings keeps the first test's application, so its settings outlive each test.
    @Before
    public void resetSettings() {
        AppSettings.INSTANCE.setVolumeUnitType(0);
        AppSettings.INSTANCE.setResizeType(0);
    }

    @Test
    public void checkingUkAddsTheUkUnitsToTheUnitPage() {
        MainActivity activity = openSettings();
        click(activity, R.id.cb_uk_units);
        click(activity, R.id.item_to_unit);
        // With UK checked, the volume page lists 15 units, against 9 with the default type 0.
        assertEquals(15, ((RecyclerView) activity.findViewById(R.id.rv_volume)).getAdapter().getItemCount());

        // a US cup stays a US cup when UK is unchecked again
        pickUnit(activity, R.id.rv_volume, R.string.abrv_unit_cup_us);
        click(activity, R.id.iv_settings);
        click(activity, R.id.cb_uk_units);
        assertEquals(activity.getString(R.string.abrv_unit_cup_us), input(activity, R.id.item_to_unit));
    }

    @Test
    public void uncheckingTheLastBoxShowsTheErrorAndChecksUsAgain() {
        MainActivity activity = openSettings();
        CheckBox us = activity.findViewById(R.id.cb_us_units);
        click(activity, R.id.cb_us_units);
        // The click itself goes through, leaving no volume box checked until the dialog is
        // answered.
        assertFalse(us.isChecked());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.msg_volume_units_checkbox_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // Confirming the error checks US again.
        assertTrue(us.isChecked());
    }

    @Test
    public void panSizeTurnsTheResizeFieldsIntoPans() {
        MainActivity activity = openSettings();
        click(activity, R.id.rb_pan_size);
        String panSize = activity.getString(R.string.lbl_pan_size);
        // Both resize fields take the pan-size label as their hint.
        assertEquals(panSize, ((InputHintItem) activity.findViewById(R.id.from_resize)).getHint());
        assertEquals(panSize, ((InputHintItem) activity.findViewById(R.id.to_resize)).getHint());
    }

    @Test
    public void anEditedPredefinedPanIsSavedAndTakesItsPlace() throws InterruptedException {
        MainActivity activity = openSettings();
        click(activity, R.id.tv_change_pan_size_defaults);
        GridView grid = activity.findViewById(R.id.rv_predefined_pan_sizes);
        waitFor(() -> grid.getCount() > 0);
        // Clicking the first predefined pan opens a shape dialog, and its item 0 leads to the
        // round-pan dialog.
        grid.getAdapter().getView(0, null, grid).performClick();
        idle();
        AlertDialog shapes = (AlertDialog) ShadowDialog.getLatestDialog();
        shapes.getListView().performItemClick(null, 0, 0);
        idle();
        AlertDialog round = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) round.findViewById(R.id.et_pan_diameter)).setText("20");
        round.findViewById(R.id.rb_pan_centimeter).performClick();
        round.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // The database's own list, read back after the save.
        List<List<ResizeTarget>> stored = new ArrayList<>();
        // observeForever collects each list the repository emits; the wait checks the latest one
        // for the edited pan at the top.
        PanSizeRepository.INSTANCE.observeResizeItems().observeForever(stored::add);
        waitFor(() -> !stored.isEmpty() && cm20(stored.get(stored.size() - 1).get(0)));
        // Extra rounds of sleep and idle let the grid pick up the new list after the database has
        // it.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(20);
            idle();
        }
        // There are still nine pans, because the edit replaces the first instead of adding a
        // tenth.
        assertEquals(9, grid.getCount());
        assertEquals("20 " + activity.getString(R.string.abrv_unit_centimeter),
                ((TextView) grid.getAdapter().getView(0, null, grid).findViewById(R.id.tv_unit_shortcut)).getText().toString());
    }

    private static boolean cm20(ResizeTarget pan) {
        // The exact float compare holds because 20 is represented exactly as a float.
        return pan instanceof ResizeTarget.PanSizeTarget && ((ResizeTarget.PanSizeTarget) pan).getDiameter() == 20f;
    }

    private static MainActivity openSettings() {
        MainActivity activity = start();
        click(activity, R.id.iv_settings);
        return activity;
    }
}
