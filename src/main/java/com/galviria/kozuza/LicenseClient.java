/*
 * Checks connectivity and asks the licence server with an HTTP GET, turning its JSON answer into a
 * ValidationResponse. The base address defaults to localhost port 8080, and code, product and
 * package name go in as encoded query parameters.
 */
package com.galviria.kozuza;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Uri;

import org.json.JSONObject;

import java.net.URL;
import java.util.Scanner;

/**
 * Asks the license server named by the property kozuza.server; null if it can't.
 */
final class LicenseClient {

    static boolean isOnline(Context context) {
        return context.getSystemService(ConnectivityManager.class).getActiveNetwork() != null;
    }

    static ValidationResponse validate(String code, String product, String packageName) {
        try (Scanner answer = new Scanner(new URL(System.getProperty("kozuza.server",
                "http://localhost:8080/") + "?code=" + Uri.encode(code) + "&product="
                + Uri.encode(product) + "&package=" + Uri.encode(packageName)).openStream())) {
            // The \\A delimiter makes next() return the whole body as one token; any failure, from
            // connecting to a missing JSON key, ends in null.
            JSONObject json = new JSONObject(answer.useDelimiter("\\A").next());
            return new ValidationResponse(ValidationStatus.fromCode(json.getString("status")),
                    json.getString("message"), json.getLong("ttl"));
        } catch (Exception e) {
            return null;
        }
    }

}
