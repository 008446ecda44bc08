package unnamed;

import com.google.android.exoplayer2.source.TrackGroup;
import com.google.android.exoplayer2.upstream.DataSource;
import com.google.android.exoplayer2.upstream.DataSourceException;
import com.google.android.exoplayer2.upstream.Loader;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.util.Assertions;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.media.MediaBrowserCompat;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.common.Utils;
import com.google.firebase.crashlytics.internal.settings.SettingsDataProvider;
import com.google.firebase.encoders.DataEncoder;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;
import com.shockwave.pdfium.PdfDocument;
import com.shockwave.pdfium.PdfiumCore;

import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringWriter;
import java.io.Writer;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Each method casts target to the type that its interface expects, so a method only works on an
 * instance built with the matching holder.
 */
public final class HolderAdapter implements ContentQueryProvider, MediaLoadCallbacks, InverseBindingListener, ViewInflaterFactory, OnApplyWindowInsetsListener, ProgressListener, LoadErrorListener, TypeWrapper, ConnectionPool, PlaybackCallbacks, TaskRunner, SessionListener, DataEncoder, StreamEncoder {

	public Object target;
	public final static String[] PROJECTION = {MediaStore.Images.Thumbnails.DATA};

	/**
	 * Kind 16 holds a LogChannel, 18 a deque and 20 a LinkedCache; any other kind holds a
	 * TimedCache on the system clock.
	 */
	public HolderAdapter(final int kind) {
		switch (kind) {
			case 16:
				this.target = new LogChannel(7);
				return;
			case 18:
				this.target = new ArrayDeque<>();
				return;
			case 20:
				this.target = new LinkedCache(5, 1.0F, false);
				return;
			default: {
				TimeUnit.MINUTES.getClass();
				final ClockSource clock = ClockSource.SYSTEM;
				clock.getClass();
				this.target = new TimedCache(clock);
				return;
			}
		}
	}

	public HolderAdapter(final Object holder) {
		super();
		this.target = holder;
	}

	public HolderAdapter() { }

	@Override
	public Cursor query(final Uri source) {
		final String[] selectionArgs = {source.getLastPathSegment()};
		// Kind 1 selects MediaStore mini thumbnails, and the image id is the URI's last path
		// segment.
		return JsonUtils.query((ContentResolver) target, MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI, PROJECTION, "kind = 1 AND image_id = ?", selectionArgs);
	}

	// On success binds the remote service, otherwise reports the failure.
	@Override
	public void onConnectionResult(ConnectionResult connectionResult) {
		// A result code of 0 counts as success.
		final boolean status = connectionResult.i == 0;

		final GmsClientManager gmsClientManager = (GmsClientManager) this.target;
		if(status) {

			gmsClientManager.getRemoteService(null, gmsClientManager.getScopes());
			return;
		}
		// A failure is dropped when no listener is set.
		if (GmsClientManager.zzc(gmsClientManager) != null) {
			GmsClientManager.zzc(gmsClientManager).b(connectionResult);
		}
	}

	@Override
	public void onCancelled() { }

	@Override
	public int checkOffset(long offset) {
		// Non-negative offsets return -1, and negative ones return 0.
		if (offset >= 0L)
			return -1;
		else
			return 0;
	}

	/*
		Encodes an object as JSON into the writer
	*/
	@Override
	public void encode(final Object source, final Writer writer) throws IOException {
		JsonEncoderWriter jsonEncoderWriter = new JsonEncoderWriter(writer, ((JsonDataEncoderBuilder) this.target).objectEncoders, ((JsonDataEncoderBuilder) this.target).valueEncoders, ((JsonDataEncoderBuilder) this.target).fallbackEncoder, ((JsonDataEncoderBuilder) this.target).ignoreNullValues);
		jsonEncoderWriter.add(source, false);
		// close finishes the JSON, and flush then pushes it through to the underlying writer.
		jsonEncoderWriter.close();
		jsonEncoderWriter.writer.flush();
	}

	@Override
	public Object getValue() {
		return target;
	}

	@Override
	public void onLoadCanceled(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, boolean released) {
		((kx) this.target).x((LoadRequest) loadable);
	}

