/*
 * Adapts a single stored target to four callback interfaces: Invoker, FragmentResultListener, the
 * Play services OnSuccessListener and the input-connection commit-content listener. For handle and
 * call, the int kind chosen at construction picks the class the target is cast to and what happens
 * next, mostly forwarding the argument to that target's invoke. Some kinds instead treat the
 * argument as a Throwable and update UI or LiveData. The other three methods ignore kind and cast
 * target to a View, a one-argument function or a two-argument function.
 */
package unnamed;

import android.content.ClipData;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.ContentInfoCompat;
import androidx.core.view.ViewCompat;
import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentResultListener;

import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.ListeningAnalysisResult;
import com.elrinix.app.podcast.model.Organization;
import com.elrinix.app.podcast.model.json.CommonBean;
import com.elrinix.app.podcast.model.json.OrganizationResults;
import com.elrinix.app.podcast.ui.history.ListeningAnalysisActivity;
import com.elrinix.app.podcast.ui.home.InputOrganizationActivity;
import com.elrinix.app.podcast.ui.home.LogoutActivity;
import com.elrinix.app.podcast.ui.newhome.HomePageActivity;
import com.google.android.gms.tasks.OnSuccessListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackAdapter implements Invoker, FragmentResultListener, OnSuccessListener, InputConnectionCompat.OnCommitContentListener {
    /**
     * Must agree with the class of target: any kind not listed in a switch falls to that switch's
     * default branch, which casts target to the branch's type, and a mismatch throws
     * ClassCastException.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(Object lambda, int i) {
        this.kind = i;
        this.target = lambda;
    }

    /**
     * Handles callbacks that return nothing; the forwarding kinds pass the object straight to the
     * target's invoke, while 12, 21, 23, 27 and the default branch cast it to Throwable.
     */
    public void handle(Object obj) {
        switch (this.kind) {
            case 1:
                ((FollowedPodcastsLoader) this.target).invoke(obj);
                return;
            case 3:
                ((FollowedPodcastsLoader) this.target).invoke(obj);
                return;
            case 4:
                ((CallbackDispatcher2) this.target).invoke(obj);
                return;
            case 6:
                ((CallbackDispatcher2) this.target).invoke(obj);
                return;
            case 8:
                ((HistoryResultHandler) this.target).invoke(obj);
                return;
            case 9:
                ((HistoryResultHandler) this.target).invoke(obj);
                return;
            case 11:
                ((SwitchCallback) this.target).invoke(obj);
                return;
            case 12:
                // Error path for the home page: the binding's error view is shown only when both
                // the binding and the view exist, and the throwable is always logged.
                Throwable th = (Throwable) obj;
                HomeDrawerBindingBase binding = ((HomePageActivity)this.target).binding;
                if (binding != null) {
                    View view = binding.errorView;
                    if (view != null) {
                        view.setVisibility(View.VISIBLE);
                    }
                }
                Logger2.error(" throwable = %s ", th);
                return;
            case 15:
                ((ResultHandler) this.target).invoke(obj);
                return;
            case 18:
                ((OrganizationCallback) this.target).invoke(obj);
                return;
            case 20:
                ((OrganizationMapper) this.target).invoke(obj);
                return;
            case 21:
                // Clears the view model's loading flag and posts null as its result; the throwable
                // itself is not used.
                Throwable th2 = (Throwable) obj;
                ((RefreshTokenViewModel)this.target).getLoading().postValue(Boolean.FALSE);
                ((RefreshTokenViewModel)this.target).resultData.postValue(null);
                return;
            case 22:
                ((ListeningAnalysisCallback) this.target).invoke(obj);
                return;
            case 23:
                // Stops loading on the activity's view model and logs the PDF error; if the view
                // model has not been assigned yet, the Kotlin uninitialized-property exception is
                // raised instead.
                Throwable th3 = (Throwable) obj;
                ListeningAnalysisActivity listeningAnalysisActivity = (ListeningAnalysisActivity) this.target;
                ListeningAnalysisViewModel listeningAnalysisViewModel = listeningAnalysisActivity.viewModel;
                if (listeningAnalysisViewModel != null) {
                    listeningAnalysisViewModel.getLoading().postValue(Boolean.FALSE);
                    Logger2.error("listening analysis output pdf error = " + th3);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            case 26:
                ((ListeningAnalysisLoader) this.target).invoke(obj);
                return;
            case 27:
                // Same loading reset, applied to the view model itself and logged as a data-load
                // failure.
                Throwable th4 = (Throwable) obj;
                ((ListeningAnalysisViewModel)this.target).getLoading().postValue(Boolean.FALSE);
                Logger2.error("listening analysis load data error = " + th4);
                return;
            case 28:
                ((CallbackDispatcher2) this.target).invoke(obj);
                return;
            // Opens InputOrganizationActivity with FLAG_ACTIVITY_NEW_TASK | FLAG_ACTIVITY_CLEAR_TASK.
            // The flags are always added because the condition compares TRUE with itself. The
            // logout screen is then finished.
            default:
                Throwable th5 = (Throwable) obj;
                LogoutActivity logoutActivity = (LogoutActivity) this.target;
                Boolean bool = Boolean.TRUE;
                Intent intent = new Intent(logoutActivity, InputOrganizationActivity.class);
                if (bool.equals(bool)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                logoutActivity.startActivity(intent);
                logoutActivity.finish();
                return;
        }
    }

    @Override // androidx.core.view.inputmethod.InputConnectionCompat.OnCommitContentListener
    public boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        // Wraps the committed content URI and description in a ClipData marked as coming from the
        // input method, adds the link URI and extras, and passes it to the view's receive-content
        // pipeline; returns true only when no content is left unconsumed, shown by a null
        // remainder.
        return ViewCompat.performReceiveContent((View) this.target, new ContentInfoCompat.Builder(new ClipData(inputContentInfo.getDescription(), new ClipData.Item(inputContentInfo.getContentUri())), ContentInfoCompat.SOURCE_INPUT_METHOD).setLinkUri(inputContentInfo.getLinkUri()).setExtras(opts).build()) == null;
    }

    @Override // androidx.fragment.app.FragmentResultListener
    public void onFragmentResult(String requestKey, Bundle result) {
        // target must be a (requestKey, result) function here.
        ((Function2) this.target).invoke(requestKey, result);
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public void onSuccess(Object obj) {
        ((Function1) this.target).invoke(obj);
    }

    @Override // unnamed.Invoker
    public Object call(Object obj) {
        // Value-returning counterpart of handle for the kinds used as mapping functions; each
        // branch forwards the argument and casts the result, for example kind 19 to Organization.
        switch (this.kind) {
            case 0:
                return (Long) ((ResultHandler) this.target).invoke(obj);
            case 2:
                return ((FollowedPodcastsLoader) this.target).invoke(obj);
            case 5:
                return (CommonBean) ((SwitchCallback) this.target).invoke(obj);
            case 10:
                return (Episode) ((EpisodeLookupTask) this.target).invoke(obj);
            case 14:
                return (CommonBean) ((SwitchCallback) this.target).invoke(obj);
            case 17:
                return (OrganizationResults) ((SwitchCallback) this.target).invoke(obj);
            case 19:
                return (Organization) ((OrganizationMapper) this.target).invoke(obj);
            case 24:
                return (String) ((ListeningAnalysisCallback) this.target).invoke(obj);
            default:
                return (ListeningAnalysisResult) ((ListeningAnalysisLoader) this.target).invoke(obj);
        }
    }
}
