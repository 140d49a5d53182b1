/*
 * Shows editable notes in a two-column grid, backed by an in-memory list that is stored as JSON in
 * KvStore. Edit, delete and visibility-toggle callbacks on the adapter, and the add button, each
 * change the list, notify the adapter and then write the whole list back. On view setup the list
 * is restored from storage; if nothing is stored or the stored array is empty, one placeholder
 * note is shown instead. The adapter must exist before loadNotes runs, because loading notifies
 * it.
 */
package com.peltenia.video.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.peltenia.ptphoto.ui.widget.dialog.PrivateNotesDeleteDialog
import com.peltenia.ptphoto.ui.widget.dialog.PrivateNotesInputDialog
import com.peltenia.video.app.base.BaseFragment1
import com.peltenia.video.app.util.KvStore
import com.peltenia.video.data.model.bean.PrivateNotesBean
import com.peltenia.video.databinding.FragmentPrivateNotesBinding
import com.peltenia.video.ui.adapter.PrivateNotesAdapter
import strings.StringResolver
import me.hgj.jetpackmvvm.base.viewmodel.BaseViewModel
import me.hgj.jetpackmvvm.ext.util.toJson
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class PrivateNotesFragment : BaseFragment1<BaseViewModel, FragmentPrivateNotesBinding>() {

    private val notes = mutableListOf<PrivateNotesBean>()
    private var adapter: PrivateNotesAdapter? = null


    override fun initView(savedInstanceState: Bundle?) {
            // The three lambdas each receive an item position and handle edit, delete and
            // visibility toggle, in that order.
            adapter = PrivateNotesAdapter(notes, {
            // Mode 1 opens the dialog on the existing bean, and its result replaces that same
            // index.
            PrivateNotesInputDialog(requireContext(), 1, notes[it]) { bean ->
                notes[it] = bean
                adapter?.notifyItemChanged(it)
//                persist the updated list
                KvStore.instance.putString(StringResolver.resolve("E3C56273-CBD9-4A8B-98E1-3AAA0A90B8D6","cfa66cfb60"), notes.toJson())
            }.show()

        }, {
            PrivateNotesDeleteDialog(requireContext()) {
                // Ignores a position that is no longer in the list: with 3 notes, a position of 3
                // does nothing.
                if (notes.size - 1 >= it) {
                    notes.removeAt(it)
                    // Does a full refresh because removing an item shifts the positions of all
                    // later items.
                    adapter?.notifyDataSetChanged()
//                persist the updated list
                    KvStore.instance.putString(StringResolver.resolve("6DC8047D-1D6E-4979-9AEB-597F5F90E5ED", "fef6bfef71"), notes.toJson())

                }

            }.show()

        }, {
            // A null isShow counts as not shown, so the first toggle sets it to true.
            notes[it].isShow = notes[it].isShow != true
            adapter?.notifyItemChanged(it)
//                persist the updated list
            KvStore.instance.putString(StringResolver.resolve("512BAC48-71AF-46A7-B1BD-7C82BD7C082A","80fc297e38"), notes.toJson())
        })



        // The !! throws if the binding is null.
        mViewBind?.recyclerView!!.apply {
            layoutManager = GridLayoutManager(requireContext(), 2)
            adapter = this@PrivateNotesFragment.adapter
        }
        mViewBind?.ivAdd?.clickNoRepeat {
            PrivateNotesInputDialog(
                requireContext(),
                0,
                PrivateNotesBean("", "")
            ) {
                notes.add(it)
                // After the add, the new item's index is size - 1: with 4 notes the new one is at
                // index 4.
                adapter?.notifyItemInserted(notes.size - 1)
//                persist the updated list
                KvStore.instance.putString(StringResolver.resolve("88C60823-4529-4F77-96BB-ABD6934CC96C","5012f05853"), notes.toJson())

            }.show()
        }

        loadNotes()

    }

    private fun loadNotes() {
        val json = KvStore.instance.getString(StringResolver.resolve("C1629914-2EBE-4B46-9F9B-27E9CFAE0037","4f3813ab23"))

        // The placeholder is only in memory and is not written until the next change is saved.
        if (json.isNullOrBlank()) {
            notes.clear()
            addEmptyNote()
            adapter?.notifyDataSetChanged()
            return
        }

        try {
            // TypeToken keeps the List element type so Gson builds PrivateNotesBean objects.
            val list = Gson().fromJson<List<PrivateNotesBean>>(json, object : TypeToken<List<PrivateNotesBean>>() {}.type)
            notes.clear()
            if (list.isEmpty()) {
                addEmptyNote()
            } else {
                notes.addAll(list)
            }
            adapter?.notifyDataSetChanged()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    private fun addEmptyNote() {
        notes.add(PrivateNotesBean(StringResolver.resolve("CD2E7BFA-7B91-4270-BA08-AB01529805BC","41b677ac7c"), StringResolver.resolve("81B72078-9AA9-4306-8103-FE84A054ADFA","74c65f368e")))
    }


    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // Runs when the fragment changes from hidden to shown.
        if (hidden.not()) {
            hideEmptyView()
        }
    }

    private fun hideEmptyView() {
        mViewBind?.ivOpenVip?.visibility = View.GONE
    }

    override fun onResume() {
        super.onResume()
        if (isVisible) {
            hideEmptyView()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
