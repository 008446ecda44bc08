/*
 * Keeps an ordered list of state sets, each paired with a CornerSize, and looks up the corner size
 * for a view state the way a state list does, where the first matching entry wins. Entries come
 * from ofDefault, direct addState calls, or inflateItems, which reads the item tags directly under
 * the current XML element. A separate defaultDrawable is returned when no entry matches.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.util.AttributeSet;
import android.util.StateSet;

import com.elrinix.app.generic.R;
import com.google.android.material.shape.AbsoluteCornerSize;
import com.google.android.material.shape.CornerSize;
import com.google.android.material.shape.ShapeAppearanceModel;

import java.io.IOException;

import org.xmlpull.v1.XmlPullParserException;

public final class StateListDrawableBuilder {

    public static StateListDrawableBuilder ofDefault(CornerSize defaultDrawable) {
        StateListDrawableBuilder builder = new StateListDrawableBuilder();
        // WILD_CARD is an empty state set, so this entry matches any state and also becomes
        // defaultDrawable.
        builder.addState(StateSet.WILD_CARD, defaultDrawable);
        return builder;
    }

    public CornerSize defaultDrawable;

    public int[][] stateSets;
    public CornerSize[] drawables;
    /**
     * Number of slots in use; stateSets and drawables stay parallel up to this index.
     */
    public int size;

    public StateListDrawableBuilder() {

        stateSets = new int[10][];
        drawables = new CornerSize[10];
    }

    public final void addState(int[] stateSet, CornerSize drawable) {
        // The first entry, or any entry with an empty state set, replaces defaultDrawable, so a
        // later empty set overrides an earlier default.
        if (size == 0 || stateSet.length == 0) {
            defaultDrawable = drawable;
        }

        if (size >= stateSets.length) {
            // Both arrays grow by 10 slots when full, copying the used part. Example: the eleventh
            // add finds size 10 and grows them to 20.
            int[][] nstates = new int[size + 10][];

            System.arraycopy(stateSets, 0, nstates, 0, size);
            stateSets = nstates;

            CornerSize[] nDrawables = new CornerSize[size + 10];
            System.arraycopy(drawables, 0, nDrawables, 0, size);
            drawables = nDrawables;
        }
        stateSets[size] = stateSet;
        drawables[size] = drawable;
        size++;
    }

    public final CornerSize getDrawableForState(int[] stateSet) {
        int idx = -1;
        // Entries are tried in insertion order, so a more specific state must be added before a
        // broader one that also matches it.
        for (int i = 0; i < size; i++) {
            if (StateSet.stateSetMatches(stateSets[i], stateSet)) {
                idx = i;
                break;
            }
        }
        if (idx < 0) {
            // With no direct match, the first entry that matches the wild-card set is used before
            // falling back to defaultDrawable.
            int[] wildCard = StateSet.WILD_CARD;
            for (int i = 0; i < size; i++) {
                if (StateSet.stateSetMatches(stateSets[i], wildCard)) {
                    idx = i;
                    break;
                }
            }
        }
        if (idx < 0) {
            return defaultDrawable;
        }
        return drawables[idx];
    }

    public final void inflateItems(Context ctx, XmlResourceParser parser, AttributeSet attrs,
                              Resources.Theme theme) throws IOException, XmlPullParserException {

        // depth is the depth of the direct children of the element the parser is on.
        int depth = parser.getDepth() + 1;
        for (; ; ) {
            int type = parser.next();
            if (type == XmlResourceParser.END_DOCUMENT) {
                break;
            }
            int seletorDepth = parser.getDepth();
            // An end tag above child depth closes the parent element and ends the scan;
            // END_DOCUMENT also ends it.
            if (seletorDepth < depth && type == XmlResourceParser.END_TAG) {
                break;
            }
            if (type != XmlResourceParser.START_TAG) {
                continue;
            }
            // Elements nested inside an item are skipped, so only direct children are read.
            if (seletorDepth > depth) {
                continue;
            }
            if (parser.getName()
                    .equals("item")) {

                Resources resources = ctx.getResources();
                TypedArray a;
                if (theme == null) {
                    a = resources.obtainAttributes(attrs, R.styleable.ShapeAppearance);
                } else {
                    a = theme.obtainStyledAttributes(attrs, R.styleable.ShapeAppearance, 0, 0);

                }

                // cornerSize is an absolute 0 when the item omits it, and the TypedArray is
                // recycled as soon as it has been read.
                CornerSize cornerSize = ShapeAppearanceModel.getCornerSize(a, R.styleable.ShapeAppearance_cornerSize, new AbsoluteCornerSize(0.0F));
                a.recycle();

                // add state
                int numAttrs = attrs.getAttributeCount();
                int[] states = new int[numAttrs];
                int nonResourceCount = 0;
                for (int i = 0; i < numAttrs; i++) {
                    // Each remaining attribute counts as a state: its resource id when the value
                    // is true, the negated id when it is false. Example: state_checked="false"
                    // adds the negated id, which matches only when that state is absent.
                    int stateResId = attrs.getAttributeNameResource(i);
                    if (stateResId == R.attr.cornerSize) {

                        // The "cornerSize" attribute is not a state, so it is skipped.
                    } else {
                        states[nonResourceCount++] = attrs.getAttributeBooleanValue(i, false) ?
                                stateResId : -stateResId;
                    }
                }
                // Trims the array to the states actually written, since the cornerSize attribute
                // took no slot.
                states = StateSet.trimStateSet(states, nonResourceCount);
                addState(states, cornerSize);
            }
        }
    }
}
