package com.elrinix.app.podcast.ui.signup

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.elrinix.app.generic.R

/**
 * Shown after a successful sign-up: asks the user to confirm the address from the mail the server
 * sent; OK hands on to the listener, which signs the new account in.
 */
class RegisterEmailConfirmDialogFragment : DialogFragment() {
    private var listener: (() -> Unit)? = null

    fun setListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.information)
            .setMessage(R.string.confirm_email_to_sign_in)
            .setPositiveButton(R.string.ok) { _, _ -> listener?.invoke() }
            .create()
    }

    companion object {
        @JvmStatic
        fun getInstance(): RegisterEmailConfirmDialogFragment = RegisterEmailConfirmDialogFragment()
    }
}
