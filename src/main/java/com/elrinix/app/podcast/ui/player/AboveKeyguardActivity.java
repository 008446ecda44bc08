/*
 * Shows a lock-screen player panel for one episode. On create it sets window flags so the panel
 * appears over the keyguard and turns the screen on, then renders the episode from the intent
 * extra "episode". While resumed it is registered on the default EventBus and for ACTION_TIME_TICK
 * broadcasts, and onMAMPause undoes both, so the two lifecycle methods must stay paired. Player
 * state events swap the shown episode when its id changes and set the play/pause icon, while
 * progress events drive the seek bar and time labels unless the user is seeking. A null episode,
 * from the intent or from an event, closes the activity.
 */
package com.elrinix.app.podcast.ui.player;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.events.PlayerProgressEvent;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.customized.DraggableLayout;
import com.romainpiel.shimmer.Shimmer;
import com.romainpiel.shimmer.ShimmerTextView;

import java.text.SimpleDateFormat;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.AboveKeyguardBinding;
import unnamed.DraggableLayoutListener;
import unnamed.BaseActivity;
import unnamed.BroadcastDispatchReceiver;
import unnamed.ToastUtils;
import unnamed.PlayerControlEvent;
import unnamed.KeyguardClickListener;
import unnamed.Logger2;
import unnamed.PlayerStateEvent;
import unnamed.PlaylistEvent;
import unnamed.PodcastDatabase;
import unnamed.Preferences;
import unnamed.SeekBarListener;
import unnamed.TaskUtils;
import org.greenrobot.eventbus.EventBus;

public class AboveKeyguardActivity extends BaseActivity implements DraggableLayoutListener {

	public static final int initialState = 0;

	/**
	 * Id of the episode last loaded from a state event; each event's episode id is compared with
	 * it so the same episode is not looked up and redrawn again.
	 */
	public String currentEpisodeId = "";
	/**
	 * Created in onMAMCreate with a 2 s start delay and a 3 s duration, started on the shimmer
	 * title in onMAMResume and cancelled in onMAMPause.
	 */
	public Shimmer countdownConfig;
	/**
	 * While true, progress events return at once and leave the seek bar and labels untouched.
	 */
	public boolean userSeeking;

	/**
	 * Display width in pixels, read in onMAMCreate and used for both touch coordinates of the
	 * draggable root layout.
	 */
	public float screenWidth;

	public AboveKeyguardBinding binding;

	// 时间广播接收器
	public final BroadcastDispatchReceiver timeTickReceiver = new BroadcastDispatchReceiver(this, 0);

	/**
	 * Reads the system 12/24 setting with 24 as the default, so only an explicit 12 picks the
	 * 12-hour pattern; at 14:05 the view shows "02:05 PM" in 12-hour mode and "14:05" otherwise.
	 * Both formats use the default locale.
	 */
	public final void updateClock() {
		boolean is24H = Settings.System.getInt(getContentResolver(), Settings.System.TIME_12_24, 24) != 12;
		String format;
		if (is24H) {
			format = "HH:mm";
		} else {
			format = "hh:mm aaa";
		}
		long now = System.currentTimeMillis();
		binding.timeView.setText(new SimpleDateFormat(format).format(now));
		binding.dateView.setText(new SimpleDateFormat("MMM d, yyyy E").format(now));
	}

	/**
	 * Finishes on null. Otherwise it caps the logo at screen width with aspect-preserving bounds,
	 * loads it, sets the title and clock, and gives the seek bar a 0..100 range, which matches the
	 * percentage written by the progress handler. Both countdown labels show the seek step in
	 * whole seconds; integer division truncates, so 15000 ms gives "15" and 1500 ms gives "1".
	 */
	public final void showEpisode(Episode episode) {
		if (episode == null) {
			finish();
			return;
		}
		//noinspection SuspiciousNameCombination
		binding.logoView.setMaxWidth(getResources().getDisplayMetrics().widthPixels);
		binding.logoView.setAdjustViewBounds(true);
		TaskUtils.loadImage(this, episode.getLogo(), binding.logoView, 0, 0);

		binding.titleView.setText(episode.getTitle());
		updateClock();

		binding.progressBar.setMax(100);
		binding.progressBar.setOnSeekBarChangeListener(new SeekBarListener(this));

		if (binding != null) {
			int ms = Preferences.getSeekStepMs() / 1000;
			binding.countdownLeftView.setText("" + ms);
			binding.countdownRightView.setText("" + ms);
		}
	}

	/**
	 * Empty body with no super call, so the back key does not close this screen.
	 */
	@Override
	public final void onBackPressed() {
	}

