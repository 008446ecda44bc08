package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;

/**
 * Buttons of the lock-screen player: kind 0 plays or pauses, 1 skips back, 2 skips forward. The
 * action goes to the player service's control receiver, which acts on it while the service runs.
 */
public final class KeyguardClickListener implements View.OnClickListener {
    public final int kind;

    public KeyguardClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        String action;
        switch (kind) {
            case 0:
                action = "com.elrinix.app.generic.audioplayer.widget.play_pause";
                break;
            case 1:
                action = "com.elrinix.app.generic.audioplayer.seekback";
                break;
            default:
                action = "com.elrinix.app.generic.audioplayer.seekforward";
                break;
        }
        Context context = v.getContext();
        // The service's receiver is not exported, so the broadcast stays inside the app.
        context.sendBroadcast(new Intent(action).setPackage(context.getPackageName()));
    }
}
