package com.quatezo.mapmyfield;

/**
 *
 * Central hook for the application's debug logs.
 * Logging is switched off in this build, so messages are discarded.
 *
 */

public class LoggingUtilities {

    /**
     * Discards every message. Callers still pay for building the strings.
     */
    public void logToConsole(String message) {
    }
}
