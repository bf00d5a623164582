/*
 * Adds emoji handling to an EditText by wrapping its key listener and input connection and by
 * watching its text. The constructor picks a strategy once. Below API 19 it uses a pass-through
 * helper that returns inputs unchanged. Otherwise it uses one that registers a text watcher and an
 * editable factory on the view as soon as it is built. Every public call delegates to that choice.
 */
package app.emoji.widget;

import android.os.Build;
import android.text.method.KeyListener;
import android.text.method.NumberKeyListener;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.widget.EditText;

import androidx.core.util.Preconditions;

public final class EmojiEditTextHelper {
   private final DisabledEmojiEditTextHelper helper;

   public EmojiEditTextHelper(EditText editText, boolean assumeConfigured) {
      Preconditions.checkNotNull(editText, "editText cannot be null");
      if(Build.VERSION.SDK_INT < 19) {
         this.helper = new DisabledEmojiEditTextHelper();
      } else {
         this.helper = new EmojiEditTextHelper.EnabledEmojiEditTextHelper(editText, assumeConfigured);
      }

   }

   public KeyListener wrapKeyListener(KeyListener keyListener) {
      return this.helper.wrapKeyListener(keyListener);
   }

   public InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
      InputConnection result;
      // A null connection returns null without reaching the helper, so neither strategy ever
      // receives null here.
      if(inputConnection == null) {
         result = null;
      } else {
         result = this.helper.createInputConnection(inputConnection, editorInfo);
      }

      return result;
   }

   public void setEnabled(boolean enabled) {
      this.helper.setEnabled(enabled);
   }

   private static class EnabledEmojiEditTextHelper extends EmojiEditTextHelper.DisabledEmojiEditTextHelper {
      private final EditText editText;
      private final EmojiTextWatcher textWatcher;

      /**
       * Attaching the watcher and factory is a side effect of construction, so each helper built
       * for the same view adds another watcher.
       */
      EnabledEmojiEditTextHelper(EditText editText, boolean assumeConfigured) {
         this.editText = editText;
         this.textWatcher = new EmojiTextWatcher(editText, assumeConfigured);
         editText.addTextChangedListener(this.textWatcher);
         editText.setEditableFactory(EmojiEditableFactory.getInstance());
      }

      @Override
      KeyListener wrapKeyListener(KeyListener keyListener) {
         // An already wrapped listener is returned as is, so wrapping twice never nests wrappers.
         if(keyListener instanceof EmojiKeyListener) {
            return keyListener;
         } else if(keyListener == null) {
            return null;
         } else if(keyListener instanceof NumberKeyListener) {
            // number inputs are left unwrapped
            return keyListener;
         } else {
            return new EmojiKeyListener(keyListener);
         }
      }

      @Override
      InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
         InputConnection result;
         // Already wrapped connections pass through, so repeated calls don't stack wrappers.
         if(inputConnection instanceof EmojiInputConnection) {
            result = inputConnection;
         } else {
            result = new EmojiInputConnection(this.editText, inputConnection, editorInfo);
         }

         return result;
      }

      @Override
      void setEnabled(boolean enabled) {
         // Only the watcher is toggled; key listener and connection wrappers already handed out
         // stay in place.
         this.textWatcher.setEnabled(enabled);
      }
   }

   /**
    * Pass-through strategy used below API 19 and as the superclass of the enabled one. Each method
    * returns its input or does nothing.
    */
   static class DisabledEmojiEditTextHelper {
      KeyListener wrapKeyListener(KeyListener keyListener) {
         return keyListener;
      }

      InputConnection createInputConnection(InputConnection inputConnection, EditorInfo editorInfo) {
         return inputConnection;
      }

      void setEnabled(boolean enabled) {
      }
   }
}
