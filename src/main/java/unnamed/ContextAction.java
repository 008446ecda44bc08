package unnamed;

import android.content.Context;

import com.bumptech.glide.Glide;

/**
 * A clean-up step run off the main thread for a context; kind 10 (an account change) empties the
 * image cache on disk.
 */
public final class ContextAction implements Runnable {
    public final Context context;
    public final int kind;

    public ContextAction(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        Logger2.info("clear image disk cache");
        Glide.get(context).clearDiskCache();
    }
}
