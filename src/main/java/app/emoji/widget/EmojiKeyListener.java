/*
 * Wraps another key listener and forwards every call to it. The one exception is key down, where
 * EmojiCompat first gets the chance to delete a whole emoji span. Input type, key up, other keys
 * and meta-state clearing all pass straight through.
 */
package app.emoji.widget;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

import androidx.emoji2.text.EmojiCompat;

/**
 * Key listener that deletes a whole emoji span on delete keys and hands every other key to the
 * wrapped listener.
 */
final class EmojiKeyListener implements KeyListener {
   private final KeyListener keyListener;

   EmojiKeyListener(KeyListener keyListener) {
      this.keyListener = keyListener;
   }

   @Override
   public int getInputType() {
      return this.keyListener.getInputType();
   }

   @Override
   public boolean onKeyDown(View view, Editable content, int keyCode, KeyEvent event) {
      // If EmojiCompat handles the key by deleting a span, the wrapped listener never sees this
      // key down.
      return EmojiCompat.handleOnKeyDown(content, keyCode, event)
            || this.keyListener.onKeyDown(view, content, keyCode, event);
   }

   @Override
   public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
      // Key up is always forwarded, even for a key whose down EmojiCompat consumed.
      return this.keyListener.onKeyUp(view, text, keyCode, event);
   }

   @Override
   public boolean onKeyOther(View view, Editable text, KeyEvent event) {
      return this.keyListener.onKeyOther(view, text, event);
   }

   @Override
   public void clearMetaKeyState(View view, Editable content, int states) {
      this.keyListener.clearMetaKeyState(view, content, states);
   }
}
