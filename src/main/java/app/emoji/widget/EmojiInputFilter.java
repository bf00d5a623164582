package app.emoji.widget;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input filter that replaces emoji in the entered text with emoji spans once EmojiCompat has
 * loaded; until then the input is kept as is.
 */
final class EmojiInputFilter implements InputFilter {
   private final TextView textView;

   EmojiInputFilter(TextView textView) {
      this.textView = textView;
   }

   @Override
   public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
      if(this.textView.isInEditMode() || !EmojiCompat.isConfigured()
            || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
         // Returning null tells the framework to keep the source unchanged.
         return null;
      }
      // Only the inserted range is processed; dest is not looked at.
      CharSequence text = source.subSequence(start, end);
      return EmojiCompat.get().process(text, 0, text.length());
   }
}
