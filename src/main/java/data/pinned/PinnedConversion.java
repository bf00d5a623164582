/*
 * Value describing one pinned conversion: source and target resize text, source and target item
 * text, and an optional ingredient resource id, plus a mutable position. Equality, hashing and
 * toString use only the five constructor fields. Two conversions at different positions therefore
 * still compare equal.
 */
package data.pinned;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PinnedConversion {
   private final String fromItem;
   private final String fromResize;
   /**
    * The only mutable field; it starts at 0 and is set apart from construction.
    */
   private int position;
   private final Integer ingredientResId;
   private final String toItem;
   private final String toResize;

   public PinnedConversion(String fromResize, String toResize, String fromItem, String toItem, Integer ingredientResId) {
      this.fromResize = fromResize;
      this.toResize = toResize;
      this.fromItem = fromItem;
      this.toItem = toItem;
      this.ingredientResId = ingredientResId;
   }

   // Uses default values for the arguments flagged in the mask.
   public PinnedConversion(String fromResize, String toResize, String fromItem, String toItem, Integer ingredientResId, int defaultsMask, DefaultConstructorMarker marker) {
      // Bits 1, 2 and 0x10 default fromResize, toResize and ingredientResId to null. fromItem and
      // toItem have no default and always come from the arguments. Example: mask 0x13 keeps only
      // the two item strings.
      this((defaultsMask & 1) != 0 ? null : fromResize, (defaultsMask & 2) != 0 ? null : toResize, fromItem, toItem,
            (defaultsMask & 0x10) != 0 ? null : ingredientResId);
   }

   public final String getFromItem() {
      return this.fromItem;
   }

   public final String getFromResize() {
      return this.fromResize;
   }

   public final int getPosition() {
      return this.position;
   }

   public final Integer getIngredientResId() {
      return this.ingredientResId;
   }

   public final String getToItem() {
      return this.toItem;
   }

   public final String getToResize() {
      return this.toResize;
   }

   public final void setPosition(int position) {
      this.position = position;
   }

   @Override
   public boolean equals(Object other) {
      // result stays false through every early return, so any mismatched field yields false.
      boolean result = false;
      if(this == other) {
         result = true;
      } else if(other instanceof PinnedConversion) {
         PinnedConversion conversion = (PinnedConversion)other;
         if(!Intrinsics.areEqual(this.fromResize, conversion.fromResize)) {
            return result;
         }

         if(!Intrinsics.areEqual(this.toResize, conversion.toResize)) {
            return result;
         }

         if(!Intrinsics.areEqual(this.fromItem, conversion.fromItem)) {
            return result;
         }

         if(!Intrinsics.areEqual(this.toItem, conversion.toItem)) {
            return result;
         }

         if(!Intrinsics.areEqual(this.ingredientResId, conversion.ingredientResId)) {
            return result;
         }

         result = true;
      }

      return result;
   }

   @Override
   public int hashCode() {
      String fromResize = this.fromResize;
      // Folds the fields with a 31 multiplier in field order; a null resize string or ingredient
      // id adds 0.
      int result = (fromResize == null ? 0 : fromResize.hashCode()) * 31;
      String toResize = this.toResize;
      // fromItem and toItem are hashed without a null check, so hashing needs both to be non-null.
      result = (((result + (toResize == null ? 0 : toResize.hashCode())) * 31 + this.fromItem.hashCode()) * 31 + this.toItem.hashCode()) * 31;
      Integer ingredientResId = this.ingredientResId;
      return result + (ingredientResId != null ? ingredientResId.hashCode() : 0);
   }

   @Override
   public String toString() {
      // position is left out, as in equals.
      StringBuilder builder = new StringBuilder();
      builder.append("PinnedConversion(fromResize=");
      builder.append(this.fromResize);
      builder.append(", toResize=");
      builder.append(this.toResize);
      builder.append(", fromItem=");
      builder.append(this.fromItem);
      builder.append(", toItem=");
      builder.append(this.toItem);
      builder.append(", ingredientResId=");
      builder.append(this.ingredientResId);
      builder.append(')');
      return builder.toString();
   }
}
