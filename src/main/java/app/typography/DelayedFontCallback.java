/*
 * Forwards a font result to a TypefaceApplier until markApplied is called. After that, both
 * callbacks do nothing. A failed retrieval applies the typeface passed to the constructor instead
 * of a fetched one.
 */
package app.typography;

import android.graphics.Typeface;

public final class DelayedFontCallback extends FontCallback {
    /**
     * Set only by markApplied, and never reset.
     */
    private boolean applied;
    private final TypefaceApplier applier;
    private final Typeface typeface;

    public interface TypefaceApplier {
        void apply(Typeface typeface);
    }

    public DelayedFontCallback(TypefaceApplier applier, Typeface typeface) {
        this.typeface = typeface;
        this.applier = applier;
    }

    private void applyIfPending(Typeface tf) {
        if (!applied) {
            applier.apply(tf);
        }
    }

    @Override
    public void onFontRetrievalFailed(int reason) {
        applyIfPending(typeface);
    }

    @Override
    public void onFontRetrieved(Typeface tf, boolean async) {
        applyIfPending(tf);
    }

    public void markApplied() {
        applied = true;
    }
}
