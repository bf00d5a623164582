/*
 * Holds the state of a unit converter screen as LiveData: the current conversion, which keyboard
 * page is shown, which field is being edited, the filtered ingredient list, pinned conversions and
 * error text. The show and edit methods set the keyboard page and the edit target together. Input
 * methods such as onDigitsEntered, onResizeSelected and changeUnit then read that edit target to
 * decide which part of the conversion to change. Each change copies currentConversion into a new
 * Conversion and sets it on the live data, so observers always receive a whole snapshot. Pins are
 * read and written through PanSizeRepository in coroutines, and each write is followed by a reload
 * posted to pins.
 */
package app.convert.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.conversion.Conversion
import app.conversion.EditTarget
import app.conversion.KeyboardPage
import app.conversion.PieceIngredient
import app.conversion.ResizeTarget
import app.conversion.Unit
import app.conversion.UnitCategories
import app.conversion.ResizeType
import app.conversion.UnitSystem
import app.conversion.ResizeTargetDefaultsKt
import app.conversion.ConversionMapperKt
import app.error.InputException
import unit.formatting.ConversionOptions
import unit.formatting.NumberInputKt
import unit.formatting.NumberParser
import unit.formatting.ResourceResolver
import app.ingredient.AppSettings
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

/**
 * Acts as its own coroutine scope, so every launch below runs on the main dispatcher under the job
 * field and ends when that job is cancelled.
 */
class ConverterViewModel : ViewModel(), CoroutineScope {

    /**
     * Built once from AppSettings at construction. Later changes arrive through setFormatter and
     * setUseFraction, which update both the settings and the conversion's options.
     */
    private val formatting = ConversionOptions(
        DecimalFormat(AppSettings.INSTANCE.resultFormatterPattern),
        AppSettings.INSTANCE.isResultAsFraction
    )
    /**
     * A SupervisorJob keeps one failed pin coroutine from cancelling the others. onCleared cancels
     * it.
     */
    private val job = SupervisorJob()

    /**
     * The starting state converts "0" ounces to grams with the catalog's default ingredient.
     * currentConversion also falls back to it.
     */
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

    /**
     * Exposes the mutable live data itself, so a caller can set values without going through these
     * methods.
     */
    val conversion: MutableLiveData<Conversion> get() = conversionLiveData
    private val pinSavedLiveData = MutableLiveData<Boolean>()

    val pinSaved: MutableLiveData<Boolean> get() = pinSavedLiveData

    private val keyboardPageLiveData = MutableLiveData<KeyboardPage>()
    val keyboardPage: MutableLiveData<KeyboardPage> get() = keyboardPageLiveData

    private val editTargetLiveData = MutableLiveData<EditTarget>()
    val editTarget: MutableLiveData<EditTarget> get() = editTargetLiveData

    /**
     * Assigned once in init and never replaced; filterIngredients and selectIngredient always work
     * from this full list.
     */
    private val ingredients: List<PieceIngredient>

    val filteredIngredients = MutableLiveData<List<Ingredient>>()

    val errorMessage = MutableLiveData<String>()
    private val pins = MutableLiveData<List<PinnedConversion>>()

    init {
        conversionLiveData.value = defaultConversion
        keyboardPageLiveData.value = KeyboardPage.NumericPage.INSTANCE
        editTargetLiveData.value = EditTarget.FromQuantity("0")
        // Each entry's display name is resolved from the string resource in it.pieces. That name
        // is what filterIngredients matches against.
        ingredients = IngredientCatalog.INSTANCE.ingredients.map {
            PieceIngredient(it.pieces, it.amount, DrabeLioApp.getInstance().getString(it.pieces))
        }
        // Set after ingredients is built, so the first value observers get is the full, unfiltered
        // list.
        filteredIngredients.value = ingredients
    }

    fun onDigitsEntered(digits: String?) {
        val editTarget = editTargetLiveData.value
        try {
            // Any edit target other than the three handled here, including null, sets the
            // unchanged conversion again, which still notifies observers.
            conversionLiveData.value = when (editTarget) {
                is EditTarget.FromQuantity -> {
                    // appendDigit gets "0" and a validator. If validation throws InputException,
                    // the catch below runs before either live data is set.
                    val updated = NumberInputKt.appendDigit(
                        currentConversion.fromValue,
                        digits,
                        "0"
                    ) { newValue -> NumberParser.validateInput(newValue) }
                    // The quantity target carries the current text, so it is refreshed together
                    // with fromValue to keep the two equal.
                    editTargetLiveData.value = EditTarget.FromQuantity(updated)
                    currentConversion.copy(
                        fromValue = updated
                    )
                }
                is EditTarget.FromResize -> currentConversion.copy(
                    fromResizeItem = ResizeTarget.ServingsTarget(
                        NumberInputKt.appendDigitToText(currentConversion.fromResizeItem, digits)
                    )
                )
                is EditTarget.ToResize -> currentConversion.copy(
                    toResizeItem = ResizeTarget.ServingsTarget(
                        NumberInputKt.appendDigitToText(currentConversion.toResizeItem, digits)
                    )
                )
                else -> currentConversion
            }
        } catch (exception: InputException) {
            errorMessage.value = exception.message
            // Setting the same value again makes observers redraw the unchanged conversion after
            // the error is shown.
            conversionLiveData.value = conversionLiveData.value
        }
    }

