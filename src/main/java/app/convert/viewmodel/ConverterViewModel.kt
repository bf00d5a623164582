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
import app.conversion.ResizeTargetDefaultsKt
import app.conversion.ConversionMapperKt
import app.error.InputException
import unit.formatting.ConversionOptions
import unit.formatting.NumberInputKt
import unit.formatting.NumberParser
import unit.formatting.ResourceResolver
import app.ingredient.ClickableDefaults
import app.ingredient.ConversionUnitChecker
import app.ingredient.IngredientCatalog
import app.conversion.Ingredient
import billing.BillingManager
import com.drabelio.app.convert.DrabeLioApp
import data.pinned.PinnedConversion
import data.pinned.PanSizeRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import java.text.DecimalFormat
import kotlin.coroutines.CoroutineContext

class ConverterViewModel : ViewModel(), CoroutineScope {

    private val formatting = ConversionOptions(
        DecimalFormat(ClickableDefaults.INSTANCE.resultFormatterPattern),
        ClickableDefaults.INSTANCE.isResultAsFraction
    )
    /**
     * A SupervisorJob keeps one failed pin operation from cancelling the other coroutines launched
     * on this scope.
     */
    private val job = SupervisorJob()

    private val defaultConversion = Conversion(
        formatting,
        "0",
        Unit.Ounce.INSTANCE,
        Unit.Gram.INSTANCE,
        NumberInputKt.createInitialState(),
        NumberInputKt.createInitialState(),
        IngredientCatalog.INSTANCE.resolveDefaultIngredient()
    )

    private val conversionLiveData = MutableLiveData<Conversion>()

    // Falls back to the default conversion while the live data holds no value
    private val currentConversion: Conversion
        get() = conversionLiveData.value ?: defaultConversion

    val conversion: MutableLiveData<Conversion> get() = conversionLiveData
    private val premiumLiveData = MutableLiveData<Boolean>()

    val premium: MutableLiveData<Boolean> get() = premiumLiveData

    private val keyboardPageLiveData = MutableLiveData<KeyboardPage>()
    val keyboardPage: MutableLiveData<KeyboardPage> get() = keyboardPageLiveData

    private val editTargetLiveData = MutableLiveData<KeyInput>()
    val editTarget: MutableLiveData<KeyInput> get() = editTargetLiveData

    private val ingredients: List<PieceIngredient>

    val filteredIngredients = MutableLiveData<List<Ingredient>>()

    val errorMessage = MutableLiveData<String>()
    private val pins = MutableLiveData<List<PinnedConversion>>()

    /**
     * Seeding the live data here means observers always receive a value, so currentConversion only
     * falls back to the default before this runs.
     */
    init {
        conversionLiveData.value = defaultConversion
        keyboardPageLiveData.value = KeyboardPage.NumericPage.INSTANCE
        editTargetLiveData.value = KeyInput.DigitKey("0")
        // Names are looked up once through the app instance, so the ingredient list needs that
        // instance to exist before the view model is created.
        ingredients = IngredientCatalog.INSTANCE.ingredients.map {
            PieceIngredient(it.pieces, it.amount, DrabeLioApp.getInstance().getString(it.pieces))
        }
        filteredIngredients.value = ingredients
    }

