/*
 * One receiver class serves several broadcast consumers, chosen by the type code given at
 * construction. Type 0 refreshes a lock-screen activity's clock, and type 2 turns player control
 * actions and screen-off into calls on the audio player service. Type 3 classifies the active
 * network into a small integer code and passes it to an AuthState. The target is cast to whatever
 * type its branch expects, so a target that does not match its type code throws ClassCastException
 * on the first broadcast. Any other type code, including 1, does nothing.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.microsoft.intune.mam.client.content.MAMBroadcastReceiver;

import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.ui.player.AboveKeyguardActivity;

public final class BroadcastDispatchReceiver extends MAMBroadcastReceiver {
    public final int type;
    /**
     * Receiver-specific target, cast in onMAMReceive to the class its type code expects.
     */
    public Object target;

    public BroadcastDispatchReceiver(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override // MAMBroadcastReceiver
    public final void onMAMReceive(Context context, Intent intent) {
        // Network code for type 3. It stays 0 when the manager is missing, access is denied, or
        // subtype 20 is seen below SDK 29.
        int state = 0;
        switch (this.type) {
            case 0: {
                AboveKeyguardActivity aboveKeyguardActivity = (AboveKeyguardActivity) this.target;
                // Any broadcast this receiver is registered for triggers a clock refresh; the
                // intent is not inspected.
                aboveKeyguardActivity.updateClock();
                return;
            }
            case 2: {
                AudioPlayerService audioPlayerService = (AudioPlayerService) this.target;
                String action = intent.getAction();
                Logger2.debug("audio player service on receive action = %s", new Object[]{action});
                // Broadcasts without an action are ignored after logging.
                if (action != null) {
                    switch (action) {
                        case "com.elrinix.app.generic.audioplayer.widget.play_pause":
                            audioPlayerService.togglePlayPause();
                            return;
                        case "com.elrinix.app.generic.audioplayer.seekback":
                            PlaybackManager playbackManager = audioPlayerService.player;
                            // Seek and close requests are dropped while the service has no player.
                            if (playbackManager != null) {
                                playbackManager.seekBackward(audioPlayerService.seekBackMs);
                            }
                            return;
                        case "com.elrinix.app.generic.audioplayer.seekforward":
                            PlaybackManager playbackManager2 = audioPlayerService.player;
                            if (playbackManager2 != null) {
                                playbackManager2.seekForward(audioPlayerService.seekBackMs);
                            }
                            return;
                        case "com.elrinix.app.generic.audioplayer.close":
                            PlaybackManager playbackManager3 = audioPlayerService.player;
                            if (playbackManager3 != null) {
                                playbackManager3.closePlayer();
                            }
                            return;
                        case Intent.ACTION_SCREEN_OFF:
                            // While an episode plays, the player shows over the lock screen.
                            PlaybackManager playing = audioPlayerService.player;
                            if (playing != null && playing.currentPlayer.isPlaying()) {
                                // FLAG_ACTIVITY_NEW_TASK is needed because the activity is started
                                // from a service rather than from an activity context.
                                audioPlayerService.startActivity(new Intent(audioPlayerService, AboveKeyguardActivity.class)
                                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK).putExtra("episode", playing.getCurrentEpisode()));
                            }
                            return;
                        default:
                            return;
                    }
                }
                return;
            }
            case 3: {
                AuthState authState = (AuthState) this.target;
                ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService("connectivity");
                // Maps the active network to a network type code; 0 when it cannot be determined
                detect:
                {
                    if (connectivityManager != null) {
                        NetworkInfo networkInfo;
                        try {
                            // A SecurityException skips detection and leaves the code at 0.
                            networkInfo = connectivityManager.getActiveNetworkInfo();
                        } catch (SecurityException e) {
                            break detect;
                        }
                        // A missing or disconnected active network yields 1.
                        if (networkInfo != null && networkInfo.isConnected()) {
                            int networkType = networkInfo.getType();
                            // Trace of getType: 1 gives 2, 6 gives 5 and 9 gives 7. Any other type
                            // except 0, 4 and 5 gives 8, while types 0, 4 and 5 fall through to
                            // the subtype switch below.
                            if (networkType != 0) {
                                if (networkType == 1) {
                                    state = 2;
                                    break detect;
                                }
                                if (networkType != 4 && networkType != 5) {
                                    if (networkType != 6) {
                                        if (networkType != 9) {
                                            state = 8;
                                            break detect;
                                        }
                                        state = 7;
                                        break detect;
                                    }
                                    state = 5;
                                    break detect;
                                }
                            }
                            // Subtype mapping: 1 and 2 give 3; 3 to 12, 14, 15 and 17 give 4; 13
                            // gives 5; 18 gives 2; unknown subtypes give 6. For example, subtype
                            // 13 on type 0 ends as 5.
                            switch (networkInfo.getSubtype()) {
                                case 1:
                                case 2:
                                    state = 3;
                                    break;
                                case 3:
                                case 4:
                                case 5:
                                case 6:
                                case 7:
                                case 8:
                                case 9:
                                case 10:
                                case 11:
                                case 12:
                                case 14:
                                case 15:
                                case 17:
                                    state = 4;
                                    break;
                                case 13:
                                    state = 5;
                                    break;
                                case 18:
                                    state = 2;
                                    break;
                                case 20:
                                    // Subtype 20 maps to 9 only on SDK 29 or later; earlier it
                                    // leaves the code at 0.
                                    if (Build.VERSION.SDK_INT >= 29) {
                                        state = 9;
                                    }
                                    break;
                                default:
                                    state = 6;
                                    break;
                            }
                        } else {
                            state = 1;
                        }
                    }
                }
                // On SDK 31 or later a code of 5 is not reported directly. Instead a telephony
                // callback for the AuthState is registered on the main executor and unregistered
                // straight away, so this method sets no state on that path.
                if (Build.VERSION.SDK_INT >= 31 && state == 5) {
                    try {
                        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService("phone");
                        TelephonyCallbackAdapter telephonyCallbackAdapter = new TelephonyCallbackAdapter(authState);
                        telephonyManager.registerTelephonyCallback(context.getMainExecutor(), telephonyCallbackAdapter);
                        telephonyManager.unregisterTelephonyCallback(telephonyCallbackAdapter);
                    } catch (RuntimeException e) {
                        // If registering or unregistering throws, the plain code 5 is reported
                        // instead.
                        authState.setState(5);
                    }
                } else {
                    // Every other case reports the computed code, including 0 and 1.
                    authState.setState(state);
                }
                return;
            }
            default:
                return;
        }
    }
}
