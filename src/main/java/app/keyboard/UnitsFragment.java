/*
 * Shows the unit-picking keyboard as four grids, for weight, volume, temperature and length, each
 * with its own adapter and click handler. Every handler sends a tapped unit through
 * handleUnitClicked to the shared view model's changeUnit, so a tap in any grid has the same
 * effect. The volume unit system is read from AppSettings once per view creation, so a settings
 * change appears only after the view is rebuilt.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.conversion.Unit;
import app.conversion.UnitCategories;
import app.ingredient.AppSettings;
import app.ui.UnitKeyboardAdapter;

import com.drabelio.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

// represents the units input keyboard
public final class UnitsFragment
        extends KeyboardPageFragment {

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Creates the adapter for manifesting the values.
        final int unitSystem = AppSettings.INSTANCE.getVolumeUnitType();

        // The same unit system goes to all four adapters, but only the volume list itself is
        // picked by it.
        final UnitKeyboardAdapter weightAdapter =
                new UnitKeyboardAdapter(UnitCategories.weightUnits(), new WeightUnitClickHandler(this), unitSystem);

        final RecyclerView weightRecyclerView = (RecyclerView) view.findViewById(R.id.rv_weight);
        // setHasFixedSize tells RecyclerView that adapter changes do not change its own size, so
        // it can skip asking the parent to lay out again.
        weightRecyclerView.setHasFixedSize(true);
        weightRecyclerView.setAdapter(weightAdapter);
        // Weight uses four columns; volume uses three; temperature and length use two each.
        weightRecyclerView.setLayoutManager(new GridLayoutManager(weightRecyclerView.getContext(), 4));

        // Creates the adapter for manifesting the values.
        final UnitKeyboardAdapter volumeAdapter =
                new UnitKeyboardAdapter(UnitCategories.volumeUnits(unitSystem), new VolumeUnitClickHandler(this), unitSystem);

        final RecyclerView volumeRecyclerView = (RecyclerView) view.findViewById(R.id.rv_volume);
        volumeRecyclerView.setHasFixedSize(true);
        volumeRecyclerView.setAdapter(volumeAdapter);
        volumeRecyclerView.setLayoutManager(new GridLayoutManager(volumeRecyclerView.getContext(), 3));

        // Creates the adapter for manifesting the values.
        final UnitKeyboardAdapter temperatureAdapter =
                new UnitKeyboardAdapter(UnitCategories.temperatureUnits(), new TemperatureUnitClickHandler(this), unitSystem);

        final RecyclerView temperatureRecyclerView = (RecyclerView) view.findViewById(R.id.rv_temperature);
        temperatureRecyclerView.setHasFixedSize(true);
        temperatureRecyclerView.setAdapter(temperatureAdapter);
        temperatureRecyclerView.setLayoutManager(new GridLayoutManager(temperatureRecyclerView.getContext(), 2));

        // Creates the adapter for manifesting the values.
        final UnitKeyboardAdapter lengthAdapter =
                new UnitKeyboardAdapter(UnitCategories.lengthUnits(), new LengthUnitClickHandler(this), unitSystem);

        final RecyclerView lengthRecyclerView = (RecyclerView) view.findViewById(R.id.rv_length);
        lengthRecyclerView.setHasFixedSize(true);
        lengthRecyclerView.setAdapter(lengthAdapter);
        lengthRecyclerView.setLayoutManager(new GridLayoutManager(lengthRecyclerView.getContext(), 2));
    }

    // Gives the click handler classes access to onUnitClicked
    public static void handleUnitClicked(UnitsFragment fragment, Unit unit) {
        // Static so the handler classes, which hold the fragment only as an Object receiver, can
        // reach the private onUnitClicked.
        fragment.onUnitClicked(unit);
    }

    private void onUnitClicked(Unit unit) {
        getConverterViewModel().changeUnit(unit);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // super.onDestroyView calls this class's clearViews override, so the cache is cleared
        // there and again here.
        clearViews();
    }


    @Override
    public void clearViews()
    {
        // Clears only this class's viewCache; the base class's field of the same name is left as
        // it is.
        viewCache.clear();
    }

    /**
     * Hides KeyboardPageFragment.viewCache.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();



}
