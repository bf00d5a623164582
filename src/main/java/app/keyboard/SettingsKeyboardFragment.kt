/*
 * Runs a settings page with two volume-unit checkboxes, two resize-type radio buttons and a grid
 * of stored pan sizes. Checkbox changes are folded into one unit-system value, which is written to
 * AppSettings and passed to converterViewModel. Radio clicks store a resize type id and reset the
 * view model's resize target. Tapping a grid cell records its position and opens a pan size
 * dialog; the dialog's callback saves the new size on the IO dispatcher and updates the adapter at
 * once. The repository's observed list refills the same panSizes list the adapter was built with.
 */
package app.keyboard

import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.GridView
import android.widget.RadioButton
import android.widget.TextView
import app.adapter.PredefinedPanSizesAdapter
import app.conversion.ResizeTarget
import app.conversion.Unit
import app.conversion.ResizeType
import app.conversion.UnitSystem
import dialog.AlertDialogBuilder as AppDialog
import app.dialog.PanSizeDialogHelper
import app.ingredient.AppSettings
import data.pinned.PanSizeRepository
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext

class SettingsKeyboardFragment : KeyboardPageFragment(), CoroutineScope {
    /**
     * Launches that name no dispatcher run on the main thread, and the pan-size saves override
     * this with Dispatchers.IO. Because job is a SupervisorJob, one failed child does not cancel
     * the other launches in this scope.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
    private val job: CompletableJob = SupervisorJob()
    private lateinit var usUnitsCheckBox: CheckBox
    private lateinit var ukUnitsCheckBox: CheckBox
    /**
     * This is the grid slot that the next dialog result is written to. It is set in onItemClicked
     * before the dialog opens, so both size callbacks read the tapped position.
     */
    private var selectedPanSizePosition: Int = 0
    private val panSizes = mutableListOf<ResizeTarget>()
    private lateinit var predefinedPanSizesAdapter: PredefinedPanSizesAdapter

    // With neither box checked the US system is used.
    private fun getUnitSystem() : Int = when {
        // Both boxes checked gives Extended, only UK gives Alternate, and only US gives Default.
        usUnitsCheckBox.isChecked && ukUnitsCheckBox.isChecked -> UnitSystem.Extended.INSTANCE
        !usUnitsCheckBox.isChecked && ukUnitsCheckBox.isChecked -> UnitSystem.Alternate.INSTANCE
        else -> UnitSystem.Default.INSTANCE
    }.value

    private fun onItemClicked(position: Int) {
        selectedPanSizePosition = position
        PanSizeDialogHelper.showPanSizeDialog(requireContext(), ::onRoundPanSizeChanged, ::onSquarePanSizeChanged)
    }

    private fun onRoundPanSizeChanged(diameter: Float, measureUnit: Unit) {
        // A zero diameter counts as no input, so nothing is saved and the grid keeps its old
        // value.
        if (diameter == 0f) {
            return
        }
        val panSize =
            ResizeTarget.PanSizeTarget(diameter, measureUnit)
        // The save runs in the background while the adapter is updated right away on the main
        // thread, without waiting for the write to finish.
        launch(Dispatchers.IO) { PanSizeRepository.INSTANCE.savePan(selectedPanSizePosition, panSize) }
        predefinedPanSizesAdapter.updateItem(selectedPanSizePosition, panSize)
    }

    private fun onSquarePanSizeChanged(width: Float, height: Float, measureUnit: Unit) {
        // If either side is zero the whole entry is dropped.
        if (width == 0f || height == 0f) {
            return
        }
        val panSize =
            ResizeTarget.RectPanTarget(width, height, measureUnit)
        launch(Dispatchers.IO) { PanSizeRepository.INSTANCE.savePan(selectedPanSizePosition, panSize) }
        predefinedPanSizesAdapter.updateItem(selectedPanSizePosition, panSize)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUsUnitsCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // Unchecking this box while the other is already clear shows the error dialog, but the
        // code below still runs. It stores Default, because getUnitSystem falls back to Default
        // when neither box is checked.
        if (!isChecked) {
            if (!ukUnitsCheckBox.isChecked) {
                showUnitsError()
            }
        }
        // The setting and the view model receive the same value, since both calls read the
        // unchanged checkbox state.
        AppSettings.INSTANCE.volumeUnitType = getUnitSystem()
        converterViewModel.onUnitSelected(getUnitSystem())
    }

