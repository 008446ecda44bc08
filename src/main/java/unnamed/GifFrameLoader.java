/*
 * Drives GIF playback frame by frame: loadNextFrame asks the shared decoder to advance and starts
 * a Glide bitmap request into a GifFrame target scheduled on the main-thread handler, and
 * onFrameReady takes the finished frame, makes it current, notifies the GifDrawable callbacks and
 * starts the next load. The isStarted and isLoadPending flags keep one load in flight at a time. A
 * frame that arrives while stopped is parked in pendingFrame and delivered first on the next load.
 * Frames that are replaced, or that arrive after destruction, go back to the handler as message 2.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import java.util.ArrayList;

public final class GifFrameLoader {
    public GifFrame currentFrame;
    public final BitmapPool bitmapPool;
    public final ArrayList callbacks;
    public boolean isDestroyed;
    public GifFrame nextFrame;
    public GifFrame pendingFrame;
    public boolean isStarted;
    public final Handler handler;
    public boolean isLoadPending;
    public Bitmap firstFrame;
    public RequestBuilder requestBuilder;
    public final GifDecoderState gifDecoder;
    public int byteSize;
    public final RequestManager requestManager;
    public int frameWidth;
    public int frameHeight;

    public GifFrameLoader(com.bumptech.glide.Glide glide, GifDecoderState gifDecoder, int width, int height, Bitmap bitmap) {
        BitmapPool bitmapPool = glide.bitmapPool;
        RequestManager requestManager = com.bumptech.glide.Glide.with(glide.glideContext.getBaseContext());
        RequestManager frameRequestManager = com.bumptech.glide.Glide.with(glide.glideContext.getBaseContext());
        // Frame bitmaps skip both the disk cache and the memory cache, use the animation pool and
        // are decoded at the given width and height.
        RequestBuilder requestBuilder = new RequestBuilder(frameRequestManager.glide, frameRequestManager, Bitmap.class, frameRequestManager.context).apply(RequestManager.DECODE_TYPE_BITMAP)
                .apply(((RequestOptions) ((RequestOptions) ((RequestOptions) new RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE)).useAnimationPool()).skipMemoryCache()).override(width, height));
        // The handler runs on the main looper, so frame targets and messages are handled on the UI
        // thread.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback(this, 0));
        this.callbacks = new ArrayList();
        this.requestManager = requestManager;
        this.bitmapPool = bitmapPool;
        this.handler = handler;
        this.requestBuilder = requestBuilder;
        this.gifDecoder = gifDecoder;
        // Starts with an identity transformation and the given bitmap as the first frame, which
        // also sets byteSize and the frame size.
        setFrameTransformation(IdentityTransformation.INSTANCE, bitmap);
    }

    public final void loadNextFrame() {
        // Nothing loads while stopped or while a request is still in flight.
        if (!this.isStarted || this.isLoadPending) {
            return;
        }
        // A frame that was held back while stopped is shown before any new decode begins.
        GifFrame gifFrame = this.pendingFrame;
        if (gifFrame != null) {
            this.pendingFrame = null;
            onFrameReady(gifFrame);
            return;
        }
        this.isLoadPending = true;
        GifDecoderState gifDecoder = this.gifDecoder;
        GifHeader gifHeader = gifDecoder.header;
        int frameCount = gifHeader.frameCount;
        int framePointer;
        // The delay of the current frame sets when the next one is due: with no frames or a
        // negative pointer it is 0; otherwise it is that frame's delay, so a delay of 100 makes
        // the target time now plus 100 ms.
        int duration = (frameCount <= 0 || (framePointer = gifDecoder.framePointer) < 0) ? 0 : (framePointer < 0 || framePointer >= frameCount) ? -1 : ((GifFrameInfo) gifHeader.frames.get(framePointer)).delay;
        long uptimeMillis = SystemClock.uptimeMillis() + duration;
        // The pointer wraps around, so with 5 frames, pointer 4 moves to 0.
        int nextIndex = (gifDecoder.framePointer + 1) % gifDecoder.header.frameCount;
        gifDecoder.framePointer = nextIndex;
        this.nextFrame = new GifFrame(this.handler, nextIndex, uptimeMillis);
        RequestBuilder requestBuilder = this.requestBuilder;
        // A new random value serves as the request signature, so each load of the same decoder
        // gets its own key.
        UriDataSpec uriDataSpec = new UriDataSpec(Math.random());
        RequestBuilder frameRequest = requestBuilder.apply((RequestOptions) new RequestOptions().signature(uriDataSpec)).load(gifDecoder);
        frameRequest.into(this.nextFrame, frameRequest);
    }

    public final void onFrameReady(GifFrame gifFrame) {
        // Clearing the flag first lets the loadNextFrame call at the end start another request.
        this.isLoadPending = false;
        if (this.isDestroyed) {
            // After destruction the frame is not shown; it goes straight to the handler as message
            // 2.
            this.handler.obtainMessage(2, gifFrame).sendToTarget();
            return;
        }
        if (!this.isStarted) {
            // While stopped the frame is kept, and loadNextFrame hands it over once playback
            // restarts.
            this.pendingFrame = gifFrame;
            return;
        }
        // A frame without a bitmap is not shown, but the next load still starts.
        if (gifFrame.resource != null) {
            // The first-frame bitmap goes back to the pool once a real decoded frame replaces it.
            Bitmap bitmap = this.firstFrame;
            if (bitmap != null) {
                this.bitmapPool.put(bitmap);
                this.firstFrame = null;
            }
            GifFrame previousFrame = this.currentFrame;
            this.currentFrame = gifFrame;
            ArrayList arrayList = this.callbacks;
            for (int i = arrayList.size() - 1; i >= 0; i--) {
                GifDrawable gifDrawable = (GifDrawable) ((FrameCallback) arrayList.get(i));
                Drawable.Callback callback = gifDrawable.getCallback();
                // Climbs the chain of drawable callbacks to the outermost one; a null result means
                // the drawable is not attached, so it stops.
                while (callback instanceof Drawable) {
                    callback = ((Drawable) callback).getCallback();
                }
                if (callback == null) {
                    gifDrawable.stop();
                    gifDrawable.invalidateSelf();
                } else {
                    gifDrawable.invalidateSelf();
                    GifFrame shownFrame = gifDrawable.state.frameLoader.currentFrame;
                    // A loop is counted each time the shown frame is the last index, for example
                    // index 9 of 10 frames.
                    if ((shownFrame != null ? shownFrame.index : -1) == gifDrawable.state.frameLoader.gifDecoder.header.frameCount - 1) {
                        gifDrawable.loopCount++;
                    }
                    int maxLoops = gifDrawable.maxLoops;
                    // A maxLoops of -1 means endless playback; otherwise every animation callback
                    // hears onAnimationEnd and the drawable stops once loopCount reaches the
                    // limit.
                    if (maxLoops != -1 && gifDrawable.loopCount >= maxLoops) {
                        ArrayList animationCallbacks = gifDrawable.animationCallbacks;
                        if (animationCallbacks != null) {
                            int size = animationCallbacks.size();
                            for (int callbackIndex = 0; callbackIndex < size; callbackIndex++) {
                                ((Animatable2Compat.AnimationCallback) gifDrawable.animationCallbacks.get(callbackIndex)).onAnimationEnd(gifDrawable);
                            }
                        }
                        gifDrawable.stop();
                    }
                }
            }
            if (previousFrame != null) {
                // The replaced frame is handed to the handler only after the new one is current
                // and the callbacks have run.
                this.handler.obtainMessage(2, previousFrame).sendToTarget();
            }
        }
        loadNextFrame();
    }

    public final void setFrameTransformation(Transformation transformation, Bitmap bitmap) {
        // A null bitmap is rejected before any field changes.
        Preconditions3.checkNotNull(bitmap, "Argument must not be null");
        this.firstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation, true));
        // byteSize and the frame size always match the latest first-frame bitmap.
        this.byteSize = com.bumptech.glide.util.Util.getBitmapByteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }
}
