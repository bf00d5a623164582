package data.pinned;

import app.conversion.MeasureSystem;
import conversion.ResizeItem;

import errors.InvalidPanDimensionsException;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class PanMapper {
   public static final Pan toPan(ResizeItem item, int index) {
      return convertToPan(item, index);
   }

   public static final ResizeItem toResizeItem(Pan pan) {
      return convertToResizeItem(pan);
   }

   /**
    * Mask 12 (4 | 8) leaves width and length null for a round pan. Mask 2 leaves diameter null for
    * a rectangle. Any other ResizeItem type throws.
    */
   private static final Pan convertToPan(ResizeItem item, int index) {
      try {
         Pan pan;
         if(item instanceof ResizeItem.PanSizeTarget) {
            ResizeItem.PanSizeTarget round = (ResizeItem.PanSizeTarget)item;
            pan = new Pan(index + 1, round.getDiameter(), (Float)null, (Float)null, MeasureSystem.lookup.toId(round.getUnit()), 12, (DefaultConstructorMarker)null);
         } else {
            if(!(item instanceof ResizeItem.RectPanTarget)) {
               throw new InvalidPanDimensionsException("Invalid pan dimensions!");
            }

            ResizeItem.RectPanTarget rect = (ResizeItem.RectPanTarget)item;
            pan = new Pan(index + 1, (Float)null, rect.getWidth(), rect.getLength(), MeasureSystem.lookup.toId(rect.getUnit()), 2, (DefaultConstructorMarker)null);
         }

         return pan;
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   /**
    * Diameter wins if set. A row with no diameter and without both width and length becomes an
    * empty round target.
    */
   private static final ResizeItem convertToResizeItem(Pan pan) {
      ResizeItem result;
      if(pan.getDiameter() != null) {
         result = new ResizeItem.PanSizeTarget(pan.getDiameter(), MeasureSystem.lookup.fromId(pan.getUnitSystemId()));
      } else if(pan.getWidth() != null && pan.getLength() != null) {
         result = new ResizeItem.RectPanTarget(pan.getWidth(), pan.getLength(), MeasureSystem.lookup.fromId(pan.getUnitSystemId()));
      } else {
         result = new ResizeItem.PanSizeTarget((Float)null, (MeasureSystem)null, 3, (DefaultConstructorMarker)null);
      }

      return result;
   }

   // Rethrows a checked exception without declaring it.
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
