/*
 * Base for every conversion keyboard page fragment. onCreateView finds the page from the integer
 * stored under KEYBOARD_TYPE_KEY in the arguments and inflates that page's layout. onViewCreated
 * then fetches the ConverterViewModel scoped to the host activity, so all pages in one activity
 * share one instance. The nested Factory picks the subclass by page type and stores the page index
 * that onCreateView relies on. Subclasses must call super.onViewCreated before they use
 * getConverterViewModel.
 */
package app.keyboard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import androidx.core.os.BundleKt;

import app.conversion.KeyboardPage;
import app.convert.viewmodel.ConverterViewModel;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

//-------------------------------------------------------------------------
//
// Conversions Input Keyboard Fragments
//
//-------------------------------------------------------------------------

/// Represents a fragment that can receive and set conversion input.  All page
/// fragments are subclasses.

public abstract class KeyboardPageFragment
    extends AnchoredFragment
{
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // checkNotNullParameter throws NullPointerException, naming the parameter, if view is
        // null.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        // A provider keyed on the activity returns the same ConverterViewModel to every fragment
        // of that activity and creates it on first request; a provider keyed on the fragment would
        // give each page its own copy.
        setConverterViewModel(new ViewModelProvider(activity).get(ConverterViewModel.class));
    }

    //-------------------------------------------------------------------------
    //
    // Public Lifecycle Methods
    //
    //-------------------------------------------------------------------------

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // clearViews is virtual: when a subclass overrides it, the override runs here instead of
        // the base body, so the base viewCache is cleared only for subclasses that do not override
        // it.
        clearViews();
    }

    //-------------------------------------------------------------------------
    //
    // View Cache
    //
    //-------------------------------------------------------------------------

    @Override
    public void clearViews(){
        // Clears the viewCache field declared in this class.
        viewCache.clear();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState)
    {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        Bundle arguments = getArguments();
        // With no arguments, null goes to pageFor; with arguments that lack the key, getInt
        // returns its default of 0, so index 0 is looked up.
        keyboard = KeyboardPage.lookup.pageFor(arguments == null ?
            null : Integer.valueOf(arguments.getInt("KEYBOARD_TYPE_KEY")));
        if (keyboard == null) {
            // A null page throws UninitializedPropertyAccessException before inflating, so a fragment created
            // without the factory's argument fails here.
            Intrinsics.throwUninitializedPropertyAccessException("keyboard");
        }
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would add it twice.
        return inflater.inflate(keyboard.getLayoutRes(), container, false);
    }

    /**
     * Set in onCreateView from the arguments; here only its layout resource is read.
     */
    private KeyboardPage keyboard;

    /**
     * Reading this before onViewCreated throws UninitializedPropertyAccessException.
     */
    public final ConverterViewModel getConverterViewModel()
    {
        // Reads the field into a local before the null check; the throw helper never returns, so
        // the null after it is never handed back.
        final ConverterViewModel converterViewModel = this.converterViewModel;
        if (converterViewModel != null) {
            return converterViewModel;
        }
        Intrinsics.throwUninitializedPropertyAccessException("converterViewModel");
        return null;
    }

    /**
     * Public, so assigning it directly skips the non-null check in setConverterViewModel.
     */
    public ConverterViewModel converterViewModel;

    /**
     * Subclasses declare fields with this name that hide this one, so each class's clearViews
     * clears only its own map.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public final void setConverterViewModel(ConverterViewModel viewModel) {
        // Rejects null, so getConverterViewModel can only return a value that was checked here.
        Intrinsics.checkNotNullParameter(viewModel, "<set-?>");
        this.converterViewModel = viewModel;
    }

    //-------------------------------------------------------------------------
    //
    // Registered Fragments
    //
    //-------------------------------------------------------------------------

    /// Represents a factory for creating a fragment from a custom keyboard.

    public static final class Factory {
        private Factory(){}

        // Creates the fragment subclass for the given keyboard page, with the page index
        // stored in the fragment's arguments under "KEYBOARD_TYPE_KEY".
        public final KeyboardPageFragment createFragment(KeyboardPage customKeyboard) {
            // The instanceof checks run in order, so a page matching more than one listed type
            // gets the first branch; any page type not listed falls through to
            // NumberKeyboardFragment.
            Intrinsics.checkNotNullParameter(customKeyboard, "customKeyboard");
            KeyboardPageFragment fragment2;
            Bundle bundle;
            if (customKeyboard instanceof KeyboardPage.UnitPage) {
                fragment2 = new UnitsFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else if (customKeyboard instanceof KeyboardPage.PanSizePage) {
                fragment2 = new PanSizeFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else if (customKeyboard instanceof KeyboardPage.IngredientsPage) {
                fragment2 = new IngredientsFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else if (customKeyboard instanceof KeyboardPage.ResultPage) {
                fragment2 = new DecimalFormatFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else if (customKeyboard instanceof KeyboardPage.SettingsPage) {
                fragment2 = new SettingsKeyboardFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else if (customKeyboard instanceof KeyboardPage.PinsPage) {
                fragment2 = new PinsFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else if (customKeyboard instanceof KeyboardPage.MorePage) {
                fragment2 = new AboutFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else if (customKeyboard instanceof KeyboardPage.ServingsPage) {
                fragment2 = new ServingsNumberFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            } else {
                fragment2 = new NumberKeyboardFragment();
                bundle = BundleKt.bundleOf(TuplesKt.to("KEYBOARD_TYPE_KEY", customKeyboard.getIndex()));
            }
            // The page index goes into the arguments, which the framework keeps across recreation,
            // so onCreateView can resolve the page again after a restart.
            fragment2.setArguments(bundle);
            return fragment2;
        }

        /**
         * The marker is ignored; this only delegates to the private constructor.
         */
        public Factory(DefaultConstructorMarker marker) {
            this();
        }
    }
    /**
     * Factory holds no state, so this one instance serves all callers.
     */
    public static final Factory FACTORY = new Factory((DefaultConstructorMarker)null);
}
