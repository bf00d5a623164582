/*
 * Wraps an optional TextView transformation. The wrapped one runs first, and EmojiCompat then
 * processes its output. Focus changes are only forwarded.
 */
package app.emoji.widget;

import android.graphics.Rect;
import android.text.method.TransformationMethod;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Applies the wrapped transformation (if any), then adds emoji spans once EmojiCompat has loaded.
 */
final class EmojiTransformationMethod implements TransformationMethod {
   private final TransformationMethod transformationMethod;

   EmojiTransformationMethod(TransformationMethod transformationMethod) {
      this.transformationMethod = transformationMethod;
   }

   /**
    * Exposes the wrapped transformation so the owner can restore it.
    */
   TransformationMethod getTransformationMethod() {
      return this.transformationMethod;
   }

   @Override
   public CharSequence getTransformation(CharSequence source, View view) {
      // In layout preview the source is returned unchanged, skipping even the wrapped
      // transformation.
      if(view.isInEditMode()) {
         return source;
      }
      if(this.transformationMethod != null) {
         // The wrapped transformation runs first, so emoji processing sees its output rather than
         // the raw text.
         source = this.transformationMethod.getTransformation(source, view);
      }
      // The wrapped transformation may return null, and EmojiCompat.get throws before
      // configuration, so both cases return the text as it stands.
      if(source == null || !EmojiCompat.isConfigured()
            || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
         return source;
      }
      return EmojiCompat.get().process(source);
   }

   @Override
   public void onFocusChanged(View view, CharSequence sourceText, boolean focused, int direction, Rect previouslyFocusedRect) {
      // With no wrapped transformation, focus changes are simply ignored.
      if(this.transformationMethod != null) {
         this.transformationMethod.onFocusChanged(view, sourceText, focused, direction, previouslyFocusedRect);
      }
   }
}
