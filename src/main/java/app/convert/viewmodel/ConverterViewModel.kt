package app.convert.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.conversion.Conversion
import app.conversion.KeyInput
import app.conversion.KeyboardPage
import app.conversion.PieceIngredient
import app.conversion.ResizeTarget
import app.conversion.Unit
import app.conversion.UnitCategories
import app.conversion.UnitGroup
import app.conversion.UnitSystem
import app.conversion.defaultLike
import app.conversion.toDisplayItem
import app.error.InputException
import app.format.ConversionOptions
import app.format.NumberEditor
import app.format.NumberParser
import app.format.ResourceResolver
import app.ingredient.ClickableDefaults
import app.ingredient.IngredientAccess
import app.ingredient.IngredientCatalog
import app.conversion.Ingredient
import billing.BillingManager
import com.drabelio.app.convert.DrabeLioApp
import data.pinned.DisplayItem
import data.pinned.PanSizeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext

class ConverterViewModel : ViewModel(), CoroutineScope {

    private val formatting = ConversionOptions(
        formatter = DecimalFormat(ClickableDefaults.pattern()),
        useMetric = ClickableDefaults.useMetric()
    )
    /**
     * A SupervisorJob keeps one failed pin operation from cancelling the other coroutines launched
     * on this scope.
     */
    private val job = SupervisorJob()

    private val defaultConversion = Conversion(
        conversionOptions = formatting,
        fromValue = "0",
        fromUnit = Unit.Ounce,
        toUnit = Unit.Gram,
        fromResizeItem = NumberEditor.defaultTarget(),
        toResizeItem = NumberEditor.defaultTarget(),
        ingredient = IngredientCatalog.resolveDefaultIngredient()
    )

    private val conversionLiveData = MutableLiveData<Conversion>()

    // Falls back to the default conversion while the live data holds no value
    private val currentConversion: Conversion
        get() = conversionLiveData.value ?: defaultConversion

    val conversion: MutableLiveData<Conversion> get() = conversionLiveData
    private val premiumLiveData = MutableLiveData<Boolean>()

    val premium: MutableLiveData<Boolean> get() = premiumLiveData

    private val dialogLiveData = MutableLiveData<KeyboardPage>()
    val dialog: MutableLiveData<KeyboardPage> get() = dialogLiveData

    private val editTargetLiveData = MutableLiveData<KeyInput>()
    val editTarget: MutableLiveData<KeyInput> get() = editTargetLiveData

    private val ingredients: List<PieceIngredient>

    val filteredIngredients = MutableLiveData<List<Ingredient>>()

    val errorMessage = MutableLiveData<String>()
    private val pins = MutableLiveData<List<DisplayItem>>()

    /**
     * Seeding the live data here means observers always receive a value, so currentConversion only
     * falls back to the default before this runs.
     */
    init {
        conversionLiveData.value = defaultConversion
        dialogLiveData.value = KeyboardPage.NumericPage
        editTargetLiveData.value = KeyInput.DigitKey("0")
        // Names are looked up once through the app instance, so the ingredient list needs that
        // instance to exist before the view model is created.
        ingredients = IngredientCatalog.all.map {
            PieceIngredient(it.pieces, it.amount, DrabeLioApp.getInstance().getString(it.pieces))
        }
        filteredIngredients.value = ingredients
    }

    fun onDigitsEntered(digits: String) {
        val editTarget = editTargetLiveData.value
        try {
            conversionLiveData.value = when (editTarget) {
                is KeyInput.DigitKey -> {
                    // The edit target is replaced with the new text so the keypad and the
                    // conversion show the same value.
                    val updated = NumberEditor.appendDigitAndSave(
                        currentConversion.fromValue,
                        digits,
                        defaultValue = "0",
                        saveNewValue = { newValue -> NumberParser.storePattern(newValue) }
                    )
                    // This write happens before the conversion write in the enclosing assignment,
                    // so edit-target observers fire first.
                    editTargetLiveData.value = KeyInput.DigitKey(updated)
                    currentConversion.copy(
                        fromValue = updated
                    )
                }
                is KeyInput.DeleteKey -> currentConversion.copy(
                    fromResizeItem = ResizeTarget.ServingsTarget(
                        NumberEditor.appendDigit(currentConversion.fromResizeItem, digits)
                    )
                )
                is KeyInput.NegateKey -> currentConversion.copy(
                    toResizeItem = ResizeTarget.ServingsTarget(
                        NumberEditor.appendDigit(currentConversion.toResizeItem, digits)
                    )
                )
                else -> currentConversion
            }
        } catch (exception: InputException) {
            errorMessage.value = exception.message
            // Re-assigning the same value still notifies observers, so the view re-renders the
            // last good conversion after a rejected keystroke.
            conversionLiveData.value = conversionLiveData.value
        }
    }

