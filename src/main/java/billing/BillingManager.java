package billing;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.w_2;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.a_2;
import com.android.billingclient.api.d_2;
import com.android.billingclient.api.e_2;
import com.android.billingclient.api.f_2;
import com.drabelio.app.convert.DrabeLioApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import m2.q_2;

import v0.c_2;
import v0.h_2;

import y2.k_2;
import y2.l_2;

public final class BillingManager implements h_2 {

    public static final BillingManager INSTANCE = new BillingManager();

    private static a_2 billingClient;
    private static final w_2<Boolean> premiumUnlocked;
    private static final Map<String, e_2> productDetailsMap = new LinkedHashMap<>();
    private static final List<Product> ownedProducts = new ArrayList<>();

    static {
        w_2<Boolean> premium = new w_2<>();
        premium.n(false);
        premiumUnlocked = premium;

    }

    private BillingManager() {
    }

    public static final a_2 getBillingClient() {
        return billingClient;
    }

    public static final void queryProducts(BillingManager billingManager, BillingCallback callback) {
        billingManager.queryProductDetails(callback);
    }

    public static void endConnectionDefault(BillingManager billingManager, boolean showError, int mask, Object marker) {
        billingManager.endConnection((mask & 1) != 0 ? false : showError);
    }

    private final c_2 createConnectionListener(x2.l_2<? super Integer, q_2> onSetupFinished, x2.a_2<q_2> onDisconnected) {
        return new ConnectionListener(onSetupFinished, onDisconnected);
    }

    private final void acknowledgePurchase(Purchase purchase) {
        if (!purchase.f()) {
            l3.a_2.b("debug").a("handlePremiumPurchases() acknowledge purchase");
            v0.a_2.a_3 paramsBuilder = v0.a_2.b().b(purchase.d());
            k_2.f(paramsBuilder, "newBuilder().setPurchase\u2026n(purchase.purchaseToken)");
            a_2 client = billingClient;
            if (client != null) {
                client.a(paramsBuilder.a(), result -> onAcknowledged(result));
            }
        }
    }

    private static final void onAcknowledged(d_2 billingResult) {
        k_2.g(billingResult, "billingResult");
        if (billingResult.b() == 0) {
            l3.a_2.b("debug").a("handlePremiumPurchases() premium unlocked");
            premiumUnlocked.l(true);
            Toast.makeText(DrabeLioApp.Companion.getInstance(), "Premium features unlocked!", Toast.LENGTH_LONG).show();
        }
    }

    private final void handlePurchase2(Purchase purchase) {
        l3.a_2.b("debug").a("handlePurchase() purchase " + ((Object) purchase.b().get(0)) + ", state = " + purchase.c());
        if (purchase.c() == 1) {
            if (Product.lookup.isPremiumId((String) purchase.b().get(0))) {
                acknowledgePurchase(purchase);
            } else {
                consumePurchase(purchase);
            }
        }
    }

    private final void consumePurchase(Purchase purchase) {
        v0.d_2 consumeParams = v0.d_2.b()
                .b(purchase.d())
                .a();
        k_2.f(consumeParams, "newBuilder().setPurchase\u2026se.purchaseToken).build()");
        a_2 client = billingClient;
        if (client != null) {
            client.b(consumeParams, (result, token) -> onConsumed(result, token));
        }
    }

    private static final void onConsumed(d_2 billingResult, String purchaseToken) {
        k_2.g(billingResult, "billingResult");
        k_2.g(purchaseToken, "$noName_1");
        if (billingResult.b() == 0) {
            l3.a_2.b("debug").a("handleSponsorPurchases() purchase consumed");
            Toast.makeText(DrabeLioApp.Companion.getInstance(), "Thank you so much!", Toast.LENGTH_LONG).show();
        }
    }

    private final void queryProductDetails(BillingCallback callback) {
        f_2 params = f_2.a()
                .b(InAppProducts.getInAppProducts())
                .a();
        k_2.f(params, "newBuilder().setProductL\u2026ProductsParams()).build()");
        a_2 client = billingClient;
        if (client != null) {
            client.f(params, (result, list) -> onProductsQueried(callback, result, list));
        }
    }

