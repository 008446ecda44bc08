/*
 * Animates a PDF zoom about a fixed point, acting as both the update listener and the lifecycle
 * listener of a ValueAnimator. Each frame passes the animated float and the fixed point to the
 * target's PDFView. Cancel and end both call the view's m() and then onZoomFinished; end also
 * calls o() first.
 */
package unnamed;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.PointF;

import com.github.barteksc.pdfviewer.PDFView;

public final class PdfZoomAnimator implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    public final float startX;
    public final float startY;
    public final ZoomState target;

    public PdfZoomAnimator(ZoomState zoomState, float startX, float startY) {
        this.target = zoomState;
        this.startX = startX;
        this.startY = startY;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The animator must produce Float values, as from ValueAnimator.ofFloat; any other type
        // fails this cast.
        float floatValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
        ((PDFView) this.target.pdfView).r(new PointF(this.startX, this.startY), floatValue);
    }

    @Override
    public final void onAnimationCancel(Animator animator) {
        // Unlike onAnimationEnd, cancel skips o() before finishing the zoom.
        ZoomState zoomState = this.target;
        ((PDFView) zoomState.pdfView).m();
        zoomState.onZoomFinished();
    }

    @Override
    public final void onAnimationEnd(Animator animator) {
        ZoomState zoomState = this.target;
        ((PDFView) zoomState.pdfView).m();
        ((PDFView) zoomState.pdfView).o();
        zoomState.onZoomFinished();
    }

    @Override
    public final void onAnimationRepeat(Animator animator) {
    }

    @Override
    public final void onAnimationStart(Animator animator) {
    }
}
