/*
 * Starts a licence check for the app's own package and keeps the last reported status and message
 * in static fields shared by the whole process. process reads whatever setStatus last stored, so
 * setStatus must run first for a result to count.
 */
package com.galviria.kozuza;

import android.content.Context;

/**
 * The entry an app calls; keeps what the license check reports.
 */
public final class Kozuza {

    private static ValidationStatus status;
    private static String message;

    public static void validate(Context context, String code, String product) {
        new ValidateTask(context, code, product, context.getPackageName()).execute();
    }

    static void setStatus(ValidationStatus status, String message) {
        Kozuza.status = status;
        Kozuza.message = message;
    }

    static void process(Context context) {
        // Only VALID and GRANTED_PACKAGE open nothing; every other status opens KozuzaActivity
        // with the stored message.
        if (status != ValidationStatus.VALID && status != ValidationStatus.GRANTED_PACKAGE) {
            context.startActivity(KozuzaActivity.newIntent(context, message));
        }
    }

}
