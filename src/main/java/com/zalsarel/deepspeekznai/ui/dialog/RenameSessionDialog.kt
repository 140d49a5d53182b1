/*
 * Dialog that asks for a new session name. The current title travels in the arguments bundle and
 * is shown prefilled with the cursor at its end, and a live counter shows the text length. Confirm
 * trims the input: an empty result keeps the dialog open with a toast, otherwise the name goes to
 * the listener and the dialog closes.
 */
package com.zalsarel.deepspeekznai.ui.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.ToastUtils
import com.peltenia.video.databinding.DialogRenameSessionBinding

/**
 * Asks for a new session name, prefilled with the current title; a non-empty trimmed name is
 * passed to the confirm listener.
 */
class RenameSessionDialog : DialogFragment() {

    /**
     * Held only in a field, not in the arguments, so a dialog restored by the FragmentManager
     * comes back without it, and confirm then only dismisses.
     */
    private var onConfirm: ((String) -> Unit)? = null

    companion object {
        private const val KEY_TITLE = "title"

        fun newInstance(title: String): RenameSessionDialog {
            return RenameSessionDialog().apply {
                // The title goes through the arguments so that it survives recreation of the
                // fragment.
                arguments = Bundle().apply { putString(KEY_TITLE, title) }
            }
        }
    }

    fun setOnConfirmListener(listener: (String) -> Unit): RenameSessionDialog {
        onConfirm = listener
        return this
    }

    fun showDialog(manager: FragmentManager, tag: String) {
        show(manager, tag)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogRenameSessionBinding.inflate(inflater, container, false)
        val title = arguments?.getString(KEY_TITLE) ?: ""
        // The watcher is attached before setText, so the counter also shows the prefilled title's
        // length, e.g. 5 for "Hello".
        binding.etSessionName.doAfterTextChanged { binding.tvCharCount.text = (it?.length ?: 0).toString() }
        binding.etSessionName.setText(title)
        binding.etSessionName.setSelection(title.length)
        binding.btnCancel.setOnClickListener { dismiss() }
        binding.btnConfirm.setOnClickListener {
            // Trimming comes first, so a name of only spaces counts as empty and is rejected.
            val name = binding.etSessionName.text.toString().trim()
            if (name.isEmpty()) {
                ToastUtils.showShort("名称不能为空")
            } else {
                onConfirm?.invoke(name)
                dismiss()
            }
        }
        return binding.root
    }
}
