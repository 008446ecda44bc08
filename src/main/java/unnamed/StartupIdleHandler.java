/*
 * Runs one-off startup work the first time the main thread's message queue goes idle, with mode
 * choosing the activity type: 0 is ChannelsActivity, 1 is HomePageActivity and any other value is
 * MainActivity. Modes 0 and 1 start the play-stats batch upload once per process, guarded by the
 * static PlayStatsUploader.batchUploadStarted flag, and then restore downloads. The MainActivity
 * mode may first ask the media controller to resume the last history. It then builds and
 * Base64-encodes a device fingerprint, updates the rate-us timer and runs the same upload and
 * restore steps. It also launches a view-model coroutine with the fingerprint.
 */
package unnamed;

import android.graphics.Insets;
import android.os.MessageQueue;
import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.WindowInsets;
import android.view.WindowManager;
import android.view.WindowMetrics;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;

import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.TimeZone;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import kotlin.collections.MapsKt;
import kotlin.Pair;
import kotlin.text.Charsets;

public final class StartupIdleHandler implements MessageQueue.IdleHandler {
	public final int mode;
	public final AppCompatActivity activity;

	/**
	 * The activity must match the mode, since queueIdle casts it to a concrete class and a
	 * mismatch throws ClassCastException.
	 */
	public StartupIdleHandler(AppCompatActivity activity, int mode) {
		this.mode = mode;
		this.activity = activity;
	}