    fun showMore() {
        keyboardPageLiveData.value = KeyboardPage.MorePage.INSTANCE
        editTargetLiveData.value = EditTarget.More.INSTANCE
    }

    fun onResizeSelected(resizeItem: ResizeTarget) {
        val editTarget = editTargetLiveData.value
        conversionLiveData.value = when (editTarget) {
            is EditTarget.FromResize -> {
                // Setting the target again, to the same singleton, notifies its observers even
                // though nothing changed.
                editTargetLiveData.value = EditTarget.FromResize.INSTANCE
                currentConversion.copy(fromResizeItem = resizeItem)
            }
            is EditTarget.ToResize -> {
                editTargetLiveData.value = EditTarget.ToResize.INSTANCE
                currentConversion.copy(toResizeItem = resizeItem)
            }
            else -> currentConversion
        }
    }

    fun showPins() {
        keyboardPageLiveData.value = KeyboardPage.PinsPage.INSTANCE
        editTargetLiveData.value = EditTarget.Pins.INSTANCE
    }

    fun setFormatter(formatter: DecimalFormat) {
        // Only the pattern string is persisted. isCurrentFormat compares against it the same way.
        AppSettings.INSTANCE.resultFormatterPattern = formatter.toPattern()
        conversionLiveData.value = currentConversion.copy(
            conversionOptions = currentConversion.conversionOptions.copy(formatter, currentConversion.conversionOptions.isUseFraction)
        )
    }

    fun resetResize(newResizeItem: ResizeTarget) {
        // Re-emits the current edit target so observers refresh along with the new resize items.
        editTargetLiveData.value = editTargetLiveData.value
        conversionLiveData.value = currentConversion.copy(fromResizeItem = newResizeItem,
                toResizeItem = newResizeItem)
    }

    fun showSettings() {
        keyboardPageLiveData.value = KeyboardPage.SettingsPage.INSTANCE
        editTargetLiveData.value = EditTarget.Settings.INSTANCE
    }

    fun editToResize(itemType: Int) {
        // Only the servings type id opens the servings page; any other id opens the pan size page.
        keyboardPageLiveData.value = if (itemType == ResizeType.ServingsType.INSTANCE.id) {
            KeyboardPage.ServingsPage.INSTANCE
        } else KeyboardPage.PanSizePage.INSTANCE
        conversionLiveData.value = currentConversion.copy(
            toResizeItem = ResizeTargetDefaultsKt.defaultLike(currentConversion.toResizeItem!!)
        )
        editTargetLiveData.value = EditTarget.ToResize.INSTANCE
    }

    fun setUseFraction(useFraction: Boolean) {
        AppSettings.INSTANCE.isResultAsFraction = useFraction
        conversionLiveData.value = currentConversion.copy(
            conversionOptions = currentConversion.conversionOptions.copy(currentConversion.conversionOptions.formatter, useFraction)
        )
    }

    fun showPinsAtBottom() {
        keyboardPageLiveData.value = KeyboardPage.PinsPage.INSTANCE
        editTargetLiveData.value = EditTarget.PinsAtBottom.INSTANCE
    }

    fun onUnitSelected(unitId: Int) {
        // With both US and UK units listed, every unit stays as it is.
        if (unitId == UnitSystem.Extended.INSTANCE.value) return
        val fromUnit = currentConversion.fromUnit
        val toUnit = currentConversion.toUnit
        // Only a unit that the chosen system does not list is swapped for its counterpart.
        val units = UnitCategories.volumeUnits(unitId)
        conversionLiveData.value = currentConversion.copy(
            fromUnit = if (fromUnit in units) fromUnit else UnitCategories.getPairedUnit(fromUnit),
            toUnit = if (toUnit in units) toUnit else UnitCategories.getPairedUnit(toUnit)
        )
    }

    fun saveConversion(resourceResolver: ResourceResolver) {
        // The display item is built before the coroutine starts, so it captures the conversion as
        // it was at the time of the call.
        val pinned = ConversionMapperKt.toDisplayItem(currentConversion, resourceResolver)
        launch {
            PanSizeRepository.INSTANCE.insertConversion(pinned)
            // Set from which keyboard page is showing.
            pinSaved.value = keyboardPage.value is KeyboardPage.PinsPage
            // postValue is used for the reload, so observers see the new list after the main
            // thread handles the post.
            pins.postValue(PanSizeRepository.INSTANCE.getAllConversions())
        }
    }

