/*
 * Single-method callback that receives a selected PlayListObject.
 */
package unnamed;

import com.elrinix.app.podcast.model.PlayListObject;

public interface PlaylistListener {
    void onPlaylistSelected(PlayListObject playListObject);
}