    private fun observePanSizes(panSizes: List<ResizeTarget>) {
        // Each emission replaces the contents of the list instance the adapter was built with, and
        // that list is handed back to it.
        this.panSizes.clear()
        this.panSizes.addAll(panSizes)
        predefinedPanSizesAdapter.setItems(this.panSizes)
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onUkUnitsCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        // This mirrors onUsUnitsCheckedChanged: the error appears only when both boxes end up
        // unchecked.
        if (!isChecked) {
            if (!usUnitsCheckBox.isChecked) {
                showUnitsError()
            }
        }
        AppSettings.INSTANCE.volumeUnitType = getUnitSystem()
        converterViewModel.onUnitSelected(getUnitSystem())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onServingsClicked(view: View?) {
        AppSettings.INSTANCE.resizeType = ResizeType.ServingsType.INSTANCE.id
        converterViewModel.resetResize(ResizeTarget.ServingsTarget())
    }

    @Suppress("UNUSED_PARAMETER")
    private fun onPanSizeClicked(view: View?) {
        AppSettings.INSTANCE.resizeType = ResizeType.PanSizeType.INSTANCE.id
        converterViewModel.resetResize(ResizeTarget.PanSizeTarget())
    }

    private fun togglePanSizeGrid(
        panSizesGrid: GridView,
        view: View
    ) {
        panSizesGrid.visibility =
            if (panSizesGrid.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        // Focus is requested on every toggle, including when the grid has just been hidden.
        panSizesGrid.requestFocus()
        // The selected state of the tapped label flips along with the grid, so it reflects whether
        // the grid is shown.
        view.isSelected = !view.isSelected
    }

    private fun showUnitsError() {
        AppDialog.Builder(requireContext())
            .setTitle(com.drabelio.app.R.string.lbl_error)
            .setMessage(com.drabelio.app.R.string.msg_volume_units_checkbox_error)
            .setCancelable(false)
            .setPositiveButton(
                android.R.string.ok
            ) { restoreUsUnits(it) }
            .create()
            .show()
    }

    private fun restoreUsUnits(view: View) {
        // Setting isChecked fires onUsUnitsCheckedChanged with true, which stores the resulting
        // system again.
        usUnitsCheckBox.isChecked = true
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        usUnitsCheckBox = view.findViewById(com.drabelio.app.R.id.cb_us_units)
        // Both boxes start checked when the stored system is Extended. The boxes are set before their
        // listeners are attached, so restoring the saved state writes nothing back.
        usUnitsCheckBox.isChecked = AppSettings.INSTANCE.volumeUnitType != UnitSystem.Alternate.INSTANCE.value
        usUnitsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onUsUnitsCheckedChanged(buttonView, isChecked)
        }
        ukUnitsCheckBox = view.findViewById(com.drabelio.app.R.id.cb_uk_units)
        ukUnitsCheckBox.isChecked = AppSettings.INSTANCE.volumeUnitType != UnitSystem.Default.INSTANCE.value
        ukUnitsCheckBox.setOnCheckedChangeListener { buttonView, isChecked ->
            onUkUnitsCheckedChanged(buttonView, isChecked)
        }

        view.findViewById<RadioButton>(com.drabelio.app.R.id.rb_servings_number).apply {
            // If the stored resize type matches neither id, neither radio button starts checked.
            isChecked = AppSettings.INSTANCE.resizeType == ResizeType.ServingsType.INSTANCE.id
            setOnClickListener { onServingsClicked(it) }
        }

        view.findViewById<RadioButton>(com.drabelio.app.R.id.rb_pan_size).apply {
            isChecked = AppSettings.INSTANCE.resizeType == ResizeType.PanSizeType.INSTANCE.id
            setOnClickListener { onPanSizeClicked(it) }
        }

        // The adapter starts with the list empty, and it fills once the repository emits.
        predefinedPanSizesAdapter = PredefinedPanSizesAdapter(
            requireContext(),
            com.drabelio.app.R.layout.item_unit_keyboard,
            panSizes
        ) { position ->
            onItemClicked(position)
        }

        val panSizesGrid =
            view.findViewById<GridView>(com.drabelio.app.R.id.rv_predefined_pan_sizes).apply {
                adapter = predefinedPanSizesAdapter
            }
        view.findViewById<TextView>(com.drabelio.app.R.id.tv_change_pan_size_defaults).apply {
            setOnClickListener { togglePanSizeGrid(panSizesGrid, it) }
        }
        // The observation is tied to viewLifecycleOwner, so it follows the view's lifetime rather
        // than the fragment's.
        PanSizeRepository.INSTANCE.observeResizeItems().observe(viewLifecycleOwner) { panSizes ->
            observePanSizes(panSizes)
        }
    }
}
