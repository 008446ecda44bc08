package unnamed;

import com.google.android.gms.measurement.internal.zzbc;

import java.util.Iterator;
import java.util.Map;

/**
 * Mode 0 wraps an entry iterator, yields the entries' values and supports remove. Mode 1 yields
 * the keys of the params bundle as Strings, and its remove throws.
 */
public final class MapIterator implements Iterator {
    public final int mode;
    public final Iterator delegate;

    public MapIterator(zzbc params) {
        this.mode = 1;
        this.delegate = params.zzb().keySet().iterator();
    }

    @Override
    public final boolean hasNext() {
        switch (this.mode) {
            case 0:

                return this.delegate.hasNext();
            default:
                return this.delegate.hasNext();
        }
    }

    @Override
    public final Object next() {
        switch (this.mode) {
            case 0:
                return ((Map.Entry) this.delegate.next()).getValue();
            default:
                // A key that is not a String fails here with ClassCastException.
                return (String) this.delegate.next();
        }
    }

    @Override
    public final void remove() {
        switch (this.mode) {
            case 0:

                this.delegate.remove();
                return;
            default:
                throw new UnsupportedOperationException("Remove not supported");
        }
    }

    public MapIterator(Iterator it) {
        this.mode = 0;
        // getClass() makes a null iterator fail at construction with NullPointerException.
        it.getClass();
        this.delegate = it;
    }
}
