/*
 * Defines a fixed set of keyboard pages, each a singleton carrying a numeric index and a layout
 * resource, plus a lookup that turns a stored index back into its page. The private constructor
 * keeps the nested classes as the only kinds of page. PageLookup mirrors the indexes 0 to 8
 * assigned in their constructors, so both must change together.
 */
package app.conversion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.drabelio.app.R;

public abstract class KeyboardPage {

    /**
     * Position that pageFor uses to find this page again; each page has a distinct value from 0 to
     * 8.
     */
    private final int index;
    private final int layoutRes;

    private KeyboardPage(int index, int layoutRes) {
        this.index = index;
        this.layoutRes = layoutRes;
    }

    public final int getIndex() {
        return index;
    }

    public final int getLayoutRes() {
        return layoutRes;
    }

    public static final class UnitPage extends KeyboardPage {
        /**
         * Single instance per page; with no equals override, pages compare by identity.
         */
        public static final UnitPage INSTANCE = new UnitPage();

        private UnitPage() {
            super(0, R.layout.fragment_keyboard_unit);
        }
    }

    public static final class PanSizePage extends KeyboardPage {
        public static final PanSizePage INSTANCE = new PanSizePage();

        private PanSizePage() {
            super(1, R.layout.fragment_keyboard_pan_size);
        }
    }

    public static final class NumericPage extends KeyboardPage {
        public static final NumericPage INSTANCE = new NumericPage();

        private NumericPage() {
            super(2, R.layout.fragment_keyboard_numeric);
        }
    }

    public static final class IngredientsPage extends KeyboardPage {
        public static final IngredientsPage INSTANCE = new IngredientsPage();

        private IngredientsPage() {
            super(3, R.layout.fragment_keyboard_ingredients);
        }
    }

    public static final class ResultPage extends KeyboardPage {
        public static final ResultPage INSTANCE = new ResultPage();

        private ResultPage() {
            super(4, R.layout.fragment_keyboard_result);
        }
    }

    public static final class SettingsPage extends KeyboardPage {
        public static final SettingsPage INSTANCE = new SettingsPage();

        private SettingsPage() {
            super(5, R.layout.fragment_keyboard_settings);
        }
    }

    public static final class PinsPage extends KeyboardPage {
        public static final PinsPage INSTANCE = new PinsPage();

        private PinsPage() {
            super(6, R.layout.fragment_keyboard_pins);
        }
    }

    public static final class MorePage extends KeyboardPage {
        public static final MorePage INSTANCE = new MorePage();

        private MorePage() {
            super(7, R.layout.fragment_keyboard_more);
        }
    }

    public static final class ServingsPage extends KeyboardPage {
        public static final ServingsPage INSTANCE = new ServingsPage();

        private ServingsPage() {
            // ServingsPage takes the last index, 8, which is the upper bound PageLookup handles.
            super(8, R.layout.fragment_keyboard_servings_number);
        }
    }

    /**
     * Shared entry point for index lookups; its private constructor keeps it the only PageLookup.
     */
    public static final PageLookup lookup = new PageLookup();

    public static final class PageLookup {
        private PageLookup() {}

        /**
         * Maps an index back to its page. Example: pageFor(4) returns ResultPage, while null,
         * negative values and anything above 8, such as 9, return NumericPage.
         */
        @NonNull
        public final KeyboardPage pageFor(@Nullable Integer index) {
            KeyboardPage page;
            // A missing index falls back to NumericPage rather than failing, as out-of-range
            // values do below.
            if (index == null) {
                page = NumericPage.INSTANCE;
            } else if (index == 0) {
                page = UnitPage.INSTANCE;
            } else if (index == 1) {
                page = PanSizePage.INSTANCE;
            } else if (index == 2) {
                page = NumericPage.INSTANCE;
            } else if (index == 3) {
                page = IngredientsPage.INSTANCE;
            } else if (index == 4) {
                page = ResultPage.INSTANCE;
            } else if (index == 5) {
                page = SettingsPage.INSTANCE;
            } else if (index == 6) {
                page = PinsPage.INSTANCE;
            } else if (index == 7) {
                page = MorePage.INSTANCE;
            } else if (index == 8) {
                page = ServingsPage.INSTANCE;
            } else {
                page = NumericPage.INSTANCE;
            }
            return page;
        }
    }
}
