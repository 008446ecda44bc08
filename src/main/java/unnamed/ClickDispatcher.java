/*
 * Handles clicks from many different views through one listener. The kind given at construction
 * picks a branch in onClick, and that branch casts target to the type it expects before acting on
 * it. The branches open screens, toggle download selections, post EventBus events, push the
 * clicked view id into LiveData, validate and submit a sign-up, or dismiss dialogs and popups.
 * Background work in kinds 2 and 14 runs on the io scheduler and delivers its results on the main
 * thread. That work is registered with the owning activity or view model.
 */
package unnamed;

import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.Editable;
import android.text.TextUtils;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.datepicker.MaterialDatePicker;
import com.microsoft.intune.mam.client.widget.MAMPopupWindow;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.PbConf;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.customized.CommonCornerBgGroup;
import com.elrinix.app.podcast.ui.favorite.FavoriteActivity;
import com.elrinix.app.podcast.ui.history.PlayHistoryActivity;
import com.elrinix.app.podcast.ui.home.ChannelsActivity;
import com.elrinix.app.podcast.ui.home.GTPreLoginActivity;
import com.elrinix.app.podcast.ui.home.PodcastActivity;
import com.elrinix.app.podcast.ui.home.SSOLoginActivityV2;
import com.elrinix.app.podcast.ui.license.LicenseActivity;
import com.elrinix.app.podcast.ui.personalcenter.SettingsActivity;
import com.elrinix.app.podcast.ui.signup.SignUpActivity;

import java.util.Iterator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

