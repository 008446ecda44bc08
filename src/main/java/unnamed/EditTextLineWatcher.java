/*
 * Keeps a TextInputLayout in step with the EditText it wraps by reacting only after each text
 * change. On every change it calls the layout's w, p and x hooks, with p and x called only when
 * the layout's s and A flags are set. It also tracks the EditText's line count across calls, and
 * when lines are removed it resets the field's minimum height to the layout's B0.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class EditTextLineWatcher implements TextWatcher {

  public final EditText editText;
  public final TextInputLayout inputLayout;
  /**
   * Line count seen after the previous change, seeded at construction so the first edit has
   * something to compare against.
   */
  public int lineCount;

  public EditTextLineWatcher(com.google.android.material.textfield.TextInputLayout inputLayout, EditText editText) {
    this.inputLayout = inputLayout;
    this.editText = editText;
    lineCount = editText.getLineCount();
  }

  @Override
  public final void afterTextChanged(Editable editable) {
    TextInputLayout layout = inputLayout;
    // XOR with true just negates the flag, so w receives !I0 and false.
    layout.w(layout.I0 ^ true, false);
    if (layout.s) {
      layout.p(editable);
    }

    if (layout.A) {
      layout.x(editable);
    }

    EditText edit = editText;
    int currentLines = edit.getLineCount();
    int previousLines = lineCount;
    if (currentLines != previousLines) {
      // When lines were removed, fall back to the layout's minimum height.
      if (currentLines < previousLines) {
        int minimumHeight = edit.getMinimumHeight();
        int layoutMinimumHeight = layout.B0;
        if (minimumHeight != layoutMinimumHeight) {
          edit.setMinimumHeight(layoutMinimumHeight);
        }
      }

      // Updated whether lines grew or shrank, so the next shrink is measured from the latest
      // count, e.g. 3 to 5 to 4 still triggers the reset.
      lineCount = currentLines;
    }

  }

  @Override
  public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
  }

  @Override
  public final void onTextChanged(CharSequence text, int start, int before, int count) {
  }
}
