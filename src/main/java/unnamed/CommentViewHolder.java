/*
 * Holds the views of one comment row, looked up once when the row is created so rebinding never
 * searches the layout again. CommentAdapter fills these views and sets comment on every bind.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Comment;

/**
 * One row of CommentAdapter (item_comment_group); comment is the one it shows.
 */
public final class CommentViewHolder extends RecyclerView.ViewHolder {
    /**
     * The only field that changes: CommentAdapter overwrites it on each bind, so it always matches
     * what the row currently shows.
     */
    public Comment comment;
    public final ImageView userHead;
    public final TextView nickname;
    public final TextView createTime;
    public final TextView content;
    public final ImageView praiseLabel;
    public final TextView praiseCount;
    public final View praiseLayer;
    public final View commentLayer;
    public final View divider;

    /**
     * No lookup here is checked for null, so an id missing from the layout only fails when the
     * adapter uses that view.
     */
    public CommentViewHolder(View itemView) {
        super(itemView);
        this.userHead = itemView.findViewById(R.id.iv_user_head);
        this.nickname = itemView.findViewById(R.id.tv_user_nickname);
        this.createTime = itemView.findViewById(R.id.tv_create_time);
        this.content = itemView.findViewById(R.id.tv_comment_content);
        this.praiseLabel = itemView.findViewById(R.id.iv_praise_label);
        this.praiseCount = itemView.findViewById(R.id.tv_praise_count);
        this.praiseLayer = itemView.findViewById(R.id.layer_praise);
        this.commentLayer = itemView.findViewById(R.id.layer_comment);
        this.divider = itemView.findViewById(R.id.divider_line);
    }
}
