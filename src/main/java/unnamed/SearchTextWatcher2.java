/*
 * Forwards edit notifications from a text field to its owner: before-change events go to onBefore
 * and after-change events to onAfter. The owner's callbacks are fetched again on every event.
 */
package unnamed;

import android.text.Editable;

public final class SearchTextWatcher2 extends SimpleTextWatcher {
    public final TextInputOwner owner;

    public SearchTextWatcher2(TextInputOwner textInputOwner) {
        this.owner = textInputOwner;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        this.owner.getCallbacks().onAfter();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        this.owner.getCallbacks().onBefore();
    }
}
