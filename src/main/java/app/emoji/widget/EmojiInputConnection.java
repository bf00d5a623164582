/*
 * Wraps the keyboard's connection for one TextView. Each surrounding-text delete is first offered
 * to EmojiCompat, which removes a whole emoji span when the range touches one. Only when it
 * declines does the delete reach the wrapped connection.
 */
package app.emoji.widget;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.TextView;

import androidx.emoji2.text.EmojiCompat;

/**
 * Input connection that deletes whole emoji spans when the keyboard deletes around the cursor.
 */
final class EmojiInputConnection extends InputConnectionWrapper {
   private final TextView textView;

   EmojiInputConnection(TextView textView, InputConnection inputConnection, EditorInfo editorInfo) {
      super(inputConnection, false);
      this.textView = textView;
      // EmojiCompat.get throws until EmojiCompat is configured, so the editor info is updated only
      // after that check passes.
      if(EmojiCompat.isConfigured()) {
         EmojiCompat.get().updateEditorInfo(editorInfo);
      }
   }

   @Override
   public boolean deleteSurroundingText(int beforeLength, int afterLength) {
      // The final false means the lengths count UTF-16 chars; the code-point variant below passes
      // true for the same lengths.
      return EmojiCompat.handleDeleteSurroundingText(this, this.textView.getEditableText(), beforeLength, afterLength, false)
            || super.deleteSurroundingText(beforeLength, afterLength);
   }

   @Override
   public boolean deleteSurroundingTextInCodePoints(int beforeLength, int afterLength) {
      return EmojiCompat.handleDeleteSurroundingText(this, this.textView.getEditableText(), beforeLength, afterLength, true)
            || super.deleteSurroundingTextInCodePoints(beforeLength, afterLength);
   }
}
