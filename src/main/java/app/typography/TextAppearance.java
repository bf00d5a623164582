/*
 * Reads text size, colors, style, font family, shadow and letter spacing from a style resource
 * once, then applies them to TextPaint objects. ensureTypeface builds a fallback typeface from the
 * family name or the typeface index. loadFont loads the font resource synchronously, and fetchFont
 * requests it through a callback. fontResolved records that a result is settled, so later calls
 * reuse the stored typeface. updatePaintTypeface picks the synchronous path when hasFontResource
 * is true; otherwise it applies the fallback now and the fetched font when it arrives.
 */
package app.typography;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.TextPaint;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.provider.FontsContractCompat;

import com.google.android.material.R;

public class TextAppearance {
    private ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final int fontFamilyIndex;
    public final int textStyle;
    public final boolean hasLetterSpacing;
    public final float letterSpacing;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final String fontFamily;
    private float textSize;
    /**
     * Becomes true once loadFont or fetchFont settles the typeface. After that, loadFont returns
     * the stored typeface without loading again.
     */
    private boolean fontResolved = false;
    private Typeface typeface;
    /**
     * Stays 0 when the chosen family attribute is not a resource reference. In that case fetchFont
     * marks the font resolved at once.
     */
    private final int fontResId;

    public TextAppearance(Context context, int resId) {
        TypedArray a = context.obtainStyledAttributes(resId, R.styleable.TextAppearance);
        setTextSize(a.getDimension(R.styleable.TextAppearance_android_textSize, 0.0f));
        setTextColor(AppearanceAttributes.getColorStateList(context, a, R.styleable.TextAppearance_android_textColor));
        AppearanceAttributes.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorHint);
        AppearanceAttributes.getColorStateList(context, a, R.styleable.TextAppearance_android_textColorLink);
        textStyle = a.getInt(R.styleable.TextAppearance_android_textStyle, 0);
        // Defaults to 1 when absent, which ensureTypeface maps to SANS_SERIF.
        fontFamilyIndex = a.getInt(R.styleable.TextAppearance_android_typeface, 1);
        // fontFamily, else android:fontFamily, is used. Both the font resource id and the family name
        // come from that same attribute.
        int fontFamilyId = AppearanceAttributes.resolveAttribute(a, R.styleable.TextAppearance_fontFamily, R.styleable.TextAppearance_android_fontFamily);
        fontResId = a.getResourceId(fontFamilyId, 0);
        fontFamily = a.getString(fontFamilyId);
        a.getBoolean(R.styleable.TextAppearance_textAllCaps, false);
        shadowColor = AppearanceAttributes.getColorStateList(context, a, R.styleable.TextAppearance_android_shadowColor);
        shadowDx = a.getFloat(R.styleable.TextAppearance_android_shadowDx, 0.0f);
        shadowDy = a.getFloat(R.styleable.TextAppearance_android_shadowDy, 0.0f);
        shadowRadius = a.getFloat(R.styleable.TextAppearance_android_shadowRadius, 0.0f);
        a.recycle();
        // Letter spacing is read only on API 21 and above. Below that, hasLetterSpacing stays
        // false, so applyTypeface never sets it.
        if (Build.VERSION.SDK_INT >= 21) {
            TypedArray a2 = context.obtainStyledAttributes(resId, R.styleable.MaterialTextAppearance);
            int i = R.styleable.MaterialTextAppearance_android_letterSpacing;
            hasLetterSpacing = a2.hasValue(i);
            letterSpacing = a2.getFloat(i, 0.0f);
            a2.recycle();
        } else {
            hasLetterSpacing = false;
            letterSpacing = 0.0f;
        }
    }

    /**
     * Does nothing once typeface is set. Otherwise it tries the family name with textStyle. If
     * typeface is still null, it picks a base from fontFamilyIndex (1 sans serif, 2 serif, 3
     * monospace, anything else default) and applies textStyle to it.
     */
    private void ensureTypeface() {
        if (typeface == null) {
            if (fontFamily != null) {
                typeface = Typeface.create(fontFamily, textStyle);
            }
        }
        if (typeface == null) {
            switch (fontFamilyIndex) {
                case 1: {
                    typeface = Typeface.SANS_SERIF;
                    break;
                }
                case 2: {
                    typeface = Typeface.SERIF;
                    break;
                }
                case 3: {
                    typeface = Typeface.MONOSPACE;
                    break;
                }
                default: {
                    typeface = Typeface.DEFAULT;
                    break;
                }
            }
            typeface = Typeface.create(typeface, textStyle);
        }
    }

    /**
     * Returns true when the disabled flag is set, or when ResourcesCompat already caches a font
     * for fontResId; it returns false for fontResId 0. A true result sends callers down the
     * synchronous loadFont path.
     */
    private boolean hasFontResource(Context context) {
        if (FontLoadingFlags.isDisabled()) {
            return true;
        }

        Object cachedFont = null;
        if (fontResId != 0)
            cachedFont = ResourcesCompat.getCachedFont(context, fontResId);
        return cachedFont != null;
    }

    public Typeface getTypeface() {
        ensureTypeface();
        return typeface;
    }

    /**
     * Works at most once per instance; after fontResolved is set, it only returns the stored
     * typeface. A restricted context skips the resource lookup. A null result or a caught
     * exception is covered by ensureTypeface, which supplies the fallback.
     */
    public Typeface loadFont(Context context) {
        if (fontResolved) {
            return typeface;
        }

        if (!context.isRestricted()) {
            try {
                typeface = ResourcesCompat.getFont(context, fontResId);
                if (typeface != null) {
                    typeface = Typeface.create(typeface, textStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException e) {
            } catch (Exception exception) {
                Log.d("TextAppearance", "Error loading font " + fontFamily, exception);
            }
        }

        ensureTypeface();
        fontResolved = true;
        return typeface;
    }

    /**
     * Applies the fallback typeface at once, so the paint has a usable font immediately. On
     * success, the fetched typeface is applied to the same paint before the caller's callback
     * runs. On failure, only the caller is notified and the fallback stays in place.
     */
    public void applyFontAsync(Context context, TextPaint tp, FontCallback fontCallback) {
        applyTypeface(context, tp, getTypeface());
        fetchFont(context, new FontCallback() {
            @Override
            public void onFontRetrieved(Typeface tf, boolean async) {
                applyTypeface(context, tp, tf);
                fontCallback.onFontRetrieved(tf, async);
            }

            @Override
            public void onFontRetrievalFailed(final int reason) {
                fontCallback.onFontRetrievalFailed(reason);
            }
        });
    }

    public void fetchFont(Context context, FontCallback fontCallback) {
        if (hasFontResource(context)) {
            loadFont(context);
        } else {
            ensureTypeface();
        }

        if (fontResId == 0) {
            fontResolved = true;
        }

        // A settled font, including the case fontResId 0, is reported through onFontRetrieved
        // right away, without any request.
        if (fontResolved) {
            fontCallback.onFontRetrieved(typeface, true);
            return;
        }

        // Each outcome sets fontResolved before notifying the caller, so later loadFont and
        // fetchFont calls reuse the result instead of requesting again.
        try {
            ResourcesCompat.getFont(context, fontResId, new ResourcesCompat.FontCallback() {
                @Override
                public void onFontRetrievalFailed(int reason) {
                    fontResolved = true;
                    fontCallback.onFontRetrievalFailed(reason);
                }

                @Override
                public void onFontRetrieved(Typeface tf) {
                    // The fetched typeface gets textStyle applied and is stored, so loadFont
                    // returns it later.
                    typeface = Typeface.create(tf, textStyle);
                    fontResolved = true;
                    fontCallback.onFontRetrieved(typeface, false);
                }
            }, null);
        } catch (Resources.NotFoundException e) {
            fontResolved = true;
            fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_NOT_FOUND);
        } catch (Exception exception) {
            Log.d("TextAppearance", "Error loading font " + fontFamily, exception);
            fontResolved = true;
            fontCallback.onFontRetrievalFailed(FontsContractCompat.FontRequestCallback.FAIL_REASON_FONT_LOAD_ERROR);
        }
    }

    public ColorStateList getTextColor() {
        return textColor;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextColor(ColorStateList textColor) {
        this.textColor = textColor;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    /**
     * Sets the typeface first, then color and shadow. Both colors are picked for the paint's
     * drawableState.
     */
    public void updateDrawState(Context context, TextPaint drawState, FontCallback callback) {
        updatePaintTypeface(context, drawState, callback);
        final ColorStateList textColor = this.textColor;
        // Without a text color the paint becomes opaque black.
        drawState.setColor(textColor != null ? textColor.getColorForState(drawState.drawableState, textColor.getDefaultColor()) : Color.BLACK);
        float shadowRadius = this.shadowRadius;
        float shadowDx = this.shadowDx;
        float shadowDy = this.shadowDy;
        final ColorStateList shadowColor = this.shadowColor;
        // The shadow color follows shadowColor for the current drawable state, or 0 (fully
        // transparent) when unset.
        drawState.setShadowLayer(shadowRadius, shadowDx, shadowDy, shadowColor != null ? shadowColor.getColorForState(drawState.drawableState, shadowColor.getDefaultColor()) : 0);
    }

    /**
     * The synchronous path never calls callback. The other path applies the fallback now and calls
     * callback once fetchFont finishes.
     */
    public void updatePaintTypeface(Context context, TextPaint paint, FontCallback callback) {
        if (hasFontResource(context)) {
            applyTypeface(context, paint, loadFont(context));
        } else {
            applyFontAsync(context, paint, callback);
        }
    }

    /**
     * TypefaceResolver may replace tf; a null result keeps tf. Style bits the typeface lacks are
     * synthesized. For example, textStyle 3 (bold and italic) on a typeface of style 0 gives a
     * delta of 3, so fake bold and a -0.25 skew are both set. On a typeface of style 1, the delta
     * is 2, so only the skew is set. Text size is always applied.
     */
    public void applyTypeface(Context context, TextPaint tp, Typeface tf) {
        final Typeface appliedTypeface = TypefaceResolver.resolve(context, tf);
        if (appliedTypeface != null) {
            tf = appliedTypeface;
        }
        tp.setTypeface(tf);
        int styleDelta = textStyle & ~tf.getStyle();
        tp.setFakeBoldText((styleDelta & 1) != 0);
        tp.setTextSkewX((styleDelta & 2) != 0 ? -0.25f : 0.0f);
        tp.setTextSize(textSize);
        if (Build.VERSION.SDK_INT >= 21 && hasLetterSpacing) {
            tp.setLetterSpacing(letterSpacing);
        }
    }
}
