/*
 * Binds the search screen layout to a PodcastViewModel and shows or hides the search-history
 * container from the view model's showSearchHistory LiveData. Setters and observers set bits in
 * mDirtyFlags under a lock and request a rebind. executeBindings then takes and clears those bits,
 * re-registers the LiveData observer, and applies the visibility. setVariable and setViewModel
 * share variable id 5, and onFieldChange receives the LiveData's emissions through observer slot
 * 0.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.flexbox.FlexboxLayout;
import com.elrinix.app.generic.R;
import com.elrinix.app.podcast.ui.customized.SectionGroup;

public final class SearchViewBinding2 extends FragmentSearchBinding {

    /**
     * Maps layout view resource ids to the binding index numbers 2 to 16.
     */
    public static final SparseIntArray sViewsWithIds =new SparseIntArray();
    static{
        sViewsWithIds.put(R.id.ll_search_view, 2);
        sViewsWithIds.put(R.id.ll_edit, 3);
        sViewsWithIds.put(R.id.pb_search_view, 4);
        sViewsWithIds.put(R.id.iv_clear_query_text, 5);
        sViewsWithIds.put(R.id.btn_cancel, 6);
        sViewsWithIds.put(R.id.sg_bar, 7);
        sViewsWithIds.put(R.id.rv_search_result, 8);
        sViewsWithIds.put(R.id.rv_auto_completed, 9);
        sViewsWithIds.put(R.id.nested_scroll_view, 10);
        sViewsWithIds.put(R.id.ll_search_history, 11);
        sViewsWithIds.put(R.id.search_history_icon, 12);
        sViewsWithIds.put(R.id.search_history_label, 13);
        sViewsWithIds.put(R.id.iv_clear_history, 14);
        sViewsWithIds.put(R.id.divider_line2, 15);
        sViewsWithIds.put(R.id.flex_box_history, 16);
    }

    /**
     * Pending-change bits, always read and written under synchronized(this): 0x1 means the
     * showSearchHistory LiveData emitted, 0x2 a new view model was set, and 0x4 a full
     * invalidation.
     */
    public long mDirtyFlags;


    @Override
    public final void setViewModel(PodcastViewModel ViewModel){
        this.viewModel= ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next executeBindings read the new view model's LiveData again;
            // notifyPropertyChanged uses id 5, the same id that setVariable accepts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public final void executeBindings(){
        long dirtyFlags;
        boolean viewModelShowingSearchHistory;

        // The flags are copied and cleared in one locked step, so a change that arrives during
        // binding sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags= this.mDirtyFlags;
            this.mDirtyFlags= 0L;
        }
        PodcastViewModel viewModel = this.viewModel;
        LiveData showSearchHistoryLiveData;
        // Any of the three bits (mask 7) means the visibility must be recomputed.
        boolean goneSearchHistory = (dirtyFlags & 7L) != 0L;
        int goneSearchHistoryViewGone = 0;


        {


            if(goneSearchHistory) {
                // A null view model gives a null LiveData, which is registered in observer slot 0
                // so that later emissions reach onFieldChange; safeUnbox turns a null value into
                // false.
                showSearchHistoryLiveData = viewModel != null ? viewModel.getShowSearchHistory() : null;
                updateLiveDataRegistration(0, showSearchHistoryLiveData);
                viewModelShowingSearchHistory = ViewDataBinding.safeUnbox(
                        showSearchHistoryLiveData != null ? (Boolean) showSearchHistoryLiveData.getValue() : null);

                if(goneSearchHistory) {
                    dirtyFlags|=viewModelShowingSearchHistory? 0x10L:0x8L;
                }

                // The default 0 is View.VISIBLE; a false or missing value gives View.GONE (8), so
                // for example a view model whose LiveData holds null hides the history.
                if(!viewModelShowingSearchHistory) {
                    goneSearchHistoryViewGone= View.GONE;
                }
            }

        }

        if((dirtyFlags & 0x7L)!= 0){
            this.llSearchHistory.setVisibility(goneSearchHistoryViewGone);
        }
    }

    @Override
    public final boolean hasPendingBindings(){
        synchronized(this){
            if(mDirtyFlags!= 0){
                return true;
            }

        }
        return false;
    }

    @Override
    public final void invalidateAll(){
        synchronized(this){
            // The flags are assigned rather than ORed, since bit 0x4 alone is inside mask 7 and
            // forces a full recompute.
            mDirtyFlags = 0x4L;
        }
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId,Object _localInstance,int localFieldId2){
        // Only slot 0, the showSearchHistory LiveData, is tracked; any other slot reports no
        // change.
        switch(localFieldId){
            case 0 :
                return onChangeViewModelShowSearchHistory((MutableLiveData) _localInstance, localFieldId2);
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable){
        boolean variableSet= true;
        // Id 5 is the viewModel variable; any other id returns false and sets nothing.
        if(5 == variableId) {
            setViewModel((PodcastViewModel) variable);
        }
        else {
            variableSet= false;
        }
            return variableSet;
    }

    public SearchViewBinding2(DataBindingComponent bindingComponent, View root, TextView btnCancel, View dividerLine2,
            FlexboxLayout flexBoxHistory, ImageView ivClearHistory, ImageView ivClearQueryText,
            LinearLayout llSearchHistory, NestedScrollView nestedScrollView, EditText searchEditText,
            ProgressBar pbSearchView, RecyclerView rvAutoCompleted, RecyclerView rvSearchResult, View extraView,
            SectionGroup sgBar){
        super(bindingComponent, root, btnCancel, dividerLine2, flexBoxHistory, ivClearHistory, ivClearQueryText,
                llSearchHistory, nestedScrollView, searchEditText, pbSearchView, rvAutoCompleted, rvSearchResult,
                extraView, sgBar
        );
    }

    private boolean onChangeViewModelShowSearchHistory(MutableLiveData localInstance,int localFieldId){
        switch(localFieldId){
            // Only property id 0 marks bit 0x1; returning true tells the framework that a rebind
            // is needed.
            case 0:
                synchronized(this){
                    this.mDirtyFlags|= 0x1L;
                }
                return true;
        }
        return false;
    }
}
