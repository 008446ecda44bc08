/*
 * Records an episode's playback position as a coroutine body. It updates the view model's
 * in-memory playbackPositions map, keyed by episode id, and writes the position divided by 1000 to
 * the database. create copies the captured values into a fresh instance for a new continuation,
 * and invoke creates one and runs its body at once. The body has no suspension point, so it
 * finishes within that call.
 */
package unnamed;

import com.elrinix.app.podcast.model.Episode;

import java.util.Map;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;

public final class PlaybackProgressSaver
        extends SuspendLambda implements Function2<Object, Object, Object> {
    public final long $currentDuration;
    public final long $progress;
    public final Episode $this_episodePlayProgressSave;
    public final PlaybackViewModel $this_progressSaver;

    public PlaybackProgressSaver(long l2, long l3, PlaybackViewModel playbackViewModel, Episode episode, Continuation resumeHandle) {
        super(2, resumeHandle);
        this.$progress = l2;
        this.$currentDuration = l3;
        this.$this_progressSaver = playbackViewModel;
        this.$this_episodePlayProgressSave = episode;
    }

    /**
     * Saves one progress sample at once on the calling thread; a null episode saves nothing.
     */
    public static void saveProgressSync(PlaybackViewModel viewModel, long progress, long currentDuration, Episode episode) {
        if (episode != null) {
            new PlaybackProgressSaver(progress, currentDuration, viewModel, episode, null).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Continuation create(Object object, Continuation continuation) {
        PlaybackViewModel playbackViewModel = this.$this_progressSaver;
        Episode episode = this.$this_episodePlayProgressSave;
        return new PlaybackProgressSaver(this.$progress, this.$currentDuration, playbackViewModel, episode, continuation);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((PlaybackProgressSaver)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        // Rethrows when the resume value is a failed Result; Unit.INSTANCE, which every caller
        // here passes, always gets through.
        kotlin.ResultKt.throwOnFailure(object);
        long progress = this.$progress;
        long currentDuration = this.$currentDuration;
        Map map = this.$this_progressSaver.playbackPositions;
        Episode episode = this.$this_episodePlayProgressSave;
        // If progress exceeds currentDuration by more than 1000, currentDuration is kept,
        // otherwise 0: 61000 and 30500 store 30500, while 30800 and 30000 store 0.
        if (progress - currentDuration > 1000L) {
            Episode episode2 = episode;
            // getClass() only forces a NullPointerException when the episode is null.
            episode2.getClass();
            map.put(episode2.getId(), (Object)new Long(currentDuration));
        } else {
            Episode episode3 = episode;
            episode3.getClass();
            map.put(episode3.getId(), (Object)new Long(0L));
        }
        PodcastDatabase podcastDatabase = PodcastDatabase.getInstance();
        String string = episode.getId();
        String string2 = episode.getId_tag();
        podcastDatabase.getClass();
        // The database gets currentDuration even when the map got 0, truncated by integer
        // division: 30500 becomes 30.
        PodcastDatabase.savePlayPosition(currentDuration / 1000L, string, string2);
        return Unit.INSTANCE;
    }
}