	@Override
	public final boolean queueIdle() {
		int mode = this.mode;
		
		AppCompatActivity activity = this.activity;
		
		switch (mode)
		{
			case 0: {
				ChannelsActivity channelsActivity = (ChannelsActivity)activity;
				// The flag is set before subscribing, so a later idle run in any mode skips the
				// upload; this handler never resets it.
				if(!PlayStatsUploader.batchUploadStarted) {
					Log.i("StatsService", "batchUploadPlayingStats is called.");
					// The map step runs on an io thread and the result is delivered on the main
					// thread; the second subscribe argument, an IndexedConsumer, receives errors.
					PlayStatsUploader.batchUploadStarted = true;
					(Observable.just(Integer.valueOf(0)))
						.map(new StatsAndErrorHandler(28))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new StatsAndErrorHandler(29)::call_2, new IndexedConsumer(0));
				}
				EpisodeDownloader downloader = EpisodeDownloader.INSTANCE;
				// restoreDownloads is static and gets the application context rather than the
				// activity.
				EpisodeDownloader.restoreDownloads(channelsActivity.getApplicationContext());
				return false;
			}
			// Same steps as mode 0, for a HomePageActivity.
			case 1: {
				HomePageActivity homePageActivity = (HomePageActivity)activity;
				if(!PlayStatsUploader.batchUploadStarted) {
					Log.i("StatsService", "batchUploadPlayingStats is called.");
					PlayStatsUploader.batchUploadStarted = true;
					(Observable.just(Integer.valueOf(0)))
						.map(new StatsAndErrorHandler(28))
							.subscribeOn(Schedulers.io())
							.observeOn(AndroidSchedulers.mainThread())
							.subscribe(new StatsAndErrorHandler(29)::call_2, new IndexedConsumer(0));
				}
				EpisodeDownloader downloader = EpisodeDownloader.INSTANCE;
				EpisodeDownloader.restoreDownloads(homePageActivity.getApplicationContext());
				return false;
			}
			default: {
				final MainActivity mainActivity = (MainActivity)activity;
				// The initialized flag gates the resume attempt and is cleared at the end of this
				// block, so the attempt happens at most once until something sets the flag again.
				if(PodcastPlaybackHelper.initialized) {
					MutableLiveData stateLiveData = PodcastPlaybackHelper.loadingLiveData;
					PlaybackStateCompat playbackStateCompat = (PlaybackStateCompat)stateLiveData.getValue();
					Object logArgs[] = new Object[1];
					// A missing playback state is logged as null rather than a state number.
					if(playbackStateCompat == null)
						logArgs[0] = null;
					else
						logArgs[0] = Integer.valueOf(playbackStateCompat.getState());
					Logger2.d("restore last playlist = %d", logArgs);
					// The last history is only resumed while there is no playback state or the state is 0 or 1
					boolean skipRestore;
					if(stateLiveData.getValue() == null)
						skipRestore = false;
					else {
						PlaybackStateCompat firstState = (PlaybackStateCompat)stateLiveData.getValue();
						if(firstState != null && firstState.getState() == 0)
							skipRestore = false;
						else {
							PlaybackStateCompat secondState = (PlaybackStateCompat)stateLiveData.getValue();
							skipRestore = secondState == null || secondState.getState() != 1;
						}
					}
					if(!skipRestore) {
						LiveData controllerLiveData = PodcastPlaybackHelper.controllerLiveData;
						// Resume is sent only when a controller is already present; the state,
						// pending, episode and progress live data are cleared before the custom
						// action goes out.
						if(controllerLiveData.getValue() != null) {
							stateLiveData.setValue(null);
							PodcastPlaybackHelper.pendingLiveData.setValue(null);
							PodcastPlaybackHelper.episodeLiveData.setValue(null);
							PodcastPlaybackHelper.progressLiveData.setValue(null);
							MediaControllerCompat controllerCompat = (MediaControllerCompat)controllerLiveData.getValue();
							// The controller and its transport controls are null-checked
							// separately, and either being null silently skips the action.
							if(controllerCompat != null) {
								MediaControllerCompat.TransportControls transportControls = controllerCompat.getTransportControls();
								if(transportControls != null) {
									transportControls.sendCustomAction("com.elrinix.app.generic.audioplayer.resumelasthistory", null);
								}
							}
						}
					}
					PodcastPlaybackHelper.initialized = false;
				}
				// systemVersion is the literal string "10", not read from the device.
				Pair osEntry = new Pair("operatingSystem", "Android");
				Pair versionEntry = new Pair("systemVersion", "10");
				int widthPixels = mainActivity.getResources().getDisplayMetrics().widthPixels;
				float density = mainActivity.getResources().getDisplayMetrics().density;
				// Converts pixels to dp and adds half a unit before rounding: 1080 px at density
				// 2.75 gives 392.73 + 0.5 = 393.23, rounded to 393. A 0 width with density 0 gives
				// NaN and takes the else branch.
				float widthDp = (density / 2.0F + widthPixels) / density;
				if(!Float.isNaN(widthDp)) {
					String screenWidth = String.valueOf(Math.round(widthDp));
					Pair widthEntry = new Pair("screenWidth", screenWidth);
					DisplayMetrics displayMetrics = mainActivity.getResources().getDisplayMetrics();
					int heightPixels = displayMetrics.heightPixels;
					WindowManager windowManager = mainActivity.getWindowManager();
					WindowMetrics windowMetrics;
					// With no window manager, or no metrics or insets, the bottom inset counts as
					// 0.
					if(windowManager != null)
						windowMetrics = windowManager.getCurrentWindowMetrics();
					else
						windowMetrics = null;
					WindowInsets windowInsets;
					Insets insets;
					if(windowMetrics != null && (windowInsets = windowMetrics.getWindowInsets()) != null)
						insets = windowInsets.getInsets(WindowInsets.Type.systemBars());
					else
						insets = null;
					// Adds the bottom system-bar inset to the metrics height, e.g. 2200 px plus a
					// 132 px bar gives 2332 px, which at density 2.75 becomes 848 + 0.5 and rounds
					// to 849.
					int fullHeight = heightPixels + (insets != null ? insets.bottom : 0);
					float heightDensity = displayMetrics.density;
					float heightDp = (heightDensity / 2.0F + fullHeight) / heightDensity;
					if(!Float.isNaN(heightDp)) {
						Pair entries[] = new Pair[6];
						entries[0] = osEntry;
						entries[1] = versionEntry;
						String screenHeight = String.valueOf(Math.round(heightDp));
						Pair heightEntry = new Pair("screenHeight", screenHeight);
						String language = Locale.getDefault().toString();
						Pair languageEntry = new Pair("language", language);
						String timezone = TimeZone.getDefault().getID();
						entries[2] = widthEntry;
						entries[3] = heightEntry;
						entries[4] = languageEntry;
						entries[5] = new Pair("timezone", timezone);
						// LinkedHashMap keeps the six entries in array order for the log line, and
						// mapCapacity sizes it so six entries fit without resizing.
						final LinkedHashMap map = new LinkedHashMap(MapsKt.mapCapacity(entries.length));
						for(int index = 0; index < entries.length; index++) {
							Pair entry = entries[index];
							map.put(entry.getFirst(), entry.getSecond());
						}
						Logger2.d((new StringBuilder("fingerprint data: ")).append(map).toString());
						// The string joins the six values in fixed order, with tags os, ver, sw,
						// sh, lang and tz separated by '|', giving for example
						// ...|sw:393|sh:849|lang:en_US|tz:UTC.
						final StringBuilder sb = new StringBuilder(MiscUtils.withPrefix(map.get("operatingSystem"), "os:"));
						sb.append((new StringBuilder()).append("|ver:").append(map.get("systemVersion")).toString());
						sb.append((new StringBuilder()).append("|sw:").append(map.get("screenWidth")).toString());
						sb.append((new StringBuilder()).append("|sh:").append(map.get("screenHeight")).toString());
						sb.append((new StringBuilder()).append("|lang:").append(map.get("language")).toString());
						sb.append((new StringBuilder()).append("|tz:").append(map.get("timezone")).toString());
						String fingerprint = sb.toString();
						Logger2.d("fingerprint string: ".concat(fingerprint));
						byte bytes[] = fingerprint.getBytes(Charsets.UTF_8);
						// Flag 2 is Base64.NO_WRAP, so the encoded fingerprint is a single line
						// with no trailing newline.
						String encodedFingerprint = Base64.encodeToString(bytes, 2);
						Logger2.d((new StringBuilder("request install app link: finger print = ")).append(encodedFingerprint).toString());
						
						LoadingViewModel viewModel = mainActivity.mViewModel;
						// -1 stands both for no App instance and for no stored rate_us_time.
						long rateUsTime;
						if(App.instance != null)
							rateUsTime = Preferences.prefs.getLong("rate_us_time", -1L);
						else
							rateUsTime = -1L;
						// With no stored time, the time is set to PbConf.cacheExpiryMillis from
						// now. Once the current time reaches a stored time, viewModel.loading is
						// set to true, and the stored time is not changed here.
						if(-1L == rateUsTime)
							Preferences.setRateUsTime(System.currentTimeMillis() + PbConf.cacheExpiryMillis);
						else if(System.currentTimeMillis() - rateUsTime >= 0L)
							viewModel.loading.setValue(Boolean.TRUE);
						// In this mode the upload starts only after the fingerprint is built, so a
						// NaN dimension skips it, along with the coroutine and the download
						// restore.
						if(!PlayStatsUploader.batchUploadStarted) {
							Log.i("StatsService", "batchUploadPlayingStats is called.");
							PlayStatsUploader.batchUploadStarted = true;
							(Observable.just(Integer.valueOf(0)))
								.map(new StatsAndErrorHandler(28))
									.subscribeOn(Schedulers.io())
									.observeOn(AndroidSchedulers.mainThread())
									.subscribe(new StatsAndErrorHandler(29)::call_2, new IndexedConsumer(0));
						}
						// The coroutine runs in the view model's scope, which cancels it when the
						// view model is cleared, and it receives the encoded fingerprint.
						BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ViewModelCoroutine(viewModel, encodedFingerprint, null, 1));
						EpisodeDownloader downloader = EpisodeDownloader.INSTANCE;
						EpisodeDownloader.restoreDownloads(mainActivity.getApplicationContext());
					} else {
						// Both NaN branches pass the same message to Errors.throwIllegalArgument
						// and skip every later step of this mode.
						Errors.throwIllegalArgument("Cannot round NaN value.");
					}
				} else {
					Errors.throwIllegalArgument("Cannot round NaN value.");
				}
				return false;
			}
		}
	}
}
