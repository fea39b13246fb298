/*
 * Drives the library under Robolectric against a local server whose address goes into
 * kozuza.server before any test. validate returns the text of whatever message screen the check
 * started, so tests compare screen text directly.
 */
package com.galviria.kozuza;

import static org.junit.Assert.*;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.ConnectivityManager;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import server.LicenseServer;

/**
 * The message screen, and the licence check against the server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class KozuzaTest {

    static String validate(String code, String product) {
        // Running AsyncTask work on the calling thread, then idling the main looper, makes the
        // check finish before the started activity is read.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Kozuza.validate(getApplication(), code, product);
        ShadowLooper.idleMainLooper();
        Intent intent = shadowOf(getApplication()).getNextStartedActivity();
        // null means no activity was started, as offlineNothingIsShown expects when there is no
        // active network.
        return intent == null ? null : show(intent).getText().toString();
    }

    private static TextView show(Intent intent) {
        return Robolectric.buildActivity(KozuzaActivity.class, intent).setup().get()
                .findViewById(R.id.activity_kozuza_message);
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system choose a free port; the real one is read back from the server's
        // address.
        System.setProperty("kozuza.server", "http://localhost:" + LicenseServer.start(0).getAddress().getPort());
    }

    @Test
    public void messageScreenShowsTheHtmlWithATappableLink() {
        TextView view = show(KozuzaActivity.newIntent(getApplication(), "<a href=\"https://a.b/\">Renew</a>"));
        assertEquals("Renew", view.getText().toString());
        assertEquals(1, view.getUrls().length);
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
    }

    @Test
    public void refusalShowsTheServersMessageThoughALicenceIsStoredForAnotherCode() {
        new LicenseStore(getApplication()).store(new ValidationResponse(ValidationStatus.VALID, "", 60), "A", "demo");
        // A stored VALID licence for code A does not stop the request for B, and the server's
        // refusal becomes the screen text.
        assertEquals("The code B is not valid for demo.", validate("B", "demo"));
    }

    @Test
    public void offlineNothingIsShown() {
        shadowOf(getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        assertNull(validate("B", "demo"));
    }

    @Test
    public void fromCodeNeedsTheExactCodeAndAStoredLicenceExpiresWithItsTtl() {
        // fromCode takes the server's code, not the enum name, so VALID gives null.
        assertNull(ValidationStatus.fromCode("VALID"));
        LicenseStore store = new LicenseStore(getApplication());
        // A fresh store is expired; storing a 60-second licence moves the expiry a minute ahead.
        assertTrue(store.isExpired());
        store.store(new ValidationResponse(ValidationStatus.fromCode("valid"), "", 60), "A", "demo");
        assertFalse(store.isExpired());
    }

}
