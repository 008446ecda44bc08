/*
 * Keeps parallel arrays of state specs and ShapeAppearanceModels, plus a default model. The arrays
 * start with 10 slots and grow by 10 whenever they are full. The one-argument constructor calls
 * reset and adds a wildcard entry; the no-argument constructor leaves the arrays null, so reset
 * must run before addState.
 */
package unnamed;

import android.util.StateSet;

import com.google.android.material.shape.ShapeAppearanceModel;

public final class StateSetList {
	public int size;
	public ShapeAppearanceModel defaultState;
	public int[][] stateSpecs;
	public ShapeAppearanceModel[] states;
	public StateListDrawableBuilder auxStateOne;
	public StateListDrawableBuilder auxStateTwo;
	public StateListDrawableBuilder auxStateThree;
	public StateListDrawableBuilder auxStateFour;

	public StateSetList(ShapeAppearanceModel drawableAttrs) {
		reset();
		addState(StateSet.WILD_CARD, drawableAttrs);
	}

	public final void addState(int[] stateSpec, ShapeAppearanceModel state) {
		// The first entry, and any entry with an empty spec such as StateSet.WILD_CARD, becomes
		// the default model.
		if (this.size == 0 || stateSpec.length == 0) {
			this.defaultState = state;
		}
		int length = this.stateSpecs.length;
		int i = this.size;
		// For example, at size 10 with 10 slots, both arrays are copied into arrays of 20 before
		// the new entry is stored.
		if (i >= length) {
			int i2 = i + 10;
			int[][] iArr = new int[i2][];
			System.arraycopy(this.stateSpecs, 0, iArr, 0, i);
			this.stateSpecs = iArr;
			ShapeAppearanceModel[] drawableAttrsArr = new ShapeAppearanceModel[i2];
			System.arraycopy(this.states, 0, drawableAttrsArr, 0, i);
			this.states = drawableAttrsArr;
		}
		int[][] iArr2 = this.stateSpecs;
		int i3 = this.size;
		iArr2[i3] = stateSpec;
		this.states[i3] = state;
		this.size = i3 + 1;
	}

	public final void reset() {
		this.defaultState = new ShapeAppearanceModel();
		this.stateSpecs = new int[10][];
		this.states = new ShapeAppearanceModel[10];
	}

	public StateSetList() {
	}
}
