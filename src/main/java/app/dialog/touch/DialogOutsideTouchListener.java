/*
 * Forwards touches that land outside a dialog's content area to the dialog as outside touches. On
 * each touch it recomputes the content bounds from the content view and the stored left and top
 * insets. Touches inside those bounds are left unhandled, so they reach the content normally.
 */
package app.dialog.touch;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

public class DialogOutsideTouchListener implements View.OnTouchListener {
   private final Dialog dialog;
   private final int insetLeft;
   private final int insetTop;
   private final int touchSlop;

   public DialogOutsideTouchListener(Dialog dialog, Rect insets) {
      this.dialog = dialog;
      this.insetLeft = insets.left;
      this.insetTop = insets.top;
      this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
   }

   @Override
   public boolean onTouch(View view, MotionEvent event) {
      View content = view.findViewById(android.R.id.content);
      int left = content.getLeft() + this.insetLeft;
      // Right and bottom come from the content size. Example: left 0 with inset 24 and width 300
      // gives the span 24 to 324.
      int right = content.getWidth() + left;
      int top = content.getTop() + this.insetTop;
      int bottom = content.getHeight() + top;
      boolean handled;
      if((new RectF((float)left, (float)top, (float)right, (float)bottom)).contains(event.getX(), event.getY())) {
         handled = false;
      } else {
         // touches outside the content are passed to the dialog as outside touches
         MotionEvent outsideEvent = MotionEvent.obtain(event);
         if(event.getAction() == MotionEvent.ACTION_UP) {
            outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
         }

         if(Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
            outsideEvent.setAction(MotionEvent.ACTION_DOWN);
            // Before P the copy is rewritten as a down event at (-slop-1, -slop-1), replacing any
            // ACTION_OUTSIDE set above. With a slop of 16 that is (-17, -17), just past the slop
            // above and left of the window.
            outsideEvent.setLocation((float)(-this.touchSlop - 1), (float)(-this.touchSlop - 1));
         }

         view.performClick();
         // The dialog's own touch handling decides what to do, and its answer becomes this
         // listener's result.
         handled = this.dialog.onTouchEvent(outsideEvent);
      }

      return handled;
   }
}