    fun showUnitMenu() {
        dialogLiveData.value = KeyboardPage.MorePage
        editTargetLiveData.value = KeyInput.MultiplyKey
    }

    fun onResizeSelected(resizeItem: ResizeTarget) {
        val editTarget = editTargetLiveData.value
        conversionLiveData.value = when (editTarget) {
            is KeyInput.DeleteKey -> {
                editTargetLiveData.value = KeyInput.DeleteKey
                currentConversion.copy(fromResizeItem = resizeItem)
            }
            is KeyInput.NegateKey -> {
                editTargetLiveData.value = KeyInput.NegateKey
                currentConversion.copy(toResizeItem = resizeItem)
            }
            else -> currentConversion
        }
    }

    fun showIngredientPicker() {
        dialogLiveData.value = KeyboardPage.PinsPage
        editTargetLiveData.value = KeyInput.DivideKey
    }

    fun setFormatter(formatter: DecimalFormat) {
        // The pattern is stored as a default before the options change, so it is used again when
        // the view model is next built.
        ClickableDefaults.setPattern(formatter.toPattern())
        conversionLiveData.value = currentConversion.copy(
            conversionOptions = formatting.copy(formatter = formatter)
        )
    }

    fun resetResize(newResizeItem: ResizeTarget) {
        // Re-assigning the current value re-notifies observers of the edit target even though it
        // does not change.
        editTargetLiveData.value = editTargetLiveData.value
        conversionLiveData.value = currentConversion.copy(fromResizeItem = newResizeItem,
                toResizeItem = newResizeItem)
    }

    fun showIngredientOptions() {
        dialogLiveData.value = KeyboardPage.SettingsPage
        editTargetLiveData.value = KeyInput.PercentKey
    }

    fun onToggleItemType(itemType: Int) {
        dialogLiveData.value = if (itemType == UnitGroup.PrimaryGroup.id) {
            KeyboardPage.ServingsPage
        } else KeyboardPage.PanSizePage
        // Only the result side is reset to its default, and the result side becomes the edit
        // target.
        conversionLiveData.value = currentConversion.copy(
            toResizeItem = currentConversion.toResizeItem.defaultLike()
        )
        editTargetLiveData.value = KeyInput.NegateKey
    }

    fun setUseMetric(useMetric: Boolean) {
        // The setting is stored as a default so the next view model starts with it.
        ClickableDefaults.setUseMetric(useMetric)
        conversionLiveData.value = currentConversion.copy(
            conversionOptions = formatting.copy(useMetric = useMetric)
        )
    }

    fun showResizeOptions() {
        dialogLiveData.value = KeyboardPage.PinsPage
        editTargetLiveData.value = KeyInput.SubtractKey
    }

    fun onUnitSelected(unitId: Int) {
        // A metric unit id leaves the conversion unchanged.
        if (unitId == UnitSystem.Metric.id) return
        val fromUnit = currentConversion.fromUnit
        val toUnit = currentConversion.toUnit
        conversionLiveData.value = currentConversion.copy(
            fromUnit = UnitCategories.resolve(fromUnit),
            toUnit = UnitCategories.resolve(toUnit)
        )
    }

    fun saveConversion(resourceResolver: ResourceResolver) {
        val pinned = currentConversion.toDisplayItem(resourceResolver)
        launch {
            PanSizeRepository.savePin(pinned)
            // Premium is set from which dialog page is showing, not from billing.
            premium.value = dialog.value is KeyboardPage.PinsPage
            pins.postValue(PanSizeRepository.loadPins())
        }
    }

    fun filterIngredients(query: String?) {
        // A null query matches every ingredient, because every name contains the empty string. The
        // match is case-sensitive.
        val filtered = ingredients.filter { it.name.contains(query ?: "") }
        filteredIngredients.value = filtered
    }

    fun swapPins(pinOne: DisplayItem, pinTwo: DisplayItem) {
        launch {
            // Exchange the two pins' positions, then persist both
            val positionA = pinTwo.position
            val positionB = pinOne.position
            pinTwo.position = positionB
            pinOne.position = positionA
            // The two updates are separate calls, so a failure after the first leaves both pins at
            // the same position.
            PanSizeRepository.updatePin(pinOne)
            PanSizeRepository.updatePin(pinTwo)
            // loadPins runs after both updates, so observers get the list in its new order.
            pins.postValue(PanSizeRepository.loadPins())
        }
    }

