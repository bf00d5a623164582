/*
 * Declares the two outcomes a font load reports: a typeface, or an error code.
 */
package app.typography;

import android.graphics.Typeface;

public abstract class FontCallback {
    public abstract void onFontRetrieved(Typeface typeface, boolean async);

    public abstract void onFontRetrievalFailed(int errorCode);
}
