/*
 * Holds either a delayed task for an executor holder's scheduler or a retry step for stored
 * events, and the constructor used decides what unit, mode and target hold. The retry step bumps
 * attempt counts, records and deletes events that reach 16 attempts, then stores a next call time.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class EventRetryTask implements ScheduledTaskSource, Cancellable {
  // 0 schedules a Runnable, other values a Callable; 2 is the retry task run by execute()
  public final int type;
  public final Object unit;
  public final Object mode;
  public final long delay;
  public final Object target;

  /**
   * Retry form: target is the task context, mode the events to resend, and unit the backend entry.
   */
  public EventRetryTask(TaskContext taskContext,
                  Iterable unittoResend,
                  BackendEntry shouldRetry, long delay) {
      this.type = 2;
      this.target = taskContext;
      this.mode = unittoResend;
      this.unit = shouldRetry;
      this.delay = delay;
   
  }

  @Override
  public ScheduledFuture schedule(CommentHolder listener) {
   // Type 0 wraps the Runnable and any other type wraps the Callable, each with the listener. Both
   // run after delay in the stored TimeUnit.
   ScheduledExecutorHolder s = (ScheduledExecutorHolder) target;
  switch (this.type) {
		case 0:
			Runnable command = ((Runnable) this.mode);
			TimeUnit unit = (TimeUnit) this.unit;
			return s.scheduler.schedule(
					new ScheduledRunnableTask(s, command, listener, 1), this.delay, unit);
		default:
			Callable callable = ((Callable) this.mode);
			TimeUnit u = (TimeUnit) this.unit;
			return s.scheduler.schedule(
					new ScheduledCallableTask(s, callable, 0, listener), this.delay, u);
		}
    
  }

  @Override
  public Object execute() {TaskContext ctx = (TaskContext) this.target;
	  Iterable inputs = (Iterable) this.mode;
	  BackendEntry bw = (BackendEntry) this.unit;

	  EventDatabase db = (EventDatabase) ctx.eventStore;

	  // An empty batch skips all the database work, but the next call time is still written.
	  if (inputs.iterator().hasNext()) {
	     String sql = "UPDATE events SET num_attempts = num_attempts + 1 WHERE _id in "+ EventDatabase.toIdList(inputs);
	     String ds = sql;
	      SQLiteDatabase pdb = db.getDatabase();

			pdb.beginTransaction();
			try {
		     pdb.compileStatement(ds).execute();
			// The count runs after the increment in the same transaction, so events that this
			// batch pushed to 16 are reported per transport before the delete.
			String query = "SELECT COUNT(*), transport_name FROM events WHERE num_attempts >= 16 GROUP BY transport_name";

			Cursor cur = pdb.rawQuery(query, null);

			try {
				while (cur.moveToNext()) {
					int count = cur.getInt(0);
          String tn = cur.getString(1);
          db.recordDroppedEvents(count, ErrorReason.MAX_RETRIES_REACHED, tn);
        }
      } finally {
        cur.close();
      }

      pdb.compileStatement("DELETE FROM events WHERE num_attempts >= 16").execute();
      pdb.setTransactionSuccessful();
			} finally {
      pdb.endTransaction();
			}
    }

		BackendEntry ret = bw;

    // For example, a clock reading of 1000 plus a delay of 500 stores 1500 with the backend entry.
    long newNextCallTime =
    	ctx.clock.getTime()+	this.delay;
  
    TransportContextWriter s = new TransportContextWriter(newNextCallTime, ret);
     db.inTransaction(s);
		return null;

    
  }

  public EventRetryTask(ScheduledExecutorHolder executor, Object task, long delay, TimeUnit timeUnit, int type) {
      this.type = type;
      this.target = executor;
      this.mode = task;
      this.delay = delay;
      this.unit = timeUnit;
  }
}
