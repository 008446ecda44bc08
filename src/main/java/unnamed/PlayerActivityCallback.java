/*
 * Kotlin callback for VPlayerActivityV2 whose argument type depends on kind. Kind 0 stores a
 * MediaControllerCompat on the activity. Any other kind takes a SourceWrapper2, pulls the current
 * player out of its source, attaches it to the activity and its StyledPlayerView, then shows or
 * hides the controller. That branch needs mBinding initialised and otherwise throws
 * UninitializedPropertyAccessException.
 */
package unnamed;

import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ext.cast.CastPlayer;
import android.support.v4.media.session.MediaControllerCompat;

import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.elrinix.app.podcast.ui.player.VPlayerActivityV2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlayerActivityCallback implements Function1 {
    public final int kind;
    public final VPlayerActivityV2 activity;

    public PlayerActivityCallback(VPlayerActivityV2 activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        VPlayerActivityV2 activity = this.activity;
        // kind 0 stores the media controller, any other kind attaches the current player
        switch (kind) {
            case 0:
                activity.mediaController = (MediaControllerCompat) obj;
                return unit;
            default:
                SourceWrapper2 sourceWrapper2 = (SourceWrapper2) obj;
                int DEFAULT_FLAG = VPlayerActivityV2.DEFAULT_FLAG;
                // A null wrapper or a null source gives a null player, which detaches whatever
                // player the view was showing.
                PlaybackManager source = sourceWrapper2 != null ? sourceWrapper2.source : null;
                Player player = source != null ? source.currentPlayer : null;
                activity.player = player;
                VPlayerBinding binding = activity.mBinding;
                // A binding that is not yet set throws UninitializedPropertyAccessException naming
                // mBinding.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ((StyledPlayerView) binding.playerView).setPlayer(player);
                // A cast player keeps the controller shown (showController). Any
                // other player has its controls hidden.
                if (activity.player instanceof CastPlayer) {
                    // mBinding is read and checked again in each branch rather than reusing
                    // binding.
                    VPlayerBinding binding2 = activity.mBinding;
                    if (binding2 != null) {
                        StyledPlayerView playerView = (StyledPlayerView) binding2.playerView;
                        playerView.showController();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                } else {
                    VPlayerBinding binding3 = activity.mBinding;
                    if (binding3 != null) {
                        StyledPlayerView playerController = (StyledPlayerView) binding3.playerView;
                        // A view without a controller has nothing to hide.
                        if (playerController != null) {
                            playerController.hideController();
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                // Unit.INSTANCE is the value a Kotlin caller of a Unit-returning function expects.
                return unit;
        }
    }
}