    private static final void onProductsQueried(BillingCallback callback, d_2 billingResult, List productDetailsList) {
        k_2.g(billingResult, "billingResult");
        k_2.g(productDetailsList, "productDetailsList");
        if (billingResult.b() == 0) {
            l3.a_2.b("debug").a(k_2.m("queryPurchasableItems() products count ", productDetailsList.size()));
            Iterator<e_2> it = productDetailsList.iterator();
            while (it.hasNext()) {
                e_2 details = it.next();
                Map<String, e_2> map = INSTANCE.getProductDetailsMap();
                String str = details.b();
                k_2.f(str, "it.productId");
                k_2.f(details, "it");
                map.put(str, details);
            }
            INSTANCE.queryInAppPurchases(callback);
            return;
        }
        l3.a_2.b("debug").a("queryPurchasableItems() error " + billingResult.b() + " - " + billingResult.a());
        if (callback != null) {
            callback.onComplete();
        }
    }

    private final void queryInAppPurchases(BillingCallback callback) {
        v0.i_2.a_2 paramsBuilder = v0.i_2.a()
                .b("inapp");
        k_2.f(paramsBuilder, "newBuilder().setProductT\u2026Client.ProductType.INAPP)");
        a_2 client = billingClient;
        if (client != null) {
            client.g(paramsBuilder.a(), (result, list) -> onPurchasesQueried(callback, result, list));
        }
    }

