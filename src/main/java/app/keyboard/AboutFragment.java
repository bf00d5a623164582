/*
 * Drives the About keyboard page. Taps on headers expand or collapse the description and premium
 * panels. The rate, share and privacy rows start outside activities through intents. The premium
 * panel and its label follow the billing premium state for as long as the view exists.
 */
package app.keyboard;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import app.converter.ui.PremiumPanel;

import billing.BillingManager;

import com.drabelio.app.R;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class AboutFragment extends KeyboardPageFragment {

    static {
        new Companion((DefaultConstructorMarker) null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        final var aboutDescTextView = view.findViewById(R.id.tv_about_desc);
        final var aboutButtonView = view.findViewById(R.id.tv_about);

        // Each tap flips the description between VISIBLE and GONE; any other state, such as
        // INVISIBLE, counts as not visible and becomes VISIBLE.
        aboutButtonView.setOnClickListener(v -> {
            aboutDescTextView.setVisibility(aboutDescTextView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        });

        View premiumView = view.findViewById(R.id.view_premium);

        final TextView premiumTextView = (TextView) view.findViewById(R.id.tv_premium);
        premiumTextView.setOnClickListener(btn -> premiumView.setVisibility(
                premiumView.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE));

        view.findViewById(R.id.tv_rate).setOnClickListener((rate) -> {
            this.openPlayStore();
        });
        view.findViewById(R.id.tv_share).setOnClickListener((v) -> {
            this.shareApp();
        });
        view.findViewById(R.id.tv_privacy_policy).setOnClickListener((v) -> {
            this.openPrivacyPolicy();
        });

        // One panel binder is made per view and fed by the observer below; observing with the view
        // lifecycle owner stops delivery once the view is destroyed.
        PremiumPanel premiumBinder = new PremiumPanel(requireActivity(), premiumView);
        BillingManager.INSTANCE.getPremiumUnlockedLiveData().observe(getViewLifecycleOwner(), (isPremium) -> {
            Intrinsics.checkNotNullExpressionValue(isPremium, "isPremium");
            premiumBinder.switchTo(isPremium);
            // The label changes to the sponsor text only when premium is true; a later false still
            // reaches switchTo but leaves the label text as it was.
            if (isPremium) {
                premiumTextView.setText(getString(R.string.lbl_sponsor_access));
            }
        });
    }

    private void openPlayStore() {
        final String playStoreUrl = "https://play.google.com/store/apps/details?id="
                + requireContext().getPackageName();
        final Intent viewIntent =
                new Intent(Intent.ACTION_VIEW).setData(Uri.parse(playStoreUrl));

        try {
            // A copy of the view intent is first limited to the Play Store app; if that app is
            // absent, ActivityNotFoundException sends the unlimited intent to any activity that
            // can view the link.
            startActivity(new Intent(viewIntent).setPackage("com.android.vending"));
        } catch(ActivityNotFoundException error) {
            startActivity(viewIntent);
        }
    }

    private void openPrivacyPolicy() {
        String privacyPolicyUrl = "https://policies.example/privacy.html";
        final Intent viewIntent =
                new Intent(Intent.ACTION_VIEW).setData(Uri.parse(privacyPolicyUrl));

        // If no activity can view the link, a short toast is shown instead of the exception
        // propagating.
        try {
            startActivity(new Intent(viewIntent));
        } catch(ActivityNotFoundException error) {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    private void shareApp() {
        // Shares the same store link that openPlayStore opens, built from this app's package name.
        String shareUrl = "https://play.google.com/store/apps/details?id="
                + requireContext().getPackageName();
        final Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareUrl);

        try {
            // The chooser lets the user pick the receiving app; if no activity can start, a short
            // toast is shown instead.
            startActivity(Intent.createChooser(sharingIntent, "Share with"));
        } catch (ActivityNotFoundException e) {
            Toast.makeText(requireContext(), "Error", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // super.onDestroyView already calls clearViews, and that call reaches this class's
        // override, so this cache is cleared there and again here.
        clearViews();
    }

    @Override
    public void clearViews()
    {
        // Because this overrides clearViews, calls from the base class also land here and clear
        // this class's viewCache, not the base field.
        viewCache.clear();
    }

    /**
     * Hides KeyboardPageFragment.viewCache; code in the base class that reads viewCache sees the
     * base field, not this one.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    /**
     * Has no members; its public constructor ignores the marker argument and delegates to the
     * private one.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
