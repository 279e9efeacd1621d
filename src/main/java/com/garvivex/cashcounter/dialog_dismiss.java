package com.garvivex.cashcounter;

import android.app.Dialog;

/**
 * Closes the app's dialogs.
 */
public class dialog_dismiss {
    /**
     * Dismisses the dialog when it is showing.
     */
    public static void dismissWithCheck(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
