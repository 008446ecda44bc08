/*
 * Abstract data-binding base for a layout with a checkbox and three image and text pairs; the
 * constructor stores each view once so subclasses can update them without looking them up again.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ItemLayoutBinding extends ViewDataBinding {
   public static final int NO_FLAGS;
   public final CheckBox checkBox;
   public final ImageView firstImage;
   public final TextView firstText;
   public final ImageView secondImage;
   public final TextView secondText;
   public final ImageView thirdImage;
   public final TextView thirdText;

   static {
      NO_FLAGS = 0;
   }

   /**
    * The parameter order lists all images before all texts, unlike the pairing in the fields, so
    * callers must pass the views in that order.
    */
   public ItemLayoutBinding(DataBindingComponent bindingComponent, View rootView, CheckBox checkBox, ImageView firstImage, ImageView secondImage, ImageView thirdImage, TextView firstText, TextView secondText, TextView thirdText) {
      // The final 0 is the number of observable local fields, so this binding watches none.
      super((Object) bindingComponent, rootView, 0);
      this.checkBox = checkBox;
      this.firstImage = firstImage;
      this.secondImage = secondImage;
      this.thirdImage = thirdImage;
      this.firstText = firstText;
      this.secondText = secondText;
      this.thirdText = thirdText;
   }
}
