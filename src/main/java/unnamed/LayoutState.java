/*
 * Holds the mutable counters of a layout pass: available space, flex line and item position,
 * offset, scrolling offset, last scroll delta and layout direction, plus two flags. toString
 * prints these counters but leaves out hasMore and isFirst.
 */
package unnamed;

public final class LayoutState {
    public int available;
    public int flexLinePosition;
    public int position;
    public int offset;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int layoutDirection;
    public boolean hasMore;
    public boolean isFirst;

    @Override
    public final String toString() {
        // The item direction is printed as the constant 1 rather than read from a field, and the
        // text ends with layoutDirection and '}' through MiscUtils.appendIntChar.
        return MiscUtils.appendIntChar((new StringBuilder("LayoutState{mAvailable=")).append(this.available).append(", mFlexLinePosition=").append(this.flexLinePosition).append(", mPosition=").append(this.position).append(", mOffset=").append(this.offset).append(", mScrollingOffset=").append(this.scrollingOffset).append(", mLastScrollDelta=").append(this.lastScrollDelta).append(", mItemDirection=1, mLayoutDirection="), this.layoutDirection, '}');
    }
}
