/*
 * Queued task that stores one Intent at construction and checks it when the task executes.
 */
package unnamed;

import android.content.Intent;

public final class IntentTask extends QueuedTask
{
  public final Intent intent;
  
  public IntentTask( final Intent intent, final TaskCallback callback )
  {
    this.intent = intent;
  }
  
  @Override
  public void execute()
  {
    // a set intent fails with a NullPointerException
    if ( this.intent != null )
    {
      throw null;
    }
  }
}
