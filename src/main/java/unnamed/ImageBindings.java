/*
 * Static binding helpers: one writes a formatted last-update time into a TextView through a format
 * string resource, the other hands an image URL to TaskUtils.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

import com.elrinix.app.generic.R;

import java.text.SimpleDateFormat;

public abstract class ImageBindings {
    public static final SimpleDateFormat DATE_FORMAT = new SimpleDateFormat("yyyy-MM-dd");

    public static void setLastUpdate(TextView view, Long timestamp) {
        // timestamp is unboxed, so a null value throws NullPointerException.
        view.setText(String.format(view.getContext().getString(R.string.last_update_prefix), ToastUtils.formatDate(timestamp.longValue())));
    }

    public static void loadImage(ImageView imageView, String url) {
        TaskUtils.loadImage(imageView.getContext(), url, imageView, 0, 0);
    }
}
