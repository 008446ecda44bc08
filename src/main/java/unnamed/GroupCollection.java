/*
 * Read-only collection view of the capture groups held by the Matcher in a CacheStore. Groups are
 * indexed from 0, the whole match, up to groupCount(). Iteration maps each index in that range
 * through a CallbackDispatcher2, and groupAt builds the MatchGroup for one index.
 */
package unnamed;

import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Matcher;

public final class GroupCollection extends NestedCollection {
    public final CacheStore store;

    public GroupCollection(CacheStore store) {
        this.store = store;
    }

    public final MatchGroup groupAt(int index) {
        Matcher matcher = (Matcher) this.store.matcher;
        IntRange range =
                CodecsParser.rangeOf(matcher.start(index), matcher.end(index));
        // Matcher.start returns -1 for a group that did not take part in the match, so such a
        // group yields null; for any other group, group(index) is non-null.
        if (range.start >= 0) {
            return new MatchGroup(Objects.requireNonNull(matcher.group(index)), range);
        } else {
            return null;
        }
    }

    @Override
    public boolean contains(Object element) {
        // Null is passed on to the inherited check, while any other non-MatchGroup element is
        // rejected at once.
        if (element != null && !(element instanceof MatchGroup)) {
            return false;
        }
        return super.contains((MatchGroup) element);
    }

    @Override
    public boolean isEmpty() {
        // Never empty, because group 0, the whole match, is always counted in getSize.
        return false;
    }

    @Override
    public int getSize() {
        // groupCount excludes group 0, so one is added; for example, the pattern (a)(b) gives a
        // size of 3.
        return ((Matcher) this.store.matcher).groupCount() + 1;
    }

    @Override
    public Iterator iterator() {
        IntRange range = new IntRange(0, this.size() - 1, 1);
        IterableAdapter adapter = new IterableAdapter(range, 0);
        CallbackDispatcher2 mapper = new CallbackDispatcher2(this, 4);
        MappedSequence sequence = new MappedSequence(adapter, mapper, 2);
        return new MappedSequenceIterator(sequence);
    }
}
