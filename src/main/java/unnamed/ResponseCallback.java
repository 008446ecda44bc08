/*
 * Callback that receives a media source together with its timeline.
 */
package unnamed;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public interface ResponseCallback {
	public void onResponse(MediaSource streamChain, Timeline timeline);
}
