/*
 * Persists one server response in the private SharedPreferences file kozuza, with the code and
 * product it was for and an expiry in epoch milliseconds. Callers then ask whether it has expired,
 * was a ban, or belongs to a given code and product.
 */
package com.galviria.kozuza;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Keeps the last valid response with its code, product and expiry.
 */
final class LicenseStore {

    private final SharedPreferences preferences;

    LicenseStore(Context context) {
        preferences = context.getSharedPreferences("kozuza", Context.MODE_PRIVATE);
    }

    boolean isExpired() {
        // With nothing stored, expires defaults to 0, so an empty store always counts as expired.
        return System.currentTimeMillis() >= preferences.getLong("expires", 0);
    }

    boolean isBanned() {
        ValidationStatus status = getStoredResponse().getStatus();
        return status == ValidationStatus.BANNED_CODE || status == ValidationStatus.BANNED_PACKAGE;
    }

    boolean matches(String code, String product) {
        // Calling equals on the arguments makes a missing stored value give false; code and
        // product must not be null.
        return code.equals(preferences.getString("code", null))
                && product.equals(preferences.getString("product", null));
    }

    void store(ValidationResponse response, String code, String product) {
        preferences.edit().putString("status", response.getStatus().toString())
                .putString("message", response.getMessage()).putLong("ttl", response.getTtl())
                .putString("code", code).putString("product", product)
                .putLong("expires", System.currentTimeMillis() + response.getTtl() * 1000).apply();
    }

    ValidationResponse getStoredResponse() {
        return new ValidationResponse(ValidationStatus.fromCode(preferences.getString("status", null)),
                preferences.getString("message", null), preferences.getLong("ttl", 0));
    }

}
