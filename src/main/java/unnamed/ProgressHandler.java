/*
 * Handles messages on a Handler's looper: what 1 builds and shows one progress dialog, what 2
 * dismisses it, and other values are ignored. The context and cancelable fields are read at each
 * show message; cancelable decides whether the dialog gets a cancel button and a cancel listener,
 * both built with this handler.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

import com.elrinix.app.generic.R;

public final class ProgressHandler extends Handler
{
  public ProgressDialog progressDialog;
  public Context context;
  public boolean cancelable;
  public ProgressSubscriber callback;
  
  @Override
  public void handleMessage( final Message msg )
  {
    switch ( msg.what )
    {
      case 1:
        Logger2.debug( "SHOW_PROGRESS_DIALOG" );
        final boolean cancelable = this.cancelable;
        final Context context = this.context;
        
        Logger2.debug( "itProgressDialog" );
        try
        {
          // A dialog that already exists is neither rebuilt nor shown again. A dialog needs an
          // activity's window, so a request started from any other context shows none.
          if ( progressDialog == null && context instanceof Activity )
          {
            progressDialog = new ProgressDialog( context );
            progressDialog.setProgressStyle( ProgressDialog.STYLE_SPINNER ); // default spinner
            progressDialog.setCancelable( cancelable );
            progressDialog.setMessage( context.getString( R.string.loading ) );
            if ( cancelable )
            {
              // add a cancel button to the loading window
              progressDialog.setButton( DialogInterface.BUTTON_NEGATIVE,
                  context.getString( R.string.cancel ), new CancelClickListener( this ) );
              // add dialog cancel listener
              final var cancelListener = new DialogCancelListener( this );
              progressDialog.setOnCancelListener( cancelListener );
            }
            if ( !progressDialog.isShowing() )
            {
              Logger2.debug( "show loading dialog" );
              progressDialog.show();
            }
          }
        }
        catch ( final Exception e )
        {
          // If show throws, progressDialog stays assigned, so later show messages do nothing until
          // a dismiss message clears it.
          Logger2.error( "error: %s", e );
        }
        break;
      
      case 2:
        Logger2.debug( "DISMISS_PROGRESS_DIALOG" );
        try
        {
          // A dismiss message with no dialog does nothing.
          if ( progressDialog != null )
          {
            progressDialog.dismiss();
            // Clearing the field lets the next show message build a fresh dialog from the current
            // context and cancelable values.
            progressDialog = null;
          }
        }
        catch ( final Exception e )
        {
          Logger2.error( "error: %s", e );
        }
        break;
    }
  }
}
