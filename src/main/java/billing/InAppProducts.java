package billing;

import com.android.billingclient.api.f_2;

import java.util.List;

import n2.h_2;

import y2.k_2;

public final class InAppProducts {

    public static final f_2.b_2 buildInAppProduct(String productId) {
        k_2.g(productId, "productId");
        f_2.b_2 product = f_2.b_2.a()
                .b(productId)
                .c("inapp")
                .a();
        k_2.f(product, "newBuilder()\n        .se\u2026e.INAPP)\n        .build()");
        return product;
    }

    public static final List<f_2.b_2> getInAppProducts() {
        List<f_2.b_2> listOf = h_2.g(
                new f_2.b_2[]{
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
