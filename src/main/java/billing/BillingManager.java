/*
 * Drives in-app purchasing through the billing library from one process-wide object whose state
 * sits in static fields: the current client, a map of queried product details, the list of owned
 * products and a live flag for premium access. setupBillingService connects, loads product details
 * only while the map is empty, then reloads owned purchases and fires the callback.
 * purchasePremiumAccess2 connects and launches the purchase screen for a product whose details are
 * already in the map. Finished purchases reach onPurchasesUpdated, where premium products are
 * acknowledged and the others consumed, and then the connection is closed. The query, acknowledge
 * and consume steps do nothing while no client exists, so a connection must be started first.
 */
package billing;

import android.app.Activity;
import android.widget.Toast;

import androidx.lifecycle.MutableLiveData;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.AcknowledgePurchaseParams;
import com.android.billingclient.api.BillingClient;
import com.android.billingclient.api.BillingClientStateListener;
import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ConsumeParams;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.PurchasesUpdatedListener;
import com.android.billingclient.api.QueryProductDetailsParams;
import com.android.billingclient.api.QueryPurchasesParams;
import com.drabelio.app.convert.DrabeLioApp;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.Unit;


import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import timber.log.Timber;

public final class BillingManager implements PurchasesUpdatedListener {

    public static final BillingManager INSTANCE = new BillingManager();

    /**
     * Holds at most one client, replaced by each startConnection and set back to null by
     * endConnection.
     */
    private static BillingClient billingClient;
    /**
     * Starts as false, and this class only ever moves it to true, through postValue, which may be
     * called off the main thread.
     */
    private static final MutableLiveData<Boolean> premiumUnlocked;
    /**
     * Keyed by product id and filled by onProductsQueried; nothing in this class clears it, so a
     * later query only overwrites entries and an empty map means no successful query yet.
     */
    private static final Map<String, ProductDetails> productDetailsMap = new LinkedHashMap<>();
    /**
     * Rebuilt from scratch on each successful purchases query, one entry per returned purchase,
     * whatever that purchase's state.
     */
    private static final List<Product> ownedProducts = new ArrayList<>();

    static {
        // Set before publishing, so observers get false at once instead of no value.
        MutableLiveData<Boolean> premium = new MutableLiveData<>();
        premium.setValue(false);
        premiumUnlocked = premium;

    }

    private BillingManager() {
    }

    public static final BillingClient getBillingClient() {
        return billingClient;
    }

    /**
     * Static entry that SetupResultHandler uses to start the product-details query on the given
     * instance.
     */
    public static final void queryProducts(BillingManager billingManager, BillingCallback callback) {
        billingManager.queryProductDetails(callback);
    }

    /**
     * Bit 1 of mask forces showError to false, and marker is ignored: (this, true, 1, null) closes
     * without a toast, while mask 0 passes showError through.
     */
    public static void endConnectionDefault(BillingManager billingManager, boolean showError, int mask, Object marker) {
        billingManager.endConnection((mask & 1) != 0 ? false : showError);
    }

    /**
     * Wraps the two Kotlin callbacks so the library's setup and disconnect events reach them.
     */
    private final BillingClientStateListener createConnectionListener(Function1<? super Integer, Unit> onSetupFinished, Function0<Unit> onDisconnected) {
        return new ConnectionListener(onSetupFinished, onDisconnected);
    }