    fun filterIngredients(query: String?) {
        // contains is case-sensitive, and a null query becomes "", which every name contains. For
        // example, null or "" returns all ingredients, while "egg" skips a name spelled "Egg".
        val filtered = ingredients.filter { it.name.contains(query ?: "") }
        filteredIngredients.value = filtered
    }

    /**
     * Both pin objects are changed in place, so callers holding them see the new positions too.
     */
    fun swapPins(pinOne: PinnedConversion, pinTwo: PinnedConversion) {
        launch {
            // Exchange the two pins' positions, then persist both
            val positionA = pinTwo.position
            val positionB = pinOne.position
            pinTwo.position = positionB
            pinOne.position = positionA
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
     * Returns the same LiveData at once, while the list arrives later through postValue. Each call
     * starts a new reload.
     */
    fun getPins(): LiveData<List<PinnedConversion>> {
        launch {
            pins.postValue(PanSizeRepository.INSTANCE.getAllConversions())
        }

        return pins
    }

    /**
     * Two formatters count as the same when their patterns are equal, whatever other settings they
     * carry.
     */
    fun isCurrentFormat(formatter: DecimalFormat) =
        AppSettings.INSTANCE.resultFormatterPattern == formatter.toPattern()

    fun editFromUnit() {
        keyboardPageLiveData.value = KeyboardPage.UnitPage.INSTANCE
        editTargetLiveData.value = EditTarget.FromUnit.INSTANCE
    }

    /**
     * The keyboard, the value and the edit target are all reset, so the next digit starts a new
     * quantity from "0".
     */
    fun resetConversion() {
        keyboardPageLiveData.value = KeyboardPage.NumericPage.INSTANCE
        conversionLiveData.value = currentConversion.copy(
            fromValue = "0"
        )
        editTargetLiveData.value = EditTarget.FromQuantity("0")
    }

    /**
     * The formatted result becomes the new input, so swapping keeps the amount on screen. For
     * example, if format() returns "28.35" for 1 ounce to grams, the new input is "28.35" grams
     * converted to ounces. Resize items swap sides as well.
     */
    fun swapUnits() {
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
        editTargetLiveData.value = EditTarget.ToUnit.INSTANCE
    }

    fun editResultFormat() {
        keyboardPageLiveData.value = KeyboardPage.ResultPage.INSTANCE
        // The result page uses a quantity target holding "0", so digits typed there go to no
        // field, as onDigitsEntered handles only FromQuantity.
        editTargetLiveData.value = EditTarget.ToQuantity("0")
    }

    fun editFromResize(itemType: Int) {
        keyboardPageLiveData.value = if (itemType == ResizeType.ServingsType.INSTANCE.id) {
            KeyboardPage.ServingsPage.INSTANCE
        } else KeyboardPage.PanSizePage.INSTANCE
        conversionLiveData.value = currentConversion.copy(
            fromResizeItem = ResizeTargetDefaultsKt.defaultLike(currentConversion.fromResizeItem!!)
        )
        editTargetLiveData.value = EditTarget.FromResize.INSTANCE
    }

    fun showIngredients() {
        keyboardPageLiveData.value = KeyboardPage.IngredientsPage.INSTANCE
        editTargetLiveData.value = EditTarget.IngredientChoice.INSTANCE
    }

    fun selectIngredient(ingredient: Ingredient) {
        // A null premium value, such as before billing reports a state, counts as not unlocked. A
        // non-premium user who picks a non-default ingredient gets the default one instead.
        if (BillingManager.INSTANCE.premiumUnlockedLiveData.value != true && !ConversionUnitChecker.isDefaultNumericUnit(ingredient)) {
            conversionLiveData.value = currentConversion.copy(ingredient = IngredientCatalog.INSTANCE.resolveDefaultIngredient())
            errorMessage.value = "Premium required!"
        } else {
            conversionLiveData.value = currentConversion.copy(ingredient = ingredient)
        }
        // Restores the full list so the next search starts unfiltered.
        filteredIngredients.value = ingredients
    }

    fun changeUnit(unit: Unit) {
        val editTarget = editTargetLiveData.value
        // Only FromUnit and ToUnit change a unit, and the other side is then synced to it. Any
        // other target keeps both units as they are.
        val updated = when (editTarget) {
            EditTarget.FromUnit.INSTANCE -> {
                currentConversion.copy(
                    fromUnit = unit,
                    toUnit = NumberInputKt.adjustUnit(currentConversion.toUnit, unit)
                )
            }
            EditTarget.ToUnit.INSTANCE -> {
                currentConversion.copy(
                    fromUnit = NumberInputKt.adjustUnit(currentConversion.fromUnit, unit),
                    toUnit = unit
                )
            }
            else -> currentConversion
        }
        // Only the two units are taken from the updated copy, which was built from
        // currentConversion, so every other field stays the same.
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

    /**
     * Cancelling the job also stops any pin insert, swap, delete or reload still running.
     */
    override fun onCleared() {
        job.cancel()
    }

    /**
     * Main dispatcher plus the job: coroutines can set LiveData values directly, and cancelling
     * job stops them all.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + job
}
