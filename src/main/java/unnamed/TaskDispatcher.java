/*
 * Logs the outcome of a comment request, with type fixing both the message and how result is cast.
 */
package unnamed;

import com.elrinix.app.podcast.model.json.CommonBean;

/**
 * The onNext/onError actions (onResult) of the comment requests; type picks the log line: 1 to 5, 7
 * and 9 errors, 6 and 8 like and unlike results.
 */
public final class TaskDispatcher {
    public final int type;

    public TaskDispatcher(int type) {
        this.type = type;
    }

    /**
     * result is cast to Throwable or CommonBean as type dictates; a value of the other class
     * throws ClassCastException, while null passes the cast and is logged as null.
     */
    public void onResult(Object result) {
        switch (type) {
            // Types 1 and 2 print identical text, as do types 3 and 4.
            case 1:
                Logger2.info("comment view model send comment v2 error = " + ((Throwable) result));
                return;
            case 2:
                Logger2.info("comment view model send comment v2 error = " + ((Throwable) result));
                return;
            case 3:
                Logger2.info("comment view model req epi error = " + ((Throwable) result));
                return;
            case 4:
                Logger2.info("comment view model req epi error = " + ((Throwable) result));
                return;
            case 5:
                Logger2.info("comment view model load like comment ids error = " + ((Throwable) result));
                return;
            case 6: {
                Object[] args = {(CommonBean) result};
                Logger2.debug("like result: %s", args);
                return;
            }
            case 7: {
                Object[] args = {(Throwable) result};
                Logger2.info("error: %s", args);
                return;
            }
            case 8: {
                Object[] args = {(CommonBean) result};
                Logger2.debug("unlike result: %s", args);
                return;
            }
            // Reached by type 9 and by any value outside 1 to 8, including 0 and negatives, and
            // logs the same way as type 7.
            default: {
                Object[] args = {(Throwable) result};
                Logger2.info("error: %s", args);
                return;
            }
        }
    }
}
