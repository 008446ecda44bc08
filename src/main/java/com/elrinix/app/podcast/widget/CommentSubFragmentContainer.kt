/*
 * Hides the soft keyboard when the user presses outside the focused text field in a comment panel.
 * On each ACTION_DOWN, dispatchTouchEvent takes the focused view from the fragment's activity
 * window and asks isShouldHideInput whether the touch lies outside it and outside the protected
 * view. If it does, the keyboard is hidden, focus is cleared and the press is consumed.
 * setKeyboardViews must run before any touch arrives, because both lateinit fields are read during
 * dispatch.
 */
package com.elrinix.app.podcast.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import unnamed.CommentSubFragment
import unnamed.ToastUtils
import unnamed.Logger2

class CommentSubFragmentContainer @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imm: InputMethodManager =
        context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    private lateinit var fragment: CommentSubFragment
    private lateinit var noHideKeyboardView: LinearLayout

    /**
     * Compares raw touch coordinates with the field's location in the window. Edges count as
     * outside: with left 100 and width 200, x = 100 or x = 300 hides the keyboard, while x = 150
     * (with y inside) does not.
     */
    private fun isShouldHideInput(
        editTextView: View,
        event: MotionEvent
    ): Boolean {
        val x = event.rawX.toInt()
        val y = event.rawY.toInt()

        return when {
            // A press inside noHideKeyboardView never hides the keyboard, whatever has focus.
            ToastUtils.isPointInView(x, noHideKeyboardView, y) -> {
                Logger2.d("comment container return false")
                false
            }
            editTextView is EditText -> {
                Logger2.d("comment container is edit text")
                val location = intArrayOf(0, 0)
                editTextView.getLocationInWindow(location)
                val left = location[0]
                val top = location[1]
                val bottom = top + editTextView.height
                val right = left + editTextView.width

                x <= left || x >= right || y <= top || y >= bottom
            }
            else -> {
                Logger2.d("comment container return false")
                false
            }
        }
    }

    fun setKeyboardViews(view: LinearLayout, fragment: CommentSubFragment) {
        noHideKeyboardView = view
        this.fragment = fragment
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {

            val window = this.fragment.activity?.window
            val v = window?.currentFocus

            if (v != null && isShouldHideInput(v, ev)) {
                Logger2.d("comment container hide soft return true")
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
                // Returning true without calling super keeps the press from reaching child views,
                // so the dismissing tap does not also click what lies beneath it.
                return true
            }
        }
        // Every other event, and any press that hides nothing, is dispatched normally.
        return super.dispatchTouchEvent(ev)
    }

}
