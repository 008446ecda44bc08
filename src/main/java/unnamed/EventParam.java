/*
 * Fixed set of named event field keys, with no values attached to the constants.
 */
package unnamed;

public enum EventParam {
    SCENARIO,
    RESULT,
    ERROR,
    SESSION_ID,
    DURATION,
    STOP_TIME,
    IS_FOREGROUND,
    SUB_OP;

     EventParam() {
    }
}
