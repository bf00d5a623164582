/*
 * Singleton that turns a resize target into one number for scaling: the servings count, or the
 * area of a round or rectangular pan with each dimension multiplied by the unit's factor. A null
 * target, the "-" placeholder, or a missing or zero dimension gives 0.
 */
package unit.formatting;

import app.conversion.ResizeTarget;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeCalculator {
    public static final ResizeCalculator INSTANCE = new ResizeCalculator();

    private ResizeCalculator() {
    }

    private final float calculateRoundArea(ResizeTarget.PanSizeTarget panSizeTarget) {
        if (panSizeTarget.getDiameter() == null || Intrinsics.areEqual(panSizeTarget.getDiameter(), 0.0f)) {
            return 0.0f;
        }
        // Area is πr² with r = diameter × factor / 2. For example, diameter 20 with factor 1 gives
        // π × 100 ≈ 314.16.
        return ((float) Math.pow((panSizeTarget.getDiameter().floatValue() * panSizeTarget.getUnit().getFactor()) / 2, 2)) * (float) Math.PI;
    }

    private final float calculateRectArea(ResizeTarget.RectPanTarget rectPanTarget) {
        // Either side being missing or zero gives 0 before any multiplication. For example, width
        // 20 and length 30 with factor 1 give 600.
        if (rectPanTarget.getWidth() == null || Intrinsics.areEqual(rectPanTarget.getWidth(), 0.0f) || rectPanTarget.getLength() == null || Intrinsics.areEqual(rectPanTarget.getLength(), 0.0f)) {
            return 0.0f;
        }
        // Width times length, each scaled by the unit factor.
        return rectPanTarget.getWidth().floatValue() * rectPanTarget.getUnit().getFactor() * rectPanTarget.getLength().floatValue() * rectPanTarget.getUnit().getFactor();
    }

    private final float parseServings(String str) {
        if (Intrinsics.areEqual(str, "-")) {
            return 0.0f;
        }
        // Text that is not a number makes parseFloat throw NumberFormatException, while "0."
        // parses as 0.
        return Float.parseFloat(str);
    }

    public final float getQuantityAmount(ResizeTarget target) {
        if (target == null) {
            return 0.0f;
        }
        if (target instanceof ResizeTarget.ServingsTarget) {
            return parseServings(((ResizeTarget.ServingsTarget) target).getServingsNumber());
        }
        if (target instanceof ResizeTarget.PanSizeTarget) {
            return calculateRoundArea((ResizeTarget.PanSizeTarget) target);
        }
        if (target instanceof ResizeTarget.RectPanTarget) {
            return calculateRectArea((ResizeTarget.RectPanTarget) target);
        }
        // Reached only for a ResizeTarget subtype that none of the branches above cover.
        throw new kotlin.NoWhenBranchMatchedException();
    }
}