	public com.google.android.material.shape.CornerSize adjustCornerSize(final com.google.android.material.shape.CornerSize cornerSize) {
		// RelativeCornerSize sizes pass through; other sizes are shrunk by the inset, e.g. inset 8 gives offset
		// -8.
		if(cornerSize instanceof com.google.android.material.shape.RelativeCornerSize)
			return cornerSize;
		else
			return new OffsetCornerSize(- ((ProgressDrawable) this.target).getInset(), cornerSize);
	}

	@Override
	public void onPrepared(final PrepareEvent event) {
		PreparationState preparationState = (PreparationState) this.target;
		preparationState.callback.onContinueLoading(preparationState);
	}

	@Override
	public void onNext(final Object object) {
		((ActivityContext) this.target).onSuccess((CommonBean) object);
	}

	public void onAudioSinkError(final Exception exception) {
		MediaUtil.logErrorWithThrowable("MediaCodecAudioRenderer", "Audio sink error", exception);
		final AudioEventDispatcher audioEventDispatcher = ((AudioRenderer) this.target).eventDispatcher;
		final Handler handler = audioEventDispatcher.handler;
		if(handler != null)
			handler.post(new AudioSinkErrorTask(audioEventDispatcher, exception, 7));
	}

	@Override
	public void onChange() {
		ActivityForgetPwdBinding binding = (ActivityForgetPwdBinding) this.target;
		String textString = TextViewBindingAdapter.getTextString(binding.textView);

		final ApplicationViewModel applicationViewModel = binding.viewModel;
		if(applicationViewModel != null)
			applicationViewModel.userName = textString;
	}

	@Override
	public View onCreateView(final View parent, final String name, final Context context, final AttributeSet attrs) {
		// getClass throws NullPointerException on a null name or context.
		name.getClass();
		context.getClass();
		return ((ViewCreator) this.target).createView(parent, name, attrs);
	}

	/*
		Replaces the dialog's insets callback with one for the new insets
	*/
	@Override
	public WindowInsetsCompat onApplyWindowInsets(final View view, final WindowInsetsCompat windowInsetsCompat) {
		final hg dialog = (hg) this.target;
		// The old listener is removed first so the sheet keeps at most one per dialog; null insets
		// leave none.
		if(dialog.o != null)
			dialog.h.Y.remove(dialog.o);
		if(windowInsetsCompat != null) {
			dialog.o = new InsetsListener(dialog.k, windowInsetsCompat);
			dialog.o.setWindow(dialog.getWindow());
			final BottomSheetBehavior bottomSheetBehavior = dialog.h;
			InsetsListener insetsListener = dialog.o;
            ArrayList arrayList = bottomSheetBehavior.Y;
            // The contains check keeps the listener from being added twice.
            if(!arrayList.contains(insetsListener))
				arrayList.add(insetsListener);
		}

		return windowInsetsCompat;
	}

	@Override
	public void syncFavorites(final Episode aEpisode) {
		final FavoriteActivity favoritesActivity = (FavoriteActivity) this.target;
		final DataViewModel viewModel = favoritesActivity.getViewModel();
		if(viewModel != null) {
			LiveData liveData = viewModel.errorLiveData;
			if(liveData != null) {
				final List episodes = (List) liveData.getValue();
				// Nothing happens when the list is null or empty.
				if(episodes != null && !episodes.isEmpty()) {
					final int size = episodes.size();
					final List<String> utilsList = new ArrayList<>();
					// The list is prefilled so set(index) is valid; 3 episodes give ["", "", ""]
					// before the ids are filled in.
					for(int i = 0; i < size; ++i)
						utilsList.add("");

					final Iterator iterator = episodes.iterator();
					int index = 0;
					while(iterator.hasNext()) {
						final Episode episode = (Episode) iterator.next();
						final String id = episode.getId();
						id.getClass();
						utilsList.set(index, id);
						++index;
					}
					final String[] utilsArray = utilsList.toArray(new String[utilsList.size()]);
					final MediaBrowserCompat mediaBrowser = PodcastPlaybackHelper.mediaBrowser;
					final String id1 = aEpisode.getId();
					id1.getClass();
					PodcastPlaybackHelper.loadEpisodeWithIds(favoritesActivity, id1, aEpisode.getId_tag(), utilsArray, false);
				}
			}
		}
	}

