/*
 * Click handler for InputOrganizationActivity whose mode selects one of four actions. Mode 0
 * searches for the organization typed into the binding's search field, 1 skips ahead by saving a
 * default organization and opening the pre-login screen, and 2 starts a guest sign-up. Any other
 * mode clears the search field. Each branch needs the activity's lateinit mBinding or mViewModel
 * and throws UninitializedPropertyAccessException when it is not yet set.
 */
package unnamed;

import android.app.Application;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.ProPreLoginActivity;
import kotlin.jvm.internal.Intrinsics;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public final class InputOrganizationClickListener implements View.OnClickListener {
   public final int mode;
   public final InputOrganizationActivity activity;

   public InputOrganizationClickListener(InputOrganizationActivity activity, int mode) {
      this.mode = mode;
      this.activity = activity;
   }

   public final void onClick(View view) {
      // One listener class serves several buttons; the mode fixed at construction decides which
      // action a click runs.
      switch (this.mode) {
         case 0:
            InputOrganizationActivity activity = this.activity;
            ActivityInputOrgnizationBinding binding = activity.mBinding;
            if (binding != null) {
               String organization = binding.searchInput.getText().toString();
               // Empty input is only logged; no search or result change happens.
               if (TextUtils.isEmpty(organization)) {
                  Logger2.d(StringFormatter.concat("input organization is ", organization));
               } else {
                  OrganizationViewModel viewModel = activity.mViewModel;
                  if (viewModel != null) {
                     // Clicks are ignored while the view model's loading value is true, so a
                     // search cannot start during another request.
                     if (!((Boolean)viewModel.getLoading().getValue()).booleanValue()) {
                        // Only names longer than two characters are searched: "abc" starts a
                        // lookup, while "ab" posts null to organizationLiveData, which clears the
                        // current result.
                        if (organization.length() > 2) {
                           // The lookup runs on the io scheduler and is delivered on the main
                           // thread. Success goes to OrganizationSearchConsumer mode 0 and errors
                           // to mode 1, and the subscription is registered with the view model
                           // through addSubscription.
                           viewModel.addSubscription(Observable.just(organization).map(viewModel::fetchOrganizationByName).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new OrganizationSearchConsumer(viewModel, 0), new OrganizationSearchConsumer(viewModel, 1)));
                        } else {
                           viewModel.organizationLiveData.postValue((Object)null);
                        }
                     }
                  } else {
                     Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
                     // throwUninitializedPropertyAccessException throws, so the throw null after
                     // it is never reached.
                     throw null;
                  }
               }
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
            break;
         case 1:
            activity = this.activity;
            Logger2.d("skip btn is clicked");
            String baseUrl = PbConf.apiBaseUrl;
            // Each getClass() call here serves as a null check: it throws NullPointerException if
            // the base URL or a resource string is null.
            baseUrl.getClass();
            String enterpriseCode = activity.getString(R.string.enterprise_code);
            enterpriseCode.getClass();
            String emailLoginCode = activity.getString(R.string.email_login_code);
            emailLoginCode.getClass();
            OrganizationViewModel skipViewModel = activity.mViewModel;
            if (skipViewModel != null) {
               OrganizationRepository tagProvider = skipViewModel.tagHolder;
               Application application = skipViewModel.getApplication();
               tagProvider.getClass();
               // Saves the API base URL and the two resource codes with two empty strings, then
               // opens the pre-login screen built by OrganizationRepository.
               OrganizationRepository.saveOrganization(application, baseUrl, enterpriseCode, emailLoginCode, "", "");
               activity.startActivity(OrganizationRepository.preLoginScreen(activity));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
               throw null;
            }
            break;
         case 2:
            activity = this.activity;
            OrganizationViewModel guestViewModel = activity.mViewModel;
            if (guestViewModel != null) {
               // Loading is set to true before the guest sign-up starts, so search clicks in mode
               // 0 are ignored until it is reset.
               guestViewModel.getLoading().setValue(true);
               guestViewModel.getApplication();
               // Sign-up uses the device id, and its result is handled by ClickAction mode 3 with
               // the view model and its application.
               guestViewModel.addSubscription(UserSessionUtils.signUpAsGuest(TaskUtils.getDeviceId(), new ClickAction(guestViewModel, guestViewModel.getApplication(), 3)));
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mViewModel");
               throw null;
            }
            break;
         default:
            activity = this.activity;
            binding = activity.mBinding;
            if (binding != null) {
               // Every mode other than 0, 1 and 2 clears the search text.
               binding.searchInput.setText((CharSequence)"");
            } else {
               Intrinsics.throwUninitializedPropertyAccessException("mBinding");
               throw null;
            }
      }

   }
}