    private static final void onPurchasesQueried(BillingCallback callback, d_2 billingResult, List purchasesList) {
        k_2.g(billingResult, "billingResult");
        k_2.g(purchasesList, "purchasesList");
        l3.a_2.b("debug").a(k_2.m("queryPurchases() size ", purchasesList.size()));
        if (billingResult.b() == 0) {
            ownedProducts.clear();
            boolean hasPremiumPurchase = false;
            Iterator it = purchasesList.iterator();
           while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                l3.a_2.b("debug").a(k_2.m("queryPurchases()  ", purchase.b().get(0)));
                INSTANCE.getOwnedProducts().add(Product.lookup.fromId((String) purchase.b().get(0)));
                if (purchase.c() == 1 && Product.lookup.isPremiumId((String) purchase.b().get(0))) {
                    hasPremiumPurchase = true;
                }
            }
            if (hasPremiumPurchase) {
                premiumUnlocked.l(true);
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    private final void startConnection(Activity activity, x2.l_2<? super Integer, q_2> onSetupFinished, x2.a_2<q_2> onDisconnected) {
        if (activity != null) {
            a_2 build = a_2.e(activity).c(this).b().a();
            billingClient = build;
            if (build != null) {
                build.h(createConnectionListener(onSetupFinished, onDisconnected));
            }
        }
    }

    @Override
    public void a(d_2 billingResult, List<Purchase> list) {
        k_2.g(billingResult, "billingResult");
        l3.a_2.b("debug").a("onPurchasesUpdated() response " + billingResult.b() + " - " + billingResult.a());
        if (billingResult.b() == 0 && list != null) {
            List<Purchase> list1 = list;
            for (Purchase it : list1) {
                handlePurchase2(it);
            }
        }
        endConnectionDefault(this, false, 1, null);
    }

    public final void endConnection(boolean showError) {
        if (showError) {
            Toast.makeText(DrabeLioApp.Companion.getInstance(), "Something went wrong. Please try again later!", Toast.LENGTH_SHORT).show();
        }
        a_2 client = billingClient;
        if (client != null) {
            client.c();
        }
        billingClient = null;
    }

    public final Map<String, e_2> getProductDetailsMap() {
        return productDetailsMap;
    }

    public final List<Product> getOwnedProducts() {
        return ownedProducts;
    }

    public final w_2<Boolean> getPremiumUnlockedLiveData() {
        return premiumUnlocked;
    }

    public final void purchasePremiumAccess2(Activity activity, Product product) {
        k_2.g(activity, "activity");
        k_2.g(product, "product");
        l3.a_2.b("debug").a(k_2.m("purchasePremiumAccess() product ", product.getProductId()));
        startConnection(activity, new PurchaseFlowStarter(product, activity), EndConnectionAction.INSTANCE);

    }

    static final class ConnectionListener implements c_2 {

        final x2.l_2<Integer, q_2> onSetupFinished;
        final x2.a_2<q_2> onDisconnected;

        ConnectionListener(x2.l_2<? super Integer, q_2> onSetupFinished, x2.a_2<q_2> onDisconnected) {
            this.onSetupFinished = (x2.l_2<Integer, q_2>) onSetupFinished;
            this.onDisconnected = onDisconnected;
        }

        @Override
        public void a() {
            onDisconnected.b();
        }

        @Override
        public void b(d_2 billingResult) {
            k_2.g(billingResult, "billingResult");
            onSetupFinished.m(billingResult.b());
        }
    }

    static final class PurchaseFlowStarter extends l_2 implements x2.l_2 {

        final Product product;
        final Activity activity;

        PurchaseFlowStarter(Product product, Activity activity) {
            super(1);
            this.product = product;
            this.activity = activity;
        }

        public final void launchPurchaseFlow(int i) {
            BillingManager manager = BillingManager.INSTANCE;
            e_2 details = (e_2) manager.getProductDetailsMap().get(product.getProductId());

            if (details != null) {
                List<com.android.billingclient.api.c_2.b_2> paramsList = n2.h_2.b(com.android.billingclient.api.c_2.b_2.a()
                        .b(details)
                        .a());
                com.android.billingclient.api.c_2 flowParams = com.android.billingclient.api.c_2.a()
                        .b(paramsList)
                        .a();
                k_2.f(flowParams, "newBuilder().setProductD\u2026etailsParamsList).build()");
                a_2 billing = BillingManager.getBillingClient();
                if (billing != null) {
                    billing.d(activity, flowParams);
                }
            } else {
                manager.setupBillingService(activity, new BillingCallback() {
                    @Override
                    public void onComplete() {
                        BillingManager.INSTANCE.endConnection(true);
                    }
                });
            }
        }

        @Override
        public Object m(Object o) {
           launchPurchaseFlow(((Number) o).intValue());
            return q_2.a;
        }
    }

    static final class EndConnectionAction extends l_2 implements x2.a_2 {

        public static final EndConnectionAction INSTANCE = new EndConnectionAction();

        EndConnectionAction() {
            super(0);
        }

        public final void endConnectionAndFinish() {
            l3.a_2.b("debug").a("purchasePremiumAccess() endInAppBillingConnection");
            BillingManager.INSTANCE.endConnection(true);
        }

        @Override
        public Object b() {
           endConnectionAndFinish();
            return q_2.a;
        }
    }

    static final class SetupResultHandler extends l_2 implements x2.l_2 {

        final BillingCallback callback;

        SetupResultHandler(BillingCallback callback) {
            super(1);
            this.callback = callback;
        }

        public final void onSetupResponse(int i) {
            l3.a_2.b("debug").a(k_2.m("setupInAppBillingService() response ", i));
            if (i != 0) {
                BillingCallback billingCallback = callback;
                if (billingCallback == null) {
                    return;
                }
                billingCallback.onComplete();
                return;
            }
            BillingManager manager = BillingManager.INSTANCE;
            if (manager.getProductDetailsMap().isEmpty()) {
                queryProducts(manager, callback);
                return;
            }
            BillingCallback billingCallback = callback;
            if (billingCallback == null) {
                return;
            }
            billingCallback.onComplete();
        }

        @Override
        public Object m(Object o) {
            onSetupResponse(((Number) o).intValue());
            return q_2.a;
        }

    }

    static final class SetupFailureHandler extends l_2 implements x2.a_2 {

        final BillingCallback callback;

        SetupFailureHandler(BillingCallback callback) {
            super(0);
            this.callback = callback;
        }

        public final void notifySetupFailed() {
            BillingCallback billingCallback = callback;
            if (billingCallback == null) {
                return;
            }
            billingCallback.onComplete();
        }

        @Override
        public Object b() {
           notifySetupFailed();
            return q_2.a;
        }
    }

    public final void setupBillingService(Activity activity, BillingCallback callback) {
        l3.a_2.b("debug").a("setupInAppBillingService()");
        startConnection(activity, new SetupResultHandler(callback), new SetupFailureHandler(callback));
    }

    public interface BillingCallback {

        void onComplete();
    }

}
