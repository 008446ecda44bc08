/*
 * Binds one Episode to an episode list row through Android data binding. Dirty bits in
 * `prelimCheck0` record what changed: setEpisode sets bit 1 and invalidateAll sets bit 4.
 * executeBindings takes and clears these bits under the lock, then writes the logo, title, publish
 * time and duration only when bit 1 or bit 4 is set.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.Episode;

public final class EpisodeItemBinding extends EpisodeItemBindingBase {
	/**
	 * Maps layout ids to slots in the 12-entry array filled by mapBindings. Slots 0 to 4 are not
	 * listed here, so they are found through binding tags instead.
	 */
	public static final SparseIntArray sViewsWithIds;
	public long prelimCheck0 = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.cl_item, 5);
		sViewsWithIds.put(R.id.cb, 6);
		sViewsWithIds.put(R.id.ivExplicit, 7);
		sViewsWithIds.put(R.id.iv_publish_date_icon, 8);
		sViewsWithIds.put(R.id.iv_clock_icon, 9);
		sViewsWithIds.put(R.id.tv_played_completion, 10);
		sViewsWithIds.put(R.id.iv_download_btn, 11);
	}

	public EpisodeItemBinding(View view, DataBindingComponent dataBindingComponent) {
		this(view, dataBindingComponent, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, sViewsWithIds));
	}

	private EpisodeItemBinding(View view, DataBindingComponent dataBindingComponent, Object[] mapBindings) {
		super(dataBindingComponent, view, (ImageView) mapBindings[1], (ImageView) mapBindings[7], (TextView) mapBindings[3], (TextView) mapBindings[2], (TextView) mapBindings[4], (TextView) mapBindings[10]);
		CheckBox checkBox = (CheckBox) mapBindings[6];
		ConstraintLayout constraintLayout = (ConstraintLayout) mapBindings[5];
		ImageView imageView = (ImageView) mapBindings[9];
		ImageView imageView8 = (ImageView) mapBindings[11];
		ImageView imageView2 = (ImageView) mapBindings[1];
		ImageView imageView3 = (ImageView) mapBindings[7];
		ImageView imageView4 = (ImageView) mapBindings[8];
		// Clears the binding tags that were used to locate these views, once the views are in
		// hand.
		this.ivLogo.setTag((Object) null);
		((ConstraintLayout) mapBindings[0]).setTag((Object) null);
		this.tvPublishTime.setTag((Object) null);
		this.tvTitle.setTag((Object) null);
		this.tvDuration.setTag((Object) null);
		setRootTag(view);
		// Marks everything dirty, so the first bind fills all views even before an episode is set.
		invalidateAll();
	}

	@Override
	public final void setEpisode(Episode episode) {
		this.mEpisode = episode;
		synchronized(this) {
			// The lock guards the dirty bits against executeBindings, which reads and resets them.
			this.prelimCheck0 |= 1;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public final void executeBindings() {
		long j;
		synchronized(this) {
			j = this.prelimCheck0;
			// Taking and clearing the bits together means changes made during the bind are kept
			// for the next pass.
			this.prelimCheck0 = 0L;
		}
		Episode episode = this.mEpisode;
		String str = null;
		Long l = null;
		String str2;
		String str3;
		String str4;
		// Mask 5 tests bits 1 and 4. After invalidateAll the flags are 4, and 4 & 5 = 4, so the
		// views are rebound; a null episode binds nulls.
		long j2 = j & 5;
		if(j2 != 0) {
			String string;
			if(episode != null) {
				str = episode.getTitle();
				string = episode.getPublish_time();
				str3 = episode.getLogo();
				str2 = episode.getDuration();
			} else {
				str2 = null;
				str3 = null;
				string = null;
			}
			// publish_time and duration must be numeric strings. A null or non-numeric value
			// leaves that text empty.
			try {
				long parseLong = Long.parseLong(string);
				str4 = ToastUtils.formatPublishTime(parseLong);
			} catch(NumberFormatException e) {
				str4 = null;
			}
			try {
				l = Long.valueOf(str2);
				str2 = ToastUtils.formatDuration(ViewDataBinding.safeUnbox(l));
			} catch(NumberFormatException e) {
				str2 = null;
			}
		} else {
			str4 = null;
			str2 = null;
			str3 = null;
		}
		if(j2 != 0) {
			ImageBindings.loadImage(this.ivLogo, str3);
			TextViewBindingAdapter.setText(this.tvPublishTime, str4);
			TextViewBindingAdapter.setText(this.tvTitle, str);
			TextViewBindingAdapter.setText(this.tvDuration, str2);
		}
		return;
	}

	@Override
	public final boolean hasPendingBindings() {
		synchronized(this) {
			// Any remaining dirty bit means a bind is still pending.
			if(this.prelimCheck0 == 0) {
				return false;
			}
		}
		return true;
	}

	@Override
	public final void invalidateAll() {
		synchronized(this) {
			this.prelimCheck0 = 4;
		}
		requestRebind();
	}

	@Override
	public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
		return false;
	}

	@Override
	public final boolean setVariable(int variableId, Object variable) {
		// Id 3 is the episode variable, which is also the id passed to notifyPropertyChanged in
		// setEpisode.
		if(3 == variableId) {
			setEpisode((Episode) variable);
			return true;
		} else if(5 == variableId) {
			DataViewModel viewModel = (DataViewModel) variable;
			return true;
		} else {
			return false;
		}
	}
}
