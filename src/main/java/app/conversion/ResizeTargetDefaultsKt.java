/*
 * Gives a blank target of the same kind as the one passed in.
 */
package app.conversion;

import androidx.annotation.NonNull;

public final class ResizeTargetDefaultsKt {

    /**
     * Always returns a new object with constructor defaults; anything that is not a pan target,
     * including an unmatched type, yields a ServingsTarget holding "-".
     */
    @NonNull
    public static final ResizeTarget defaultLike(@NonNull ResizeTarget resizeTarget) {
        if (resizeTarget instanceof ResizeTarget.ServingsTarget) {
            return new ResizeTarget.ServingsTarget();
        } else if (resizeTarget instanceof ResizeTarget.PanSizeTarget) {
            return new ResizeTarget.PanSizeTarget();
        } else if (resizeTarget instanceof ResizeTarget.RectPanTarget) {
            return new ResizeTarget.RectPanTarget();
        } else {
            return new ResizeTarget.ServingsTarget();
        }
    }
}