	@Override
	public DataSource createDataSource() {
		return new LogChannelDataSource((LogChannel) this.target);
	}

	@Override
	public int getType() {
		return 1;
	}

	/*
		Runs the crash handling task and waits for it, also on the main thread
	*/
	public void handleUncaughtException(final SettingsDataProvider settingsDataProvider, final Thread thread, final Throwable throwable) {
		final CrashSession crashSession = (CrashSession) this.target;
		// Crashes are handled one at a time per session, and errors while waiting are ignored.
		synchronized(crashSession) {
			Logger.getLogger().d("Crashlytics is handling uncaught exception \"" + throwable + "\" from thread " + thread.getName());
			final Date utilsDate = new Date();
			final TaskImpl task = crashSession.backgroundWorker.submit(new CrashHandlerTask(crashSession, utilsDate, throwable, thread, settingsDataProvider));
			try {
				Utils.awaitEvenIfOnMainThread(task);
			} catch(Exception ignored) {
			}
		}
	}

	/*
		Takes over a loaded manifest, or schedules a reload when it is out of sync or stale
	*/
	@Override
	public void onLoadCompleted(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs) {
		LoadRequest loadRequest = (LoadRequest) loadable;
		final kx dashMediaSource = (kx) this.target;
		final LoaderStats loaderStats = new LoaderStats(loadRequest.dataSource.responseHeaders);
		dashMediaSource.u.getClass();
		dashMediaSource.y.j(loaderStats, loadRequest.type);
		final ax aDashManifest = (ax) loadRequest.result;
		final ax dashManifest = dashMediaSource.P;
		int size;
		if(dashManifest == null)
			size = 0;
		else
			size = dashManifest.m.size();

		// Counts old periods that start before the new first period; old starts 0, 10, 20 and new
		// start 10 give i = 1.
		final long startMs = aDashManifest.b(0).b;
		int i = 0;
		while(i < size && dashMediaSource.P.b(i).b < startMs)
			i++;
		if(aDashManifest.d) {
			boolean reload = true;
			// The manifest is out of sync when the old periods kept outnumber the new ones.
			if(size - i > aDashManifest.m.size()) {
				MediaUtil.logWarning("DashMediaSource", "Loaded out of sync manifest");
			}
			else {
				final long mpdRefreshTimeMs = dashMediaSource.V;
				// The value -9223372036854775807L accepts any manifest; h is scaled by 1000 before
				// comparing with V.
				if(mpdRefreshTimeMs == -9223372036854775807L || aDashManifest.h * 1000L > mpdRefreshTimeMs) {
					dashMediaSource.U = 0;
					reload = false;
				}
				else
					MediaUtil.logWarning("DashMediaSource", "Loaded stale dynamic manifest: " + aDashManifest.h + ", " + dashMediaSource.V);
			}
			if(reload) {
				final int stale_manifest_reload_attempt = dashMediaSource.U;
				dashMediaSource.U = stale_manifest_reload_attempt + 1;
				// The delay is (U - 1) * 1000 capped at 5000: 0 ms on the first retry, 1000 on the
				// second, 5000 from the sixth. Past the limit K is set instead.
				if(stale_manifest_reload_attempt < dashMediaSource.u.v(loadRequest.type))
					dashMediaSource.L.postDelayed(dashMediaSource.D, Math.min((dashMediaSource.U - 1) * 1000, 5000));
				else
					dashMediaSource.K = new PendingManifest();
				return;
			}
		}
		dashMediaSource.P = aDashManifest;
		// Q stays true only while every accepted manifest has d set.
		dashMediaSource.Q &= aDashManifest.d;
		dashMediaSource.R = elapsedRealtimeMs - loadDurationMs;
		dashMediaSource.S = elapsedRealtimeMs;
		synchronized(dashMediaSource.B) {
			// This is a reference comparison under lock B; N is replaced only if this load used
			// the current N, preferring the manifest's k.
			if(loadRequest.dataSpec.uri == dashMediaSource.N) {

				ax dashManifest1 = dashMediaSource.P;
				Uri uri = dashManifest1.k;
				if(uri == null)
					uri = loadRequest.dataSource.lastOpenedUri;
				dashMediaSource.N = uri;
			}
		}
		// With a previous manifest, W moves past the dropped periods and no time sync is made.
		if(size != 0) {
			dashMediaSource.W += i;
			dashMediaSource.y(true);
			return;
		}
		if(dashMediaSource.P.d) {
			final Credentials utcTiming = dashMediaSource.P.i;
			if(utcTiming != null) {
				final String schemeIdUri = utcTiming.schemeIdUri;
				// Direct schemes are parsed in place, http-iso and xsdate start a load, ntp calls
				// v(), and any other scheme is logged and then skipped.
				if(!Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2014") && !Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:direct:2012")) {
					if(Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2014") || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-iso:2012")) {
						final LoadRequest aLoadRequest = new LoadRequest(dashMediaSource.H, Uri.parse(utcTiming.value), 5, new UtcTimingLoader());
						final LoaderCallback aLoaderCallback = new LoaderCallback(dashMediaSource);
						dashMediaSource.I.u(aLoadRequest, aLoaderCallback, 1);
						final LoaderStats loaderStats1 = new LoaderStats(Collections.EMPTY_MAP);
						dashMediaSource.y.p(loaderStats1, aLoadRequest.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
						return;
					}
					if(Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2014") || Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:http-xsdate:2012")) {
						final LoadRequest aLoadRequest = new LoadRequest(dashMediaSource.H, Uri.parse(utcTiming.value), 5, new TimeoutConfig(14));
						final LoaderCallback aLoaderCallback = new LoaderCallback(dashMediaSource);
						dashMediaSource.I.u(aLoadRequest, aLoaderCallback, 1);
						final LoaderStats loaderStats1 = new LoaderStats(Collections.EMPTY_MAP);
						dashMediaSource.y.p(loaderStats1, aLoadRequest.type, -1, null, 0, null, -9223372036854775807L, -9223372036854775807L);
						return;
					}
					if(!Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2014") && !Util.areEqual(schemeIdUri, "urn:mpeg:dash:utc:ntp:2012")) {
						MediaUtil.logErrorWithThrowable("DashMediaSource", "Failed to resolve time offset.", new IOException("Unsupported UTC timing scheme"));
						dashMediaSource.y(true);
						return;
					}
					dashMediaSource.v();
					return;
				}
				try {
					// T is the parsed server time minus S; on a parse failure T keeps its old
					// value.
					dashMediaSource.T = Util.parseXsDateTime(utcTiming.value) - dashMediaSource.S;
				} catch(nk1 e) {
					MediaUtil.logErrorWithThrowable("DashMediaSource", "Failed to resolve time offset.", e);
				}
				dashMediaSource.y(true);
				return;
			}
		} else {
			dashMediaSource.y(true);
			return;
		}
		// Reached for a manifest with d set but no timing element.
		dashMediaSource.v();
	}

	/*
		Decides whether and after which delay a failed load is retried
	*/
	@Override
	public zz0 onLoadError(Loader.Loadable loadable, long elapsedRealtimeMs, long loadDurationMs, IOException error, int errorCount) {
		final LoadRequest aLoadRequest = (LoadRequest) loadable;
		final kx dashMediaSource = (kx) this.target;
		final LoaderStats loaderStats = new LoaderStats(aLoadRequest.dataSource.responseHeaders);
		final int j = aLoadRequest.type;
		long retryDelayMs = -9223372036854775807L;
		// The delay is (errorCount - 1) * 1000 capped at 5000, e.g. count 3 gives 2000 ms.
		final long min = Math.min((errorCount - 1) * 1000, 5000);
		dashMediaSource.u.getClass();
		boolean noRetry = false;
		Throwable cause = error;
		// Reason 2008 anywhere in the cause chain, or the listed exception types, mean no retry.
		while(true) {
			if(cause != null) {
				if(cause instanceof DataSourceException && ((DataSourceException) cause).reason == 2008)
					break;
				cause = cause.getCause();
			}
			else {
				if(!(error instanceof nk1) && !(error instanceof FileNotFoundException) && !(error instanceof ResponseCodeException) && !(error instanceof CancelledException)) {
					retryDelayMs = min;
				}
				break;
			}
		}
		final zz0 loadErrorAction;
		if(retryDelayMs == -9223372036854775807L)
			loadErrorAction = CacheStore.DONT_RETRY;
        else
			loadErrorAction = new zz0(0, false, retryDelayMs);
		if(!loadErrorAction.a())
			noRetry = true;
        dashMediaSource.y.n(loaderStats, j, error, noRetry);
		return loadErrorAction;
	}

	// Only index 0 is valid.
	@Override
	public long getSampleOffset(final int sampleCount) {
		Assertions.checkArgument(sampleCount == 0);
		return 0L;
	}

	@Override
	public List getPlaylist(long aLong) {
		// Any non-negative value returns the whole list.
		if(aLong >= 0)
			return (List) this.target;
		return Collections.EMPTY_LIST;
	}

	@Override
	public void setKey(final String aKey) {
		((ActivityContext) this.target).onError(aKey);
	}

	/*
		Reads the whole stream into memory and opens the PDF from the bytes
	*/
	@Override
	public PdfDocument openPdf(final PdfiumCore pdfiumCore) throws IOException {
		final InputStream iStream = (InputStream) this.target;

		// The whole stream is buffered in memory, read in 4096-byte chunks.
		final byte[] chunk = new byte[4096];
		int bytesRead;
		final ByteArrayOutputStream byteOutput = new ByteArrayOutputStream();

		while ((bytesRead = iStream.read(chunk)) != -1)
			byteOutput.write(chunk, 0, bytesRead);

		final byte[] chunkbytes = byteOutput.toByteArray();
		return pdfiumCore.i(chunkbytes);
	}

	// Once every source is prepared, collects all their track groups.
	public void finishPreparing() {
		PreparationState preparationState = (PreparationState) this.target;
		// Each call marks one source done, and only the call reaching zero collects the groups,
		// e.g. the third of three.
		--preparationState.pendingCount;
		if(preparationState.pendingCount > 0)
			return;
		// The first pass counts groups so the array is sized exactly.
		int total = 0;
		for(final TrackSource trackSource : preparationState.trackSources) {
			trackSource.assertPrepared();
			int groupCount = trackSource.trackGroups.h;
			total += groupCount;
		}

		final TrackGroup[] groups = new TrackGroup[total];
		int index = 0;
        for(final TrackSource trackSource : preparationState.trackSources) {
			trackSource.assertPrepared();
			int m1 = trackSource.trackGroups.h;
			for(int iterator = 0; iterator < m1; ++iterator) {
				trackSource.assertPrepared();
				groups[index] = trackSource.trackGroups.a(iterator);
				++index;
			}
		}
		preparationState.trackGroups = new ih2(groups);
		preparationState.callback.onPrepared(preparationState);
	}

	@Override
	public String encode(final Object source) {
		final StringWriter stringWriter = new StringWriter();
		try {
			this.encode(source, stringWriter);
		} catch (IOException ignored) { }
		return stringWriter.toString();
	}

	public HolderAdapter(final AudioAttributesConfig audioAttributesConfig) {
		super();
		final AudioAttributes.Builder aBuilder = new AudioAttributes.Builder();
		aBuilder.setContentType(audioAttributesConfig.contentType);
		aBuilder.setFlags(audioAttributesConfig.flags);
		aBuilder.setUsage(audioAttributesConfig.usage);
		final int utilsInt = Util.SDK_INT;
		// The capture policy needs Util.SDK_INT of at least 29, and spatialization needs at least 32.
		if(utilsInt >= 29)
			AudioAttributesApi29.apply(aBuilder, audioAttributesConfig.allowedCapturePolicy);
		if(utilsInt >= 32)
			AudioAttributesApi32.apply(aBuilder, audioAttributesConfig.spatializationBehavior);
		this.target = aBuilder.build();
	}
}
