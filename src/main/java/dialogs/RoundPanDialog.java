/*
 * Inflates a diameter field and a centimeter radio button into an AppCompat dialog. When OK is
 * pressed, it parses the field and calls back with the size and unit, but only for a positive
 * size. Both helpers are package-visible, and SquarePanDialog reuses them.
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

import kotlin.jvm.functions.Function2;

/**
 * Asks the diameter of a custom round pan, in inches or centimeters, and calls back with
 * (size, unit). An empty or zero size calls back nothing.
 */
public final class RoundPanDialog {
    public static final RoundPanDialog INSTANCE = new RoundPanDialog();

    private RoundPanDialog() {
    }

    public final void show(Context context, Function2<? super Float, ? super Unit, kotlin.Unit> callback) {
        // Inflated with no parent because the dialog attaches the view through setView.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_round_pan, null);
        EditText diameter = view.findViewById(R.id.et_pan_diameter);
        RadioButton centimeter = view.findViewById(R.id.rb_pan_centimeter);
        new AlertDialog.Builder(context)
                .setTitle(R.string.lbl_custom_round_pan)
                .setView(view)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    float size = sizeOf(diameter);
                    // A blank or unreadable field parses to 0, so it is refused here along with
                    // negatives; NaN also fails the comparison.
                    if (size > 0f) {
                        callback.invoke(size, unitOf(centimeter));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .show();
    }

    /**
     * Any text that Float.parseFloat rejects, such as an empty field or "2,5", reads as 0 instead
     * of throwing.
     */
    static float sizeOf(EditText field) {
        try {
            return Float.parseFloat(field.getText().toString());
        } catch (NumberFormatException e) {
            return 0f;
        }
    }

    static Unit unitOf(RadioButton centimeter) {
        // Centimeter only when its button is checked; inch otherwise, including when neither
        // button is checked.
        return centimeter.isChecked() ? Unit.Centimeter.INSTANCE : Unit.Inch.INSTANCE;
    }
}
