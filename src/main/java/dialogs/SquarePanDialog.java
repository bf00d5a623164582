/*
 * Inflates width and length fields and a centimeter radio button into an AppCompat dialog. On OK
 * it parses both sides with RoundPanDialog's helpers and calls back with width, length and unit.
 * The callback runs only when both sides are positive.
 */
package dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.appcompat.app.AlertDialog;

import app.conversion.Unit;

import com.drabelio.app.R;

import kotlin.jvm.functions.Function3;

/**
 * Asks the width and length of a custom square pan, in inches or centimeters, and calls back with
 * (width, length, unit). An empty or zero side calls back nothing.
 */
public final class SquarePanDialog {
    public static final SquarePanDialog INSTANCE = new SquarePanDialog();

    private SquarePanDialog() {
    }

    public final void show(Context context, Function3<? super Float, ? super Float, ? super Unit, kotlin.Unit> callback) {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_square_pan, null);
        EditText width = view.findViewById(R.id.et_pan_width);
        EditText length = view.findViewById(R.id.et_pan_length);
        // One radio button sets the unit for both sides.
        RadioButton centimeter = view.findViewById(R.id.rb_pan_centimeter);
        new AlertDialog.Builder(context)
                .setTitle(R.string.lbl_custom_square_pan)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    // A blank or unreadable side reads as 0 through the shared parser.
                    float widthSize = RoundPanDialog.sizeOf(width);
                    float lengthSize = RoundPanDialog.sizeOf(length);
                    // Both sides must be positive: width "8" with an empty length gives 8 and 0,
                    // so nothing is called back.
                    if (widthSize > 0f && lengthSize > 0f) {
                        callback.invoke(widthSize, lengthSize, RoundPanDialog.unitOf(centimeter));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }
}