    fun deletePin(pin: DisplayItem) {
        launch {
            PanSizeRepository.deletePin(pin)
            pins.postValue(PanSizeRepository.loadPins())
        }
    }

    /**
     * The live data is returned at once and filled when the load finishes, so observers may first
     * see an earlier list or none.
     */
    fun getPins(): LiveData<List<DisplayItem>> {
        launch {
            pins.postValue(PanSizeRepository.loadPins())
        }

        return pins
    }

    fun isCurrentFormat(formatter: DecimalFormat) =
        ClickableDefaults.pattern() == formatter.toPattern()

    fun showFormatDialog() {
        dialogLiveData.value = KeyboardPage.UnitPage
        editTargetLiveData.value = KeyInput.ClearKey
    }

    fun resetConversion() {
        dialogLiveData.value = KeyboardPage.NumericPage
        conversionLiveData.value = currentConversion.copy(
            fromValue = "0"
        )
        editTargetLiveData.value = KeyInput.DigitKey("0")
    }

    fun swapUnits() {
        // fromValue becomes the formatted result, so swapping twice does not bring back the
        // original input when formatting rounds it.
        conversionLiveData.value = currentConversion.copy(
            fromValue = currentConversion.format(),
            fromUnit = currentConversion.toUnit,
            toUnit = currentConversion.fromUnit,
            fromResizeItem = currentConversion.toResizeItem,
            toResizeItem = currentConversion.fromResizeItem
        )
    }

    fun showPinDialog() {
        dialogLiveData.value = KeyboardPage.UnitPage
        editTargetLiveData.value = KeyInput.EqualsKey
    }

    fun addIngredient() {
        dialogLiveData.value = KeyboardPage.ResultPage
        editTargetLiveData.value = KeyInput.DecimalKey("0")
    }

    fun setItemType(itemType: Int) {
        dialogLiveData.value = if (itemType == UnitGroup.PrimaryGroup.id) {
            KeyboardPage.ServingsPage
        } else KeyboardPage.PanSizePage
        // Only the source side is reset to its default, and the source side becomes the edit
        // target.
        conversionLiveData.value = currentConversion.copy(
            fromResizeItem = currentConversion.fromResizeItem.defaultLike()
        )
        editTargetLiveData.value = KeyInput.DeleteKey
    }

    fun showInfo() {
        dialogLiveData.value = KeyboardPage.IngredientsPage
        editTargetLiveData.value = KeyInput.AddKey
    }

    fun selectIngredient(ingredient: Ingredient) {
        // The ingredient is refused unless premium is true. A null premium value counts as locked,
        // so ingredients that are not free fall back to the default until billing reports.
        if (BillingManager.premiumUnlockedLiveData.value != true && !IngredientAccess.isFree(ingredient)) {
            conversionLiveData.value = currentConversion.copy(ingredient = IngredientCatalog.resolveDefaultIngredient())
            errorMessage.value = "Premium required!"
        } else {
            conversionLiveData.value = currentConversion.copy(ingredient = ingredient)
        }
        // The full ingredient list is restored whether or not the selection was accepted, which
        // clears any active filter.
        filteredIngredients.value = ingredients
    }

    fun changeUnit(unit: Unit) {
        val editTarget = editTargetLiveData.value
        // Only ClearKey and EqualsKey change a unit, and the other side is then synced to it. Any
        // other target keeps both units as they are.
        val updated = when (editTarget) {
            KeyInput.ClearKey -> {
                currentConversion.copy(
                    fromUnit = unit,
                    toUnit = NumberEditor.syncUnit(currentConversion.toUnit, unit)
                )
            }
            KeyInput.EqualsKey -> {
                currentConversion.copy(
                    fromUnit = NumberEditor.syncUnit(currentConversion.fromUnit, unit),
                    toUnit = unit
                )
            }
            else -> currentConversion
        }
        // Only the two unit fields are copied from updated; the rest comes from currentConversion.
        conversionLiveData.value = currentConversion.copy(
            fromUnit = updated.fromUnit,
            toUnit = updated.toUnit
        )
    }

    /**
     * Coroutines run on the main dispatcher, so LiveData values can be set directly; the pin calls
     * use postValue, which works from any thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
