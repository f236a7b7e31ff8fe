/*
 * Stand-in for the Google User Messaging Platform (UMP) consent SDK, which asks a consent service
 * that cannot be reached here. Only the members the app calls. This device is treated as outside
 * the regions that need a consent form: after an update the status is NOT_REQUIRED and ads may be
 * requested; a form that is asked for anyway closes at once without an error.
 */
package com.google.android.ump;

public class FormError {
    private final int errorCode;
    private final String message;

    public FormError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }

    public interface ErrorCode {
        int INTERNAL_ERROR = 1;
        int INTERNET_ERROR = 2;
        int INVALID_OPERATION = 3;
        int TIME_OUT = 4;
    }
}
