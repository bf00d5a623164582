/*
 * Immutable value for one row of predefined pan sizes: an id, nullable diameter, width and length,
 * and a unit-system id. Equality and hashing compare all five fields, and a null dimension equals
 * only null.
 */
package data.pinned;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Pan {
   private final Float diameter;
   private final Float length;
   /**
    * Also the key matched by the update query's WHERE clause; the mapper sets it to list position
    * plus one.
    */
   private final int uid;
   private final int unitSystemId;
   private final Float width;

   public Pan(int uid, Float diameter, Float width, Float length, int unitSystemId) {
      this.uid = uid;
      this.diameter = diameter;
      this.width = width;
      this.length = length;
      this.unitSystemId = unitSystemId;
   }

   // Uses default values for the arguments flagged in the mask.
   public Pan(int uid, Float diameter, Float width, Float length, int unitSystemId, int defaultsMask, DefaultConstructorMarker marker) {
      // Bit 2 nulls diameter, 4 nulls width, 8 nulls length and 0x10 sets unitSystemId to 0; bit 1
      // is never checked. Example: mask 12 keeps diameter and clears width and length.
      this(uid, (defaultsMask & 2) != 0 ? null : diameter, (defaultsMask & 4) != 0 ? null : width, (defaultsMask & 8) != 0 ? null : length,
            (defaultsMask & 0x10) != 0 ? 0 : unitSystemId);
   }

   public final Float getDiameter() {
      return this.diameter;
   }

   public final Float getLength() {
      return this.length;
   }

   public final int getUid() {
      return this.uid;
   }

   public final int getUnitSystemId() {
      return this.unitSystemId;
   }

   public final Float getWidth() {
      return this.width;
   }

   @Override
   public boolean equals(Object other) {
      if(this == other) {
         return true;
      }

      if(!(other instanceof Pan)) {
         return false;
      }

      Pan pan = (Pan)other;
      if(this.uid != pan.uid) {
         return false;
      }

      if(!Intrinsics.areEqual(this.diameter, pan.diameter)) {
         return false;
      }

      if(!Intrinsics.areEqual(this.width, pan.width)) {
         return false;
      }

      if(!Intrinsics.areEqual(this.length, pan.length)) {
         return false;
      }

      return this.unitSystemId == pan.unitSystemId;
   }

   @Override
   public int hashCode() {
      // Folds the fields with a 31 multiplier in constructor order, with null dimensions adding 0,
      // so equal pans always hash equally.
      int result = this.uid * 31;
      Float diameter = this.diameter;
      result = (result + (diameter == null ? 0 : diameter.hashCode())) * 31;
      Float width = this.width;
      result = (result + (width == null ? 0 : width.hashCode())) * 31;
      Float length = this.length;
      return (result + (length != null ? length.hashCode() : 0)) * 31 + this.unitSystemId;
   }

   @Override
   public String toString() {
      return "Pan(uid=" + this.uid + ", diameter=" + this.diameter + ", width=" + this.width + ", length=" + this.length
            + ", unitSystemId=" + this.unitSystemId + ")";
   }
}
