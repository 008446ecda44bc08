/*
 * Defines thirteen fixed status constants, from SUCCESS to WIPE_ON_ENROLLMENT, with no fields or
 * behavior.
 */
package unnamed;

public enum EnrollmentStatus {
    SUCCESS,
    FAILURE,
    NOT_LICENSED,
    AUTH_NEEDED,
    WRONG_USER,
    CLIENT_EXCEPTION,
    COMPANY_PORTAL_REQUIRED,
    NETWORK_ERROR,
    NO_POLICY,
    THROTTLED_NO_OP,
    UNDEFINED,
    CANCELLED,
    WIPE_ON_ENROLLMENT
}
