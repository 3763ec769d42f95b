package dialog;

import android.content.DialogInterface;

/**
 * A dialog button that only closes the dialog, which the dialog does by itself.
 */
public final class NoOpDialogListener implements DialogInterface.OnClickListener {

    @Override
    public final void onClick(DialogInterface dialog, int which) {
    }
}
