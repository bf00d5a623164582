/*
 * Shows a two-item list dialog of pan shapes and then opens either the round-pan or the square-pan
 * dialog, passing along only the matching callback. The other callback is never called.
 */
package app.dialog;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

import app.conversion.Unit;

import com.drabelio.app.R;

import dialogs.RoundPanDialog;
import dialogs.SquarePanDialog;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

/**
 * Asks whether the pan is round or square, then opens that pan's size dialog with its callback.
 */
public final class PanSizeDialogHelper {
    /**
     * Holds only a static method, so it is never instantiated.
     */
    private PanSizeDialogHelper() {
    }

    public static void showPanSizeDialog(Context context, Function2<Float, Unit, kotlin.Unit> onRound, Function3<Float, Float, Unit, kotlin.Unit> onSquare) {
        CharSequence[] shapes = {context.getString(R.string.lbl_custom_round_pan), context.getString(R.string.lbl_custom_square_pan)};
        new AlertDialog.Builder(context)
                .setTitle(R.string.lbl_pan_size)
                .setItems(shapes, (dialog, which) -> {
                    // which is the index into shapes: 0 is the round label, and any other index,
                    // here only 1, opens the square dialog.
                    if (which == 0) {
                        RoundPanDialog.INSTANCE.show(context, onRound);
                    } else {
                        SquarePanDialog.INSTANCE.show(context, onSquare);
                    }
                })
                .show();
    }
}
