/*
 * Creates a playlist or edits one. The intent extra "rename" selects edit mode, which loads the
 * playlist by "playlist_id" and its podcasts through PlaylistRepository. Otherwise a new
 * PlayListObject is built with sort type 0, a hashed random server id and the current time.
 * savePlaylist writes the name, sort type and visibility, replaces the playlist's podcast
 * mappings, then passes a status code to finishWithStatus, which either shows a toast or posts an
 * event and finishes. Podcast picks arrive as "podcast_ids" in onMAMActivityResult, and database
 * work is run on the RxJava io scheduler with results observed on the main thread.
 */
package com.elrinix.app.podcast.ui.playlist;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;
import com.lidroid.xutils.exception.DbException;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.model.PlayListObject;
import com.elrinix.app.podcast.model.PlaylistPodcastMap;
import com.elrinix.app.podcast.model.Podcast;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

import unnamed.ActionClickListener;
import unnamed.BaseActivity;
import unnamed.ClickAction;
import unnamed.CreatePlaylistTitleListener;
import unnamed.CryptoUtils;
import unnamed.ToastUtils;
import org.greenrobot.eventbus.EventBus;
import rx.android.schedulers.AndroidSchedulers;
import rx.Subscription;
import rx.Observable;
import unnamed.PlaylistPodcastsLoader;
import unnamed.Logger2;
import unnamed.MultiResultCallback;
import unnamed.PermissionResultCallback;
import unnamed.PlayListWrapper;
import unnamed.CreatePlaylistCallback;
import unnamed.PlaylistRepository;
import unnamed.PlaylistRenamedEvent;
import unnamed.PodcastDatabase;
import unnamed.PodcastSettingBinding;
import rx.schedulers.Schedulers;
import unnamed.SortSelectListener;
import unnamed.StringFormatter;
import unnamed.TaskUtils;

public class CreatePlaylistActivity extends BaseActivity {
	public boolean isRenaming = false;
	/**
	 * In edit mode this comes from the intent; in create mode savePlaylist sets it to the id found
	 * for the newly saved row.
	 */
	public int playlistId = 0;
	public String playlistName;
	public PlayListObject playlist;
	public static final int initialSortType = 0;
	public PlaylistRepository playlistService;
	/**
	 * Podcast objects shown in the header and turned into playlist mappings on save.
	 */
	public final ArrayList selectedPodcasts = new ArrayList();
	public boolean isPublic = false;
	/**
	 * Visibility at load time in edit mode; finishWithStatus compares it with isPublic to report
	 * whether visibility changed.
	 */
	public boolean wasPublic = false;

	public PodcastSettingBinding binding;

	/**
	 * An empty name finishes with status 3, which saves nothing; any other name goes through
	 * savePlaylist, and that path finishes with its own status.
	 */
	@Override
	public final void onBackPressed() {
		if (TextUtils.isEmpty(binding.inputField.getText().toString())) {
			finishWithStatus(3);
		} else {
			savePlaylist();
		}
	}

	/**
	 * Only RESULT_OK is handled. A non-empty id array replaces the selection with the matching
	 * Podcast rows, but a failed or empty query keeps the previous selection. A missing or empty
	 * array clears it. The header is rebuilt in both cases.
	 */
	@Override
	public final void onMAMActivityResult(int requestCode, int resultCode, Intent data) {
		Logger2.debug("on activity result 0");
		if (resultCode == RESULT_OK) {
			String[] podcastIds = data.getStringArrayExtra("podcast_ids");
			if (podcastIds != null && podcastIds.length > 0) {
				Logger2.debug("on activity result 1");
				List podcasts;
				try {
					podcasts = playlistService.dbUtils.findAll(Selector.from(Podcast.class).where("id", "IN", podcastIds));
				} catch (DbException e) {
					Logger2.log("error: %s", e);
					podcasts = null;
				}
				if (podcasts != null && podcasts.size() > 0) {
					selectedPodcasts.clear();
					selectedPodcasts.addAll(podcasts);
				}
			} else {
				Logger2.debug("on activity result 2");
				selectedPodcasts.clear();
			}

			showPodcasts(selectedPodcasts);
		}
		super.onMAMActivityResult(requestCode, resultCode, data);
	}

