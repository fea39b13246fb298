/*
 * Runs one licence check under Robolectric and prints the screen text it produced. KozuzaTest's
 * BeforeClass does not run here, so the server address is kozuza.server as given, else the
 * default.
 */
package com.galviria.kozuza;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: the app validates -Dcode and -Dproduct.
 */
@RunWith(RobolectricTestRunner.class)
public final class KozuzaExample {

    @Test
    public void run() {
        // Routes Robolectric's log output, Logger's included, to the console.
        ShadowLog.stream = System.out;
        String shown = KozuzaTest.validate(System.getProperty("code"), System.getProperty("product"));
        System.out.println(shown == null ? "No screen was started." : shown);
    }

}
