/*
 * Runs one of four steps of the downloads screen, chosen by kind, against a shared
 * DownloadedViewModel. Kinds 0 and 2 read the database and return a list: downloaded episodes,
 * with their play positions cached in the view model, or active downloads followed by failed ones.
 * Kind 1 and the default take a list and publish it into downloadedEpisodes or
 * downloadingEpisodes, in place in the LiveData's current list.
 */
package unnamed;

import androidx.lifecycle.MutableLiveData;

import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.exception.DbException;
import com.lidroid.xutils.http.HttpHandler;
import com.elrinix.app.podcast.App;
import com.elrinix.app.podcast.model.Episode;
import com.elrinix.app.podcast.model.PlayPosition;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;

public final class DownloadListLoader implements Function1 {
    // 0 and 2 load the downloaded and downloading lists, 1 and the rest publish a loaded list
    public final int kind;
    public final DownloadedViewModel viewModel;

    public DownloadListLoader(DownloadedViewModel downloadedViewModel, int kind) {
        this.kind = kind;
        this.viewModel = downloadedViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        DownloadedViewModel downloadedViewModel = this.viewModel;
        switch (i) {
            case 0:
                Integer intValue = (Integer) obj;
                DbUtils db = App.dbUtils;
                boolean groupByPodcast = Preferences.prefs.getBoolean("downloaded_sort_group_by_podcast", true);
                boolean newToOld = Preferences.prefs.getBoolean("downloaded_sort_new_to_old", true);
                DownloadRepository repository = (DownloadRepository) downloadedViewModel.repository.getValue();
                repository.getClass();
                List list = repository.loadDownloaded(groupByPodcast, newToOld);
                // The play-position query runs only when something was loaded, so an empty id
                // array is never passed to getPlayPositions.
                if (list.size() > 0) {
                    ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        arrayList.add(((Episode) it.next()).getId());
                    }
                    String[] strArr = (String[]) arrayList.toArray(new String[0]);
                    List findPlayPositions = PodcastDatabase.getPlayPositions(strArr);
                    if (findPlayPositions != null) {
                        Iterator it2 = findPlayPositions.iterator();
                        while (it2.hasNext()) {
                            PlayPosition playPosition = (PlayPosition) it2.next();
                            // Entries are added or overwritten by episode id but the map is never
                            // cleared here, so positions from earlier loads stay cached.
                            downloadedViewModel.playPositions.put(playPosition.getEpisode_id(), playPosition);
                        }
                    }
                }
                return list;
            case 1:
                List episodes = (List) obj;
                MutableLiveData mutableLiveData = downloadedViewModel.downloadedEpisodes;
                // Contents are swapped inside the existing list object rather than replacing it; a
                // null argument leaves the list as is, and if the LiveData holds no list nothing
                // is copied.
                if (episodes != null) {
                    List value = (List) mutableLiveData.getValue();
                    if (value != null) {
                        value.clear();
                    }
                    List value2 = (List) mutableLiveData.getValue();
                    if (value2 != null) {
                        value2.addAll(episodes);
                    }
                }
                // Setting the same reference back still makes LiveData notify its observers, which
                // is how they learn the contents changed; like any setValue call this must run on
                // the main thread.
                mutableLiveData.setValue(mutableLiveData.getValue());
                return unit;
            case 2:
                Integer intValue2 = (Integer) obj;
                ArrayList arrayList3 = new ArrayList();
                DownloadRepository repository2 = (DownloadRepository) downloadedViewModel.repository.getValue();
                repository2.getClass();
                ArrayList arrayList4 = new ArrayList();
                try {
                    // Active downloads are every episode whose state value is below FAILURE's,
                    // ordered by downloadAt.
                    List<Episode> findAll = repository2.dbUtils.findAll(Selector.from(Episode.class).where("state", "<", Integer.valueOf(HttpHandler.State.FAILURE.value())).orderBy("downloadAt"));
                    if (findAll != null) {
                        arrayList4.addAll(findAll);
                    }
                } catch (DbException e) {
                    // A database error is only logged, leaving this part empty so the failed part
                    // can still load.
                    Logger2.error("error: %s", e);
                    Logger2.error("get getAllDownloading error!!!");
                }
                DownloadRepository repository3 = (DownloadRepository) downloadedViewModel.repository.getValue();
                repository3.getClass();
                ArrayList arrayList5 = new ArrayList();
                try {
                    // Failed and cancelled episodes share the second section, also ordered by
                    // downloadAt.
                    List<Episode> findAll2 = repository3.dbUtils.findAll(Selector.from(Episode.class).where("state", "=", Integer.valueOf(HttpHandler.State.FAILURE.value())).or("state", "=", Integer.valueOf(HttpHandler.State.CANCELLED.value())).orderBy("downloadAt"));
                    if (findAll2 != null) {
                        arrayList5.addAll(findAll2);
                    }
                } catch (DbException e2) {
                    Logger2.error("error: %s", e2);
                }
                arrayList3.clear();
                Logger2.debug("templist.clear()");
                if (!arrayList4.isEmpty()) {
                    Logger2.debug("find downloading item:%d", Integer.valueOf(arrayList4.size()));
                    arrayList3.addAll(arrayList4);
                } else {
                    Logger2.debug("find downloading item:0");
                }
                // The divider is added only when failed items exist. For example 2 active and 3
                // failed episodes give 6 items: the 2 active, the divider, then the 3 failed; 0
                // failed gives just the active ones.
                if (!arrayList5.isEmpty()) {
                    Logger2.debug("find failed item:%d", Integer.valueOf(arrayList5.size()));
                    // The placeholder episode marks the section break; it is not a stored record,
                    // and its media url and id are fixed strings that list code can test for.
                    Episode episode = new Episode();
                    episode.setMedia_url("failed_divider");
                    episode.setId("fake_data_id");
                    arrayList3.add(episode);
                    arrayList3.addAll(arrayList5);
                }
                return arrayList3;
            default:
                ArrayList groups = (ArrayList) obj;
                MutableLiveData mutableLiveData2 = downloadedViewModel.downloadingEpisodes;
                if (groups != null) {
                    List value3 = (List) mutableLiveData2.getValue();
                    if (value3 != null) {
                        value3.clear();
                    }
                    List value4 = (List) mutableLiveData2.getValue();
                    if (value4 != null) {
                        value4.addAll(groups);
                    }
                }
                // As with kind 1, the same list is set back to trigger observers even when groups
                // is null.
                mutableLiveData2.setValue(mutableLiveData2.getValue());
                return unit;
        }
    }
}
