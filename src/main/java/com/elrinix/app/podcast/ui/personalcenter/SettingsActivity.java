/*
 * Main settings screen. loadSettings reads preferences into fields and refreshViews pushes them to
 * the widgets, and SettingsSwitchListener and SettingsClickListener instances with numeric codes
 * handle user changes. The activity registers with EventBus in create and unregisters in destroy;
 * a SettingsChangedEvent sets needsRefresh so the next resume reloads and redraws, and a
 * ScreenRotationEvent changes the requested orientation. A RESULT_OK result for request 500
 * redraws the views, and changeUnplayedCount adjusts and saves the count of unplayed episodes to
 * keep.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.elrinix.app.generic.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseActivity;
import unnamed.Logger2;
import unnamed.ScreenRotationEvent;
import unnamed.ToastUtils;
import unnamed.SettingsClickListener;
import unnamed.SettingsSwitchListener;
import unnamed.SettingsChangedEvent;
import org.greenrobot.eventbus.EventBus;
import unnamed.Preferences;
import unnamed.SettingsBinding;
import unnamed.TitleBarLeftClickListener;

public class SettingsActivity extends BaseActivity {
    public SettingsBinding binding;

    /**
     * seekbyValues runs alongside the seekby_entries labels, and seekbyIndex indexes both arrays.
     */
    public int seekbyValues[];
    public int seekby;
    public int seekbyIndex;
    /**
     * 0 means autoplay is on; refreshViews checks the switch only for 0.
     */
    public int autoplayMode;
    public boolean autoDownload, allowRotation;
    public String account;
    /**
     * Set by a SettingsChangedEvent and read in onMAMResume to decide whether to reload.
     */
    public boolean needsRefresh;
    public boolean deletePlayedEpisodes;
    public int keepUnplayedCount;
    public String keepDownloadFormat;

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = SettingsBinding.inflate(getLayoutInflater());
        setContentLayout(binding.getRoot());
        // A format with an integer placeholder for the unplayed count; it must be set before
        // refreshViews formats it.
        keepDownloadFormat = getString(R.string.settings_keep_download_normal);
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.settings);
        getTitleBar().setListener(new TitleBarLeftClickListener(this));
        // Listeners are attached after this first load and refresh, so the initial setChecked
        // calls don't reach them.
        loadSettings();
        refreshViews();
        binding.deletePlayedSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 2));
        binding.autoPlaySwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 0));
        binding.allowRotationSwitch.setOnCheckedChangeListener(new SettingsSwitchListener(this, 1));
        binding.lmCellularControl.setOnClickListener(new SettingsClickListener(this, 1));
        binding.lmLicenseCredits.setOnClickListener(new SettingsClickListener(this, 2));
        binding.lmNewEpisodesNotification.setOnClickListener(new SettingsClickListener(this, 3));
        binding.lmPrivateNotice.setOnClickListener(new SettingsClickListener(this, 4));
        binding.lmSwitchLanguage.setOnClickListener(new SettingsClickListener(this, 5));
        binding.lmSeekstep.setOnClickListener(new SettingsClickListener(this, 6));
        binding.increaseButton.setOnClickListener(new SettingsClickListener(this, 7));
        binding.reduceButton.setOnClickListener(new SettingsClickListener(this, 8));
        binding.logoutButton.setText(R.string.logout);
        binding.logoutButton.setOnClickListener(new SettingsClickListener(this, 0));
        // Paired with the unregister in onMAMDestroy so the bus stops delivering to this activity
        // once it is destroyed.
        EventBus.getDefault().register(this);
        // The rotation row and its divider are always hidden here, while the language entry is
        // always shown.
        binding.allowRotationRow.setVisibility(View.GONE);
        binding.lineAllowRotation.setVisibility(View.GONE);
        binding.lmSwitchLanguage.setVisibility(View.VISIBLE);
        binding.languageLine.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onMAMDestroy() {
        EventBus.getDefault().unregister(this);
        super.onMAMDestroy();
    }

    @Override
    public final void onMAMActivityResult(int i, int j, Intent intent) {
        // Only request 500 with RESULT_OK (-1) redraws; refreshViews reads the seek step from
        // Preferences itself, so a new step shows without loadSettings.
        if (500 == i) {
            if (j == -1)
                refreshViews();
        }
        super.onMAMActivityResult(i, j, intent);
    }

    @Override
    public final void onMAMResume() {
        super.onMAMResume();
        if (needsRefresh) {
            loadSettings();
            refreshViews();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScreenRotationEvent screenrotationevent) {
        Logger2.debug("ScreenRotationEvent");
        setRequestedOrientation(2);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(SettingsChangedEvent event) {
        Logger2.debug("onEventMainThread\u00a3\u00bain settings");
        needsRefresh = true;
    }

    public final void loadSettings() {
        account = Preferences.getUserName();
        Object aobj[] = new Object[2];
        boolean flag = Preferences.prefs.getBoolean("autoplay_next_settings_key", true);
        // The v2 int defaults from the old boolean: old true gives 0 (autoplay on), old false
        // gives 1.
        autoplayMode = Preferences.prefs.getInt("autoplay_next_settings_key_v2", !flag ? 1 : 0);
        aobj[0] = flag;
        aobj[1] = autoplayMode;
        Logger2.debug("settings activity old auto = %b, new auto = %d", aobj);
        seekby = Preferences.getSeekStepMs();
        autoDownload = Preferences.prefs.getBoolean("auto_download_new_episodes", true);
        allowRotation = Preferences.prefs.getBoolean("allow_screen_rotation", false);
        deletePlayedEpisodes = Preferences.prefs.getBoolean("if_del_played_episode", true);
        // Defaults to keeping 3 unplayed episodes when the key is absent.
        keepUnplayedCount = Preferences.prefs.getInt("keep_unplayed_count_key", 3);
        Logger2.debug("curAutoplay = %d", new Object[]{
                Integer.valueOf(autoplayMode)
        });
        Logger2.debug("curSeekby = %d", new Object[]{
                Integer.valueOf(seekby)
        });
        Logger2.debug("allowAutoDownload = %b", new Object[]{
                Boolean.valueOf(autoDownload)
        });
        Logger2.debug("allowRotation = %b", new Object[]{
                Boolean.valueOf(allowRotation)
        });
    }

    public final void refreshViews() {
        // Guests see the guest label instead of the stored user name.
        if (ToastUtils.isGuest())
            binding.accountText.setText(getString(R.string.guest));
        else
            binding.accountText.setText(account);
        binding.allowRotationSwitch.setChecked(allowRotation);

        binding.autoPlaySwitch.setChecked(this.autoplayMode == 0);

        String entries[] = getResources().getStringArray(R.array.seekby_entries);
        seekbyValues = getResources().getIntArray(R.array.seekby_values);
        seekby = Preferences.getSeekStepMs();

        // Finds the first value equal to the stored step; if none matches, seekbyIndex keeps its
        // previous value, which is 0 on the first call.
        for (int i = 0; i < seekbyValues.length; i++) {
            if (seekby == seekbyValues[i]) {
                seekbyIndex = i;
                break;
            }
        }

        // Assumes seekby_entries has at least as many items as seekby_values, since the index
        // found above is used on the labels.
        binding.lmSeekstep.setMenuInfo(entries[seekbyIndex]);

        binding.deletePlayedSwitch.setChecked(deletePlayedEpisodes);
        // E.g. a count of 3 is substituted into keepDownloadFormat's integer placeholder.
        binding.unplayedCountText.setText(String.format(keepDownloadFormat, Integer.valueOf(keepUnplayedCount)));
        binding.appVersionText.setText("v 1.7.8 (build 193)");
    }

    public final void changeUnplayedCount(boolean increase) {
        int c = keepUnplayedCount;
        if(increase) {
            c = c + 1;
            if(c > Integer.MAX_VALUE) return;
            keepUnplayedCount = c;
        } else {
            c = c - 1;
            // Going down from 0 to -1 is rejected, so nothing is saved or redrawn.
            if(c < 0) return;
            keepUnplayedCount = c;
        }
        // c equals the new keepUnplayedCount here, so the stored value and the displayed text
        // agree.
        Preferences.putInt("keep_unplayed_count_key", c);
        this.binding.unplayedCountText.setText(String.format(this.keepDownloadFormat,this.keepUnplayedCount));
    }

}
