/*
 * Builds a variant login screen whose layout root is a ScrollView. It checks ten required child
 * views in a fixed order and fails on the first that is absent. It keeps the loading bar, the
 * forgot-password link and the register link in the binding and sets the root directly as the
 * content view, without the base title bar. Click listeners for forgot-password, register and
 * login share one listener class selected by index. An activity-scoped view model's login result
 * and loading state are observed with this activity as lifecycle owner.
 */
package com.elrinix.app.podcast.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;

import unnamed.ActivityOxfordLoginBinding;
import unnamed.CommonBaseActivity;
import unnamed.LoginViewModel;
import unnamed.LoginClickListener3;
import unnamed.OxfordLoginObserver;
import unnamed.ErrorUtils;

public class OxfordLoginActivity extends CommonBaseActivity {
    public static final int DEFAULT_MODE;
    public ActivityOxfordLoginBinding binding;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        View root = getLayoutInflater().inflate(R.layout.activity_oxford_login, null, false);
        // Id of the first view that is missing from the layout
        int missingId = R.id.btn_login;
        // Most of these views are only checked for presence. Only the loading bar, the
        // forgot-password link and the register link are kept in locals for the binding.
        if ((Button) ViewBindings.findChildViewById(root, R.id.btn_login) != null) {
            missingId = R.id.et_email;
            if ((EditText) ViewBindings.findChildViewById(root, R.id.et_email) != null) {
                missingId = R.id.et_pwd;
                if ((EditText) ViewBindings.findChildViewById(root, R.id.et_pwd) != null) {
                    missingId = R.id.iv_logo;
                    if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_logo) != null) {
                        missingId = R.id.pb_loading;
                        ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_loading);
                        if (loadingBar != null) {
                            missingId = R.id.tv_email_txt_oxford;
                            if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_email_txt_oxford) != null) {
                                missingId = R.id.tv_forgot_pwd;
                                TextView forgotPwdView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_forgot_pwd);
                                if (forgotPwdView != null) {
                                    missingId = R.id.tv_login_txt_oxford;
                                    if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_login_txt_oxford)
                                            != null) {
                                        missingId = R.id.tv_need_help_oxford;
                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_need_help_oxford)
                                                != null) {
                                            missingId = R.id.tv_register_txt_oxford;
                                            TextView registerView = (TextView) ViewBindings.findChildViewById(root,
                                                    R.id.tv_register_txt_oxford);
                                            if (registerView != null) {
                                                // The cast holds only if the layout's root element
                                                // is a ScrollView, and a different root throws
                                                // ClassCastException.
                                                ScrollView scrollView = (ScrollView) root;
                                                binding = new ActivityOxfordLoginBinding(scrollView, loadingBar, forgotPwdView,
                                                        registerView);
                                                setContentView(scrollView);
                                                ((TextView) binding.forgotPasswordView).setOnClickListener(new LoginClickListener3(this, 0));
                                                ((TextView) binding.registerView).setOnClickListener(new LoginClickListener3(this, 1));
                                                binding.loginButton.setOnClickListener(new LoginClickListener3(this, 2));

                                                // The view model is held only by the
                                                // ViewModelProvider store, not in a field, and the
                                                // observers below are tied to this activity's
                                                // lifecycle.
                                                LoginViewModel loginViewModel = new ViewModelProvider(this).get(LoginViewModel.class);

                                                loginViewModel.loginResult.observe(this, new OxfordLoginObserver(this, 0));

                                                loginViewModel.getLoading().observe(this, new OxfordLoginObserver(this, 1));
                                                return;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required view is absent. The message names the resource behind
        // missingId.
        ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }
}
