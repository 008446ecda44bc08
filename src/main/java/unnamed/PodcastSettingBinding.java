/*
 * Abstract data binding that exposes a switch, a text field, two linear layouts and a spinner from
 * one layout, and inflates that layout through the default binding component.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.SwitchButton;

public abstract class PodcastSettingBinding extends ViewDataBinding
{
  public static final int DEFAULT_ID;
  public final SwitchButton switchView;
  public final EditText inputField;
  public final LinearLayout headerLayout;
  public final LinearLayout footerLayout;
  public final Spinner sortSpinner;
  
  static
  {
    DEFAULT_ID = 0;
  }
  
  public PodcastSettingBinding( final DataBindingComponent dataBindingComponent, final View view, final SwitchButton switchView, final EditText inputField, final LinearLayout askFiveIntentView, final LinearLayout linearLayout, final Spinner spinner )
  {
    // The 0 tells ViewDataBinding that there are no observable local fields to track.
    super( ( Object ) dataBindingComponent, view, 0 );
    this.switchView = switchView;
    this.inputField = inputField;
    // The fourth and fifth view arguments become headerLayout and footerLayout, in that order.
    this.headerLayout = askFiveIntentView;
    this.footerLayout = linearLayout;
    this.sortSpinner = spinner;
  }

  // Inflates content_create_playlist; the mapper builds its ContentCreatePlaylistBinding.
  public static PodcastSettingBinding inflate( final LayoutInflater inflater )
  {
    // With no parent and attachToRoot false, the caller must attach the returned binding's root
    // view itself.
    return inflateInternal( inflater, R.layout.content_create_playlist, null, false, DataBindingUtil.getDefaultComponent() );
  }
}
