/*
 * RecyclerView adapter for episodes in the download list. Episodes whose media URL equals
 * "failed_divider" get view type 1 and show a divider layout, and every other position gets an
 * item row. Binding a row fills in the logo, title, date, status text and a state icon from the
 * episode's HttpHandler state. When isSelectionMode is set, the state icon gives way to a checkbox
 * whose ticked state comes from checkedStates, keyed by episode id. Callers replace episodes
 * directly and must notify the adapter themselves.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.view.View;

import androidx.collection.ArrayMap;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;

import java.util.List;

public final class DownloadingListAdapter extends RecyclerView.Adapter {
  public final Context context;
  public List episodes;
  /**
   * Keyed by episode id, and holds Boolean values.
   */
  public final ArrayMap checkedStates = new ArrayMap();
  public boolean isSelectionMode = false;

  public DownloadingListAdapter(Context context) {
    this.context = context;
    this.episodes = null;
    notifyDataSetChanged();
  }

  public final boolean isChecked(String id) {
    ArrayMap states = this.checkedStates;
    // An id with no entry counts as unchecked.
    return states.get(id) != null && ((Boolean) states.get(id)).booleanValue();
  }

  public int getItemCount() {
    // No list yet means zero rows, so the view asks for no positions.
    if (this.episodes == null) {
      return 0;
    }
    return this.episodes.size();
  }

  public int getItemViewType(int position) {
    // Only the divider marker yields type 1, and onCreateViewHolder builds the divider layout for
    // that type.
    if ((((Episode)this.episodes.get(position)).getMedia_url() != null) && (((Episode)this.episodes.get(position)).getMedia_url().equals("failed_divider"))) {
      return 1;
    }
    return 0;
  }

  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    // Divider rows need no binding, so only type 0 is filled in.
    if (holder.getItemViewType() == 0)
    {
      DownloadingItemHolder viewHolder = (DownloadingItemHolder)holder;
      Episode episode = (Episode)this.episodes.get(position);
      viewHolder.episode = episode;
      DownloadingListAdapter adapter = viewHolder.adapter;
      Context holderContext = adapter.context;
      String logo = episode.getLogo();
      ItemLayoutBinding binding = viewHolder.binding;
      ImageView logoImage = binding.secondImage;
      CheckBox checkBox = binding.checkBox;
      TextView statusText = binding.thirdText;
      ImageView stateIcon = binding.firstImage;
      TaskUtils.loadImage(holderContext, logo, logoImage, 0, 0);
      binding.secondText.setText(viewHolder.episode.getTitle());
      binding.firstText.setText(ToastUtils.formatDate(Long.parseLong(viewHolder.episode.getPublish_time())));
      if (viewHolder.episode != null)
      {
        viewHolder.episode.getState();
        HttpHandler.State nullState = HttpHandler.State.NULL;
        HttpHandler.State state = viewHolder.episode.getState();
        HttpHandler.State successState = HttpHandler.State.SUCCESS;
        Episode current = viewHolder.episode;
        // A finished download shows its duration. Any other state except NULL shows a progress
        // percentage, and NULL leaves the text unchanged.
        if (state == successState) {
          try
          {
            statusText.setText(ToastUtils.formatDuration(Long.parseLong(current.getDuration())));
          }
          catch (NumberFormatException e)
          {
            // A duration that is not a number leaves the text empty instead of failing the bind.
            statusText.setText("");
            Logger2.log("error: %s", e);
          }
        }
        else if (current.getState() != HttpHandler.State.NULL)
        {
          // Progress is scaled to a percentage in floating point; for example, 512 out of 2048
          // gives 25.
          int percent = (int)(viewHolder.episode.getProgress() * 100.0F / viewHolder.episode.getFileLength());
          // A result outside 0 to 100 shows the plain downloading text instead of a number.
          if ((percent >= 0) && (percent <= 100)) {
            statusText.setText(holderContext.getString(R.string.downloading_percent, new Object[] { Integer.valueOf(percent) }));
          } else {
            statusText.setText(R.string.downloading);
          }
        }
      }
      int stateValue = viewHolder.episode.getState().value();
      // States 0 to 2 show the stop icon, 3 and 4 show the download icon, and 5 hides the icon.
      // Other values leave the icon as it was.
      if ((stateValue != 0) && (stateValue != 1) && (stateValue != 2))
      {
        if ((stateValue != 3) && (stateValue != 4))
        {
          if (stateValue == 5) {
            stateIcon.setVisibility(View.INVISIBLE);
          }
        }
        else
        {
          stateIcon.setVisibility(View.VISIBLE);
          stateIcon.setImageResource(R.drawable.download_icon_bg);
        }
      }
      else
      {
        stateIcon.setVisibility(View.VISIBLE);
        stateIcon.setImageResource(R.drawable.download_stop_bg);
      }
      // This runs after the state check, so selection mode overrides the icon visibility chosen
      // above.
      if (!adapter.isSelectionMode)
      {
        stateIcon.setVisibility(View.VISIBLE);
        checkBox.setVisibility(View.GONE);
      }
      else
      {
        stateIcon.setVisibility(View.INVISIBLE);
        checkBox.setVisibility(View.VISIBLE);
        checkBox.setChecked(adapter.isChecked(viewHolder.episode.getId()));
        // While selecting, a tap anywhere on the row goes to ClickDispatcher.
        binding.getRoot().setOnClickListener(new ClickDispatcher(viewHolder, 3));
      }
      if (episode.isExplicit()) {
        binding.thirdImage.setVisibility(View.VISIBLE);
      } else {
        binding.thirdImage.setVisibility(View.GONE);
      }
    }
  }

  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
  {
    Context localContext = this.context;
    RecyclerView.ViewHolder viewHolder;
    // Any type other than 0 gets the failed-download divider.
    if (viewType == 0)
    {
      LayoutInflater inflater = LayoutInflater.from(localContext);
      int itemFlags = ItemLayoutBinding.NO_FLAGS;
      ItemLayoutBinding itemBinding = (ItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.downloading_list_item_layout, parent, false, DataBindingUtil.getDefaultComponent());
      viewHolder = new DownloadingItemHolder(this, itemBinding);
    }
    else
    {
      LayoutInflater inflater = LayoutInflater.from(localContext);
      int dividerFlags = DataBindingBase2.NO_FLAGS;
      ViewDataBinding dividerBinding = (DataBindingBase2)DataBindingUtil.inflate(inflater, R.layout.failed_downloading_item_divider, parent, false, DataBindingUtil.getDefaultComponent());
      viewHolder = new FailedDividerViewHolder(dividerBinding.getRoot());
    }
    return viewHolder;
  }
}
