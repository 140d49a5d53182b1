/*
 * Lists private notes, each card showing a title and content, with a mask over it unless the
 * note's isShow flag is set. The adapter only renders and forwards taps. A click on the card, the
 * delete text or the state icon calls the matching constructor callback with the item's position.
 * Changing the list or flags and notifying RecyclerView is left to those callbacks.
 */
package com.peltenia.video.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.zalsarel.lxyzs.R
import com.peltenia.video.data.model.bean.PrivateNotesBean
import com.peltenia.video.databinding.ItemPrivateNotesBinding
import me.hgj.jetpackmvvm.ext.view.clickNoRepeat

class PrivateNotesAdapter(
    private val messageList: List<PrivateNotesBean>,
    val itemClickListener: (Int) -> Unit,
    val deleteListener: (Int) -> Unit,
    val toggleListener: (Int) -> Unit
) : RecyclerView.Adapter<PrivateNotesAdapter.PrivateNotesViewHolder>() {

    class PrivateNotesViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        private val binding = ItemPrivateNotesBinding.bind(view)

        fun bind(
            item: PrivateNotesBean,
            itemClick: () -> Unit,
            deleteClick: () -> Unit,
            toggleClick: () -> Unit
        ) {
            // When isShow is true, the hide icon shows and the mask is removed; when false, the
            // show icon shows and the mask covers the text.
            binding.stateImage.setImageResource(if (item.isShow) R.drawable.ic_private_notes_hide else R.drawable.ic_private_notes_show)
            binding.maskImage.visibility = if (item.isShow) View.GONE else View.VISIBLE
            binding.titleText.text = item.title
            binding.contentText.text = item.content

            binding.infoCard.clickNoRepeat { itemClick.invoke() }
            binding.deleteText.clickNoRepeat {
                deleteClick.invoke()
            }
            binding.stateImage.clickNoRepeat {
                toggleClick.invoke()
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PrivateNotesViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.item_private_notes, parent, false)
        return PrivateNotesViewHolder(itemView)
    }

    override fun onBindViewHolder(holder: PrivateNotesViewHolder, position: Int) {
        val item = messageList[position]
        // Each lambda closes over the position from this bind, turning the holder's parameterless
        // callbacks into position-based calls on the adapter's listeners.
        holder.bind(item, {
            itemClickListener(position)
        }, {
            deleteListener(position)
        }, {
            toggleListener(position)
        })
    }

    override fun getItemCount(): Int {
        return messageList.size
    }
}
