/*
 * Settings screen with two switches that control cellular network use. It reads allow_cellular
 * (default false) and allow_cellular_stream (default PbConf.isFeatureEnabled) from Preferences,
 * shows them on the switches, and passes each switch's changes to a MultiTaskHandler given this
 * activity and the code 28 or 29.
 */
package com.elrinix.app.podcast.ui.personalcenter;

import android.os.Bundle;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.PbConf;

import unnamed.BaseActivity;
import unnamed.CellularControlSettingsBinding;
import unnamed.Logger2;
import unnamed.MultiTaskHandler;
import unnamed.TitleBarLeftClickListener;
import unnamed.Preferences;

public class CellularControlSettingsActivity extends BaseActivity {

    public CellularControlSettingsBinding binding;

    public boolean allowCellular;
    public boolean allowCellularStream;

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = CellularControlSettingsBinding.inflate(getLayoutInflater());
        setContentLayout(this.binding.getRoot());

        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.back_btn_bg, 0, R.string.cellular_settings);
        getTitleBar().setListener(new TitleBarLeftClickListener(this));

        allowCellular = Preferences.prefs.getBoolean("allow_cellular", false);
        // When the key has never been written, the default comes from PbConf.isFeatureEnabled
        // rather than a fixed value.
        allowCellularStream = Preferences.prefs.getBoolean("allow_cellular_stream", PbConf.isFeatureEnabled);

        Logger2.log("allowCellular = " + allowCellular);
        Logger2.log("allowCellularStream = " + allowCellularStream);
        this.binding.allowCellularSwitch.setChecked(allowCellular);
        this.binding.allowCellularStreamSwitch.setChecked(allowCellularStream);

        // Listeners are attached after setChecked, so setting the initial states does not fire
        // them.
        this.binding.allowCellularSwitch.setOnCheckedChangeListener(new MultiTaskHandler(this, 28));
        this.binding.allowCellularStreamSwitch.setOnCheckedChangeListener(new MultiTaskHandler(this, 29));
    }
}
