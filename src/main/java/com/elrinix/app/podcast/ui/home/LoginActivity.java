/*
 * Builds the email-and-password login screen. Creation inflates the layout and checks nine
 * required child views in a fixed order, failing on the first that is absent. It keeps six of them
 * in the binding and installs the root through the base activity's content layout. It then wires
 * the title bar, the buttons and the password checkbox, and observes the shared view model's login
 * result and loading state. Each listener and observer gets this activity plus an int that selects
 * its action.
 */
package com.elrinix.app.podcast.ui.home;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBindings;

import com.elrinix.app.generic.R;

import unnamed.BaseActivity;
import unnamed.CheckedChangeListener;
import unnamed.ActivityLoginBinding;
import unnamed.LoginClickListener;
import unnamed.LoginObserver;
import unnamed.LoginTitleBarListener;
import unnamed.LoginViewModel;
import unnamed.ErrorUtils;

public class LoginActivity extends BaseActivity {
    public static final int DEFAULT_MODE;
    public ActivityLoginBinding binding;
    public LoginViewModel viewModel;
    public int loginFlags;

    static {
        DEFAULT_MODE = 0;
    }

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);

        View root = getLayoutInflater().inflate(R.layout.activity_login, null, false);
        // Id of the first view that is missing from the layout
        int missingId = R.id.btn_login;
        Button loginButton = (Button) ViewBindings.findChildViewById(root, R.id.btn_login);
        if (loginButton != null) {
            missingId = R.id.cb_pwd;
            CheckBox pwdCheckBox = (CheckBox) ViewBindings.findChildViewById(root, R.id.cb_pwd);
            if (pwdCheckBox != null) {
                missingId = R.id.et_email;
                EditText emailText = (EditText) ViewBindings.findChildViewById(root, R.id.et_email);
                if (emailText != null) {
                    missingId = R.id.et_pwd;
                    EditText pwdText = (EditText) ViewBindings.findChildViewById(root, R.id.et_pwd);
                    if (pwdText != null) {
                        missingId = R.id.iv_logo;
                        // The logo image and the password row are only checked for presence and
                        // are not passed to the binding.
                        if ((ImageView) ViewBindings.findChildViewById(root, R.id.iv_logo) != null) {
                            missingId = R.id.llPwd;
                            if ((LinearLayout) ViewBindings.findChildViewById(root, R.id.llPwd) != null) {
                                missingId = R.id.pb_loading;
                                ProgressBar loadingBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.pb_loading);
                                if (loadingBar != null) {
                                    missingId = R.id.tv_forgot_pwd;
                                    TextView forgotPwdView = (TextView) ViewBindings.findChildViewById(root, R.id.tv_forgot_pwd);
                                    if (forgotPwdView != null) {
                                        missingId = R.id.tv_logo;
                                        if ((TextView) ViewBindings.findChildViewById(root, R.id.tv_logo) != null) {
                                            ConstraintLayout rootLayout = (ConstraintLayout) root;
                                            binding = new ActivityLoginBinding(rootLayout, loginButton, pwdCheckBox,
                                                    emailText, pwdText, loadingBar, forgotPwdView);

                                            // Uses the base activity's setContentLayout rather
                                            // than setContentView. After it, the titleBar field is
                                            // used directly.
                                            setContentLayout(rootLayout);

                                            ((TextView) binding.forgotPasswordView).setVisibility(View.VISIBLE);

                                            titleBar.setDisplay(5);
                                            titleBar.init(R.drawable.cancel_btn_bg, 0, R.string.login);
                                            titleBar.setListener(new LoginTitleBarListener(this));

                                            ((Button) binding.loginButton).setOnClickListener(new LoginClickListener(this, 0));
                                            ((TextView) binding.forgotPasswordView).setOnClickListener(new LoginClickListener(this, 1));
                                            ((CheckBox) binding.passwordCheckBox).setOnCheckedChangeListener(new CheckedChangeListener(this, 2));

                                            // ViewModelProvider scoped to this activity returns
                                            // the same view model instance across configuration
                                            // changes.
                                            viewModel = new ViewModelProvider(this).get(LoginViewModel.class);
                                            // Observing with this activity as lifecycle owner
                                            // delivers login results only while the activity is
                                            // active and stops on destroy.
                                            viewModel.loginResult.observe(this, new LoginObserver(this, 0));
                                            viewModel.getLoading().observe(this, new LoginObserver(this, 1));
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
        // Reached only when a required view is absent. The message names the resource behind
        // missingId.
        ErrorUtils.fail("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

}
