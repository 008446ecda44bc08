package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.CanChangeProtectedLevelResult;
import com.elrinix.app.podcast.model.TokenInfo;
import com.elrinix.app.podcast.model.json.CommentResult;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.home.ProLoginActivity;
import com.elrinix.app.podcast.ui.home.biz.MainActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The outcome of a sign-in request, handed to the screen that made it. kind says what owner is:
 * 3 the organization screen's view model (guest), 4 LoginViewModel (email login), 6 ProLoginActivity
 * (guest), 7 ProPreLoginViewModel (guest), 8 SignUpViewModel (sign-up), 9 and 10 a pre-login
 * activity (guest), 11 SignUpViewModel (the login after sign-up). Not sign-in: 1 CommentsActivity
 * (a page of comments), 5 PodcastCommentActivity (a comment blocked).
 */
public final class ClickAction extends ActivityContext {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, Context context, int kind) {
        super(context);
        this.owner = owner;
        this.kind = kind;
    }

    public ClickAction(Activity activity, int kind) {
        this(activity, activity, kind);
    }

    @Override
    public void onSuccess(Object result) {
        TokenInfo tokenInfo = result instanceof TokenInfo ? (TokenInfo) result : null;
        switch (kind) {
            case 3: {
                // OrganizationCallback(1) opens the main screen, or shows the error.
                OrganizationViewModel viewModel = (OrganizationViewModel) owner;
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.errorLiveData.setValue(tokenInfo);
                return;
            }
            case 4: {
                // The login screen's observer opens the main screen, or shows the error.
                LoginViewModel viewModel = (LoginViewModel) owner;
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.loginResult.setValue(tokenInfo);
                return;
            }
            case 6: {
                ProLoginActivity activity = (ProLoginActivity) owner;
                activity.viewModel.getLoading().setValue(Boolean.FALSE);
                if (tokenInfo.getError() == null) {
                    openMain(activity);
                    activity.finish();
                } else {
                    ToastUtils.showMessage(activity, tokenInfo.getError(), 0);
                }
                return;
            }
            case 7: {
                ProPreLoginViewModel viewModel = (ProPreLoginViewModel) owner;
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.loginState.setValue(tokenInfo);
                if (tokenInfo.getError() == null) {
                    openMain(context);
                } else {
                    ToastUtils.showMessage(context, tokenInfo.getError(), 0);
                }
                return;
            }
            case 8: {
                SignUpViewModel viewModel = (SignUpViewModel) owner;
                viewModel.getLoading().setValue(Boolean.FALSE);
                if (tokenInfo.getError() == null) {
                    viewModel.signUpResult.setValue(tokenInfo);
                } else {
                    viewModel.signUpError.setValue(tokenInfo.getError());
                }
                return;
            }
            case 11: {
                SignUpViewModel viewModel = (SignUpViewModel) owner;
                viewModel.getLoading().setValue(Boolean.FALSE);
                if (tokenInfo.getError() == null) {
                    Preferences.setGuestMode(false);
                    openMain(context);
                } else {
                    viewModel.signUpError.setValue(tokenInfo.getError());
                }
                return;
            }
            case 1: {
                // CommentsActivity's page of comments: a refresh (or the first page) replaces the
                // result, a load more appends to it. A reply with an error text changes nothing.
                CommentsActivity activity = (CommentsActivity) owner;
                CommentResult page = (CommentResult) result;
                if (page.getError() != null) {
                    ToastUtils.showMessage(activity, page.getError(), 0);
                } else if (activity.commentResult == null || !activity.binding.refreshLayout.isLoadingMore()) {
                    activity.commentResult = page;
                    activity.binding.refreshLayout.setLoadMoreEnabled(true);
                } else if (page.getComments() != null) {
                    activity.commentResult.getComments().addAll(page.getComments());
                    activity.commentResult.setHas_more(page.isHas_more());
                }
                activity.binding.refreshLayout.setRefreshing(false);
                activity.binding.refreshLayout.setLoadingMore(false);
                activity.bindComments();
                return;
            }
            case 5: {
                // PodcastCommentActivity's block of a comment: the list is loaded again without it.
                PodcastCommentActivity activity = (PodcastCommentActivity) owner;
                ToastUtils.showMessage(activity, activity.getString(R.string.success), 0);
                activity.binding.swipeToLoadLayout.setRefreshing(true);
                return;
            }
            case 9:
            case 10: {
                // A pre-login screen's guest button.
                Activity activity = (Activity) owner;
                if (tokenInfo.getError() == null) {
                    openMain(activity);
                    activity.finish();
                } else {
                    ToastUtils.showMessage(activity, tokenInfo.getError(), 0);
                }
                return;
            }
            default:
                Logger2.debug("result of request %d: %s", kind, result);
        }
    }

    @Override
    public void onError(String message) {
        Logger2.error("sign-in request %d failed: %s", kind, message);
        switch (kind) {
            case 3:
                ((OrganizationViewModel) owner).getLoading().setValue(Boolean.FALSE);
                return;
            case 4:
                ((LoginViewModel) owner).getLoading().setValue(Boolean.FALSE);
                ToastUtils.showMessage(context, message, 0);
                return;
            case 6:
                ((ProLoginActivity) owner).viewModel.getLoading().setValue(Boolean.FALSE);
                return;
            case 7: {
                ProPreLoginViewModel viewModel = (ProPreLoginViewModel) owner;
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.loginState.setValue(null);
                return;
            }
            case 8:
            case 11: {
                SignUpViewModel viewModel = (SignUpViewModel) owner;
                viewModel.getLoading().setValue(Boolean.FALSE);
                viewModel.signUpError.setValue(message);
                return;
            }
            case 1: {
                CommentsActivity activity = (CommentsActivity) owner;
                activity.binding.refreshLayout.setRefreshing(false);
                activity.binding.refreshLayout.setLoadingMore(false);
                ToastUtils.showMessage(activity, message, 0);
                return;
            }
            default:
        }
    }

    /**
     * Kind 2: the admin check of CreatePlaylistActivity. Only an admin may make a playlist public,
     * so the public switch shows only for one; a failed check (null) hides it.
     */
    public void onProtectedLevelResult(CanChangeProtectedLevelResult result) {
        View publicSwitch = ((Activity) owner).findViewById(R.id.switch_public);
        boolean canChange = result != null && result.getCanChangeProtectedLevel();
        if (publicSwitch != null) {
            publicSwitch.setVisibility(canChange ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * The signed-in user's start: the main screen in a fresh task. LoginSuccessEvent closes the
     * organization and pre-login screens that are still open.
     */
    private static void openMain(Context context) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        EventBus.getDefault().post(new LoginSuccessEvent());
    }
}
