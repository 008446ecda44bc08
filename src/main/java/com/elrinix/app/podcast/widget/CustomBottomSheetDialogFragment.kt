/*
 * Base bottom sheet dialog fragment that opens fully expanded and uses the back key to pop its own
 * child back stack. onViewCreated posts setShowListener to the main thread. That registers
 * onDialogShow, which finds the fragment view's parent when the dialog appears and sets its
 * BottomSheetBehavior to expanded. onCreateDialog builds a BottomSheetDialog with the fragment's
 * theme and installs the back-key handler.
 */
package com.elrinix.app.podcast.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import unnamed.MainThreadPoster
import unnamed.Logger2

open class CustomBottomSheetDialogFragment: BottomSheetDialogFragment() {

    companion object{
        // Expands the bottom sheet fully once the dialog is shown.
        @JvmStatic
        fun setShowListener(fragment: CustomBottomSheetDialogFragment) {
            val dialog = fragment.dialog
            dialog?.setOnShowListener { d ->
                onDialogShow(fragment, d)
            }
        }

        @JvmStatic
        fun onDialogShow(fragment: CustomBottomSheetDialogFragment, d: DialogInterface?) {
            Logger2.d("CustomBottomSheetDialogFragment: on show listener is called.")
            // requireView throws if the fragment has no view. BottomSheetBehavior.from throws if
            // the parent does not carry a BottomSheetBehavior.
            val parent = fragment.requireView().parent as View
            BottomSheetBehavior.from(parent).state =
                BottomSheetBehavior.STATE_EXPANDED
        }
    }



    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return onCreateDialog(savedInstanceState, theme)
    }

    fun onCreateDialog(savedInstanceState: Bundle?, theme: Int): Dialog {
        Logger2.d("on create dialog with: theme = $theme")
        val bottomSheetDialog = BottomSheetDialog(requireContext(), theme)

        bottomSheetDialog.setOnKeyListener(object : DialogInterface.OnKeyListener {
            override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
                // Only the back key's ACTION_UP is handled, so its ACTION_DOWN and all other keys
                // return false.
                if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
                    val childFragmentManager = childFragmentManager
                    // With two or more entries, for example 2, one entry is popped, leaving 1, and
                    // the key is consumed. With 0 or 1 entries, the dialog's default back handling
                    // runs.
                    return if (childFragmentManager.backStackEntryCount > 1) {
                        childFragmentManager.popBackStack()
                        true
                    } else {
                        false
                    }
                }

                return false
            }

        })

        return bottomSheetDialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Registration is deferred to a later pass of the main thread rather than made during view
        // creation.
        MainThreadPoster.postToMainThread { setShowListener(this) }
    }
}
