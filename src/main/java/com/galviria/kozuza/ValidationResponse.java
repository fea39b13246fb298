/*
 * Immutable holder for one licence answer, built by LicenseClient from the server's JSON or by
 * LicenseStore from preferences. isValid is true only for VALID, so a GRANTED_PACKAGE answer
 * reports false.
 */
package com.galviria.kozuza;

/**
 * A status, an HTML message and a time to live in seconds.
 */
final class ValidationResponse {

    private final ValidationStatus status;
    private final String message;
    private final long ttl;

    ValidationResponse(ValidationStatus status, String message, long ttl) {
        this.status = status;
        this.message = message;
        this.ttl = ttl;
    }

    ValidationStatus getStatus() {
        return status;
    }

    String getMessage() {
        return message;
    }

    long getTtl() {
        return ttl;
    }

    boolean isValid() {
        return status == ValidationStatus.VALID;
    }

}
