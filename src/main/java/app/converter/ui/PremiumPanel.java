/*
 * Runs a purchase panel in which a three-step slider picks one of three product tiers and a buy
 * button shows that tier's price. switchTo has to run before the slider is used. It loads either
 * the sponsor or the premium tier list into products, sets the title and description, resets the
 * slider range and preselects the middle tier. Until then products is empty and price lookups
 * return an empty string. Slider changes arrive through PremiumSliderListener and refresh the
 * button text; the slider label and the buy click both index products with the slider value
 * truncated to an int.
 */
package app.converter.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import com.android.billingclient.api.ProductDetails;
import com.google.android.material.slider.Slider;
import com.drabelio.app.R;
import com.drabelio.app.convert.DrabeLioApp;

import billing.BillingManager;
import billing.Product;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PremiumPanel {
    private final Button buyButton;
    private final TextView descView;
    /**
     * Application instance used only for the title and description strings in switchTo; the slider
     * label resolves its text through the activity instead.
     */
    private final DrabeLioApp app = DrabeLioApp.Companion.getInstance();
    private final Slider slider;
    private final TextView titleView;
    /**
     * The slider value, truncated to an int, is used as an index into this list.
     */
    private List<? extends Product> products;

    public PremiumPanel(final FragmentActivity activity, View view) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(view, "view");
        View findViewById = view.findViewById(R.id.slider);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.slider)");
        this.slider = (Slider) findViewById;
        View findViewById2 = view.findViewById(R.id.tv_premium_title);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.tv_premium_title)");
        this.titleView = (TextView) findViewById2;
        View findViewById3 = view.findViewById(R.id.tv_premium_desc);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.tv_premium_desc)");
        this.descView = (TextView) findViewById3;
        View findViewById4 = view.findViewById(R.id.btn_buy);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.btn_buy)");
        Button button = (Button) findViewById4;
        this.buyButton = button;
        this.products = CollectionsKt.emptyList();
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                PremiumPanel.onBuyClicked(activity, PremiumPanel.this, view2);
            }
        });
        // The change listener refreshes the price on the button, and the label formatter maps each
        // slider position to its tier's label string.
        this.slider.addOnChangeListener(new PremiumSliderListener(this));
        this.slider.setLabelFormatter(value -> PremiumPanel.formatLabel(this, activity, value));
    }

    public static void onSliderChanged(PremiumPanel premiumPanel, Slider slider, float value, boolean fromUser) {
        handleSliderChange(premiumPanel, slider, value, fromUser);
    }

    private static final void onBuyClicked(FragmentActivity activity, PremiumPanel premiumPanel, View view) {
        Intrinsics.checkNotNullParameter(activity, "$activity");
        Intrinsics.checkNotNullParameter(premiumPanel, "this$0");
        // The float slider value is truncated to an index; with the 0..2 range and step 1 set in
        // switchTo, a value of 2.0 buys the third tier of the current list.
        BillingManager.INSTANCE.purchasePremiumAccess2(activity, premiumPanel.products.get((int) premiumPanel.slider.getValue()));
    }

    private final String priceText(int index) {
        ProductDetails.OneTimePurchaseOfferDetails offer;
        String price;
        // Before switchTo has run, the list is empty and an empty price is returned instead of
        // indexing into it.
        if (this.products.isEmpty()) {
            return "";
        }
        // Prices come from BillingManager's details map keyed by product id; a missing entry, no
        // one-time offer or a null formatted price each produce an empty string.
        ProductDetails details = (ProductDetails) BillingManager.INSTANCE.getProductDetailsMap().get(this.products.get(index).getProductId());
        if (details == null || (offer = details.getOneTimePurchaseOfferDetails()) == null || (price = offer.getFormattedPrice()) == null) {
            return "";
        }
        return price;
    }

    private static final void handleSliderChange(PremiumPanel premiumPanel, Slider slider, float value, boolean fromUser) {
        Intrinsics.checkNotNullParameter(premiumPanel, "this$0");
        Intrinsics.checkNotNullParameter(slider, "$noName_0");
        // Example: moving the slider to 1.0 sets the button text to priceText(1), the middle
        // tier's price.
        premiumPanel.buyButton.setText(premiumPanel.priceText((int) value));
    }

    private static final String formatLabel(PremiumPanel premiumPanel, FragmentActivity activity, float value) {
        Intrinsics.checkNotNullParameter(premiumPanel, "this$0");
        Intrinsics.checkNotNullParameter(activity, "$activity");
        return activity.getString(premiumPanel.products.get((int) value).getLabelResId());
    }

    public final void switchTo(boolean isSponsor) {
        List<? extends Product> tiers;
        if (isSponsor) {
            tiers = CollectionsKt.listOf(Product.Sponsor1.INSTANCE, Product.Sponsor2.INSTANCE, Product.Sponsor3.INSTANCE);
        } else {
            tiers = CollectionsKt.listOf(Product.Premium1.INSTANCE, Product.Premium2.INSTANCE, Product.Premium3.INSTANCE);
        }
        this.products = tiers;
        this.titleView.setText(this.app.getString(isSponsor ? R.string.msg_sponsor_title : R.string.msg_premium_title));
        this.descView.setText(this.app.getString(isSponsor ? R.string.msg_sponsor_desc : R.string.msg_premium_desc));
        // Slider positions 0..2 select one of the three tiers; the middle one is preselected.
        Slider slider = this.slider;
        // Range and step are set before the value so that 1.0 lies on a valid step of the new
        // range.
        slider.setValueFrom(0.0f);
        slider.setValueTo(2.0f);
        slider.setStepSize(1.0f);
        slider.setValue(1.0f);
        // Sets the price for the preselected middle tier directly, matching the value set just
        // above.
        this.buyButton.setText(priceText(1));
    }
}
