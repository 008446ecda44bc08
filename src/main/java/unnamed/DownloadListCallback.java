/*
 * Drives the downloaded-episodes screen by acting as one of six observers, chosen by mode, each
 * pushing a different value type into the fragment's DownloadedAdapter. Mode 0 takes the episode
 * list, 1 a remove-mode Boolean, 2 a select-all index, 3 a delete index, 4 the playing episode id,
 * and any other mode a PlayerProgressEvent. Modes 2 and 3 also write -1 back into the view model's
 * LiveData once they have acted. Most branches do nothing when the fragment's adapter is null.
 * Every branch that reads the fragment's vm throws through Intrinsics if vm is still unset.
 */
package unnamed;

import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayPosition;

import java.util.List;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import org.greenrobot.eventbus.EventBus;

public final class DownloadListCallback implements Function1 {
    /**
     * Chooses the branch in invoke and also fixes the type that value is cast to, so it must match
     * the LiveData this instance observes.
     */
    public final int mode;
    public final DownloadedFragment fragment;

    public DownloadListCallback(DownloadedFragment downloadedFragment, int index) {
        this.mode = index;
        this.fragment = downloadedFragment;
    }

    @Override
    public Object invoke(Object value) {
        DownloadedViewModel dvmd;
        boolean isRemove;
        int index;
        switch (mode) {
            case 0:
                // The list is stored into the adapter as is, in both the empty and the non-empty
                // branch.
                List list = (List) value;

                // An empty list shows the empty view and empties the adapter's episodes.
                if (list.size() <= 0) {
                    fragment.showEmptyView(true);
                    DownloadedAdapter da1 = fragment.adapter;
                    if (da1 != null) {
                        da1.episodes = list;
                        da1.notifyDataSetChanged();
                    }
                } else {
                    fragment.showEmptyView(false);
                    DownloadedAdapter da2 = fragment.adapter;
                    if (da2 != null) {
                        // A missing vm throws the uninitialized-property exception rather than
                        // skipping the update.
                        DownloadedViewModel downloadedViewModel2 = fragment.vm;
                        if (downloadedViewModel2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("vm");
                            throw null;
                        }
                        ArrayMap downloadStates = downloadedViewModel2.playPositions;
                        String playingId = (String) PodcastPlaybackHelper.mappedEpisodeLiveData.getValue();
                        da2.playingId = playingId;
                        // Clearing before putAll drops positions of episodes that are no longer in
                        // the view model's map; a null map leaves positionMap empty.
                        da2.positionMap.clear();
                        if (downloadStates != null) {
                            da2.positionMap.putAll((Map) downloadStates);
                        }
                        da2.episodes = list;
                        da2.notifyDataSetChanged();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                Boolean isRemoveMode = (Boolean) value;

                Logger2.debug("is remove mode = " + isRemoveMode);
                DownloadedAdapter da3 = fragment.adapter;
                if (da3 != null) {
                    boolean removeMode = isRemoveMode;
                    Logger2.log("==setRemoveMode==11");
                    da3.removeMode = removeMode;
                    // Selections are cleared only when remove mode turns on; turning it off keeps
                    // selectedMap as it is.
                    if (removeMode) {
                        da3.selectedMap.clear();
                    }
                    da3.notifyDataSetChanged();
                }
                return Unit.INSTANCE;
            case 2:
                Integer index2 = (Integer) value;

                // Only index 0 acts; a null or any other index returns without touching the
                // adapter or the view model.
                if (index2 != null && index2 == 0) {
                    DownloadedAdapter da4 = fragment.adapter;
                    if (da4 != null) {
                        ArrayMap<String, Boolean> selectedMap = da4.selectedMap;
                        // Select all unless every episode is already selected, then clear all.
                        isRemove = false;
                        for (Episode e : (List<Episode>) da4.episodes) {
                            // A missing key reads as null, which is not true. For example, with
                            // A=true and B absent, isRemove becomes true and both become true;
                            // with A=true and B=true, both become false.
                            if (!Intrinsics.areEqual(selectedMap.get(e.getId()), true)) {
                                isRemove = true;
                                break;
                            }
                        }
                        Logger2.debug("select all: " + isRemove);
                        for (Episode e2 : (List<Episode>) da4.episodes) {
                            selectedMap.put(e2.getId(), isRemove);
                        }
                        da4.notifyDataSetChanged();
                        // The event carries the value just written to every episode.
                        SelectionChangedEvent event = new SelectionChangedEvent(isRemove);
                        EventBus.getDefault().post(event);
                    }
                    dvmd = fragment.vm;
                    if (dvmd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    // Writing -1 makes a redelivery of this LiveData miss the index-0 check, so
                    // the toggle does not run twice.
                    dvmd.selectedIndex.setValue(-1);
                }
                return Unit.INSTANCE;
            case 3:
                Integer index3 = (Integer) value;

                if (index3 != null && index3 == 0) {
                    Logger2.debug("delete selected downloads");
                    dvmd = fragment.vm;
                    if (dvmd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    // The adapter is used without a null check here, and its selection map is
                    // passed whole to deleteEpisodes.
                    ArrayMap<String, Boolean> readOnlyMap = fragment.adapter.selectedMap;
                    dvmd.deleteEpisodes(0, readOnlyMap);
                    dvmd = fragment.vm;
                    if (dvmd == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("vm");
                        throw null;
                    }
                    // Resetting to -1 keeps a redelivered 0 from deleting again.
                    dvmd.deleteIndex.setValue(-1);
                }
                return Unit.INSTANCE;
            case 4:
                String playingId2 = (String) value;
                // A null id becomes the empty string, so the adapter's playingId is never null.
                if (playingId2 == null) {
                    playingId2 = "";
                }
                DownloadedAdapter da5 = fragment.adapter;
                if (da5 != null) {
                    da5.playingId = playingId2;
                    Logger2.debug("set playing id = " + playingId2 + ", playingid = " + playingId2);
                    da5.notifyDataSetChanged();
                }

                Logger2.debug("22highlightPlayingItem===" + playingId2);
                return Unit.INSTANCE;
            default:
                PlayerProgressEvent evt = (PlayerProgressEvent) value;

                Logger2.debug("progress event: progress = %s", new Object[]{evt});
                if (evt != null) {
                    // The position is truncated to whole seconds and the update runs only on
                    // multiples of ten. For example, 23500 ms gives 23 and is skipped, while 30400
                    // ms gives 30 and proceeds.
                    long secs = evt.position / 1000;
                    if (secs % 10 == 0) {
                        DownloadedAdapter da6 = fragment.adapter;
                        if (da6 != null) {
                            String episodeId = evt.episodeId;
                            ArrayMap<String, PlayPosition> arr = da6.positionMap;
                            Logger2.debug("setPlayingPos 0: episodeId = %s, pos = %d", new Object[]{episodeId, secs});
                            // An empty or null episode id skips the update entirely.
                            if (true ^ TextUtils.isEmpty(episodeId)) {
                                Logger2.debug("setPlayingPos 1");
                                PlayPosition pos = arr.get(episodeId);
                                // With no stored position, a new entry is added only when the
                                // episode is in the current list, matched case-insensitively.
                                if (pos == null) {
                                    Logger2.debug("setPlayingPos 2");
                                    int has = -1;
                                    int size = da6.episodes.size();
                                    for (int i = 0; i < size; i++) {
                                        if (episodeId.equalsIgnoreCase(((Episode) da6.episodes.get(i)).getId())) {
                                            has = i;
                                            break;
                                        }
                                    }
                                    index = has;
                                    Logger2.debug("setPlayingPos 2: has = %d", has);
                                    // An episode absent from the list leaves positionMap unchanged
                                    // and redraws nothing.
                                    if (index < 0) {
                                        return Unit.INSTANCE;
                                    }
                                    arr.put(episodeId, new PlayPosition(episodeId, secs));
                                } else {
                                    Logger2.debug("setPlayingPos 3");
                                    // An existing entry is updated even if the episode is no
                                    // longer in the list; only the redraw below depends on finding
                                    // it.
                                    pos.setPlay_position(secs);
                                    int has2 = -1;
                                    int size2 = da6.episodes.size();
                                    for (int j = 0; j < size2; j++) {
                                        if (episodeId.equalsIgnoreCase(((Episode) da6.episodes.get(j)).getId())) {
                                            has2 = j;
                                            break;
                                        }
                                    }
                                    index = has2;
                                    Logger2.debug("setPlayingPos 3: index = %d", index);
                                }
                                Logger2.debug("setPlayingPos 4");
                                // Only the single matching row is redrawn, not the whole list.
                                if (index >= 0) {
                                    da6.notifyItemChanged(index);
                                }
                                Logger2.debug("episode id = %s, pos = %d, index = %d", new Object[]{episodeId, Long.valueOf(secs), Integer.valueOf(index)});
                            }
                        }
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
