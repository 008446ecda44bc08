/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * the behaviour that clipboard calls go through. The app only names the type.
 */
package com.microsoft.intune.mam.client.content;

public interface ClipboardBehavior {
}
