/*
 * Shows a full-screen, non-cancellable dialog fragment with a confirm area and a close icon, and
 * reports each choice to an optional DialogActionListener and to EventTracker. onCreateView
 * adjusts the fragment's dialog window and inflates the binding. onViewCreated then wires both
 * clicks and tracks one event when the view appears. Both paths end in dismissAllowingStateLoss,
 * so a click after state has been saved still closes the dialog.
 */
package com.peltenia.video.ui.widget.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.peltenia.video.databinding.DialogNewUserCompleteBinding
import strings.StringResolver
import app.analytics.EventTracker
import me.hgj.jetpackmvvm.ext.util.setOnclickNoRepeat
import org.json.JSONObject

class NewGuideCompleteDialog : BaseDFragment() {

    companion object

    /**
     * Set by the caller before showing. While it is null, clicks still track and dismiss, but
     * nothing is notified.
     */
    var actionListener: DialogActionListener? = null

    fun getListener(): DialogActionListener? = actionListener

    interface DialogActionListener {
        /****
         * 点击按钮后回调
         */
        fun onConfirm()
        fun onClose()
    }


    /**
     * Assigned in onCreateView, so onViewCreated can read it. Any access before that throws.
     */
    private lateinit var binding: DialogNewUserCompleteBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        dialog?.window?.let {
            it.decorView.setPadding(0, 0, 0, 0)
            // -1 is MATCH_PARENT for both width and height, and ColorDrawable(0) makes the window
            // background fully transparent.
            it.setLayout(-1, -1)
            it.setBackgroundDrawable(ColorDrawable(0))
        }
        dialog?.setCancelable(false)
        binding = DialogNewUserCompleteBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Both views share one debounced handler, which tells them apart by identity in the when.
        setOnclickNoRepeat(binding.flButton, binding.ivClose) {
            when (it) {
                binding.ivClose -> {
                    // Close notifies the listener before tracking, while confirm tracks first.
                    // Both then dismiss.
                    getListener()?.onClose()
                    val jsonObject = JSONObject()
                    jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
                    jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
                    EventTracker.track(StringResolver.resolve("", ""), jsonObject)
                    dismissAllowingStateLoss()
                }

                binding.flButton -> {
                    val jsonObject = JSONObject()
                    jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
                    jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
                    EventTracker.track(StringResolver.resolve("", ""), jsonObject)
                    getListener()?.onConfirm()
                    dismissAllowingStateLoss()
                }
            }

        }

        val jsonObject = JSONObject()
        jsonObject.put(StringResolver.resolve("", ""), StringResolver.resolve("", ""))
        EventTracker.track(StringResolver.resolve("", ""), jsonObject)
    }

    override fun dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss()
    }
}
