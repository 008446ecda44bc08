/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * gives the personal data that goes into log lines. The app's code only hands it on.
 */
package com.microsoft.intune.mam.log;

public class MAMLogPIIFactory {
}
