/*
 * Attaches downloaded artwork to the playing item's media-session metadata once the image has
 * loaded. When the bitmap is ready, it copies the captured metadata, adds the bitmap as album art
 * and display icon, and publishes the copy only if the service still has a player and current
 * metadata. If the load fails, the captured metadata is published without artwork.
 */
package unnamed;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v4.media.MediaMetadataCompat;

import com.elrinix.app.podcast.player.AudioPlayerService;

public final class AlbumArtTarget extends CustomTarget<Bitmap> {
    public final MediaMetadataCompat metadata;
	public final AudioPlayerService service;

	public AlbumArtTarget(AudioPlayerService audioPlayerService, MediaMetadataCompat mediaMetadataCompat) {
		this.metadata = mediaMetadataCompat;
		this.service = audioPlayerService;
	}

	@Override
	public final void onResourceReady(Bitmap obj, Transition transition) {
		Bitmap bitmap = (Bitmap) obj;
		AudioPlayerService context = this.service;
		// Both must be set; otherwise the bitmap is dropped and the session metadata is left
		// untouched.
		if (context.currentMetadata != null && context.player != null) {
			MediaMetadataCompat mediaMetadataCompat = this.metadata;
			String string = mediaMetadataCompat.getString("android.media.metadata.MEDIA_ID");
			// A metadata entry without a media id can never be matched to the playing item, so it
			// is skipped.
			if (string != null) {
				MediaMetadataCompat build = new MediaMetadataCompat.Builder(mediaMetadataCompat)
						.putBitmap("android.media.metadata.ALBUM_ART", bitmap)
						.putBitmap("android.media.metadata.DISPLAY_ICON", bitmap).build();
				MediaMetadataCompat mediaMetadataCompat2 = context.currentMetadata;
				String string2 = mediaMetadataCompat2 != null ? mediaMetadataCompat2.getString("android.media.metadata.MEDIA_ID")
						: null;
				Logger2.log("current playing media id = %s", string2);
				// only apply the artwork if it still belongs to the item that is playing
				if (string.equals(string2)) {
					context.mediaSession.setMetadata(build);
				}
			}
		}
	}

	@Override
	public final void onLoadCleared(Drawable placeholder) {
	}

	@Override
	public final void onLoadFailed(Drawable drawable) {
		// Failure still publishes the captured metadata, so the session gets its text fields even
		// without artwork.
		this.service.mediaSession.setMetadata(this.metadata);
	}
}
