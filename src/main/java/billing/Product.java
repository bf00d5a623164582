/*
 * Defines a closed set of purchasable products as singleton subclasses, each holding a store
 * product id and a string resource for its label. ProductLookup maps a raw id back to its
 * singleton and tells premium ids from the rest by prefix. BillingManager uses fromId to build the
 * owned-product list and isPremiumId to choose between acknowledging and consuming. The premium
 * and sponsor tiers share labels pairwise, so a label alone does not identify a product.
 */
package billing;

import com.drabelio.app.R;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public abstract class Product {

    /**
     * Shared lookup instance, made through the marker constructor because the plain one is
     * private.
     */
    public static final ProductLookup lookup = new ProductLookup(null);
    private final String productId;
    private final int labelResId;

    private Product(String productId, int order, int labelResId) {
        this.productId = productId;
        this.labelResId = labelResId;
    }

    /**
     * Public constructor taking a marker argument, so subclasses can reach the private one; the
     * marker is ignored.
     */
    public Product(String productId, int order, int labelResId, DefaultConstructorMarker marker) {
        this(productId, order, labelResId);
    }

    public final String getProductId() {
        return this.productId;
    }

    public final int getLabelResId() {
        return this.labelResId;
    }

    public static final class ProductLookup {

        private ProductLookup() {
        }

        /**
         * Compares the id against all eight singletons in turn, e.g. "sponsor_2" returns
         * Sponsor2.INSTANCE. A null or unknown id matches none and ends in
         * NoWhenBranchMatchedException("invalid product id"). The catch passes every throwable on
         * unchanged.
         */
        public final Product fromId(String productId) {
            try {
                Product product;
                if (Intrinsics.areEqual(productId, Premium1.INSTANCE.getProductId())) {
                    product = Premium1.INSTANCE;
                } else if (Intrinsics.areEqual(productId, Premium2.INSTANCE.getProductId())) {
                    product = Premium2.INSTANCE;
                } else if (Intrinsics.areEqual(productId, Premium3.INSTANCE.getProductId())) {
                    product = Premium3.INSTANCE;
                } else if (Intrinsics.areEqual(productId, Sponsor1.INSTANCE.getProductId())) {
                    product = Sponsor1.INSTANCE;
                } else if (Intrinsics.areEqual(productId, Sponsor2.INSTANCE.getProductId())) {
                    product = Sponsor2.INSTANCE;
                } else if (Intrinsics.areEqual(productId, Sponsor3.INSTANCE.getProductId())) {
                    product = Sponsor3.INSTANCE;
                } else if (Intrinsics.areEqual(productId, BasicIngredients.INSTANCE.getProductId())) {
                    product = BasicIngredients.INSTANCE;
                } else {
                    if (!Intrinsics.areEqual(productId, ExtraIngredients.INSTANCE.getProductId())) {
                        throw new NoWhenBranchMatchedException("invalid product id");
                    }
                    product = ExtraIngredients.INSTANCE;
                }
                return product;
            } catch (Throwable thrown) {
                throw sneakyThrow(thrown);
            }
        }

        /**
         * Case-sensitive prefix test where null gives false: "premium_2" is true, while
         * "Premium_2" and "sponsor_1" are false.
         */
        public final boolean isPremiumId(String productId) {
            return productId != null ? StringsKt.startsWith(productId, "premium", false) : false;
        }

        public ProductLookup(DefaultConstructorMarker marker) {
            this();
        }

        // rethrows the exception without declaring it
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // The cast to T is erased and never checked, so the original throwable, checked or
            // not, leaves as is; the RuntimeException return type only lets callers write throw.
            throw (T) thrown;
        }

    }

    public static final class Premium1 extends Product {
        public static final Premium1 INSTANCE = new Premium1();

        private Premium1() {
            super("premium_1", 1, R.string.lbl_cool, null);
        }
    }

    public static final class Premium2 extends Product {
        public static final Premium2 INSTANCE = new Premium2();

        private Premium2() {
            super("premium_2", 2, R.string.lbl_awesome, null);
        }
    }

    public static final class Premium3 extends Product {
        public static final Premium3 INSTANCE = new Premium3();

        private Premium3() {
            super("premium_3", 3, R.string.lbl_out_of_this_world, null);
        }
    }

    public static final class Sponsor1 extends Product {
        public static final Sponsor1 INSTANCE = new Sponsor1();

        private Sponsor1() {
            super("sponsor_1", 4, R.string.lbl_cool, null);
        }
    }

    public static final class Sponsor2 extends Product {
        public static final Sponsor2 INSTANCE = new Sponsor2();

        private Sponsor2() {
            super("sponsor_2", 5, R.string.lbl_awesome, null);
        }
    }

    public static final class Sponsor3 extends Product {
        public static final Sponsor3 INSTANCE = new Sponsor3();

        private Sponsor3() {
            super("sponsor_3", 6, R.string.lbl_out_of_this_world, null);
        }
    }

    /**
     * Known to fromId but not part of InAppProducts, so it only turns up through owned purchases.
     */
    public static final class BasicIngredients extends Product {
        public static final BasicIngredients INSTANCE = new BasicIngredients();

        private BasicIngredients() {
            super("drabelio_ingredients_basic", -1, R.string.label_basic_ingredients, null);
        }
    }

    public static final class ExtraIngredients extends Product {
        public static final ExtraIngredients INSTANCE = new ExtraIngredients();

        private ExtraIngredients() {
            super("drabelio_ingredients_all", -2, R.string.label_extra_ingredients, null);
        }
    }
}
