/*
 * Converts between the UI's ResizeTarget shapes and stored Pan rows. Round targets map to a
 * diameter and rectangular ones to width and length. The unit is translated through
 * MeasureSystem.lookup in both directions.
 */
package data.pinned;

import app.conversion.MeasureSystem;
import app.conversion.ResizeTarget;

import errors.InvalidPanDimensionsException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PanMapper {
   public static final Pan toPan(ResizeTarget item, int index) {
      return convertToPan(item, index);
   }

   public static final ResizeTarget toResizeItem(Pan pan) {
      return convertToResizeItem(pan);
   }

   /**
    * Mask 12 (4 | 8) leaves width and length null for a round pan. Mask 2 leaves diameter null for
    * a rectangle. Any other ResizeTarget type throws.
    */
   private static final Pan convertToPan(ResizeTarget item, int index) {
      try {
         Pan pan;
         if(item instanceof ResizeTarget.PanSizeTarget) {
            ResizeTarget.PanSizeTarget round = (ResizeTarget.PanSizeTarget)item;
            // uid is index + 1, so list position 0 updates the row with uid 1.
            pan = new Pan(index + 1, round.getDiameter(), (Float)null, (Float)null, MeasureSystem.lookup.idOf(round.getUnit()), 12, (DefaultConstructorMarker)null);
         } else {
            // Only the round and rectangular shapes are accepted.
            if(!(item instanceof ResizeTarget.RectPanTarget)) {
               throw new InvalidPanDimensionsException("Invalid pan dimensions!");
            }

            ResizeTarget.RectPanTarget rect = (ResizeTarget.RectPanTarget)item;
            pan = new Pan(index + 1, (Float)null, rect.getWidth(), rect.getLength(), MeasureSystem.lookup.idOf(rect.getUnit()), 2, (DefaultConstructorMarker)null);
         }

         return pan;
      } catch (Throwable thrown) {
         // Any throwable, including the dimensions exception above, is rethrown unchanged rather
         // than wrapped.
         throw sneakyThrow(thrown);
      }
   }

   private static final ResizeTarget convertToResizeItem(Pan pan) {
      ResizeTarget result;
      // A set diameter wins; a rectangle needs both width and length. A pan with neither falls
      // back to a default-constructed round target.
      if(pan.getDiameter() != null) {
         result = new ResizeTarget.PanSizeTarget(pan.getDiameter(), MeasureSystem.lookup.unitFor(pan.getUnitSystemId()));
      } else if(pan.getWidth() != null && pan.getLength() != null) {
         result = new ResizeTarget.RectPanTarget(pan.getWidth(), pan.getLength(), MeasureSystem.lookup.unitFor(pan.getUnitSystemId()));
      } else {
         result = new ResizeTarget.PanSizeTarget();
      }

      return result;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      // The unchecked cast to T lets a checked exception escape without a throws clause; the
      // RuntimeException return type only lets callers write throw.
      throw (T)thrown;
   }
}