    fun onDigitsEntered(digits: String?) {
        val editTarget = editTargetLiveData.value
        try {
            conversionLiveData.value = when (editTarget) {
                is KeyInput.DigitKey -> {
                    // The edit target is replaced with the new text so the keypad and the
                    // conversion show the same value.
                    val updated = NumberInputKt.appendDigit(
                        currentConversion.fromValue,
                        digits,
                        "0"
                    ) { newValue -> NumberParser.validateInput(newValue) }
                    // This write happens before the conversion write in the enclosing assignment,
                    // so edit-target observers fire first.
                    editTargetLiveData.value = KeyInput.DigitKey(updated)
                    currentConversion.copy(
                        fromValue = updated
                    )
                }
                is KeyInput.DeleteKey -> currentConversion.copy(
                    fromResizeItem = ResizeTarget.ServingsTarget(
                        NumberInputKt.appendDigitToText(currentConversion.fromResizeItem, digits)
                    )
                )
                is KeyInput.NegateKey -> currentConversion.copy(
                    toResizeItem = ResizeTarget.ServingsTarget(
                        NumberInputKt.appendDigitToText(currentConversion.toResizeItem, digits)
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

    fun showMore() {
        keyboardPageLiveData.value = KeyboardPage.MorePage.INSTANCE
        editTargetLiveData.value = KeyInput.MultiplyKey.INSTANCE
    }

    fun onResizeSelected(resizeItem: ResizeTarget) {
        val editTarget = editTargetLiveData.value
        conversionLiveData.value = when (editTarget) {
            is KeyInput.DeleteKey -> {
                editTargetLiveData.value = KeyInput.DeleteKey.INSTANCE
                currentConversion.copy(fromResizeItem = resizeItem)
            }
            is KeyInput.NegateKey -> {
                editTargetLiveData.value = KeyInput.NegateKey.INSTANCE
                currentConversion.copy(toResizeItem = resizeItem)
            }
            else -> currentConversion
        }
    }

    fun showPins() {
        keyboardPageLiveData.value = KeyboardPage.PinsPage.INSTANCE
        editTargetLiveData.value = KeyInput.DivideKey.INSTANCE
    }

    fun setFormatter(formatter: DecimalFormat) {
        // The pattern is stored as a default before the options change, so it is used again when
        // the view model is next built.
        ClickableDefaults.INSTANCE.resultFormatterPattern = formatter.toPattern()
        conversionLiveData.value = currentConversion.copy(
            conversionOptions = currentConversion.conversionOptions.copy(formatter, currentConversion.conversionOptions.isUseFraction)
        )
    }

    fun resetResize(newResizeItem: ResizeTarget) {
        // Re-assigning the current value re-notifies observers of the edit target even though it
        // does not change.
        editTargetLiveData.value = editTargetLiveData.value
        conversionLiveData.value = currentConversion.copy(fromResizeItem = newResizeItem,
                toResizeItem = newResizeItem)
    }

    fun showSettings() {
        keyboardPageLiveData.value = KeyboardPage.SettingsPage.INSTANCE
        editTargetLiveData.value = KeyInput.PercentKey.INSTANCE
    }

    fun editToResize(itemType: Int) {
        keyboardPageLiveData.value = if (itemType == UnitGroup.PrimaryGroup.INSTANCE.id) {
            KeyboardPage.ServingsPage.INSTANCE
        } else KeyboardPage.PanSizePage.INSTANCE
        // Only the result side is reset to its default, and the result side becomes the edit
        // target.
        conversionLiveData.value = currentConversion.copy(
            toResizeItem = ResizeTargetDefaultsKt.defaultLike(currentConversion.toResizeItem!!)
        )
        editTargetLiveData.value = KeyInput.NegateKey.INSTANCE
    }

    fun setUseMetric(useFraction: Boolean) {
        // The setting is stored as a default so the next view model starts with it.
        ClickableDefaults.INSTANCE.isResultAsFraction = useFraction
        conversionLiveData.value = currentConversion.copy(
            conversionOptions = currentConversion.conversionOptions.copy(currentConversion.conversionOptions.formatter, useFraction)
        )
    }

    fun showPinsAtBottom() {
        keyboardPageLiveData.value = KeyboardPage.PinsPage.INSTANCE
        editTargetLiveData.value = KeyInput.SubtractKey.INSTANCE
    }

    fun onUnitSelected(unitId: Int) {
        // With both US and UK units listed, every unit stays as it is.
        if (unitId == UnitSystem.Extended.INSTANCE.value) return
        val fromUnit = currentConversion.fromUnit
        val toUnit = currentConversion.toUnit
        // Only a unit that the chosen system does not list is swapped for its counterpart.
        val units = UnitCategories.getUnitsForVolumeType(unitId)
        conversionLiveData.value = currentConversion.copy(
            fromUnit = if (fromUnit in units) fromUnit else UnitCategories.getPairedUnit(fromUnit),
            toUnit = if (toUnit in units) toUnit else UnitCategories.getPairedUnit(toUnit)
        )
    }

    fun saveConversion(resourceResolver: ResourceResolver) {
        val pinned = ConversionMapperKt.toDisplayItem(currentConversion, resourceResolver)
        launch {
            PanSizeRepository.INSTANCE.insertConversion(pinned)
            // Premium is set from which dialog page is showing, not from billing.
            premium.value = keyboardPage.value is KeyboardPage.PinsPage
            pins.postValue(PanSizeRepository.INSTANCE.getAllConversions())
        }
    }

    fun filterIngredients(query: String?) {
        // A null query matches every ingredient, because every name contains the empty string. The
        // match is case-sensitive.
        val filtered = ingredients.filter { it.name.contains(query ?: "") }
        filteredIngredients.value = filtered
    }

    fun swapPins(pinOne: PinnedConversion, pinTwo: PinnedConversion) {
        launch {
            // Exchange the two pins' positions, then persist both
            val positionA = pinTwo.position
            val positionB = pinOne.position
            pinTwo.position = positionB
            pinOne.position = positionA
            // The two updates are separate calls, so a failure after the first leaves both pins at
            // the same position.
            PanSizeRepository.INSTANCE.updateConversion(pinOne)
            PanSizeRepository.INSTANCE.updateConversion(pinTwo)
            // The list is reloaded after both updates, so observers get the list in its new order.
            pins.postValue(PanSizeRepository.INSTANCE.getAllConversions())
        }
    }

    fun deletePin(pin: PinnedConversion) {
        launch {
            PanSizeRepository.INSTANCE.deleteConversion(pin)
            pins.postValue(PanSizeRepository.INSTANCE.getAllConversions())
        }
    }

    /**
     * The live data is returned at once and filled when the load finishes, so observers may first
     * see an earlier list or none.
     */
    fun getPins(): LiveData<List<PinnedConversion>> {
        launch {
            pins.postValue(PanSizeRepository.INSTANCE.getAllConversions())
        }

        return pins
    }

    fun isCurrentFormat(formatter: DecimalFormat) =
        ClickableDefaults.INSTANCE.resultFormatterPattern == formatter.toPattern()

    fun editFromUnit() {
        keyboardPageLiveData.value = KeyboardPage.UnitPage.INSTANCE
        editTargetLiveData.value = KeyInput.ClearKey.INSTANCE
    }

    fun resetConversion() {
        keyboardPageLiveData.value = KeyboardPage.NumericPage.INSTANCE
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

    fun editToUnit() {
        keyboardPageLiveData.value = KeyboardPage.UnitPage.INSTANCE
        editTargetLiveData.value = KeyInput.EqualsKey.INSTANCE
    }

    fun editResultFormat() {
        keyboardPageLiveData.value = KeyboardPage.ResultPage.INSTANCE
        editTargetLiveData.value = KeyInput.DecimalKey("0")
    }

    fun editFromResize(itemType: Int) {
        keyboardPageLiveData.value = if (itemType == UnitGroup.PrimaryGroup.INSTANCE.id) {
            KeyboardPage.ServingsPage.INSTANCE
        } else KeyboardPage.PanSizePage.INSTANCE
        // Only the source side is reset to its default, and the source side becomes the edit
        // target.
        conversionLiveData.value = currentConversion.copy(
            fromResizeItem = ResizeTargetDefaultsKt.defaultLike(currentConversion.fromResizeItem!!)
        )
        editTargetLiveData.value = KeyInput.DeleteKey.INSTANCE
    }

    fun showIngredients() {
        keyboardPageLiveData.value = KeyboardPage.IngredientsPage.INSTANCE
        editTargetLiveData.value = KeyInput.AddKey.INSTANCE
    }

    fun selectIngredient(ingredient: Ingredient) {
        // The ingredient is refused unless premium is true. A null premium value counts as locked,
        // so ingredients that are not free fall back to the default until billing reports.
        if (BillingManager.INSTANCE.premiumUnlockedLiveData.value != true && !ConversionUnitChecker.isDefaultNumericUnit(ingredient)) {
            conversionLiveData.value = currentConversion.copy(ingredient = IngredientCatalog.INSTANCE.resolveDefaultIngredient())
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
            KeyInput.ClearKey.INSTANCE -> {
                currentConversion.copy(
                    fromUnit = unit,
                    toUnit = NumberInputKt.adjustUnit(currentConversion.toUnit, unit)
                )
            }
            KeyInput.EqualsKey.INSTANCE -> {
                currentConversion.copy(
                    fromUnit = NumberInputKt.adjustUnit(currentConversion.fromUnit, unit),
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

    // Java's Conversion.copy takes every argument; this one takes the arguments not given from this.
    private fun Conversion.copy(
        conversionOptions: ConversionOptions = this.conversionOptions,
        fromValue: String = this.fromValue,
        fromUnit: Unit = this.fromUnit,
        toUnit: Unit = this.toUnit,
        fromResizeItem: ResizeTarget? = this.fromResizeItem,
        toResizeItem: ResizeTarget? = this.toResizeItem,
        ingredient: Ingredient? = this.ingredient
    ): Conversion = copy(conversionOptions, fromValue, fromUnit, toUnit, fromResizeItem, toResizeItem, ingredient)

    override fun onCleared() {
        job.cancel()
    }

    /**
     * Coroutines run on the main dispatcher, so LiveData values can be set directly; the pin calls
     * use postValue, which works from any thread.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
