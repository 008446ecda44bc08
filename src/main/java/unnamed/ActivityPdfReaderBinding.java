/*
 * Holds the PDF reader's two views in a data binding without expressions. mapBindings fills three
 * slots: the FrameLayout root, the PDFView and the ContentLoadingProgressBar. The constructor
 * stores them and requests a first pass. inflate goes through DataBindingUtil with the default
 * component, and after that only the dirty flag moves.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.ContentLoadingProgressBar;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.github.barteksc.pdfviewer.PDFView;

import com.elrinix.app.generic.R;

/**
 * Binding of activity_pdf_reader (PdfReaderActivity): the PDF view and the loading indicator shown
 * until the file is ready.
 */
public final class ActivityPdfReaderBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pdf_view, 1);
        // Slot 2 must stay below the count of 3 passed to mapBindings.
        sViewsWithIds.put(R.id.pb_pdf_loading, 2);
    }

    /**
     * When driven through show() and hide(), ContentLoadingProgressBar delays appearing and, once
     * shown, stays visible for a minimum time.
     */
    public final ContentLoadingProgressBar loadingIndicator;
    public final PDFView pdfView;

    public long mDirtyFlags = -1L;

    public ActivityPdfReaderBinding(View root, DataBindingComponent component) {
        this(component, root, mapBindings(component, root, 3, null, sViewsWithIds));
    }

    private ActivityPdfReaderBinding(DataBindingComponent component, View root, Object[] bindings) {
        super((Object) component, root, 0);
        this.pdfView = (PDFView) bindings[1];
        this.loadingIndicator = (ContentLoadingProgressBar) bindings[2];
        ((FrameLayout) bindings[0]).setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can return it from that
        // view.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPdfReaderBinding inflate(LayoutInflater inflater) {
        // The root is not attached to any parent, so the caller has to add or set it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_pdf_reader, null, false,
                DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    /** The layout declares no variables, so every id is accepted and nothing is stored. */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag ends the pending state, because nothing else is bound.
            mDirtyFlags = 0;
        }
    }
}
