/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the SDK's per-class logger, writing through java.util.logging.
 */
package com.microsoft.intune.mam.log;

import java.util.logging.Level;
import java.util.logging.Logger;

public final class MAMLogger {
    private final Logger logger;

    public MAMLogger(Class<?> owner) {
        this.logger = Logger.getLogger(owner.getName());
    }

    public MAMLogger(String name) {
        this.logger = Logger.getLogger(name);
    }

    /**
     * Logs an informational message.
     */
    public void e(String message) {
        logger.info(message);
    }

    public void warn(String message) {
        logger.warning(message);
    }

    public void error(String message, Throwable thrown) {
        logger.log(Level.SEVERE, message, thrown);
    }
}
