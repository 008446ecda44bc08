/*
 * Bundles many unrelated callbacks into one Function1: the integer tag chosen at construction
 * picks which branch invoke runs, and target holds the object that branch works on. invoke casts
 * target and its argument to the types that branch expects, so a tag paired with the wrong kind of
 * target fails with ClassCastException. The branches cover the following list and follow state,
 * navigation after logout and sign-up, player progress sampling, loading episodes into the player
 * pager, and parts of kotlinx serialization descriptor building and element text. Most return
 * Unit.INSTANCE, while a few return a value built from the argument.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;
import android.widget.ProgressBar;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.exoplayer2.MediaItem;
import com.google.common.collect.ImmutableList;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.HomePageItem;
import com.elrinix.app.podcast.model.PlayPosition;
import com.elrinix.app.podcast.model.Podcast;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.LogoutActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.player.pancast.VPlayerActivityV3;
import com.elrinix.app.podcast.ui.playlist.PlaylistFromHomeActivity;
import com.elrinix.app.podcast.ui.signup.SignUpActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.text.MatchGroupCollection;
import kotlin.text.StringsKt;
import kotlinx.serialization.PolymorphicSerializer;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorImpl;
import kotlinx.serialization.descriptors.SerialKind;
import kotlinx.serialization.descriptors.StructureKind;

public final class CallbackDispatcher2 implements Function1 {
    /**
     * Selects the branch in invoke: 0 to 13 each have a case, and any other value falls to the
     * default branch, which expects an EpisodeFragment target.
     */
    public final int tag;
    /**
     * The object the selected branch acts on; its required type depends on tag.
     */
    public final Object target;

    /**
     * Fixes the tag at 5, so invoke always reports to this callback through the branch that passes
     * it a null result.
     */
    public CallbackDispatcher2(ResultCallback3 callback, Object source) {
        this.tag = 5;
        this.target = callback;
    }

    /**
     * The general form: the caller must pair each tag with a target of the type that branch casts
     * to.
     */
    public CallbackDispatcher2(Object obj, int i) {
        this.tag = i;
        this.target = obj;
    }

    /**
     * Dispatches on tag once per call; branches that end in
     * Intrinsics.throwUninitializedPropertyAccessException throw before reaching their trailing
     * throw null.
     */
    @Override
    public final Object invoke(Object event) {

        // Branches with nothing to return yield Unit.INSTANCE.
        switch (tag) {
            case 0: {
                // When the element is the collection itself, a fixed label is returned, so a
                // collection that contains itself does not recurse while its text is built.
                return event == target ? "(this Collection)" : String.valueOf(event);
            }

            case 1: {
                FollowingViewModel followState = (FollowingViewModel) target;
                List<Podcast> result = (List<Podcast>) event;
                // Loading is cleared before the null check, so a null result ends the spinner but
                // leaves the previous list in podcastsLive.
                followState.getLoading().setValue(Boolean.FALSE);

                if (result != null) {
                    List<HomePageItem> destList = new ArrayList<>();
                    for (Podcast podcast : result) {
                        // Each followed podcast becomes a home item of type 1 with the other
                        // fields empty; an empty result posts an empty list.
                        destList.add(new HomePageItem(1, podcast, null, null, 0));
                    }

                    followState.podcastsLive.setValue(destList);
                    Logger2.debug("following result = %s", destList);
                    Logger2.debug("following size = %d", Integer.valueOf(destList.size()));
                }
                return Unit.INSTANCE;
            }

            case 2: {
                Podcast pObj = (Podcast) target;

                CommonBean it = (CommonBean) event;
                Logger2.debug("follow or unfollow success!");
                // The flag toggles only when the response has no error: 1 becomes 0 and any other
                // value becomes 1, so two successful calls in a row restore the original state.
                if (it != null && it.getError() == null) {
                    if (pObj != null && pObj.getIs_follow() == 1) {
                        pObj.setIs_follow(0);
                    } else if (pObj != null) {
                        pObj.setIs_follow(1);
                    }
                }
                return Unit.INSTANCE;
            }

            case 3: {
                LogoutActivity logoutActivity = (LogoutActivity) target;

                Long it = (Long) event;
                Boolean clearTask = Boolean.TRUE;
                // The organization screen starts on a cleared back stack, and the logout screen
                // then finishes itself.
                Intent intent = new Intent(logoutActivity, (Class<?>) InputOrganizationActivity.class);
                if (clearTask.equals(clearTask)) {
                    // The organization screen starts on an empty back stack.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                logoutActivity.startActivity(intent);
                logoutActivity.finish();
                return Unit.INSTANCE;

            }

            case 4: {
                // Looks up the group at the given index in the match groups; the argument must be
                // a non-null Integer or unboxing throws.
                return ((MatchGroupCollection) target).get((Integer) event);
            }

            case 5: {
                ResultCallback3 resultCallback3 = (ResultCallback3) target;
                Throwable error = (Throwable) event;
                // The error is not passed on; the callback only learns that no result arrived.
                resultCallback3.onResult(null);
                return Unit.INSTANCE;
            }

            case 6: {
                PlayerProgressTask playerProgressTask = (PlayerProgressTask) target;
                Long l = (Long) event;
                try {
                    PlaybackManager playbackManager = playerProgressTask.playbackManager;
                    PlayPosition playPosition = playerProgressTask.playPosition;
                    PlayerProgressEvent playerProgressEvent = playerProgressTask.progressEvent;
                    // Nothing is sampled while the player is paused or has no current queue item,
                    // and the branch then returns null.
                    if (playbackManager.currentPlayer.isPlaying()) {
                        PlaybackItem playbackItem = playbackManager.getCurrentQueueItem();
                        if (playbackItem != null) {
                            String id = playbackItem.episode.getId();
                            // Throws NullPointerException when the episode id is null, which the
                            // catch below turns into a logged error and a null return.
                            id.getClass();
                            playerProgressEvent.episodeId = id;
                            playerProgressEvent.position = playbackManager.currentPlayer.getCurrentPosition();
                            playerProgressEvent.duration = playbackManager.currentPlayer.getDuration();
                            playerProgressEvent.parsedDuration = playbackManager.getDurationMs();

                            // Progress is posted on every playing tick, whether or not a position
                            // is saved below.
                            playerProgressTask.postProgress(playerProgressEvent);

                            // Milliseconds are truncated to whole seconds: 30999 ms gives 30, so
                            // it is saved, while 23456 ms gives 23, with remainder 3, so null is
                            // returned.
                            long position = playbackManager.currentPlayer.getCurrentPosition() / 1000;

                            // the play position is only saved every tenth second
                            if (position % 10 == 0) {
                                playPosition.setEpisode_id(id);
                                playPosition.setPlay_position(position);
                                return playPosition;
                            }
                        }
                    }
                } catch (Exception e) {
                    Logger2.error("error: " + e);
                }
                return null;
            }

            case 7: {
                PlaylistFromHomeActivity target = (PlaylistFromHomeActivity) this.target;
                Boolean it = (Boolean) event;
                PlaylistListBinding binding = target.binding;
                if (binding != null) {
                    ((ProgressBar) binding.progressBar).setVisibility((it != null && it.booleanValue()) ? 0 : 8);
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }

            case 8: {
                SerialDescriptor descriptor = (SerialDescriptor) target;
                int it = (Integer) event;
                // The index must lie within the elements; the text reads "name: serialName".
                return descriptor.getElementName(it) + ": " + descriptor.getElementDescriptor(it).getSerialName();
            }

            case 9: {
                PolymorphicSerializer serializer = (PolymorphicSerializer) target;
                ClassSerialDescriptorBuilder elementRegistry = (ClassSerialDescriptorBuilder) event;
                // Registers the first element, the type-name string, before the value element.
                elementRegistry.element("type", BuiltinSerializersKt.serializer(StringCompanionObject.INSTANCE).getDescriptor(), EmptyList.INSTANCE, false);

                StringBuilder sb = new StringBuilder();
                sb.append("kotlinx.serialization.Polymorphic<");
                sb.append(serializer.getBaseClass().getSimpleName());
                sb.append('>');
                String str = sb.toString();
                SerialKind kind = SerialKind.CONTEXTUAL.INSTANCE;
                SerialDescriptor[] serialDescriptors = new SerialDescriptor[0];
                // The name always starts with the fixed prefix, so it is never blank and this
                // check does not throw.
                if (!(!StringsKt.isBlank(str))) {
                    MultiTaskHandler.throwIllegalArgument("Blank serial names are prohibited");
                    return null;
                } else if (kind != StructureKind.CLASS.INSTANCE) {
                    ClassSerialDescriptorBuilder configuration = new ClassSerialDescriptorBuilder(str);
                    // The builder is fresh and has no elements, so the contextual descriptor gets
                    // an element count of zero and no type parameters.
                    elementRegistry.element("value", new SerialDescriptorImpl(str, kind, configuration.getElementNames$kotlinx_serialization_core().size(), ArraysKt.toList(serialDescriptors), configuration), EmptyList.INSTANCE, false);
                    return Unit.INSTANCE;
                } else {
                    MultiTaskHandler.throwIllegalArgument("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead");
                    return null;
                }
            }

            case 10: {
                Function0 block = (Function0) target;
                // Fails with NullPointerException on a null argument; otherwise the argument is
                // ignored and the block's result is returned.
                event.getClass();
                return block.invoke();
            }

            case 11: {
                SerialDescriptor descriptor = (SerialDescriptor) target;
                int intValue = (Integer) event;
                // Same "name: serialName" text as branch 8, for kotlinx serial descriptors.
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).getSerialName();
            }

            case 12: {
                SignUpActivity activity = (SignUpActivity) target;
                TokenInfo result = (TokenInfo) event;
                // A null TokenInfo makes the expression null as well, so it takes the success path
                // just like a result without an error.
                if ((result != null ? result.getError() : null) == null) {
                    Logger2.debug("login on success :%s", result);
                    Intent intent = new Intent(activity, (Class<?>) MainActivity.class);
                    // Main opens on a cleared back stack, and LoginSuccessEvent is posted on the
                    // default EventBus after this screen finishes.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    activity.startActivity(intent);
                    activity.finish();
                    org.greenrobot.eventbus.EventBus.getDefault().post(new LoginSuccessEvent());
                } else {
                    Logger2.error("login failed error %s = ", result.getError());
                    ToastUtils.showToast(activity, result.getError(), 0);
                }
                return Unit.INSTANCE;
            }

            case 13: {
                VPlayerActivityV3 activity = (VPlayerActivityV3) target;
                List<Episode> episodes = (List<Episode>) event;

                Logger2.debug("episodes size = " + String.valueOf(episodes != null ? Integer.valueOf(episodes.size()) : null));
                Logger2.debug(MiscUtils.concatObject(activity.getViewModel().currentIndex.getValue(), "current index = "));


                // A null or empty list is only logged and leaves the player and pager unchanged.
                if (episodes != null && !episodes.isEmpty()) {
                    PlaybackViewModel viewModel = activity.getViewModel();
                    viewModel.getClass();
                    // The list is presized to the episode count, since every episode adds exactly
                    // one media item.
                    ArrayList mediaItems = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(episodes, 10));
                    for (Episode episode : episodes) {
                        String url = EpisodePlayHelper.resolvePlayUrl(episode, true);
                        MediaItem.Builder builder = new MediaItem.Builder();
                        List streamKeys = Collections.EMPTY_LIST;
                        ImmutableList emptyList = ImmutableList.of();
                        MediaItem.LiveConfiguration.Builder liveConfig = new MediaItem.LiveConfiguration.Builder();
                        MediaItem.RequestMetadata requestConfig = MediaItem.RequestMetadata.EMPTY;
                        String id = episode.getId();
                        // Throws NullPointerException when an episode has no id, which stops the
                        // whole load before any item reaches the player.
                        id.getClass();
                        String mediaId = episode.getId();
                        Uri uri;
                        // An episode with no resolvable play URL still gets a media item, with a
                        // null URI.
                        if (url == null) {
                            uri = null;
                        } else {
                            uri = Uri.parse(url);
                        }
                        // The cache key is the episode id, the key the page preload caches under.
                        builder.setUri(uri)
                                .setStreamKeys(streamKeys)
                                .setCustomCacheKey(mediaId)
                                .setSubtitleConfigurations(emptyList);
                        mediaItems.add(builder
                                .setMediaId(id)
                                .setLiveConfiguration(liveConfig.build())
                                .setRequestMetadata(requestConfig)
                                .build()
                        );
                    }
                    // The items replace the whole playlist, and prepare must follow setMediaItems
                    // so the player loads the new list.
                    viewModel.getPlayer().setMediaItems(mediaItems);

                    viewModel.getPlayer().prepare();

                    PlayerLayoutBinding binding = activity.binding;
                    if (binding != null) {
                        // The adapter, page limit, start position and page listener are set up
                        // only once; later deliveries refresh only the player's items.
                        if (((ViewPager2) binding.viewPager).getAdapter() == null) {
                            EpisodePagerAdapter adapter = new EpisodePagerAdapter(activity, episodes);
                            PlayerLayoutBinding binding2 = activity.binding;
                            if (binding2 != null) {
                                ((ViewPager2) binding2.viewPager).setAdapter(adapter);
                                PlayerLayoutBinding binding3 = activity.binding;
                                if (binding3 != null) {
                                    ((ViewPager2) binding3.viewPager).setOffscreenPageLimit(1);

                                    Integer num = (Integer) activity.getViewModel().currentIndex.getValue();
                                    // An unset current index starts at the first episode.
                                    int intValue2 = num != null ? num.intValue() : 0;
                                    PlayerLayoutBinding binding4 = activity.binding;
                                    if (binding4 != null) {
                                        ((ViewPager2) binding4.viewPager).setCurrentItem(intValue2, false);
                                        activity.getViewModel().seekToEpisode(intValue2);
                                        // Also hands the following episode to playEpisode when one
                                        // exists: with five episodes and index 2, episode 3 is
                                        // passed, but with index 4, nothing is.
                                        int i2 = intValue2 + 1;
                                        if (i2 < episodes.size()) {
                                            activity.playEpisode(i2, episodes.get(i2));
                                        }

                                        // registering a pager callback
                                        PlayerLayoutBinding binding5 = activity.binding;
                                        if (binding5 != null) {
                                            ((ViewPager2) binding5.viewPager).registerOnPageChangeCallback(new PlayerPageChangeListener(episodes, activity));
                                            return Unit.INSTANCE;
                                        }
                                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                        throw null;
                                    }
                                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                    throw null;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                }
                return Unit.INSTANCE;
            }

            default: {
                EpisodeFragment fragment = (EpisodeFragment) target;
                Integer value = (Integer) event;

                // Only logs the fragment's page index with the received value and changes no
                // state.
                Logger2.debug("in vplayer fragment v3: current page " + fragment.pageIndex + " is not shown now, " + value + ", player");
                return Unit.INSTANCE;
            }

        }
    }
}
