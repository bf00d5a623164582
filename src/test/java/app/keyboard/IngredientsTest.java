/*
 * Drives the ingredient picker through Robolectric with the shared Screen helpers. The tests check
 * that the list opens with flour selected, that a search narrows it, that a locked ingredient is
 * refused without premium, and that a chosen ingredient changes the weight a US cup converts to.
 * Tests unlock premium through the BillingManager singleton's LiveData, so an after-hook locks it
 * again.
 */
package app.keyboard;

import static com.drabelio.app.convert.Screen.click;
import static com.drabelio.app.convert.Screen.idle;
import static com.drabelio.app.convert.Screen.input;
import static com.drabelio.app.convert.Screen.pickUnit;
import static com.drabelio.app.convert.Screen.start;
import static com.drabelio.app.convert.Screen.typeQuantity;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IngredientsAdapter;
import billing.BillingManager;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IngredientsTest {

    @After
    public void lockPremium() {
        // BillingManager.INSTANCE is shared by every test in the run, so a premium unlock set in
        // one test would carry into the next without this reset.
        BillingManager.INSTANCE.getPremiumUnlockedLiveData().setValue(false);
    }

    @Test
    public void ingredientListOpensOnTheDefaultAndSearchNarrowsIt() {
        MainActivity activity = start();
        click(activity, R.id.item_ingredient);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        // The adapter reports which position is selected, and row binds that position to read its
        // radio button's label and check state.
        RadioButton selected = row(list, ((IngredientsAdapter) list.getAdapter()).getSelectedPosition());
        assertEquals(activity.getString(R.string.ingredient_flour), selected.getText().toString());
        assertTrue(selected.isChecked());

        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Almond", false);
        idle();
        // With the query "Almond", six entries remain and almond flour is first.
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.ingredient_almond_flour), row(list, 0).getText().toString());
    }

    @Test
    public void lockedIngredientWithoutPremiumFallsBackToTheDefault() {
        MainActivity activity = start();
        pickIngredient(activity, R.string.ingredient_almonds);
        assertEquals("Premium required!", ShadowToast.getTextOfLatestToast());
        // After the refusal, the ingredient field still reads the default, flour.
        assertEquals(activity.getString(R.string.ingredient_flour), input(activity, R.id.item_ingredient));
    }

    @Test
    public void premiumIngredientChangesACupInGrams() {
        MainActivity activity = start();
        click(activity, R.id.item_from_unit);
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        typeQuantity(activity, "1");
        // a US cup is 236.6 mL: flour at 0.634 g/mL, almonds at 0.6 g/mL
        assertEquals("150", input(activity, R.id.item_to_quantity));

        // Unlocking premium first lets the almonds pick go through: 236.6 mL at 0.6 g/mL is 141.96
        // g, shown as 142.
        BillingManager.INSTANCE.getPremiumUnlockedLiveData().setValue(true);
        pickIngredient(activity, R.string.ingredient_almonds);
        assertEquals(activity.getString(R.string.ingredient_almonds), input(activity, R.id.item_ingredient));
        assertEquals("142", input(activity, R.id.item_to_quantity));

        // the second of the two honey entries, at 1.42 g/mL
        click(activity, R.id.item_ingredient);
        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Honey", false);
        idle();
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        ((View) row(list, 1).getParent()).performClick();
        idle();
        // 236.6 mL at 1.42 g/mL is 335.97 g, shown as 336.
        assertEquals("336", input(activity, R.id.item_to_quantity));
    }

    private static RadioButton row(RecyclerView list, int position) {
        // Creates and binds a fresh view holder for the position instead of looking up a laid-out
        // row, so any position can be read. The raw cast lets the holder type pass to
        // bindViewHolder.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = (RecyclerView.Adapter) list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(holder, position);
        return holder.itemView.findViewById(R.id.radio_button);
    }

    // Opens the ingredient page and clicks the first row that reads the given name.
    private static void pickIngredient(MainActivity activity, int name) {
        click(activity, R.id.item_ingredient);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        int position = 0;
        // Walks the rows from the top until a label matches, so the name must be in the list; with
        // duplicates, as for honey, the first one wins.
        while (!activity.getString(name).equals(row(list, position).getText().toString())) {
            position++;
        }
        ((View) row(list, position).getParent()).performClick();
        idle();
    }
}
