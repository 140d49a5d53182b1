/*
 * Shows a mutable list of image Uris as thumbnails, each with a delete button. Tapping delete does
 * not remove anything by itself: it reports the row's current position to ImageRemoveListener, and
 * the row only goes away when removeImage is called. addImage, removeImage and clearImages each
 * change the list and send the matching item-level notification instead of a full refresh.
 */
package com.zalsarel.deepspeekznai.ui.adapter

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.peltenia.video.databinding.ItemImageThumbnailBinding

/**
 * The list passed in is used directly, not copied, so it and the adapter change together.
 */
class ImageThumbnailAdapter(
    private val images: MutableList<Uri> = mutableListOf()
) : RecyclerView.Adapter<ImageThumbnailAdapter.ViewHolder>() {
    
    interface ImageRemoveListener {
        fun onImageRemove(position: Int)
    }
    
    private var listener: ImageRemoveListener? = null
    
    fun setListener(listener: ImageRemoveListener) {
        this.listener = listener
    }
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemImageThumbnailBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return ViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val imageUri = images[position]
        holder.binding.ivThumbnail.setImageURI(imageUri)
        
        holder.binding.ivDelete.setOnClickListener {
            // Reads the current position at click time. After a notifyItemRemoved, rows below are
            // not rebound, so the bind-time position can be out of date.
            val currentPosition = holder.bindingAdapterPosition
            if (currentPosition != RecyclerView.NO_POSITION) {
                listener?.onImageRemove(currentPosition)
            }
        }
    }
    
    override fun getItemCount(): Int = images.size
    
    fun addImage(uri: Uri) {
        images.add(uri)
        // A new Uri is appended, so its index is size minus one; for example, the fourth image
        // lands at index 3.
        notifyItemInserted(images.size - 1)
    }
    
    fun removeImage(position: Int) {
        // Positions outside the list, such as NO_POSITION or an index already removed, are ignored
        // without any error.
        if (position in images.indices) {
            images.removeAt(position)
            notifyItemRemoved(position)
        }
    }
    
    fun clearImages() {
        // The size is read before clearing, because afterwards it is zero and the removal notice
        // would then cover no rows.
        val previousSize = images.size
        images.clear()
        notifyItemRangeRemoved(0, previousSize)
    }
    
    /**
     * Returns a copy, so callers cannot change the adapter's list through it.
     */
    fun getImages(): List<Uri> = images.toList()
    
    inner class ViewHolder(val binding: ItemImageThumbnailBinding) : RecyclerView.ViewHolder(binding.root)
}