    /**
     * Already acknowledged purchases are skipped, so premium is posted here only after a new
     * acknowledgment succeeds; earlier ones are picked up by onPurchasesQueried.
     */
    private final void acknowledgePurchase(Purchase purchase) {
        if (!purchase.isAcknowledged()) {
            Timber.tag("debug").d("handlePremiumPurchases() acknowledge purchase");
            AcknowledgePurchaseParams.Builder paramsBuilder = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken());
            Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder().setPurchase\u2026n(purchase.purchaseToken)");
            BillingClient client = billingClient;
            if (client != null) {
                client.acknowledgePurchase(paramsBuilder.build(), result -> onAcknowledged(result));
            }
        }
    }

    /**
     * Response code 0 is the library's OK; any other code leaves premium and the UI unchanged and
     * logs nothing.
     */
    private static final void onAcknowledged(BillingResult billingResult) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        if (billingResult.getResponseCode() == 0) {
            Timber.tag("debug").d("handlePremiumPurchases() premium unlocked");
            premiumUnlocked.postValue(true);
            Toast.makeText(DrabeLioApp.Companion.getInstance(), "Premium features unlocked!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Only the first product id is examined, and state 1 is purchased, so pending purchases are
     * left alone. Ids starting with "premium" are acknowledged and stay owned; all others are
     * consumed so they can be bought again, e.g. "sponsor_1" in state 1 goes to consumePurchase.
     */
    private final void handlePurchase2(Purchase purchase) {
        Timber.tag("debug").d("handlePurchase() purchase " + ((Object) purchase.getProducts().get(0)) + ", state = " + purchase.getPurchaseState());
        if (purchase.getPurchaseState() == 1) {
            if (Product.lookup.isPremiumId((String) purchase.getProducts().get(0))) {
                acknowledgePurchase(purchase);
            } else {
                consumePurchase(purchase);
            }
        }
    }

    private final void consumePurchase(Purchase purchase) {
        ConsumeParams consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchase.getPurchaseToken())
                .build();
        Intrinsics.checkNotNullExpressionValue(consumeParams, "newBuilder().setPurchase\u2026se.purchaseToken).build()");
        BillingClient client = billingClient;
        if (client != null) {
            client.consumeAsync(consumeParams, (result, token) -> onConsumed(result, token));
        }
    }

    /**
     * The token is only null-checked; on OK the thank-you toast is shown on the application
     * context.
     */
    private static final void onConsumed(BillingResult billingResult, String purchaseToken) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchaseToken, "$noName_1");
        if (billingResult.getResponseCode() == 0) {
            Timber.tag("debug").d("handleSponsorPurchases() purchase consumed");
            Toast.makeText(DrabeLioApp.Companion.getInstance(), "Thank you so much!", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Asks for details of the products listed by InAppProducts, and the answer continues in
     * onProductsQueried.
     */
    private final void queryProductDetails(BillingCallback callback) {
        QueryProductDetailsParams params = QueryProductDetailsParams.newBuilder()
                .setProductList(InAppProducts.getInAppProducts())
                .build();
        Intrinsics.checkNotNullExpressionValue(params, "newBuilder().setProductL\u2026ProductsParams()).build()");
        BillingClient client = billingClient;
        if (client != null) {
            client.queryProductDetailsAsync(params, (result, list) -> onProductsQueried(callback, result, list));
        }
    }

    /**
     * On OK each detail is stored under its product id and the chain goes on to the purchases
     * query, which fires the callback itself. On any error the map is left as it was and the
     * callback fires at once, so each path completes the callback once while a client exists.
     */
    private static final void onProductsQueried(BillingCallback callback, BillingResult billingResult, List productDetailsList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(productDetailsList, "productDetailsList");
        if (billingResult.getResponseCode() == 0) {
            Timber.tag("debug").d(Intrinsics.stringPlus("queryPurchasableItems() products count ", productDetailsList.size()));
            Iterator<ProductDetails> it = productDetailsList.iterator();
            while (it.hasNext()) {
                ProductDetails details = it.next();
                Map<String, ProductDetails> map = INSTANCE.getProductDetailsMap();
                String str = details.getProductId();
                Intrinsics.checkNotNullExpressionValue(str, "it.productId");
                Intrinsics.checkNotNullExpressionValue(details, "it");
                map.put(str, details);
            }
            // Chaining here means the callback waits until both queries are done.
            INSTANCE.queryInAppPurchases(callback);
            return;
        }
        Timber.tag("debug").d("queryPurchasableItems() error " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Lists purchases of type "inapp" that the account currently holds.
     */
    private final void queryInAppPurchases(BillingCallback callback) {
        QueryPurchasesParams.Builder paramsBuilder = QueryPurchasesParams.newBuilder()
                .setProductType("inapp");
        Intrinsics.checkNotNullExpressionValue(paramsBuilder, "newBuilder().setProductT\u2026Client.ProductType.INAPP)");
        BillingClient client = billingClient;
        if (client != null) {
            client.queryPurchasesAsync(paramsBuilder.build(), (result, list) -> onPurchasesQueried(callback, result, list));
        }
    }

    /**
     * The callback fires whatever the response code, and on failure ownedProducts keeps its
     * earlier contents. Example: "premium_2" in state 1 plus "sponsor_1" gives ownedProducts
     * [Premium2, Sponsor1] and posts true. An unknown id makes fromId throw, which ends the loop
     * before the callback.
     */
    private static final void onPurchasesQueried(BillingCallback callback, BillingResult billingResult, List purchasesList) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Intrinsics.checkNotNullParameter(purchasesList, "purchasesList");
        Timber.tag("debug").d(Intrinsics.stringPlus("queryPurchases() size ", purchasesList.size()));
        if (billingResult.getResponseCode() == 0) {
            // Cleared first so products that are no longer owned drop out of the list.
            ownedProducts.clear();
            boolean hasPremiumPurchase = false;
            Iterator it = purchasesList.iterator();
           while (it.hasNext()) {
                Purchase purchase = (Purchase) it.next();
                Timber.tag("debug").d(Intrinsics.stringPlus("queryPurchases()  ", purchase.getProducts().get(0)));
                INSTANCE.getOwnedProducts().add(Product.lookup.fromId((String) purchase.getProducts().get(0)));
                if (purchase.getPurchaseState() == 1 && Product.lookup.isPremiumId((String) purchase.getProducts().get(0))) {
                    hasPremiumPurchase = true;
                }
            }
            // No premium purchase leaves the flag as it was rather than setting it to false.
            if (hasPremiumPurchase) {
                premiumUnlocked.postValue(true);
            }
        }
        if (callback != null) {
            callback.onComplete();
        }
    }

    /**
     * A null activity builds no client and registers no listener, so neither callback ever runs.
     * Registering this object as listener sends purchase results to onPurchasesUpdated, and the
     * static client is replaced without ending the previous one.
     */
    private final void startConnection(Activity activity, Function1<? super Integer, Unit> onSetupFinished, Function0<Unit> onDisconnected) {
        if (activity != null) {
            BillingClient build = BillingClient.newBuilder(activity).setListener(this).enablePendingPurchases().build();
            billingClient = build;
            if (build != null) {
                build.startConnection(createConnectionListener(onSetupFinished, onDisconnected));
            }
        }
    }

    /**
     * Called by the library when a purchase flow ends, where list may be null. Purchases are
     * handled only on OK, but the connection is closed on every outcome, including a cancel, and
     * no error toast is shown.
     */
    @Override
    public void onPurchasesUpdated(BillingResult billingResult, List<Purchase> list) {
        Intrinsics.checkNotNullParameter(billingResult, "billingResult");
        Timber.tag("debug").d("onPurchasesUpdated() response " + billingResult.getResponseCode() + " - " + billingResult.getDebugMessage());
        if (billingResult.getResponseCode() == 0 && list != null) {
            List<Purchase> list1 = list;
            for (Purchase it : list1) {
                handlePurchase2(it);
            }
        }
        endConnectionDefault(this, false, 1, null);
    }

    /**
     * After this the client is null, so queries, acknowledgments and consumes are skipped until
     * startConnection runs again.
     */
    public final void endConnection(boolean showError) {
        if (showError) {
            Toast.makeText(DrabeLioApp.Companion.getInstance(), "Something went wrong. Please try again later!", Toast.LENGTH_SHORT).show();
        }
        BillingClient client = billingClient;
        if (client != null) {
            client.endConnection();
        }
        billingClient = null;
    }

    /**
     * Returns the shared static map itself, so changes by callers affect every later lookup.
     */
    public final Map<String, ProductDetails> getProductDetailsMap() {
        return productDetailsMap;
    }

    /**
     * Returns the shared static list itself, which the next purchases query clears and refills.
     */
    public final List<Product> getOwnedProducts() {
        return ownedProducts;
    }

    /**
     * Returned as mutable, so observers and writers share the same instance.
     */
    public final MutableLiveData<Boolean> getPremiumUnlockedLiveData() {
        return premiumUnlocked;
    }

    /**
     * Opens a fresh connection for each purchase. The setup code goes to PurchaseFlowStarter, and
     * a service disconnect ends the connection with the error toast.
     */
    public final void purchasePremiumAccess2(Activity activity, Product product) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(product, "product");
        Timber.tag("debug").d(Intrinsics.stringPlus("purchasePremiumAccess() product ", product.getProductId()));
        startConnection(activity, new PurchaseFlowStarter(product, activity), EndConnectionAction.INSTANCE);

    }

    /**
     * Turns the library's state listener into calls on two Kotlin functions: setup passes the
     * response code, and disconnect passes nothing.
     */
    static final class ConnectionListener implements BillingClientStateListener {

        final Function1<Integer, Unit> onSetupFinished;
        final Function0<Unit> onDisconnected;

        ConnectionListener(Function1<? super Integer, Unit> onSetupFinished, Function0<Unit> onDisconnected) {
            // The cast only narrows the wildcard type for storage; erased generics make it free at
            // run time.
            this.onSetupFinished = (Function1<Integer, Unit>) onSetupFinished;
            this.onDisconnected = onDisconnected;
        }

        @Override
        public void onBillingServiceDisconnected() {
            onDisconnected.invoke();
        }

        @Override
        public void onBillingSetupFinished(BillingResult billingResult) {
            Intrinsics.checkNotNullParameter(billingResult, "billingResult");
            onSetupFinished.invoke(billingResult.getResponseCode());
        }
    }

    /**
     * One-argument Kotlin function run when a purchase connection finishes setup.
     */
    static final class PurchaseFlowStarter extends Lambda implements Function1 {

        final Product product;
        final Activity activity;

        PurchaseFlowStarter(Product product, Activity activity) {
            super(1);
            this.product = product;
            this.activity = activity;
        }

        /**
         * The response code in i is not inspected. If the product's details are in the map, a
         * one-item billing flow is launched on the activity and its result arrives in
         * onPurchasesUpdated. If not, a full setup runs to load the details, but its completion
         * only closes the connection with the error toast, so the user must start the purchase
         * again.
         */
        public final void launchPurchaseFlow(int i) {
            BillingManager manager = BillingManager.INSTANCE;
            ProductDetails details = (ProductDetails) manager.getProductDetailsMap().get(product.getProductId());

            if (details != null) {
                List<BillingFlowParams.ProductDetailsParams> paramsList = CollectionsKt.listOf(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details)
                        .build());
                BillingFlowParams flowParams = BillingFlowParams.newBuilder()
                        .setProductDetailsParamsList(paramsList)
                        .build();
                Intrinsics.checkNotNullExpressionValue(flowParams, "newBuilder().setProductD\u2026etailsParamsList).build()");
                BillingClient billing = BillingManager.getBillingClient();
                if (billing != null) {
                    billing.launchBillingFlow(activity, flowParams);
                }
            } else {
                // This setup replaces the client that purchasePremiumAccess2 opened.
                manager.setupBillingService(activity, new BillingCallback() {
                    @Override
                    public void onComplete() {
                        BillingManager.INSTANCE.endConnection(true);
                    }
                });
            }
        }

        @Override
        public Object invoke(Object o) {
           // The library code arrives boxed and is unboxed to int.
           launchPurchaseFlow(((Number) o).intValue());
            return Unit.INSTANCE;
        }
    }

    /**
     * Shared disconnect handler for purchase connections: closes the connection and shows the
     * error toast.
     */
    static final class EndConnectionAction extends Lambda implements Function0 {

        public static final EndConnectionAction INSTANCE = new EndConnectionAction();

        EndConnectionAction() {
            super(0);
        }

        public final void endConnectionAndFinish() {
            Timber.tag("debug").d("purchasePremiumAccess() endInAppBillingConnection");
            BillingManager.INSTANCE.endConnection(true);
        }

        @Override
        public Object invoke() {
           endConnectionAndFinish();
            return Unit.INSTANCE;
        }
    }

    /**
     * Runs on setup. A nonzero code completes the callback at once. Code 0 with an empty details
     * map starts the details query and then the purchases query. Code 0 with details already
     * loaded completes at once, e.g. a second setup in the same process skips the owned-purchases
     * refresh.
     */
    static final class SetupResultHandler extends Lambda implements Function1 {

        final BillingCallback callback;

        SetupResultHandler(BillingCallback callback) {
            super(1);
            this.callback = callback;
        }

        public final void onSetupResponse(int i) {
            Timber.tag("debug").d(Intrinsics.stringPlus("setupInAppBillingService() response ", i));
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
        public Object invoke(Object o) {
            onSetupResponse(((Number) o).intValue());
            return Unit.INSTANCE;
        }

    }

    /**
     * Runs on service disconnect and completes the same callback, so a late disconnect can fire a
     * callback that setup already fired.
     */
    static final class SetupFailureHandler extends Lambda implements Function0 {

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
        public Object invoke() {
           notifySetupFailed();
            return Unit.INSTANCE;
        }
    }

    /**
     * callback may be null, since every handler checks it before use.
     */
    public final void setupBillingService(Activity activity, BillingCallback callback) {
        Timber.tag("debug").d("setupInAppBillingService()");
        startConnection(activity, new SetupResultHandler(callback), new SetupFailureHandler(callback));
    }

    /**
     * Single completion signal with no success flag; callers read the details map, ownedProducts
     * or the premium flag to learn the outcome.
     */
    public interface BillingCallback {

        void onComplete();
    }

}
