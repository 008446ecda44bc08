package unnamed;

import android.content.Context;

import com.microsoft.intune.mam.client.widget.MAMGLSurfaceView;

/**
 * GLSurfaceView that draws only when a new output buffer arrives.
 */
public final class VideoSurfaceView extends MAMGLSurfaceView implements VideoOutputRenderer {

    public static final int dirtyRenderMode = 0;
    public final GlRenderer renderer;

    public VideoSurfaceView(Context context) {
        super(context, null);
        renderer = new GlRenderer(this);
        // Keeps the GL context across pause so the renderer's resources survive.
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // Mode 0 is GLSurfaceView.RENDERMODE_WHEN_DIRTY, so frames are drawn only after
        // requestRender.
        setRenderMode(dirtyRenderMode);
    }

    @Deprecated
    public VideoOutputRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(VideoOutputBuffer videoOutputBuffer) {
        GlRenderer renderer = this.renderer;
        // A render is requested only when no buffer was pending.
        if (renderer.pendingBuffer.getAndSet(videoOutputBuffer) == null) {
            renderer.view.requestRender();
        } else {
            StatsAndErrorHandler.throwClassCastException();
        }
    }
}
