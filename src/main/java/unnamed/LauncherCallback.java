/*
 * Callback for the launcher screen whose callbackType picks one of two handlers, each returning
 * Unit. Type 0 takes a chosen Organization, derives the API base URL from its domain, saves the
 * organization through the view model's repository, points the API client at that URL and posts
 * launch step 2. Any other type takes a refresh-token check result and routes on the stored access
 * token: a deep link or a delayed pending task, or else a managed-app restriction lookup or a
 * retry. Follow-up work goes through the activity's handler.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.content.RestrictionsManager;
import android.os.BaseBundle;
import android.os.Handler;
import android.text.TextUtils;

import com.lidroid.xutils.DbUtils;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Organization;
import com.elrinix.app.podcast.model.ValidateRefreshToken;
import com.elrinix.app.podcast.ui.home.LauncherActivity;

import java.util.Set;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class LauncherCallback implements Function1 {
   public final int callbackType;
   public final LauncherActivity activity;

   public LauncherCallback(LauncherActivity activity, int callbackType) {
      this.callbackType = callbackType;
      this.activity = activity;
   }

   @Override
   public final Object invoke(Object result) {
      int type = this.callbackType;
      Unit unit = Unit.INSTANCE;
      LauncherActivity activity = this.activity;
      switch(type) {
      case 0: {
         Organization organization = (Organization)result;
         if (organization != null) {
            Logger2.d("selected organization domain is : %s", organization);
            // The suffix test ignores case, so a domain such as x.EU still picks the EU host; .eu
            // is checked before .com.
            String baseUrl;
            // As on the organization screen: domains ending in ".eu" use the EU API host, ".com"
            // the default host, and any other the app's own API address (an empty base URL).
            if (StringsKt.endsWith(organization.getDomain(), ".eu", true)) {
               baseUrl = "https://api-eu.example/api2/";
            } else if (StringsKt.endsWith(organization.getDomain(), ".com", true)) {
               baseUrl = "https://api.example/api2/";
            } else {
               baseUrl = "";
            }

            String code = organization.getCode();
            String loginCode = organization.getLoginCode();
            String orgName = organization.getOrgName();
            String orgLogo = organization.getOrgLogo();
            RefreshTokenViewModel viewModel = activity.getViewModel();
            OrganizationRepository repository = viewModel.repository;
            Application application = viewModel.getApplication();
            repository.getClass();
            OrganizationRepository.saveOrganization(application, baseUrl, code, loginCode, orgName, orgLogo);
            // The client switches to the same URL that was just stored, before step 2 is posted.
            ApiClient.setBaseUrl(baseUrl);
            activity.handler.post(new LaunchRunnable(activity, 2));
         } else {
            // A null organization shows a toast, then the start goes on as without a session.
            ToastUtils.showToast(activity, 0, activity.getString(R.string.invalid_organization), 17);
            // retryTask is posted after 1000 ms, the same retry used when no restriction is found
            // below.
            activity.handler.postDelayed(activity.retryTask, 1000L);
         }

         return unit;
      }
      default: {
         LaunchRunnable retryTask = activity.retryTask;
         Handler handler = activity.handler;
         ValidateRefreshToken token = (ValidateRefreshToken)result;
         Logger2.d("validate refresh token = " + token);
         // A null result posts nothing and only returns Unit.
         if (token != null) {
            if (!token.getValid()) {
               // An invalid token clears both stored tokens; the start then goes on as without an
               // access token.
               Preferences.remove("access_token");
               Preferences.remove("refresh_token");
            }
            DbUtils dbUtils = App.dbUtils;
            // Preferences are loaded after any removal above, so an invalid token reads as an
            // empty access token.
            Preferences.load();
            String accessToken = Preferences.getAccessToken();
            // Only whether the token is empty is logged, never its value.
            Logger2.tag("Launcher-Act").info(StringFormatter.concat("direct to right act accessToken = ", TextUtils.isEmpty(accessToken) ? "<empty>" : "<hidden>"));
            if (!TextUtils.isEmpty(accessToken)) {
               Intent intent = activity.getIntent();
               // A null intent passes null data. When the deep link is handled the activity
               // finishes; otherwise pendingTask runs after 800 ms.
               if (RxDisposableUtils.handleDeepLink(activity, intent != null ? intent.getData() : null)) {
                  activity.finish();
               } else {
                  handler.postDelayed(activity.pendingTask, 800L);
               }
            } else {
               Object systemService = activity.getSystemService("restrictions");
               // getClass throws NullPointerException if the restrictions service is missing.
               systemService.getClass();
               BaseBundle restrictions = ((RestrictionsManager)systemService).getApplicationRestrictions();
               if (restrictions != null && restrictions.containsKey("enterprise_code")) {
                  String enterpriseCode = restrictions.getString("enterprise_code");
                  // enforce_sso is stored in hasLaunched; getBoolean gives false when the key is
                  // absent.
                  activity.hasLaunched = restrictions.getBoolean("enforce_sso");
                  Logger2.tag("Launcher-Act").info("get restriction enterprise code = " + enterpriseCode + ", force sso = " + activity.hasLaunched);
                  // A null enterprise code posts nothing, so no retry is scheduled on this path.
                  if (enterpriseCode != null) {
                     RefreshTokenViewModel viewModel = activity.getViewModel();
                     viewModel.getClass();
                     Object loading = viewModel.getLoading().getValue();
                     loading.getClass();
                     // The loading flag is set true before subscribing, so a lookup already in
                     // progress blocks a second one. A null loading value throws at getClass.
                     if (!(Boolean)loading) {
                        viewModel.getLoading().postValue(Boolean.TRUE);
                        Observable source = Observable.just(enterpriseCode);
                        OrganizationMapper requestHandler = new OrganizationMapper(viewModel, 0);
                        // The code is mapped by OrganizationMapper type 0 on an io thread. The
                        // result is delivered on the main thread to the type 1 mapper, and errors
                        // go to the view model's own adapter. The subscription is kept by the view
                        // model.
                        Observable request = source.map(new CallbackAdapter(requestHandler, 19)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                        OrganizationMapper responseHandler = new OrganizationMapper(viewModel, 1);
                        viewModel.addSubscription(request.subscribe(new CallbackAdapter(responseHandler, 20)::handle, new CallbackAdapter(viewModel, 21)::handle));
                     }
                  }
               } else {
                  handler.postDelayed(retryTask, 1000L);
               }
            }
         }

         return unit;
      }
      }
   }
}
