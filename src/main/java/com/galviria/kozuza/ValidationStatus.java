/*
 * Lists the license check outcomes, each tied to a lowercase text code that toString returns and
 * fromCode maps back.
 */
package com.galviria.kozuza;

enum ValidationStatus {

    UNKNOWN                 ("unknown"),
    VALID                   ("valid"),
    INVALID_CODE            ("invalid_code"),
    INVALID_PRODUCT         ("invalid_product"),
    GRANTED_PACKAGE         ("granted_package"),
    BANNED_PACKAGE          ("banned_package"),
    BANNED_CODE             ("banned_code"),
    ERROR                   ("error");

    private final String code;

    ValidationStatus(String code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return this.code;
    }

    /**
     * Codes are compared exactly, so "VALID" or any unlisted code gives null rather than UNKNOWN.
     */
    public static ValidationStatus fromCode(String code) {
        for (ValidationStatus status : values()) {
            if (status.code.equals(code)) {
                return status;
            }
        }
        return null;
    }

}
