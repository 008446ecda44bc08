/*
 * Serializable holder of an int kind, with one shared instance of kind 0. toString returns
 * "Notification=>NULL" only for kind 1; other kinds, including 0, use Object's default text.
 */
package unnamed;

import java.io.Serializable;

public final class NullNotification
        implements Serializable {
    public static final NullNotification NULL_NOTIFICATION;
    public final int kind;

    @Override
    public String toString() {
        switch (this.kind) {
            default: {
                return super.toString();
            }
            case 1: 
        }
        return "Notification=>NULL";
    }

    static {
        NULL_NOTIFICATION = new NullNotification(0);
    }

    public NullNotification(int kind) {
        this.kind = kind;
    }
}
