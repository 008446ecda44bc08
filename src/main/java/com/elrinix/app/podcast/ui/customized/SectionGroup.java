/*
 * Provides a horizontal two-option radio group whose buttons come from a data-bound layout.
 * setIndex checks the first or the second button. Check changes go to a listener built with this
 * group, which can read the public listener field set by setListener.
 */
package com.elrinix.app.podcast.ui.customized;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RadioGroup;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.elrinix.app.generic.R;

import unnamed.CheckedChangeListener;
import unnamed.SectionGroupBinding;
import unnamed.SectionGroupListener;

public class SectionGroup extends RadioGroup {

	public static final int DEFAULT_INDEX = 0;
	public final SectionGroupBinding binding;
	public SectionGroupListener listener;

	public SectionGroup(Context context, @Nullable AttributeSet attrs) {
		super(context, attrs);
		this.setOrientation(HORIZONTAL);
		binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.section_group_layout, this, true);
		this.setOnCheckedChangeListener(new CheckedChangeListener(this, 1));
	}

	public void setIndex(int index) {
		// Any index other than 0, including negative ones, selects the second section.
		if (index == DEFAULT_INDEX) {
			binding.firstSection.setChecked(true);
		} else {
			binding.secondSection.setChecked(true);
		}
	}

	public void setListener(SectionGroupListener listener) {
		this.listener = listener;
	}
}
