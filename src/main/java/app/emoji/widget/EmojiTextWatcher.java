/*
 * Listens to an EditText and, after each change, has EmojiCompat add spans over just the inserted
 * range. The owner can switch this off through setEnabled.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.Spannable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.emoji2.text.EmojiCompat;

/**
 * Text watcher that adds emoji spans to the changed part of an EditText while it is enabled and
 * EmojiCompat has loaded.
 */
final class EmojiTextWatcher implements TextWatcher {
   private final EditText editText;
   private final boolean assumeConfigured;
   /**
    * Starts enabled; while false, every change is skipped.
    */
   private boolean enabled = true;

   EmojiTextWatcher(EditText editText, boolean assumeConfigured) {
      this.editText = editText;
      this.assumeConfigured = assumeConfigured;
   }

   void setEnabled(boolean enabled) {
      this.enabled = enabled;
   }

   @Override
   public void onTextChanged(CharSequence s, int start, int before, int after) {
      // Deletions (before greater than after) add nothing to process. Text that is not Spannable
      // cannot hold spans. assumeConfigured lets the caller skip the isConfigured check.
      if(!this.enabled || this.editText.isInEditMode() || before > after || !(s instanceof Spannable)
            || !(this.assumeConfigured || EmojiCompat.isConfigured())
            || EmojiCompat.get().getLoadState() != EmojiCompat.LOAD_STATE_SUCCEEDED) {
         return;
      }
      // Only the inserted range is scanned: typing two chars at start 5 processes chars 5 to 7.
      EmojiCompat.get().process(s, start, start + after);
   }

   @Override
   public void beforeTextChanged(CharSequence s, int start, int count, int after) {
   }

   @Override
   public void afterTextChanged(Editable s) {
   }
}
