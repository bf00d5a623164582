package app.emoji.widget;

import android.text.Editable;

/**
 * The single editable factory set on emoji EditTexts; its editables hold the emoji spans.
 */
final class EmojiEditableFactory extends Editable.Factory {
   /**
    * The class has no fields, so one shared instance serves every EditText.
    */
   private static final EmojiEditableFactory INSTANCE = new EmojiEditableFactory();

   public static Editable.Factory getInstance() {
      return INSTANCE;
   }
}
