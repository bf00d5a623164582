/*
 * Builds the product list used to query details: six in-app entries, the three premium and three
 * sponsor products, each typed "inapp". The two ingredient products that Product also defines are
 * not in it, so their details are never requested here.
 */
package billing;

import com.android.billingclient.api.QueryProductDetailsParams;

import java.util.List;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class InAppProducts {

    /**
     * Wraps one id as a query entry of type "inapp", the same type that the purchases query in
     * BillingManager uses.
     */
    public static final QueryProductDetailsParams.Product buildInAppProduct(String productId) {
        Intrinsics.checkNotNullParameter(productId, "productId");
        QueryProductDetailsParams.Product product = QueryProductDetailsParams.Product.newBuilder()
                .setProductId(productId)
                .setProductType("inapp")
                .build();
        Intrinsics.checkNotNullExpressionValue(product, "newBuilder()\n        .se\u2026e.INAPP)\n        .build()");
        return product;
    }

    /**
     * A new list is built on each call, in the order premium 1 to 3 and then sponsor 1 to 3.
     */
    public static final List<QueryProductDetailsParams.Product> getInAppProducts() {
        List<QueryProductDetailsParams.Product> listOf = CollectionsKt.listOf(
                new QueryProductDetailsParams.Product[]{
                        buildInAppProduct(Product.Premium1.INSTANCE.getProductId()),
                        buildInAppProduct(Product.Premium2.INSTANCE.getProductId()),
                        buildInAppProduct(Product.Premium3.INSTANCE.getProductId()),
                        buildInAppProduct(Product.Sponsor1.INSTANCE.getProductId()),
                        buildInAppProduct(Product.Sponsor2.INSTANCE.getProductId()),
                        buildInAppProduct(Product.Sponsor3.INSTANCE.getProductId()),
                }
        );
        return listOf;
    }

}
