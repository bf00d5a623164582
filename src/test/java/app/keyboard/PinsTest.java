/*
 * Exercises the pins page end to end. Two conversions are pinned, the second is moved above the
 * first, and the order must survive a fresh activity. A delete happens only when its confirm
 * dialog is answered positively. Pins are stored through Room on its own threads, so the helpers
 * alternate idling the main looper with short sleeps until the list shows the expected count, then
 * read rows as "from > to" strings.
 */
package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/**
 * row and rows use findViewHolderForAdapterPosition, which returns null for a position without a
 * laid-out holder. The 1000dp height qualifier gives the list a tall screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h1000dp")
public class PinsTest {
    /**
     * FIRST is the default conversion, zero ounces to grams; SECOND is the same pin after the swap
     * button reverses the units.
     */
    private static final String FIRST = "0 oz > 0 g";
    private static final String SECOND = "0 g > 0 oz";

    @Test
    public void pinsAreListedMovedAndDeletedAfterAConfirm() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.iv_pins).performClick();
        settle();
        activity.findViewById(R.id.fab_pin).performClick();
        waitForRows(activity, 1);
        // Swapping the units before the second pin makes it differ from the first.
        activity.findViewById(R.id.iv_swap).performClick();
        activity.findViewById(R.id.fab_pin).performClick();
        assertEquals(List.of(FIRST, SECOND), waitForRows(activity, 2));

        // Tapping a row reveals its controls; for the last row the up arrow shows and the down
        // arrow is gone.
        row(activity, 1).performClick();
        settle();
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_up).getVisibility());
        assertEquals(View.GONE, row(activity, 1).findViewById(R.id.iv_down).getVisibility());
        assertEquals(View.VISIBLE, row(activity, 1).findViewById(R.id.iv_delete).getVisibility());
        row(activity, 1).findViewById(R.id.iv_up).performClick();
        waitFor(() -> rows(activity).equals(List.of(SECOND, FIRST)));
        assertEquals(List.of(SECOND, FIRST), rows(activity));

        // A second activity reads the pins back from storage, so the moved order must have been
        // saved.
        MainActivity reloaded = Robolectric.buildActivity(MainActivity.class).setup().get();
        reloaded.findViewById(R.id.iv_pins).performClick();
        assertEquals(List.of(SECOND, FIRST), waitForRows(reloaded, 2));

        row(reloaded, 0).performClick();
        settle();
        row(reloaded, 0).findViewById(R.id.iv_delete).performClick();
        // The negative answer leaves both pins in place.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(List.of(SECOND, FIRST), rows(reloaded));
        row(reloaded, 1).performClick();
        settle();
        row(reloaded, 1).findViewById(R.id.iv_delete).performClick();
        // The positive answer removes row 1, the first pin, leaving only the swapped one.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertEquals(List.of(SECOND), waitForRows(reloaded, 1));
    }

    @Test
    public void pinsPageOpensAgainAfterTheLastPinIsDeleted() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        activity.findViewById(R.id.iv_pins).performClick();
        settle();
        activity.findViewById(R.id.fab_pin).performClick();
        waitForRows(activity, 1);
        row(activity, 0).performClick();
        settle();
        row(activity, 0).findViewById(R.id.iv_delete).performClick();
        answer(DialogInterface.BUTTON_POSITIVE);
        waitForRows(activity, 0);
        // Clicking iv_more and then iv_pins reopens the page, which must show an empty list.
        activity.findViewById(R.id.iv_more).performClick();
        settle();
        activity.findViewById(R.id.iv_pins).performClick();
        assertEquals(List.of(), waitForRows(activity, 0));
    }

    private static void answer(int button) {
        settle();
        // Reads the most recently shown dialog; the assert checks it is still showing before its
        // button is clicked.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.getButton(button).performClick();
        settle();
    }

    private static View row(Activity activity, int position) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        return recyclerView.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> rows(Activity activity) {
        RecyclerView recyclerView = activity.findViewById(R.id.recycler_view);
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < recyclerView.getAdapter().getItemCount(); i++) {
            View row = recyclerView.findViewHolderForAdapterPosition(i).itemView;
            rows.add(((TextView) row.findViewById(R.id.tv_from_item)).getText() + " > " + ((TextView) row.findViewById(R.id.tv_to_item)).getText());
        }
        return rows;
    }

    private static List<String> waitForRows(Activity activity, int count) throws InterruptedException {
        // The null check covers the moment before the pins page has put its list on screen.
        waitFor(() -> activity.findViewById(R.id.recycler_view) != null
                && ((RecyclerView) activity.findViewById(R.id.recycler_view)).getAdapter().getItemCount() == count);
        return rows(activity);
    }

    /** Room works on its own threads: idle the main looper until the condition holds (bounded). */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Gives up after 300 rounds without failing, and the caller's assertion then reports the
        // wrong state. The closing settle runs work queued by the last change.
        for (int i = 0; i < 300 && !condition.getAsBoolean(); i++) {
            settle();
            Thread.sleep(10);
        }
        settle();
    }

    private static void settle() {
        // Advances the looper clock by 100 ms, so tasks posted with a delay inside that span also
        // run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
    }
}
