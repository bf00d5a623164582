/*
 * Describes what an amount is resized by: a servings count, a round pan diameter, or a rectangular
 * pan's width and length, each paired with a label resource. Conversion reads these through
 * ResizeCalculator, and ResizeTargetDefaultsKt builds blank copies of each kind.
 */
package app.conversion;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.drabelio.app.R;
import kotlin.jvm.internal.Intrinsics;

public abstract class ResizeTarget {

    private final int labelRes;

    /**
     * Private, so the three nested classes are the only subclasses.
     */
    private ResizeTarget(int labelRes) {
        this.labelRes = labelRes;
    }

    public int getLabelRes() {
        return labelRes;
    }

    public static final class ServingsTarget extends ResizeTarget {
        /**
         * Kept as the entered text, not a number; the no-argument constructor uses "-".
         */
        private final String servingsNumber;

        public ServingsTarget() {
            this("-");
        }

        public ServingsTarget(@NonNull String servingsNumber) {
            super(R.string.lbl_servings_number);
            Intrinsics.checkNotNullParameter(servingsNumber, "servingsNumber");
            this.servingsNumber = servingsNumber;
        }

        public String getServingsNumber() {
            return servingsNumber;
        }
    }

    public static final class PanSizeTarget extends ResizeTarget {
        /**
         * Null until a size is given; the default target has no diameter and measures in Inch.
         */
        private final Float diameter;
        private final Unit unit;

        public PanSizeTarget() {
            this(null, Unit.Inch.INSTANCE);
        }

        public PanSizeTarget(@Nullable Float diameter, @NonNull Unit unit) {
            // Shares the pan size label with RectPanTarget, so the label alone does not tell the
            // two apart.
            super(R.string.lbl_pan_size);
            Intrinsics.checkNotNullParameter(unit, "unit");
            this.diameter = diameter;
            this.unit = unit;
        }

        public Float getDiameter() {
            return diameter;
        }

        @NonNull
        public Unit getUnit() {
            return unit;
        }
    }

    public static final class RectPanTarget extends ResizeTarget {
        /**
         * Either side may be null, as in the default target, which also uses Inch.
         */
        private final Float width;
        private final Float length;
        private final Unit unit;

        public RectPanTarget() {
            this(null, null, Unit.Inch.INSTANCE);
        }

        public RectPanTarget(@Nullable Float width, @Nullable Float length, @NonNull Unit unit) {
            super(R.string.lbl_pan_size);
            Intrinsics.checkNotNullParameter(unit, "unit");
            this.width = width;
            this.length = length;
            this.unit = unit;
        }

        public Float getWidth() {
            return width;
        }

        public Float getLength() {
            return length;
        }

        @NonNull
        public Unit getUnit() {
            return unit;
        }
    }
}
