package com.drabelio.app.convert;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.UnitKeyboardAdapter;

import com.drabelio.app.R;
import com.drabelio.app.convert.view.customview.InputHintItem;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** What the test classes share to drive the app as a user does. */
public final class Screen {

    /**
     * Only static helpers; never created.
     */
    private Screen() {
    }

    /** Starts the launcher activity and idles the main looper. */
    public static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return activity;
    }

    /** Runs what is queued on the main looper. */
    public static void idle() {
        // Runs only what is due now; tasks posted with a delay stay queued.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks the view with the given id and idles. */
    public static void click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** The input that the InputHintItem with the given id shows. */
    public static String input(MainActivity activity, int id) {
        return ((InputHintItem) activity.findViewById(id)).getInput();
    }

    /** The text that the TextView with the given id shows. */
    public static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Presses the number keyboard's key whose label reads the given text, then idles. */
    public static void press(MainActivity activity, String key) {
        // Only direct children of root_view are searched for keys.
        ViewGroup keys = activity.findViewById(R.id.root_view);
        for (int i = 0; i < keys.getChildCount(); i++) {
            View child = keys.getChildAt(i);
            // Every Button whose label matches is clicked; the loop does not stop at the first.
            if (child instanceof Button && key.equals(((Button) child).getText().toString())) {
                child.performClick();
            }
        }
        idle();
    }

    /** Presses the number keyboard's keys whose labels spell the given text. */
    public static void type(MainActivity activity, String keys) {
        // Each character must be a key label, so "337.5" needs a "." key.
        for (char key : keys.toCharArray()) {
            press(activity, String.valueOf(key));
        }
    }

    /** Opens the number keyboard on the from quantity and presses the keys. */
    public static void typeQuantity(MainActivity activity, String digits) {
        click(activity, R.id.item_from_quantity);
        type(activity, digits);
    }

    /** Binds each key of the unit grid and clicks the one whose shortcut reads the given string. */
    public static void pickUnit(MainActivity activity, int gridId, int shortcut) {
        RecyclerView grid = activity.findViewById(gridId);
        UnitKeyboardAdapter adapter = (UnitKeyboardAdapter) grid.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            // A new holder of view type 0 is bound for each position, so keys not laid out on
            // screen can be matched too.
            UnitKeyboardAdapter.UnitViewHolder holder = adapter.createViewHolder(grid, 0);
            adapter.bindViewHolder(holder, i);
            // Stops at the first match; if nothing matches, nothing is clicked and the looper
            // still idles.
            if (activity.getString(shortcut).equals(holder.getShortcutText().getText().toString())) {
                holder.itemView.performClick();
                break;
            }
        }
        idle();
    }

    /** Room answers on a background thread: idles until the condition holds (bounded, 100 x 20 ms). */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        // At most 2 s of sleep; a condition that never holds ends the loop without failing, and
        // the caller's asserts catch it.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
    }
}
