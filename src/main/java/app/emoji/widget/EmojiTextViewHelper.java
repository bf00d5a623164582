/*
 * Adds or removes emoji processing on a TextView through its input filters and transformation
 * method. The constructor picks one strategy: a no-op below API 19, an always-on helper when the
 * caller assumes emoji support is configured, or otherwise a conditional helper. The conditional
 * helper checks EmojiCompat.isConfigured() on every call and defers to an always-on helper only
 * once that is true. The always-on helper keeps an enabled flag, true by default, that decides
 * whether its filter is appended or stripped and whether the transformation method is wrapped or
 * unwrapped.
 */
package app.emoji.widget;

import android.os.Build;
import android.text.InputFilter;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.SparseArray;
import android.widget.TextView;

import androidx.core.util.Preconditions;
import androidx.emoji2.text.EmojiCompat;

public final class EmojiTextViewHelper {
   /**
    * Fixed at construction; only the conditional strategy reacts later to emoji support becoming
    * configured.
    */
   private final NoOpEmojiTextViewHelper helper;

   public EmojiTextViewHelper(TextView textView, boolean assumeConfigured) {
      Preconditions.checkNotNull(textView, "textView cannot be null");
      if(Build.VERSION.SDK_INT < 19) {
         this.helper = new NoOpEmojiTextViewHelper();
      } else if(!assumeConfigured) {
         this.helper = new EmojiTextViewHelper.ConditionalEmojiTextViewHelper(textView);
      } else {
         this.helper = new EmojiTextViewHelper.EnabledEmojiTextViewHelper(textView);
      }

   }

   public InputFilter[] filterInputFilters(InputFilter[] filters) {
      return this.helper.filterInputFilters(filters);
   }

   public boolean isEnabled() {
      return this.helper.isEnabled();
   }

   /**
    * Does nothing when shouldUpdate is false; when true, it rewraps the view's current
    * transformation method.
    */
   public void updateTransformation(boolean shouldUpdate) {
      this.helper.updateTransformation(shouldUpdate);
   }

   public void setEnabled(boolean enabled) {
      this.helper.setEnabled(enabled);
   }

   public TransformationMethod wrapTransformationMethod(TransformationMethod method) {
      return this.helper.wrapTransformationMethod(method);
   }

   private static class EnabledEmojiTextViewHelper extends EmojiTextViewHelper.NoOpEmojiTextViewHelper {
      /**
       * The single filter instance this helper appends; it is matched by identity when adding.
       */
      private final EmojiInputFilter inputFilter;
      private boolean enabled;
      private final TextView textView;

      EnabledEmojiTextViewHelper(TextView textView) {
         this.textView = textView;
         this.enabled = true;
         this.inputFilter = new EmojiInputFilter(textView);
      }

      /**
       * Returns the same array when this helper's own filter is already present. Otherwise it
       * returns a copy one longer with the filter appended, so [A, B] becomes [A, B, E]. Another
       * EmojiInputFilter instance does not count as present.
       */
      private InputFilter[] addEmojiFilter(InputFilter[] filters) {
         InputFilter[] result;
         int index = 0;
         int length = filters.length;

         while(true) {
            if(index < length) {
               if(filters[index] != this.inputFilter) {
                  ++index;
                  continue;
               }

               result = filters;
               break;
            }

            result = new InputFilter[filters.length + 1];
            System.arraycopy(filters, 0, result, 0, length);
            result[length] = this.inputFilter;
            break;
         }

         return result;
      }

      /**
       * Maps each array index to its filter for every EmojiInputFilter, whichever helper created
       * it.
       */
      private SparseArray<InputFilter> findEmojiFilters(InputFilter[] filters) {
         SparseArray<InputFilter> found = new SparseArray<>(1);

         for(int index = 0; index < filters.length; ++index) {
            if(filters[index] instanceof EmojiInputFilter) {
               found.put(index, filters[index]);
            }
         }

         return found;
      }

      private InputFilter[] removeEmojiFilters(InputFilter[] filters) {
         SparseArray<InputFilter> emojiFilters = this.findEmojiFilters(filters);
         InputFilter[] result;
         if(emojiFilters.size() == 0) {
            result = filters;
         } else {
            // Example: [A, E, B] finds {1: E}, so the result has length 2 and holds A then B.
            result = new InputFilter[filters.length - emojiFilters.size()];
            int length = filters.length;
            int target = 0;

            for(int index = 0; index < length; ++index) {
               // indexOfKey is negative for indexes absent from the map, meaning non-emoji
               // filters.
               if(emojiFilters.indexOfKey(index) < 0) {
                  result[target] = filters[index];
                  ++target;
               }
            }
         }

         return result;
      }

