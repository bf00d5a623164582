package app.keyboard;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;

import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.IngredientsAdapter;
import app.ui.UnitKeyboardAdapter;
import billing.BillingManager;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;
import com.drabelio.app.convert.view.customview.InputHintItem;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IngredientsTest {

    @After
    public void lockPremium() {
        BillingManager.INSTANCE.getPremiumUnlockedLiveData().setValue(false);
    }

    @Test
    public void ingredientListOpensOnTheDefaultAndSearchNarrowsIt() {
        MainActivity activity = start();
        click(activity, R.id.item_ingredient);
        RecyclerView list = activity.findViewById(R.id.recycler_view);
        RadioButton selected = row(list, ((IngredientsAdapter) list.getAdapter()).getSelectedPosition());
        assertEquals(activity.getString(R.string.ingredient_flour), selected.getText().toString());
        assertTrue(selected.isChecked());

        ((SearchView) activity.findViewById(R.id.search_view)).setQuery("Almond", false);
        idle();
        assertEquals(6, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.ingredient_almond_flour), row(list, 0).getText().toString());
    }

    @Test
    public void lockedIngredientWithoutPremiumFallsBackToTheDefault() {
        MainActivity activity = start();
        pickIngredient(activity, R.string.ingredient_almonds);
        assertEquals("Premium required!", ShadowToast.getTextOfLatestToast());
        assertEquals(activity.getString(R.string.ingredient_flour), input(activity, R.id.item_ingredient));
    }

    @Test
    public void premiumIngredientChangesACupInGrams() {
        MainActivity activity = start();
        click(activity, R.id.item_from_unit);
        pickUnit(activity, R.id.rv_volume, R.string.unit_cup);
        type(activity, "1");
        // a US cup is 236.6 mL: flour at 0.634 g/mL, almonds at 0.6 g/mL
        assertEquals("150", input(activity, R.id.item_to_quantity));

        BillingManager.INSTANCE.getPremiumUnlockedLiveData().setValue(true);
        pickIngredient(activity, R.string.ingredient_almonds);
        assertEquals(activity.getString(R.string.ingredient_almonds), input(activity, R.id.item_ingredient));
        assertEquals("142", input(activity, R.id.item_to_quantity));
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

    private static RadioButton row(RecyclerView list, int position) {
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
        while (!activity.getString(name).equals(row(list, position).getText().toString())) {
            position++;
        }
        ((View) row(list, position).getParent()).performClick();
        idle();
    }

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
