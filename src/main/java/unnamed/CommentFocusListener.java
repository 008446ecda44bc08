/*
 * Switches the comment input's hint as focus changes. On gaining focus it shows a reply prompt
 * naming the replied user when activity.pendingFocus is set, otherwise the default prompt, and
 * moves the cursor to the end of the text. On losing focus it clears pendingFocus and restores the
 * default prompt.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;

public final class CommentFocusListener implements View.OnFocusChangeListener {
  public final CommentsActivity activity;

  public CommentFocusListener(final CommentsActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onFocusChange(View view, boolean hasFocus) {
    Logger2.debug("onFocusChange:" + hasFocus);
    final CommentsActivity activity = this.activity;
    if(hasFocus) {
      // replyComment and its user profile are dereferenced here, so they must be set whenever
      // pendingFocus is true.
      if(activity.pendingFocus) {
        this.activity.binding.commentInput.setHint(
                this.activity.getString(R.string.comment_reply) + " " +
                        this.activity.replyComment.getUser_profile().getNickname() + ":");
      } else {
        this.activity.binding.commentInput.setHint(this.activity.getString(R.string.leave_your_comments));
      }

      EditText txtEditText = activity.binding.commentInput;
      txtEditText.setSelection(txtEditText.getText().toString().length());
      return;
    }

    activity.pendingFocus = false;
    activity.binding.commentInput.setHint(this.activity.getString(R.string.leave_your_comments));
  }
}
