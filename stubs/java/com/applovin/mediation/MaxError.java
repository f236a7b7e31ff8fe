/* Stand-in for the AppLovin MAX SDK (ad service not reachable here): only the members the app calls. */
package com.applovin.mediation;

/** Why a load or a display failed. */
public class MaxError {
    /** The code the stand-in reports for every load: no ad to serve. */
    public static final int NO_FILL = 204;

    private final int code;
    private final String message;

    public MaxError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        return "MaxError(code=" + code + ", message=" + message + ")";
    }
}
