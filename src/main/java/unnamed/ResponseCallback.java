package unnamed;

/**
 * Callback that takes a stream chain together with its timeline.
 */
public interface ResponseCallback {
	public void onResponse(StreamChain streamChain, Timeline timeline);
}
