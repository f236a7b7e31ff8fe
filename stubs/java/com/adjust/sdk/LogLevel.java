// Stand-in for the Adjust attribution SDK's log level (see com.adjust.sdk.Adjust).
package com.adjust.sdk;

public enum LogLevel {
    VERBOSE, DEBUG, INFO, WARN, ERROR, ASSERT, SUPPRESS
}
