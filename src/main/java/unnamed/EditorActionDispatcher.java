/*
 * Handles the keyboard action key for several text fields, picking the screen by kind and casting
 * target to that screen's type. Kinds 0, 1 and 3 send a comment on action ID 4 (IME_ACTION_SEND),
 * and kind 2 starts an episode search on ID 3 (IME_ACTION_SEARCH). Any other kind treats target as
 * the home search fragment. Returning true tells the TextView the action was consumed; returning
 * false leaves it to the default handling.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.view.View;

import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;
import com.elrinix.app.podcast.ui.comments.PodcastCommentActivity;
import com.elrinix.app.podcast.ui.search.EpisodeSearchActivity;

public final class EditorActionDispatcher implements TextView.OnEditorActionListener {
    /**
     * Selects the branch of onEditorAction; target must have the type that branch casts to, or the
     * first action throws ClassCastException.
     */
    public final int kind;
    public final Object target;

    public EditorActionDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onEditorAction(TextView param1TextView, int param1Int, KeyEvent param1KeyEvent) {
        switch (kind) {
            case 0:
                CommentSubFragment commentSubFragment = (CommentSubFragment)target;
                if (param1Int == 4) {
                    commentSubFragment.sendComment();
                    return true;
                }
                return false;

            case 1:
                CommentsActivity commentsActivity = (CommentsActivity) target;
                if (param1Int == 4) {
                    // pendingFocus marks a reply in progress: the comment is sent under
                    // replyComment's id, then the flag is cleared so the next send is a top-level
                    // comment with a null parent id.
                    if (commentsActivity.pendingFocus) {
                        commentsActivity.sendComment(commentsActivity.replyComment.getId());
                        commentsActivity.pendingFocus = false;
                    } else {
                        commentsActivity.sendComment((String)null);
                    }
                    return true;
                }
                return false;

            case 2:
                EpisodeSearchActivity episodeSearchActivity = (EpisodeSearchActivity) target;
                if (param1Int == 3) {
                    // Trimmed so leading or trailing spaces do not become part of the keyword.
                    String tmp = param1TextView.getText().toString().trim();
                    episodeSearchActivity.keyword = tmp;
                    // Any queued searchTask is removed before it is posted again, so presses
                    // within the 10 ms delay lead to one search, not several.
                    episodeSearchActivity.searchHandler.removeCallbacks(episodeSearchActivity.searchTask);
                    // The list keeps its layout space while the search runs.
                    episodeSearchActivity.binding.resultList.setVisibility(View.INVISIBLE);
                    episodeSearchActivity.searchHandler.postDelayed(episodeSearchActivity.searchTask, 10L);
                    return true;
                }
                return false;

            case 3:
                PodcastCommentActivity podcastCommentActivity = (PodcastCommentActivity) target;

                if (param1Int == 4) {
                    podcastCommentActivity.sendComment();
                    return true;
                }
                return false;

            default:
                // Fallback for every kind other than 0 to 3.
                HomeSearchFragment homeSearchFragment = (HomeSearchFragment) target;
                FragmentSearchBinding binding = homeSearchFragment.binding;

                // Only non-empty input is dispatched by action ID; empty input skips to the final
                // return true, consuming any action without searching.
                if (!TextUtils.isEmpty(binding.searchInput.getText().toString())) {
                    switch (param1Int) {
                        case 3:
                            Context context = homeSearchFragment.getActivity();
                            // The keyboard is hidden only in landscape (orientation 2) and only
                            // while the fragment is attached to an activity; the window token is
                            // null when the input is not attached to a window.
                            if (context != null && App.instance.getResources().getConfiguration().orientation == 2) {
                                InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService("input_method");
                                IBinder iBinder = homeSearchFragment.binding.searchInput.getWindowToken();
                                if (iBinder != null)
                                    inputMethodManager.hideSoftInputFromWindow(iBinder, 0);
                            }
                            // Pending tasks are cancelled first, then clearHintTask is posted for
                            // 10 ms later and the suggestion list is hidden.
                            homeSearchFragment.cancelPendingTasks();
                            homeSearchFragment.clearHintHandler.postDelayed(homeSearchFragment.clearHintTask, 10L);
                            homeSearchFragment.viewModel.getSuggestionsVisible().setValue(Boolean.FALSE);
                            return true;
                    }
                    return false;
                }
                // An empty query still consumes the action
                return true;
        }
    }
}
