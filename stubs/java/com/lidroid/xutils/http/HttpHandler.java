// Stand-in for xUtils 2's HttpHandler, written from the tree's calls: only its State enum is used
// (Episode keeps a handler field that nothing sets). State values follow the declared order, so
// the in-progress states (WAITING, STARTED, LOADING) are below FAILURE, as the tree's
// "state < FAILURE" query expects; DbUtils stores a State as this value.
package com.lidroid.xutils.http;

public class HttpHandler {

    public enum State {
        WAITING(0), STARTED(1), LOADING(2), FAILURE(3), CANCELLED(4), SUCCESS(5), NULL(6);

        private final int value;

        State(int value) {
            this.value = value;
        }

        public int value() {
            return value;
        }

        public static State valueOf(int value) {
            for (State state : values()) {
                if (state.value == value) {
                    return state;
                }
            }
            return NULL;
        }
    }
}
