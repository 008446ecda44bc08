package unnamed;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.core.content.ContextCompat;
import androidx.core.util.Pair;

import com.elrinix.app.generic.R;
import com.vanniktech.emoji.EmojiEditText;

/**
 * The emoji panel of the comment input: a grid of EmojiTable's emojis in a popup at the
 * bottom of rootView. A tapped emoji goes into editText at the cursor (ViewClickHandler 2).
 */
public final class EmojiAdapter {
    public final View rootView;
    public final EmojiEditText editText;
    public final PopupWindow popup;

    public EmojiAdapter(View rootView, EmojiEditText editText) {
        this.rootView = rootView;
        this.editText = editText;
        Context context = rootView.getContext();
        CommentAdapterHolder holder = new CommentAdapterHolder(context, EmojiTable.emojis);
        holder.emojiClickAction = new Pair(editText, this);
        GridView grid = new GridView(context);
        grid.setNumColumns(8);
        grid.setAdapter(holder);
        grid.setBackgroundColor(ContextCompat.getColor(context, R.color.window_bg));
        int height = ToastUtils.dpToPx(250, context);
        this.popup = new PopupWindow(grid, ViewGroup.LayoutParams.MATCH_PARENT, height);
        this.popup.setBackgroundDrawable(new ColorDrawable(0));
        this.popup.setOutsideTouchable(true);
    }

    /**
     * Shows the panel in place of the keyboard, or closes it when it is open.
     */
    public void toggle() {
        if (popup.isShowing()) {
            dismiss();
            return;
        }
        InputMethodManager imm = (InputMethodManager) rootView.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        editText.requestFocus();
        popup.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);
    }

    public void dismiss() {
        popup.dismiss();
    }
}
