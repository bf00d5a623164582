/*
 * Connects the settings, pins and more toolbar icons to view model navigation calls, and
 * highlights whichever icon matches the current edit target. Each click handler makes exactly one
 * view model call. setActivatedItem assigns all three activation flags on every call, so a
 * previous highlight is cleared whenever a new target arrives.
 */
package app.converter.ui;

import android.view.View;
import android.widget.ImageView;

import app.conversion.EditTarget;
import app.convert.viewmodel.ConverterViewModel;

import com.drabelio.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ToolbarActionsView {
    private final ImageView moreButton;
    private final ImageView pinsButton;
    private final ImageView settingsButton;
    /**
     * Target of all three click handlers; this class keeps no other state.
     */
    private final ConverterViewModel viewModel;

    public ToolbarActionsView(View view, ConverterViewModel converterViewModel) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(converterViewModel, "converterViewModel");
        this.viewModel = converterViewModel;
        // The three icons are cast straight from the layout lookups and get listeners immediately,
        // so the layout has to contain all three ids.
        this.settingsButton = (ImageView) view.findViewById(R.id.iv_settings);
        this.pinsButton = (ImageView) view.findViewById(R.id.iv_pins);
        this.moreButton = (ImageView) view.findViewById(R.id.iv_more);
        this.settingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ToolbarActionsView.onSettingsClicked(ToolbarActionsView.this, view2);
            }
        });
        this.pinsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ToolbarActionsView.onPinsClicked(ToolbarActionsView.this, view2);
            }
        });
        this.moreButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view2) {
                ToolbarActionsView.onMoreClicked(ToolbarActionsView.this, view2);
            }
        });
    }

    /**
     * The settings icon opens the settings page.
     */
    private static final void onSettingsClicked(ToolbarActionsView toolbarActionsView, View view) {
        Intrinsics.checkNotNullParameter(toolbarActionsView, "this$0");
        toolbarActionsView.viewModel.showSettings();
    }

    /**
     * The pins icon opens the pinned conversions page.
     */
    private static final void onPinsClicked(ToolbarActionsView toolbarActionsView, View view) {
        Intrinsics.checkNotNullParameter(toolbarActionsView, "this$0");
        toolbarActionsView.viewModel.showPins();
    }

    private static final void onMoreClicked(ToolbarActionsView toolbarActionsView, View view) {
        Intrinsics.checkNotNullParameter(toolbarActionsView, "this$0");
        toolbarActionsView.viewModel.showMore();
    }

    /**
     * The pins icon lights up for either pins target. Settings lights settings and more lights
     * more, and every other target leaves all three inactive.
     */
    public final void setActivatedItem(EditTarget editTarget) {
        Intrinsics.checkNotNullParameter(editTarget, "clickableItem");
        // Matching uses Intrinsics.areEqual against singleton instances, so only those exact
        // targets count; a target such as FromQuantity yields false for all three icons.
        this.pinsButton.setActivated(Intrinsics.areEqual(editTarget, EditTarget.Pins.INSTANCE) || Intrinsics.areEqual(editTarget, EditTarget.PinsAtBottom.INSTANCE));
        this.settingsButton.setActivated(Intrinsics.areEqual(editTarget, EditTarget.Settings.INSTANCE));
        this.moreButton.setActivated(Intrinsics.areEqual(editTarget, EditTarget.More.INSTANCE));
    }
}
