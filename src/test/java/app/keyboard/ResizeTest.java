/*
 * Checks recipe resizing. By servings, the result scales by the ratio of the two counts; by pan
 * size, it scales by the ratio of the pan areas; and a custom round pan becomes the chosen size.
 * It also checks how PanMapper turns a resize target into a stored Pan. The resize type is an
 * app-wide setting, so it is reset to servings before each test, and the pan-size tests switch it
 * through the settings page.
 */
package app.keyboard;

import static com.drabelio.app.convert.Screen.click;
import static com.drabelio.app.convert.Screen.idle;
import static com.drabelio.app.convert.Screen.input;
import static com.drabelio.app.convert.Screen.press;
import static com.drabelio.app.convert.Screen.start;
import static com.drabelio.app.convert.Screen.text;
import static com.drabelio.app.convert.Screen.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.conversion.MeasureSystem;
import app.conversion.ResizeTarget;
import app.conversion.Unit;
import app.conversion.ResizeType;
import app.ingredient.AppSettings;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;

import data.pinned.Pan;
import data.pinned.PanMapper;
import errors.InvalidPanDimensionsException;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class ResizeTest {

    // The settings outlive a test under Robolectric, so each test starts from the default, servings.
    @Before
    public void resizeByServings() {
        AppSettings.INSTANCE.setResizeType(ResizeType.ServingsType.INSTANCE.getId());
    }

    @Test
    public void servingsFromFourToSixMakeTheResultHalfAsBigAgain() {
        MainActivity activity = start();
        click(activity, R.id.from_resize);
        // Tapping the from resize field puts the servings page in the keyboard container, where
        // the slash key is disabled.
        assertEquals(ServingsNumberFragment.class, keyboardPage(activity).getClass());
        assertFalse(activity.findViewById(R.id.button_slash).isEnabled());
        press(activity, "4");
        click(activity, R.id.to_resize);
        assertEquals(activity.getString(R.string.msg_enter_to_servings_number), text(activity, R.id.tv_enter_servings_number));
        press(activity, "6");
        click(activity, R.id.item_from_quantity);
        press(activity, "8");
        assertEquals("4", input(activity, R.id.from_resize));
        assertEquals("6", input(activity, R.id.to_resize));
        // 8 oz is 226.8 g, and 226.8 times 6/4 servings is 340.2.
        assertEquals("340.2", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void panSizesScaleTheResultByTheRatioOfTheirAreas() throws InterruptedException {
        MainActivity activity = startWithPanSize();
        String inch = activity.getString(R.string.abrv_unit_inch);
        click(activity, R.id.from_resize);
        // Nine predefined pans load into the grid.
        assertEquals(9, pans(activity).getCount());
        pickPan(activity, "8 " + inch);
        click(activity, R.id.to_resize);
        pickPan(activity, "9 x 13 " + inch);
        click(activity, R.id.item_from_quantity);
        press(activity, "8");
        assertEquals("8 " + inch, input(activity, R.id.from_resize));
        assertEquals("9 x 13 " + inch, input(activity, R.id.to_resize));
        // 226.8 g times (9 x 13) / (pi x 4 x 4)
        assertEquals("527.9", input(activity, R.id.item_to_quantity));
    }

    @Test
    public void customRoundPanBecomesTheChosenPan() {
        MainActivity activity = startWithPanSize();
        click(activity, R.id.from_resize);
        click(activity, R.id.tv_custom_round_pan);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_pan_diameter)).setText("20");
        // Picks centimeters for the typed diameter of 20.
        dialog.findViewById(R.id.rb_pan_centimeter).performClick();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertEquals("20 " + activity.getString(R.string.abrv_unit_centimeter), input(activity, R.id.from_resize));
    }

    @Test
    public void panMapperStoresOnlyTheDimensionsOfThePanShape() {
        // The test expects the stored Pan's id to be one above the id argument: 8 gives 9 and 7
        // gives 8.
        Pan round = PanMapper.toPan(new ResizeTarget.PanSizeTarget(25f, Unit.Centimeter.INSTANCE), 8);
        // A round pan keeps only its diameter, with width and length null, and centimeters map to
        // the metric system id.
        assertEquals(new Pan(9, 25f, null, null, MeasureSystem.MetricSystem.INSTANCE.getId()), round);
        Pan rect = PanMapper.toPan(new ResizeTarget.RectPanTarget(9f, 13f, Unit.Inch.INSTANCE), 7);
        // A rectangular pan keeps its width and length but no diameter, and inches map to the
        // imperial system id.
        assertEquals(new Pan(8, null, 9f, 13f, MeasureSystem.ImperialSystem.INSTANCE.getId()), rect);
        // A servings target has no pan dimensions, so mapping it throws with this message.
        InvalidPanDimensionsException error = assertThrows(InvalidPanDimensionsException.class,
                () -> PanMapper.toPan(new ResizeTarget.ServingsTarget(), 0));
        assertEquals("Invalid pan dimensions!", error.getMessage());
    }

    private static MainActivity startWithPanSize() {
        MainActivity activity = start();
        click(activity, R.id.iv_settings);
        // Opens settings and picks the pan-size radio, turning both resize fields into pan
        // pickers.
        click(activity, R.id.rb_pan_size);
        return activity;
    }

    private static Object keyboardPage(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.keyboard_fragment);
    }

    // The pans come from the database on a background thread.
    private static GridView pans(MainActivity activity) throws InterruptedException {
        GridView grid = activity.findViewById(R.id.layout_predefined_pan_sizes);
        // Waits until the grid's adapter holds pans, since it stays empty until the database
        // answers.
        waitFor(() -> grid.getCount() != 0);
        return grid;
    }

    private static void pickPan(MainActivity activity, String text) throws InterruptedException {
        GridView grid = pans(activity);
        for (int i = 0; i < grid.getCount(); i++) {
            // Builds each cell through the adapter with no recycled view, so cells off screen are
            // covered too. Every cell whose label matches is clicked, not just the first.
            View cell = grid.getAdapter().getView(i, null, grid);
            if (text.equals(((TextView) cell.findViewById(R.id.tv_unit_shortcut)).getText().toString())) {
                cell.performClick();
            }
        }
        idle();
    }
}