	@Override
	public final void onMAMCreate(Bundle savedInstanceState) {
		super.onMAMCreate(savedInstanceState);
		Intent intent = getIntent();
		if (intent != null) {
			this.isRenaming = intent.getBooleanExtra("rename", false);
			if (this.isRenaming) {
				this.playlistId = intent.getIntExtra("playlist_id", 0);
				this.playlistName = intent.getStringExtra("playlist_name");
				PodcastDatabase.getInstance();
				PlayListObject object;
				try {
					// If the lookup fails, playlist stays null and the create-mode defaults below
					// are used while isRenaming remains true.
					object = PodcastDatabase.db.findById(PlayListObject.class, this.playlistId);
				} catch (DbException e) {
					Logger2.log("error: %s", e);
					object = null;
				}
				this.playlist = object;
			}
		}

		if (this.playlist == null) {
			this.playlist = new PlayListObject();
			this.playlist.setSort_type(0);
			this.playlist.setServerId(CryptoUtils.hash(UUID.randomUUID().toString()));
			this.playlist.setCreate_time(System.currentTimeMillis());
		}

		binding = PodcastSettingBinding.inflate(getLayoutInflater());
		setContentLayout(binding.getRoot());

		this.playlistService = new PlaylistRepository(0);
		this.getTitleBar().setDisplay(7);
		int title;
		if (this.isRenaming) {
			title = R.string.edit_playlist;
			if (this.playlistName != null) {
				binding.inputField.setText(this.playlistName);
				binding.inputField.setSelection(this.playlistName.length());
			}
		} else {
			title = R.string.create_playlist;
		}

		this.getTitleBar().init(R.drawable.back_btn_bg, R.drawable.complete_btn_bg, title);
		this.getTitleBar().setListener(new CreatePlaylistTitleListener(this));

		// 设置 accessibility description
		getTitleBar().setRightBtnContentDescription(getString(R.string.save));



		int resId = R.layout.new_old_order_item_layout;
		String[] order_array = new String[]{this.getResources().getString(R.string.old_new), this.getResources().getString(R.string.new_old)};
		ArrayAdapter adapter = new ArrayAdapter(this, resId, R.id.tv_sort_type, order_array);
		binding.sortSpinner.setAdapter(adapter);
		// Sort type 0 selects the first spinner entry; any other value selects the second.
		int value = this.playlist.getSort_type();
		if (value == 0) {
			binding.sortSpinner.setSelection(0);
		} else {
			binding.sortSpinner.setSelection(1);
		}

		binding.sortSpinner.setOnItemSelectedListener(new SortSelectListener(this));

		binding.switchView.setOnCheckedChangeListener(new CreatePlaylistCallback(this, 0));

		if (this.isRenaming) {
			if (this.playlist != null) {
				String levelStr = this.playlist.getProtectedLevel();
				// Only the exact string "public" counts as public; any other protected level
				// starts the switch unchecked.
				wasPublic = "public".equals(levelStr);
				binding.switchView.setChecked(wasPublic);
				this.isPublic = this.wasPublic;
			}
		}

		if (this.isRenaming) {
			List podcastList = this.playlistService.loadPodcastsInPlaylist(this.playlistId);
			if (podcastList != null && podcastList.size() > 0) {
				this.selectedPodcasts.clear();
				this.selectedPodcasts.addAll(podcastList);
			}

			this.showPodcasts(this.selectedPodcasts);
		}

		Logger2.debug("playlist server id = %s", new Object[]{UUID.randomUUID().toString()});
		// Runs a playlistService task on the io scheduler and delivers its result on the main
		// thread. The disposable is stored in subscriptions.
		Subscription disposable = Observable.just(0)
				.map(new MultiResultCallback(playlistService, 12))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new MultiResultCallback(new ClickAction(this, this, 2), 13)::accept, new PermissionResultCallback(26));
		this.subscriptions.add(disposable);
	}

	/**
	 * Status 1 and status 2 show a toast and keep the screen open. Status 0 posts an event and
	 * finishes: in edit mode a PlaylistRenamedEvent whose renamed flag is true only when
	 * visibility changed (private to public gives true, a name-only edit gives false), and in
	 * create mode a PlayListWrapper carrying the playlist. Status 3 sets result code 1 and
	 * finishes. Any other value does nothing.
	 */
	public final void finishWithStatus(int status) {
		if (status == 1) {
			ToastUtils.showToast(this, 0, this.getString(R.string.playlist_has_exist, binding.inputField.getText().toString()), Gravity.CENTER);
		} else if (status == 2) {
			ToastUtils.showToast(this, 0, this.getString(R.string.failed), Gravity.CENTER);
		} else if (status == 0) {
			if (this.isRenaming) {
				PlaylistRenamedEvent message = new PlaylistRenamedEvent();
				Logger2.debug("create playlist activity old state = %b, new state = %b", new Object[]{this.wasPublic, this.isPublic});
				boolean edited = this.isPublic != this.wasPublic;
				message.renamed = edited;
				EventBus.getDefault().post(message);
			} else {
				PlayListObject playlist = this.playlist;
				PlayListWrapper message = new PlayListWrapper();
				message.playList = playlist;
				EventBus.getDefault().post(message);
			}

			this.finish();
			ToastUtils.applyExitAnimation(this);
		} else {
			if (status == 3) {
				this.setResult(1);
				this.finish();
				ToastUtils.applyExitAnimation(this);
			}
		}

	}

	/**
	 * Clears the header and inflates one row per podcast, so a null or empty list leaves it empty.
	 * Each remove button is tagged with its podcast id and receives the same list, so removals act
	 * on the list that was passed in.
	 */
	public final void showPodcasts(List podcasts) {
		binding.headerLayout.removeAllViews();
		if (podcasts != null && podcasts.size() > 0) {
			LayoutInflater inflater = LayoutInflater.from(this);

			for (Iterator iterator = podcasts.iterator(); iterator.hasNext(); ) {
				Podcast podcast = (Podcast) iterator.next();
				View view = inflater.inflate(R.layout.included_podcast_item, null);
				ImageView logoView = view.findViewById(R.id.iv_podcast_logo);
				TaskUtils.loadImage(this, podcast.getLogo(), logoView, 0, 0);
				TextView titleView = view.findViewById(R.id.tv_podcast_title);
				titleView.setText(podcast.getTitle());
				ImageView removeBtn = view.findViewById(R.id.iv_del_btn);
				removeBtn.setTag(podcast.getId());
				// Click event to remove the added podcast
				removeBtn.setOnClickListener(new ActionClickListener(3, this, podcasts));
				binding.headerLayout.addView(view);
			}
		}
	}

	/**
	 * Shows the loading state, runs PlaylistPodcastsLoader for the id on the io scheduler, and
	 * delivers success and error to CreatePlaylistCallback modes 1 and 2 on the main thread.
	 */
	public final void loadPlaylistPodcasts(int playlistId) {
		this.showLoading();
		(Observable.just("")).map(new PlaylistPodcastsLoader(this, playlistId))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new CreatePlaylistCallback(this, 1), new CreatePlaylistCallback(this, 2));
	}

	// Save
	public final void savePlaylist() {

		// An empty name returns without saving or finishing.
		String name = binding.inputField.getText().toString();
		if (TextUtils.isEmpty(name)) {
			return;
		}

		// Spinner position 0 stores sort type 0 and any other position stores 1, mirroring how
		// onMAMCreate chose the selection.
		int position = binding.sortSpinner.getSelectedItemPosition();
		if (position == 0) {
			playlist.setSort_type(0);
		} else {
			playlist.setSort_type(1);
		}

		playlist.setName(name);
		playlist.setProtectedLevel(isPublic ? "public" : "private");

		// Status 2 remains when the edit-mode save throws DbException.
		int retFlag = 2;
		if (isRenaming) {
			if (playlist != null) {
				try {
					int result = 1;
					// Only a row that already has a positive id is saved, giving status 0;
					// otherwise status 1 is reported. An empty server id is filled with a hashed
					// random UUID before saving.
					if (playlist.getId() > 0) {
						if (TextUtils.isEmpty(playlist.getServerId())) {
							playlist.setServerId(CryptoUtils.hash(UUID.randomUUID().toString()));
						}
						playlistService.dbUtils.saveOrUpdate(playlist);
						result = 0;
					}
					retFlag = result;
				} catch (DbException e) {
				}
			} else {
				retFlag = 0;
			}
			Logger2.debug(StringFormatter.concat(retFlag, "renamePlaylist:result="));

		} else {
			// Create mode starts at 1, becomes 0 after a successful save, and becomes 2 on
			// DbException.
			retFlag = 1;
			try {
				Logger2.debug("playlist object = %s", playlist);
				if (playlist != null) {
					if (TextUtils.isEmpty(playlist.getServerId())) {
						playlist.setServerId(CryptoUtils.hash(UUID.randomUUID().toString()));
					}
					playlistService.dbUtils.saveOrUpdate(playlist);
					retFlag = 0;
				}
			} catch (DbException e) {
				retFlag = 2;
			}
			int id;
			try {
				// The new row's id is looked up by name, and the newest match wins. If the save
				// failed, nothing matches or the lookup throws, id 0 skips the podcast mappings below.
				PlayListObject saved = retFlag != 0 ? null : (PlayListObject) playlistService.dbUtils.findFirst(
						Selector.from(PlayListObject.class).where("name", "=", playlist.getName()).orderBy("id", true));
				id = saved != null ? saved.getId() : 0;
			} catch (DbException e) {
				Logger2.log("error: %s", e);
				id = 0;
			}
			playlistId = id;
		}

		// Mappings are written only for a positive id; in edit mode that id comes from the intent.
		if (playlistId <= 0) {
			Logger2.log("playlist is invalid:%d", playlistId);
		} else {
			HashSet podcastIds = new HashSet();
			Iterator list = selectedPodcasts.iterator();

			while (list.hasNext()) {
				Podcast podcast = (Podcast) list.next();
				podcastIds.add(podcast.getId());
			}

			DbUtils db = playlistService.dbUtils;
			// Duplicates are removed by the HashSet. The playlist's old mappings are deleted
			// before the new ones are saved, and an empty selection leaves the existing mappings
			// as they are.
			if (podcastIds.size() > 0 && playlistId > 0) {
				ArrayList maps = new ArrayList();
				for (Object podcastId : podcastIds) {
					maps.add(new PlaylistPodcastMap(playlistId, (String) podcastId));
				}
				try {
					db.delete(PlaylistPodcastMap.class, WhereBuilder.b().and("playlist_id", "=", Integer.valueOf(playlistId)));
					db.saveAll(maps);
				} catch (DbException e) {
					Logger2.log("error: %s", e);
				}
			}
		}

		// Whatever happened to the mappings, the status from saving the playlist row decides the
		// toast or finish.
		finishWithStatus(retFlag);
	}
}