	/**
	 * The episode is reloaded from PodcastDatabase only when its id differs from currentEpisodeId.
	 * A missing row or a thrown lookup keeps the old display, but currentEpisodeId has already
	 * moved on. State 3 shows the pause icon and every other state shows play. State 2 zeroes the
	 * bar and both labels, and state -1 shows a centred toast. The icon and reset steps run before
	 * the null-episode check, so they are applied even when the activity then finishes.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PlayerStateEvent event) {
		int state = event.state;
		Logger2.log("==PlayerStateEvent==state=" + state);

		Episode episode = event.episode;
		if (episode != null && !episode.getId().equals(currentEpisodeId)) {
			Logger2.log("==PlayerStateEvent==episode=" + episode.toString());
			currentEpisodeId = episode.getId();
			try {
				Episode newEpisode = PodcastDatabase.findEpisodeById(currentEpisodeId);
				if (newEpisode != null) {
					showEpisode(newEpisode);
				}
			} catch (Exception e) {
			}
		}

		// 设置播放按钮状态
		if (state == 3) {
			binding.playPauseView.setImageResource(R.mipmap.pause);
		} else {
			binding.playPauseView.setImageResource(R.mipmap.play);
		}

		// 状态恢复时间改为0
		if (state == 2) {
			binding.progressBar.setProgress(0);
			binding.progressBar.setSecondaryProgress(0);
			binding.elapsedView.setText(ToastUtils.formatDuration(0L));
			binding.remainingView.setText(ToastUtils.formatDuration(0L));
		}

		// 状态错误，则跳出提示
		if (state == -1) {
			ToastUtils.showToast(this, null, Gravity.CENTER);
		}

		// 如果没有任何节目，则直接返回
		if (episode == null) {
			finish();
			return;
		}
	}

	/**
	 * Window features must be requested before content is added, so requestWindowFeature comes
	 * first. The keyguard flags are then added before the view is inflated.
	 */
	@Override
	public final void onMAMCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onMAMCreate(savedInstanceState);
		System.out.println("====start activity= onCreate===");
		getWindow().addFlags(
				WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED |
						WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD |
						WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);

		binding = AboveKeyguardBinding.inflate(getLayoutInflater());
		setContentView(binding.getRoot());

		//noinspection SuspiciousNameCombination
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		int screenH = getResources().getDisplayMetrics().heightPixels;

		DraggableLayout draggableLayout = binding.rootLayout;
		draggableLayout.setListener(this);
		draggableLayout.touchX = screenWidth;
		// Both touch coordinates come from the width: on a 1080 px wide screen touchX is 1080 and
		// touchY is 648.
		draggableLayout.touchY = 0.6F * screenWidth;

		Episode episode = (Episode) getIntent().getSerializableExtra("episode");
		showEpisode(episode);


		countdownConfig = new Shimmer();
		countdownConfig.setStartDelay(2000L);
		countdownConfig.setDuration(3000L);


		// One listener class tells the three buttons apart by index: 0 for play/pause, 1 for the
		// left countdown and 2 for the right countdown.
		binding.playPauseView.setOnClickListener(new KeyguardClickListener(0));
		binding.countdownLeftView.setOnClickListener(new KeyguardClickListener(1));
		binding.countdownRightView.setOnClickListener(new KeyguardClickListener(2));
	}

	/**
	 * setIntent makes later getIntent calls return the new intent; its episode then replaces the
	 * shown one, and a null episode finishes the activity.
	 */
	@Override
	public final void onMAMNewIntent(Intent intent) {
		super.onMAMNewIntent(intent);
		setIntent(intent);
		Episode episode = (Episode) getIntent().getSerializableExtra("episode");
		showEpisode(episode);
	}

	/**
	 * Cancels the shimmer and drops both registrations made in onMAMResume, so each pause must
	 * follow a matching resume or the unregister calls have nothing to remove.
	 */
	@Override
	public final void onMAMPause() {
		Shimmer animator = countdownConfig;
		if (animator != null) {
			animator.cancel();
		}

		EventBus.getDefault().unregister(this);
		unregisterReceiver(timeTickReceiver);
		super.onMAMPause();
	}

	@Override
	public final void onMAMResume() {
		super.onMAMResume();

		Shimmer shimmer = countdownConfig;
		ShimmerTextView shimmerView = binding.shimmerTitle;
		// start the shimmer unless it is already running
		if (!shimmer.isAnimating()) {
			Runnable startAnimation = () -> shimmer.start(shimmerView);
			if (!shimmerView.isSetUp()) {
				shimmerView.setAnimationSetupCallback(target -> startAnimation.run());
			} else {
				startAnimation.run();
			}
		}

		// Registered only while resumed, so player events are not delivered to this panel while it
		// is paused.
		EventBus.getDefault().register(this);

		// 注册时间广播接收器
		IntentFilter filter = new IntentFilter(Intent.ACTION_TIME_TICK);
		registerReceiver(timeTickReceiver, filter);
	}

	/**
	 * The bar gets position*100/duration only when duration exceeds position, so 30000 of 120000
	 * gives 25; equal or larger positions set it to 0. A non-positive parsedDuration disables
	 * seeking. Elapsed time and remaining time are passed to formatDuration in seconds, so 120000
	 * and 30000 show a remaining time of 90.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PlayerProgressEvent event) {
		Logger2.log("==PlayerProgressEvent==" + event.progress);

		if (userSeeking) {
			return;
		}

		if (binding.progressBar != null) {
			if(event.duration > event.position) {
				binding.progressBar.setProgress((int)(event.position * 100 / event.duration));
			} else {
				binding.progressBar.setProgress(0);
			}

			if (event.parsedDuration <= 0)
				binding.progressBar.setEnabled(false);
			else
				binding.progressBar.setEnabled(true);
		}

		if(binding.elapsedView != null) {
			binding.elapsedView.setText(ToastUtils.formatDuration(event.position / 1000));
		}
		if(binding.remainingView != null) {
			// At position == duration this branch is not taken, so the label stays visible and
			// shows zero while the bar has been set to 0.
			if(event.duration < event.position) {
				// Hide the "remaining time" when the position is greater than the duration.
				binding.remainingView.setVisibility(View.INVISIBLE);
			} else {
				binding.remainingView.setVisibility(View.VISIBLE);
				binding.remainingView.setText(ToastUtils.formatDuration((event.duration - event.position) / 1000));
			}
		}
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PlaylistEvent event) {
		throw null;
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventMainThread(PlayerControlEvent event) {
		throw null;
	}
}
