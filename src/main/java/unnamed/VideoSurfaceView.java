/*
 * A GL surface view that draws decoded video frames through its GlRenderer, using an OpenGL ES 2
 * context that is kept across pause. setOutputBuffer hands each new frame to the renderer and
 * requests a redraw, since the view renders only on request.
 */
package unnamed;

import android.content.Context;

import com.microsoft.intune.mam.client.widget.MAMGLSurfaceView;

public final class VideoSurfaceView extends MAMGLSurfaceView implements VideoOutputRenderer {

    public static final int dirtyRenderMode = 0;
    public final GlRenderer renderer;

    public VideoSurfaceView(Context context) {
        super(context, null);
        // The renderer keeps this view so it can be reached again as renderer.view when a redraw
        // is requested.
        renderer = new GlRenderer(this);
        setPreserveEGLContextOnPause(true);
        setEGLContextClientVersion(2);
        setRenderer(renderer);
        // Mode 0 draws only when requestRender is called, which setOutputBuffer does for each
        // frame.
        setRenderMode(dirtyRenderMode);
    }

    @Deprecated
    public VideoOutputRenderer getVideoDecoderOutputBufferRenderer() {
        return this;
    }

    public void setOutputBuffer(VideoOutputBuffer videoOutputBuffer) {
        GlRenderer renderer = this.renderer;
        // getAndSet swaps atomically, so a frame posted while another is still waiting replaces
        // it, and at most one buffer is pending at a time.
        VideoOutputBuffer oldBuffer = renderer.pendingBuffer.getAndSet(videoOutputBuffer);
        // A buffer still pending will never be drawn, so it is released and the new one drawn.
        if (oldBuffer != null) {
            oldBuffer.release();
        }
        renderer.view.requestRender();
    }
}
