/*
 * Sends debug-level messages to the Android log under the tag Kozuza.
 */
package com.galviria.kozuza;

import android.util.Log;

/**
 * Writes to android.util.Log under one tag.
 */
final class Logger {

    static void log(String message) {
        Log.d("Kozuza", message);
    }

}
