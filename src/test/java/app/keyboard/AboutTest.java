/*
 * Robolectric tests of the More page's About section. Each test starts the activity and opens More
 * through openMore, then clicks items and checks visibility, texts, started intents and toasts.
 * Premium state lives in the BillingManager singleton's LiveData, which tests set directly.
 * lockPremium resets it after every test so an unlocked state cannot carry into the next one.
 */
package app.keyboard;

import static com.drabelio.app.convert.Screen.click;
import static com.drabelio.app.convert.Screen.idle;
import static com.drabelio.app.convert.Screen.start;
import static com.drabelio.app.convert.Screen.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import billing.BillingManager;

import com.drabelio.app.R;
import com.drabelio.app.convert.MainActivity;
import com.google.android.material.slider.LabelFormatter;
import com.google.android.material.slider.Slider;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class AboutTest {

    /**
     * BillingManager is a singleton shared by all tests in the run, so premium is locked again
     * after each test.
     */
    @After
    public void lockPremium() {
        BillingManager.INSTANCE.getPremiumUnlockedLiveData().setValue(false);
    }

    @Test
    public void aboutShowsAndHidesItsText() {
        MainActivity activity = openMore();
        View desc = activity.findViewById(R.id.tv_about_desc);
        // The same item both shows and hides the description, so two clicks must end at GONE.
        click(activity, R.id.tv_about);
        assertEquals(View.VISIBLE, desc.getVisibility());
        click(activity, R.id.tv_about);
        assertEquals(View.GONE, desc.getVisibility());
    }

    @Test
    public void premiumPanelOffersThreeTiersAndSponsorTiersOncePremium() {
        MainActivity activity = openMore();
        click(activity, R.id.tv_premium);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.view_premium).getVisibility());
        assertEquals(activity.getString(R.string.msg_premium_title), text(activity, R.id.tv_premium_title));
        Slider slider = activity.findViewById(R.id.slider);
        // The slider starts on the middle tier and ends at 2, giving three tiers: 0, 1 and 2.
        assertEquals(1f, slider.getValue(), 0f);
        assertEquals(2f, slider.getValueTo(), 0f);
        // The label formatter is read by reflection from the slider's field named formatter, then
        // checked for each tier value.
        LabelFormatter labels = ReflectionHelpers.getField(slider, "formatter");
        assertEquals(activity.getString(R.string.lbl_cool), labels.getFormattedValue(0f));
        assertEquals(activity.getString(R.string.lbl_awesome), labels.getFormattedValue(1f));
        assertEquals(activity.getString(R.string.lbl_out_of_this_world), labels.getFormattedValue(2f));

        // Only this call unlocks premium: the panel then offers the sponsor tiers.
        BillingManager.INSTANCE.getPremiumUnlockedLiveData().setValue(true);
        // Runs pending main-thread work so the premium observer has updated the panel before the
        // checks.
        idle();
        assertEquals(activity.getString(R.string.msg_sponsor_title), text(activity, R.id.tv_premium_title));
        assertEquals(activity.getString(R.string.lbl_sponsor_access), text(activity, R.id.tv_premium));
    }

    @Test
    public void rateSharePrivacyStartTheirIntents() {
        MainActivity activity = openMore();
        click(activity, R.id.tv_rate);
        // getNextStartedActivity returns started intents in order and removes each one, so every
        // click is checked against its own intent.
        Intent rate = shadowOf(activity).getNextStartedActivity();
        // The rate intent targets the Play Store app and links to this package's store page.
        assertEquals("com.android.vending", rate.getPackage());
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.getPackageName(),
                rate.getDataString());
        click(activity, R.id.tv_share);
        Intent share = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        Intent shared = share.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, shared.getAction());
        // The share chooser wraps a send intent whose text is the same store link that the rate
        // intent opens.
        assertEquals(rate.getDataString(), shared.getStringExtra(Intent.EXTRA_TEXT));
        click(activity, R.id.tv_privacy_policy);
        // The privacy item opens its policy page as a view intent on that address.
        assertEquals("https://policies.example/privacy.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void buyingWithoutBillingServiceKeepsPremiumLockedAndClosesTheClient() {
        MainActivity activity = openMore();
        click(activity, R.id.tv_premium);
        // With no billing service under Robolectric, the test expects the purchase to fail:
        // premium stays locked, the billing client is cleared, and the generic error toast
        // appears.
        click(activity, R.id.btn_buy);
        assertFalse(BillingManager.INSTANCE.getPremiumUnlockedLiveData().getValue());
        assertNull(BillingManager.getBillingClient());
        assertEquals("Something went wrong. Please try again later!", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Starts the main activity and opens the More page, the common starting point for every test
     * here.
     */
    private static MainActivity openMore() {
        MainActivity activity = start();
        click(activity, R.id.iv_more);
        return activity;
    }
}
