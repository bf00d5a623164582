/*
 * Singleton that builds display text for a resize target through a ResourceResolver.
 * formatQuantity gives a compact label that shows whole numbers without a decimal part, and "-"
 * when values are missing or zero or when the target is null or unknown. formatQuantityWithUnit
 * builds a localized label from string resources with one-decimal formatting. It returns null for
 * a length or temperature unit, a null target, or absent values.
 */
package unit.formatting;

import app.conversion.ResizeTarget;
import app.conversion.Unit;
import app.conversion.UnitCategories;

import com.drabelio.app.R;

import kotlin.jvm.internal.Intrinsics;

public final class ResizeText {
    public static final ResizeText INSTANCE = new ResizeText();

    private ResizeText() {
    }

    public final String formatQuantity(ResourceResolver resourceResolver, ResizeTarget target) {
        String servingsNumber;
        Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
        if (target instanceof ResizeTarget.ServingsTarget) {
            // Servings text is returned as stored, including the "-" placeholder.
            servingsNumber = ((ResizeTarget.ServingsTarget) target).getServingsNumber();
        } else if (target instanceof ResizeTarget.PanSizeTarget) {
            ResizeTarget.PanSizeTarget panSizeTarget = (ResizeTarget.PanSizeTarget) target;
            String string = resourceResolver.getString(panSizeTarget.getUnit().getAbbrevRes());
            servingsNumber = "-";
            if (panSizeTarget.getDiameter() != null && !Intrinsics.areEqual(panSizeTarget.getDiameter(), 0.0f)) {
                // The remainder of the diameter after division by 1 decides the form. A whole 9.0
                // shows as "9 <abbr>" through an int cast, while 9.5 keeps Float's own text, "9.5
                // <abbr>".
                servingsNumber = ((panSizeTarget.getDiameter().floatValue() % ((float) 1)) > 0.0f ? 1 : ((panSizeTarget.getDiameter().floatValue() % ((float) 1)) == 0.0f ? 0 : -1)) == 0 ? ((int) panSizeTarget.getDiameter().floatValue()) + " " + string : panSizeTarget.getDiameter() + " " + string;
            }
        } else if (target instanceof ResizeTarget.RectPanTarget) {
            ResizeTarget.RectPanTarget rectPanTarget = (ResizeTarget.RectPanTarget) target;
            String string2 = resourceResolver.getString(rectPanTarget.getUnit().getAbbrevRes());
            servingsNumber = "-";
            if (rectPanTarget.getWidth() != null && !Intrinsics.areEqual(rectPanTarget.getWidth(), 0.0f)) {
                boolean z = false;
                // Width gets the same whole-number treatment, and z stays false unless the length
                // turns out to be whole.
                Number shownWidth = (rectPanTarget.getWidth().floatValue() % ((float) 1)) == 0.0f ? (Number) Integer.valueOf((int) rectPanTarget.getWidth().floatValue()) : rectPanTarget.getWidth();
                // Text is produced only when both sides are non-null and non-zero, otherwise "-"
                // stays. For example, width 20 with length 30.5 gives "20 x 30.5 <abbr>".
                if (rectPanTarget.getLength() != null && !Intrinsics.areEqual(rectPanTarget.getLength(), 0.0f)) {
                    if ((rectPanTarget.getLength().floatValue() % 1) == 0.0f) {
                        z = true;
                    }
                    Number shownLength = z ? (Number) Integer.valueOf((int) rectPanTarget.getLength().floatValue()) : rectPanTarget.getLength();
                    servingsNumber = shownWidth + " x " + shownLength + ' ' + string2;
                }
            }
        } else {
            servingsNumber = "-";
        }
        return servingsNumber;
    }

    public final String formatQuantityWithUnit(ResourceResolver resourceResolver, ResizeTarget resizeTarget, Unit unit) {
        Intrinsics.checkNotNullParameter(resourceResolver, "resourceResolver");
        Intrinsics.checkNotNullParameter(unit, "unit");
        // Length and temperature units give null before the target is even looked at.
        if (UnitCategories.isLength(unit) || UnitCategories.isTemperature(unit)) {
            return null;
        }
        if (resizeTarget == null) {
            return null;
        }
        if (resizeTarget instanceof ResizeTarget.ServingsTarget) {
            ResizeTarget.ServingsTarget servingsTarget = (ResizeTarget.ServingsTarget) resizeTarget;
            // The "-" placeholder means no servings were entered, so no label is built.
            if (Intrinsics.areEqual(servingsTarget.getServingsNumber(), "-")) {
                return null;
            }
            return resourceResolver.getFormattedString(R.string.lbl_x_servings, servingsTarget.getServingsNumber());
        }
        if (resizeTarget instanceof ResizeTarget.PanSizeTarget) {
            ResizeTarget.PanSizeTarget panSizeTarget = (ResizeTarget.PanSizeTarget) resizeTarget;
            // Unlike formatQuantity, a zero diameter is not filtered out here and is formatted as
            // "0".
            if (panSizeTarget.getDiameter() == null) {
                return null;
            }
            // The "#.#" format keeps at most one decimal and drops trailing zeros. For example,
            // 20.0 becomes "20", and 20.25 becomes "20.2" under DecimalFormat's default half-even
            // rounding.
            return resourceResolver.getFormattedString(R.string.lbl_string_space_string, ValueFormatter.INSTANCE.getOneDecimalFormat().format(panSizeTarget.getDiameter()).toString(), resourceResolver.getString(panSizeTarget.getUnit().getShortNameRes()));
        }
        if (!(resizeTarget instanceof ResizeTarget.RectPanTarget)) {
            // Thrown for any subtype not handled by the branches above.
            throw new kotlin.NoWhenBranchMatchedException();
        }
        ResizeTarget.RectPanTarget rectPanTarget = (ResizeTarget.RectPanTarget) resizeTarget;
        // Only null sides are rejected; zero sides are still formatted.
        if (rectPanTarget.getWidth() == null || rectPanTarget.getLength() == null) {
            return null;
        }
        ValueFormatter valueFormatter = ValueFormatter.INSTANCE;
        return resourceResolver.getFormattedString(R.string.lbl_string_x_string_space_string, valueFormatter.getOneDecimalFormat().format(rectPanTarget.getWidth()).toString(), valueFormatter.getOneDecimalFormat().format(rectPanTarget.getLength()).toString(), resourceResolver.getString(rectPanTarget.getUnit().getShortNameRes()));
    }
}
