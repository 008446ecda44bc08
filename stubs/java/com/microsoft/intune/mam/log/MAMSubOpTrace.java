/*
 * Stand-in for the Intune MAM SDK (com.microsoft.intune.mam), which no package registry serves:
 * names one traced sub-operation of a scenario. Each instance is its own key.
 */
package com.microsoft.intune.mam.log;

public final class MAMSubOpTrace {
    private final String name;

    public MAMSubOpTrace(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