      private TransformationMethod unwrapTransformationMethod(TransformationMethod method) {
         TransformationMethod result;
         // Unwraps a single level only; any other method, null included, comes back unchanged.
         if(method instanceof EmojiTransformationMethod) {
            result = ((EmojiTransformationMethod)method).getTransformationMethod();
         } else {
            result = method;
         }

         return result;
      }

      private void applyEmojiFilter() {
         InputFilter[] filters = this.textView.getFilters();
         this.textView.setFilters(this.filterInputFilters(filters));
      }

      private TransformationMethod wrapTransformationMethodIfNeeded(TransformationMethod method) {
         TransformationMethod result;
         if(method instanceof EmojiTransformationMethod) {
            result = method;
         } else if(method instanceof PasswordTransformationMethod) {
            result = method;
         } else {
            // Any other method, null included, is handed to a new wrapper.
            result = new EmojiTransformationMethod(method);
         }

         return result;
      }

      @Override
      InputFilter[] filterInputFilters(InputFilter[] filters) {
         InputFilter[] result;
         if(!this.enabled) {
            result = this.removeEmojiFilters(filters);
         } else {
            result = this.addEmojiFilter(filters);
         }

         return result;
      }

      @Override
      public boolean isEnabled() {
         return this.enabled;
      }

      @Override
      void updateTransformation(boolean shouldUpdate) {
         if(shouldUpdate) {
            this.updateTransformationMethod();
         }

      }

      @Override
      void setEnabled(boolean enabled) {
         // The flag is set first because both following calls read it to choose between adding and
         // removing.
         this.enabled = enabled;
         this.updateTransformationMethod();
         this.applyEmojiFilter();
      }

      @Override
      TransformationMethod wrapTransformationMethod(TransformationMethod method) {
         TransformationMethod result;
         if(this.enabled) {
            result = this.wrapTransformationMethodIfNeeded(method);
         } else {
            result = this.unwrapTransformationMethod(method);
         }

         return result;
      }

      /**
       * Stores the flag without touching the view. The stored value takes effect on the next call
       * that reaches the full update path.
       */
      void setEnabledWithoutUpdate(boolean enabled) {
         this.enabled = enabled;
      }

      /**
       * Reads the view's current method and sets back the wrapped or unwrapped form, so repeated
       * calls leave a single wrapper at most.
       */
      void updateTransformationMethod() {
         this.textView.setTransformationMethod(this.wrapTransformationMethod(this.textView.getTransformationMethod()));
      }
   }

   private static class ConditionalEmojiTextViewHelper extends EmojiTextViewHelper.NoOpEmojiTextViewHelper {
      private final EmojiTextViewHelper.EnabledEmojiTextViewHelper enabledHelper;

      ConditionalEmojiTextViewHelper(TextView textView) {
         this.enabledHelper = new EmojiTextViewHelper.EnabledEmojiTextViewHelper(textView);
      }

      /**
       * Checked on every call rather than cached, so the helper starts acting as soon as
       * EmojiCompat is configured.
       */
      private boolean isEmojiUnavailable() {
         return !EmojiCompat.isConfigured();
      }

      @Override
      InputFilter[] filterInputFilters(InputFilter[] filters) {
         InputFilter[] result;
         if(this.isEmojiUnavailable()) {
            result = filters;
         } else {
            result = this.enabledHelper.filterInputFilters(filters);
         }

         return result;
      }

      @Override
      public boolean isEnabled() {
         // Reports the stored flag even before configuration, so this can be true while nothing
         // has been applied to the view.
         return this.enabledHelper.isEnabled();
      }

      @Override
      void updateTransformation(boolean shouldUpdate) {
         if(!this.isEmojiUnavailable()) {
            this.enabledHelper.updateTransformation(shouldUpdate);
         }

      }

      @Override
      void setEnabled(boolean enabled) {
         if(this.isEmojiUnavailable()) {
            // only remember the state until emoji support is configured
            this.enabledHelper.setEnabledWithoutUpdate(enabled);
         } else {
            this.enabledHelper.setEnabled(enabled);
         }

      }

      @Override
      TransformationMethod wrapTransformationMethod(TransformationMethod method) {
         TransformationMethod result;
         if(this.isEmojiUnavailable()) {
            result = method;
         } else {
            result = this.enabledHelper.wrapTransformationMethod(method);
         }

         return result;
      }
   }

   /**
    * Base strategy used below API 19: it leaves the view alone, and isEnabled is false. The other
    * two strategies extend it and override each of its methods.
    */
   static class NoOpEmojiTextViewHelper {
      InputFilter[] filterInputFilters(InputFilter[] filters) {
         return filters;
      }

      public boolean isEnabled() {
         return false;
      }

      void updateTransformation(boolean shouldUpdate) {
      }

      void setEnabled(boolean enabled) {
      }

      TransformationMethod wrapTransformationMethod(TransformationMethod method) {
         return method;
      }
   }
}
