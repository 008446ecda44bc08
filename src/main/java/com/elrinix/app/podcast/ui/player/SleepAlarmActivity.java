/*
 * Lists sleep-timer choices by pairing the R.array.sleep_timer labels with fixed numeric values.
 * The entry whose value equals AudioPlayerService.sleepTimerElapsed gets a check icon. The static
 * timer fields in AudioPlayerService are read, and reset when the stored time has passed. A
 * remaining-time line is shown while that stored timestamp still lies ahead of now.
 */
package com.elrinix.app.podcast.ui.player;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.SimpleAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.player.AudioPlayerService;
import com.elrinix.app.podcast.widget.TitleBar;

import java.util.ArrayList;
import java.util.HashMap;

import unnamed.BaseActivity;
import unnamed.ToastUtils;
import unnamed.SettingsItemClickListener;
import unnamed.ActivitySleepAlarmBinding;

public class SleepAlarmActivity extends BaseActivity implements TitleBar.TitleClickListener {
	public static final int initialCheckedValue = 0;
	public String[] timerLabels;
	/**
	 * Paired with timerLabels by index; the build loop stops at the shorter array, so surplus
	 * labels or values are dropped.
	 */
	public final int[] timerValues =  {0, 5, 10, 15, 30, 45, 60, -1};
	/**
	 * Holds one HashMap per row with keys "name", "value" and "checked"; the adapter binds only
	 * "name" and "checked".
	 */
	public final ArrayList timerItems = new ArrayList();
	public SimpleAdapter adapter;

	public ActivitySleepAlarmBinding binding;

	@Override
	public final void onBackPressed() {
		super.onBackPressed();
		ToastUtils.applyExitAnimation(this);
	}

	@Override
	public final void onMAMCreate(Bundle savedInstanceState) {
		super.onMAMCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);

		binding = ActivitySleepAlarmBinding.inflate(getLayoutInflater());
		setContentLayout(binding.getRoot());

		getTitleBar().setDisplay(5);
		getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.sleep_alarm);
		getTitleBar().setListener(this);

		timerLabels = getResources().getStringArray(R.array.sleep_timer);

		// A positive timestamp already in the past resets both static fields to 0, so the row
		// whose value is 0 becomes the checked one.
		if (AudioPlayerService.sleepTimerStart > 0 && System.currentTimeMillis() > AudioPlayerService.sleepTimerStart) {
			AudioPlayerService.sleepTimerStart = 0;
			AudioPlayerService.sleepTimerElapsed = 0;
		}

		for (int tmpId = 0; tmpId < timerLabels.length && tmpId < timerValues.length; ++tmpId) {
			HashMap map = new HashMap();
			map.put("name", timerLabels[tmpId]);
			map.put("value", timerValues[tmpId]);
			// The checked row gets the check drawable, and every other row gets a transparent
			// colour in the same image slot.
			if (timerValues[tmpId] == AudioPlayerService.sleepTimerElapsed) {
				map.put("checked", R.mipmap.iv_sleep_checked);
			} else {
				map.put("checked", R.color.transparent);
			}

			timerItems.add(map);
		}
		adapter = new SimpleAdapter(this, timerItems, R.layout.sleep_item,
				new String[]{"name", "checked"}, new int[]{R.id.sleep_name, R.id.iv_is_checked});
		binding.timerList.setAdapter(adapter);

		binding.timerList.setOnItemClickListener(new SettingsItemClickListener(this, 1));
		refreshRemainingTime();
	}

	@Override
	public void onLeftBtnClick(View v) {
		onBackPressed();
	}

	@Override
	public void onRightBtnClick(View v) {
		
	}

	/**
	 * Rounds the time left up to whole minutes by adding 59999 before dividing by 60000: 61000 ms
	 * gives 2 and exactly 60000 ms gives 1. The variable elapsedMillis holds that minute count.
	 * The line is hidden when the timestamp is not later than now.
	 */
	public final void refreshRemainingTime() {
		long now = System.currentTimeMillis();
		// if sleep_start_timer > now, show the remaining_time
		if (AudioPlayerService.sleepTimerStart > (now)) {
			long elapsedMillis = (AudioPlayerService.sleepTimerStart - now + 59999) / (60 * 1000);
			binding.remainingTimeView.setText(String.format(getString(R.string.remaining_time_to_sleep_timer), elapsedMillis));
			binding.remainingTimeView.setVisibility(View.VISIBLE);
		} else {
			binding.remainingTimeView.setVisibility(View.GONE);
		}
	}
}
