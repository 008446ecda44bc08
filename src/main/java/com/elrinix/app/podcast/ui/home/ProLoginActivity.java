/*
 * Builds a login screen from a generated binding's inflate, with no per-view checks. It sets the
 * base activity's content layout and title bar, and shows the loading view at start. It then wires
 * the password checkbox, the submit, register and help actions by listener index, and observes the
 * activity-scoped view model's login result and loading state.
 */
package com.elrinix.app.podcast.ui.home;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.widget.TitleBar;

import unnamed.BaseActivity;
import unnamed.CheckedChangeListener;
import unnamed.LoginViewModel;
import unnamed.ActivityProLoginBinding;
import unnamed.ProLoginClickListener;
import unnamed.ProObserver;

public class ProLoginActivity extends BaseActivity {
    public static final int DEFAULT_MODE;

    public ActivityProLoginBinding binding;
    public LoginViewModel viewModel;
    public int loginFlags;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        binding = ActivityProLoginBinding.inflate(this.getLayoutInflater());

        // After setContentLayout, the base activity's titleBar field is used directly.
        setContentLayout(binding.getRoot());

        titleBar.setDisplay(5);
        titleBar.init(R.drawable.cancel_btn_bg, 0, R.string.submit_login);
        // simpleListener is passed this activity and true.
        titleBar.setListener(TitleBar.simpleListener(this, true));

        binding.loadingView.setVisibility(View.VISIBLE);
        // Index 3 selects this screen's checkbox behaviour on the shared CheckedChangeListener
        // class.
        binding.showPasswordCheckBox.setOnCheckedChangeListener(new CheckedChangeListener(this, 3));

        binding.submitButton.setOnClickListener(new ProLoginClickListener(this, 0));
        binding.registerView.setOnClickListener(new ProLoginClickListener(this, 1));
        binding.helpView.setOnClickListener(new ProLoginClickListener(this, 2));

        // The activity-scoped provider keeps the same view model across configuration changes.
        viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
        viewModel.loginResult.observe(this, new ProObserver(this, 0));
        viewModel.getLoading().observe(this, new ProObserver(this, 1));
    }


}
