/*
 * Opens the single sign-on page in a Custom Tab and finishes at once, so the activity shows no
 * screen of its own. The URL comes from the "login_url" extra when it is non-empty. Otherwise it
 * is built from the stored enterprise code with the API base URL and a fixed "from" query, or from
 * a generic URL when no code is stored. Before launching, it counts the installed browsers that
 * also provide the Custom Tabs service and logs that count. The tab is built with the app's
 * toolbar colour, sharing off, instant apps off and slide/fade animations.
 */
package com.elrinix.app.podcast.ui.home;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.browser.customtabs.CustomTabColorSchemeParams;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.browser.customtabs.CustomTabsService;
import androidx.core.content.ContextCompat;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.PbConf;

import java.util.ArrayList;
import java.util.List;

import unnamed.BaseActivity;
import unnamed.Preferences;
import unnamed.BackClickListener;
import unnamed.ToastUtils;
import unnamed.LoadingHelper;
import unnamed.Logger2;
import unnamed.PackageManagerCompat;
import unnamed.StringFormatter;

public class SSOLoginActivityV2 extends BaseActivity {

    /**
     * Starts this activity with the options from ToastUtils.activityOptions, so the caller needs
     * only a Context.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SSOLoginActivityV2.class);
        context.startActivity(intent, ToastUtils.activityOptions(context));
    }

    /**
     * Replaced in onMAMCreate before use, so the empty default is never launched.
     */
    public String loginUrl = "";

    @Override
    public final void onMAMCreate(Bundle savedInstanceState) {
        super.onMAMCreate(savedInstanceState);
        setContentLayoutRes(R.layout.activity_ssologin_v2);
        getTitleBar().setDisplay(5);
        getTitleBar().init(R.drawable.icon_left_bg, 0, R.string.sso_login);
        titleBar.setListener(new BackClickListener(this));

        String enterpriseCode = null;
        loginUrl = getIntent().getStringExtra("login_url");
        // A non-empty "login_url" extra takes precedence over any stored enterprise code.
        if (!TextUtils.isEmpty(loginUrl)) {
            Logger2.logFormat("url parameter = %s", loginUrl);
        } else {
            enterpriseCode = Preferences.prefs.getString("enterprise_code", "");
            // An absent or empty enterprise code falls back to the generic SSO URL, formatted with
            // "com".
            if (TextUtils.isEmpty(enterpriseCode)) {
                loginUrl = getString(R.string.generic_sso_url, "com");
            } else {
                // The enterprise URL is formatted from the API base URL and the code, and then the
                // fixed "from" query is appended.
                loginUrl = getString(R.string.sso_login_url_format, PbConf.apiBaseUrl, enterpriseCode);
                loginUrl = StringFormatter.joinParts(new StringBuilder(), loginUrl, "?from=elrinix-pro");
            }
        }
        String scheme = getString(R.string.schema);
        Logger2.info("sso login original url = %s, enterprise code = %s, scheme = %s", loginUrl, enterpriseCode, scheme);
        PackageManager pm = getPackageManager();

        // A browsable VIEW intent with an http URI and empty host matches apps that act as web
        // browsers.
        Intent activityIntent = new Intent()
                .setAction(Intent.ACTION_VIEW)
                .addCategory(Intent.CATEGORY_BROWSABLE)
                .setData(Uri.fromParts("http","",null));

        // Get all apps that can handle VIEW intents.
        List resolvedActivityList = PackageManagerCompat.queryIntentActivities(pm, activityIntent, 0);
        List packagesSupportingCustomTabs = new ArrayList();
        for (ResolveInfo info : (List<ResolveInfo>)resolvedActivityList) {
            Intent serviceIntent = new Intent();
            serviceIntent.setAction(CustomTabsService.ACTION_CUSTOM_TABS_CONNECTION);
            serviceIntent.setPackage(info.activityInfo.packageName);
            // Check if this package also resolves the Custom Tabs service.
            if (PackageManagerCompat.getBehavior().resolveService(pm, serviceIntent, 0) != null) {
                packagesSupportingCustomTabs.add(info);
            }
        }
        Logger2.logFormat("whether support custom tab service: %d", packagesSupportingCustomTabs.size());
        LoadingHelper.setState(0, this);
        CustomTabsIntent.Builder intentBuilder = new CustomTabsIntent.Builder();
        int color = ContextCompat.getColor(this, R.color.elrinix_color);
        CustomTabColorSchemeParams defaultColors = new CustomTabColorSchemeParams.Builder()
                .setToolbarColor(color)
                .build();
        // Sharing is off and instant apps are disabled. The start and exit animations slide the
        // tab in from the right and back out to the right.
        CustomTabsIntent tabsIntent = intentBuilder.setInstantAppsEnabled(false)
                .setShareState(CustomTabsIntent.SHARE_STATE_OFF)
                .setStartAnimations(this, R.anim.slide_in_right, R.anim.fade_back)
                .setExitAnimations(this, R.anim.fade_forward, R.anim.slide_out_right)
                .setDefaultColorSchemeParams(defaultColors)
                .build();
        tabsIntent.launchUrl(this, Uri.parse(loginUrl));
        // Finishing right after the launch removes this activity from the back stack, so leaving
        // the tab returns to the screen below it.
        finish();
    }
}