// Shared click listener; the kind selects how the target object handles the click.
public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Each branch casts this to a different type, so it must match the kind passed with it or
     * onClick throws ClassCastException.
     */
    public final Object target;
    /**
     * Kinds that have no case of their own, such as 1 or 4, fall to the default branch and so need
     * a CommentLayoutBinding target.
     */
    public final int kind;

    public ClickDispatcher(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Starts empty and becomes the locale language in the sign-up branch. When App.context is
        // null, both country and language are sent as empty strings.
        String str = "";
        Object obj = null;
        boolean z = false;
        switch (this.kind) {
            case 0:
                ChannelsActivity channelsActivity = (ChannelsActivity) this.target;
                int id = view.getId();
                // Each drawer item opens its own screen, and any other id is only logged. The
                // drawer is closed in every case afterwards.
                if (id == R.id.like_menu) {
                    channelsActivity.startActivity(new Intent(channelsActivity, FavoriteActivity.class));
                } else if (id == R.id.playhistory_menu) {
                    channelsActivity.startActivity(new Intent(channelsActivity, PlayHistoryActivity.class));
                } else if (id == R.id.settings_menu) {
                    channelsActivity.startActivity(new Intent(channelsActivity, SettingsActivity.class));
                } else {
                    Logger2.debug("===on navigation item selected==");
                }
                channelsActivity.drawerLayout.closeDrawer(8388611);
                return;
            case 2:
                // Nothing happens when no listener is set. A listener that is set must be a
                // PodcastActivityTask, or the cast fails.
                CommonClickListener cornerClickListener = ((CommonCornerBgGroup) this.target).getClickListener();
                if (cornerClickListener != null) {
                    PodcastActivityTask podcastActivityTask = (PodcastActivityTask) cornerClickListener;
                    PodcastActivity podcastActivity = podcastActivityTask.activity;
                    int i3 = PodcastActivity.DEFAULT_FILTER_TYPE;
                    // Loading is shown first. The kind-5 task then runs on an io thread, and its
                    // result goes to kind 6 or its error to kind 8, both on the main thread.
                    podcastActivity.showLoading();
                    Subscription subscription = Observable.just("").map(new PodcastActivityTask(podcastActivity, 5)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new PodcastActivityTask(podcastActivity, 6)::accept, new PodcastActivityTask(podcastActivity, 8)::accept);
                    podcastActivity.addSubscription(subscription);
                    // Posted at once, without waiting for the background task to finish.
                    org.greenrobot.eventbus.EventBus.getDefault().post(new FollowChangedEvent());
                    return;
                }
                return;
            case 3:
                DownloadingItemHolder checkHolder = (DownloadingItemHolder) this.target;
                DownloadingListAdapter downloadingListAdapter = checkHolder.adapter;
                // Checked state is keyed by episode id, the same map the loop below reads.
                boolean isChecked = downloadingListAdapter.isChecked(checkHolder.episode.getId());
                // isChecked is the state before the click, and both the checkbox and the map take
                // its inverse.
                checkHolder.binding.checkBox.setChecked(!isChecked);
                downloadingListAdapter.checkedStates.put(checkHolder.episode.getId(), !isChecked);
                // The scan stops at the first unchecked episode, so an empty list reports all
                // selected. Example: with three episodes and two already checked, checking the
                // third gives true, while unchecking one of three gives false.
                Iterator it = downloadingListAdapter.episodes.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        z = true;
                        break;
                    } else if (!downloadingListAdapter.isChecked(((Episode) it.next()).getId())) {
                        z = false;
                        break;
                    }
                }
                Logger2.debug("model.is_selected is = %b, all selected = %b", Boolean.valueOf(isChecked), Boolean.valueOf(z));
                org.greenrobot.eventbus.EventBus.getDefault().post(new SelectionChangedEvent(z));
                return;
            case 5:
                // The event is posted only while more items can be loaded.
                if (((LoadMoreState) this.target).canLoadMore) {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new EpisodeLoadMoreEvent());
                    return;
                }
                return;
            // Publishes the clicked view's id into resultLiveData, not the view itself.
            case 6:
                ((ApplicationViewModel) this.target).resultLiveData.setValue(Integer.valueOf(view.getId()));
                return;
            case 7:
                GTPreLoginActivity gTPreLoginActivity = (GTPreLoginActivity) this.target;
                SSOLoginActivityV2.start(gTPreLoginActivity);
                return;
            // Publishes the clicked view's id into followSuccess.
            case 8:
                ((HomePodcastViewModel) this.target).followSuccess.setValue(Integer.valueOf(view.getId()));
                return;
            case 9:
                LicenseActivity licenseActivity = (LicenseActivity) this.target;
                // Opens the URL stored as the clicked view's tag, using a VIEW intent flagged to
                // start in a new task.
                Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                if (view != null) {
                    obj = view.getTag();
                }
                // Throws NullPointerException here when the view or its tag is null. The tag must
                // also be a String for the cast below to succeed.
                obj.getClass();
                intent.setData(Uri.parse((String) obj));
                licenseActivity.startActivity(intent);
                return;
            case 12:
                PodcastCommentActivity podcastCommentActivity = (PodcastCommentActivity) this.target;
                int i6 = PodcastCommentActivity.INITIAL_OFFSET;
                // Sends the comment directly; no input is checked in this branch.
                podcastCommentActivity.sendComment();
                return;
            case 14:
                SignUpActivity signUpActivity = (SignUpActivity) this.target;
                // Both fields must be non-empty before any format check runs; otherwise only a
                // toast is shown.
                if (TextUtils.isEmpty((CharSequence) signUpActivity.getViewModel().email.getValue()) || TextUtils.isEmpty((CharSequence) signUpActivity.getViewModel().password.getValue())) {
                    ToastUtils.showToast(signUpActivity, signUpActivity.getString(R.string.email_and_pwd_required), 0);
                    return;
                }
                String str3 = (String) signUpActivity.getViewModel().email.getValue();
                // The email must match the whole pattern, so a value without @ or without a
                // dot-separated domain fails. A null or empty value fails without running the
                // regex.
                if ((str3 == null || "".equals(str3)) ? false : Pattern.compile("\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*").matcher(str3).matches()) {
                    String str4 = (String) signUpActivity.getViewModel().password.getValue();
                    // The password needs at least 8 characters, including a digit and a letter.
                    // For example, abcdefg1 passes, while abcdefgh (no digit) and abc123 (too
                    // short) both fall through to the dialog below.
                    if (str4 != null && !"".equals(str4) && str4.length() >= 8) {
                        Matcher matcher = Pattern.compile(".*\\d+.*").matcher(str4);
                        Matcher matcher2 = Pattern.compile(".*([a-zA-Z]+).*").matcher(str4);
                        if (matcher.matches() && matcher2.matches()) {
                            SignUpViewModel viewModel = signUpActivity.getViewModel();
                            // The loading flag is set before the request is sent. ClickAction kind
                            // 8, wrapped in a ResultObserver, receives the outcome.
                            viewModel.getLoading().setValue(Boolean.TRUE);
                            String str5 = (String) viewModel.email.getValue();
                            String str6 = (String) viewModel.password.getValue();
                            Application application = viewModel.getApplication();
                            ClickAction clickAction = new ClickAction(viewModel, application, 8);
                            // The stored access token, PbConf's device model and OS version, and
                            // fixed client identifiers are sent along with the email and password.
                            String authToken = Preferences.getAccessToken();
                            Context context = App.context;
                            String country = context == null ? str : context.getResources().getConfiguration().locale.getCountry();
                            Context context2 = App.context;
                            if (context2 != null) {
                                str = context2.getResources().getConfiguration().locale.getLanguage();
                            }
                            // ResponseMapper kind 9 maps the response, together with the email, on
                            // an io thread. The result is observed on the main thread, and the
                            // view model keeps the subscription.
                            Observable apiCall = ApiClient.getService().signUp(str5, str6, "mobile_app", "android", authToken, PbConf.deviceModel, "android", PbConf.osVersion, country, str).map(new ResponseMapper(str5, clickAction, 9)).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
                            viewModel.addSubscription(apiCall.subscribe(new ResultObserver(clickAction, application)));
                            return;
                        }
                    }
                    // Reached only when the password check fails. Any dialog that is showing is
                    // dismissed, and exceptions from this step are printed, not rethrown.
                    Logger2.debug("pwd is error");
                    try {
                        Dialog dialog = signUpActivity.getDialog();
                        if (dialog != null && dialog.isShowing()) {
                            Dialog dialog2 = signUpActivity.getDialog();
                            if (dialog2 != null) {
                                dialog2.dismiss();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The activity's dialog is built once and reused on later failures, with only
                    // its message reset. Exceptions are printed and the click ends.
                    try {
                        if (signUpActivity.getDialog() == null) {
                            android.app.AlertDialog.Builder alertDialogBuilder = new android.app.AlertDialog.Builder(signUpActivity);
                            alertDialogBuilder.setIcon(17301659);
                            alertDialogBuilder.setTitle((int) R.string.information);
                            alertDialogBuilder.setMessage((int) R.string.signup_pwd_check);
                            alertDialogBuilder.setPositiveButton((int) R.string.ok, new DialogClickListener(11));
                            signUpActivity.setDialog(alertDialogBuilder.create());
                        } else {
                            signUpActivity.getDialog().setMessage(signUpActivity.getResources().getString(R.string.signup_pwd_check));
                        }
                        Dialog dialog3 = signUpActivity.getDialog();
                        if (dialog3 != null) {
                            dialog3.show();
                            return;
                        }
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        return;
                    }
                }
                // Reached when the email fails the pattern; the value is logged and a toast is
                // shown.
                Logger2.debug("email is error = %s", signUpActivity.getViewModel().email.getValue());
                ToastUtils.showToast(signUpActivity, signUpActivity.getString(R.string.signup_email_check), 0);
                return;
            case 20:
                MAMPopupWindow mAMPopupWindow = (MAMPopupWindow) this.target;
                // Closes the popup only while it is showing; a click when it is hidden does
                // nothing.
                if (mAMPopupWindow.isShowing()) {
                    mAMPopupWindow.dismiss();
                    return;
                }
                return;
            default:
                // Dismisses the comment bottom sheet. An exception inside the try, including a
                // sheet that is not a BottomSheetDialog, is logged rather than thrown.
                CommentLayoutBinding commentLayoutBinding2 = (CommentLayoutBinding) this.target;
                try {
                    AppCompatDialog appCompatDialog = (BottomSheetDialog) commentLayoutBinding2.bottomSheet;
                    if (appCompatDialog != null) {
                        appCompatDialog.dismiss();
                        return;
                    }
                    return;
                } catch (Exception e3) {
                    Logger2.error("error:%s", e3);
                    return;
                }
        }
    }
}
