/*
 * Shows the episode comments in a RecyclerView. The adapter keeps its own list in data, which
 * setData replaces wholesale before redrawing every row. Each bind fills a CommentViewHolder from
 * one Comment and reads the liked state from the activity's liked-id list. It then attaches fresh
 * click listeners for the row's like and menu areas.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Comment;
import com.elrinix.app.podcast.model.UserProfile;
import com.elrinix.app.podcast.ui.comments.CommentsActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The episode comments of CommentsActivity. A comment counts as liked when its id is in the
 * activity's liked-id list; the like and menu areas go to CommentActionListener 0 and 1.
 */
public final class CommentAdapter extends RecyclerView.Adapter<CommentViewHolder> {
    public final Context context;
    public final CommentsActivity commentsActivity;
    /**
     * Owned by the adapter. setData copies the entries, so adding to or removing from the caller's
     * list later changes nothing here until the next setData.
     */
    public final List<Comment> data = new ArrayList<>();

    public CommentAdapter(Context context, CommentsActivity commentsActivity) {
        this.context = context;
        this.commentsActivity = commentsActivity;
    }

    /**
     * Shows a copy of the given comments; null shows none.
     */
    public void setData(List<Comment> comments) {
        data.clear();
        if (comments != null) {
            data.addAll(comments);
        }
        // There is no diffing, so every visible row is rebound after each replacement.
        notifyDataSetChanged();
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated against the parent for its layout params but not attached; RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_comment_group, parent, false);
        return new CommentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        Comment comment = data.get(position);
        holder.comment = comment;
        UserProfile profile = comment.getUser_profile();
        // A missing profile or photo loads null, and the row falls back to the default logo,
        // cropped to a circle like real photos.
        Glide.with(context).load(profile == null ? null : profile.getPhoto())
                .placeholder(R.mipmap.my_pdc_logo_default)
                .error(R.mipmap.my_pdc_logo_default)
                .circleCrop()
                .into(holder.userHead);
        holder.nickname.setText(profile == null ? null : profile.getNickname());
        // create_time is in seconds.
        holder.createTime.setText(ToastUtils.formatTimeAgo(context,
                System.currentTimeMillis() - comment.getCreate_time() * 1000L));
        // A reply names the author of the comment it answers.
        Comment parent = comment.getParent_comment();
        // Without a parent, or a parent profile with a nickname, the content shows plain.
        UserProfile parentProfile = parent == null ? null : parent.getUser_profile();
        if (parentProfile != null && parentProfile.getNickname() != null) {
            // For example, a reply "Hi" under a comment by "Ann" reads "@Ann Hi".
            holder.content.setText("@" + parentProfile.getNickname() + " " + comment.getContent());
        } else {
            holder.content.setText(comment.getContent());
        }
        // Looks up the comment id in the activity's list on every bind, so the like state follows
        // that list whenever rows are redrawn.
        boolean liked = commentsActivity.comments.contains(comment.getId());
        holder.praiseLabel.setImageResource(liked ? R.mipmap.comments_zan_pressed : R.mipmap.comments_zan);
        holder.praiseCount.setTextColor(ContextCompat.getColor(context, liked ? R.color.pb_red : R.color.list_item_little));
        holder.praiseCount.setText(String.valueOf(comment.getLike_count()));
        // Listeners are made anew on each bind, so a recycled row never keeps a listener from the
        // comment it showed before.
        holder.praiseLayer.setOnClickListener(new CommentActionListener(holder, this, 0));
        holder.commentLayer.setOnClickListener(new CommentActionListener(holder, this, 1));
        // Only the last row hides its divider; with 3 comments, position 2. After setData the full
        // redraw gives the old last row its divider back.
        holder.divider.setVisibility(position == data.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
