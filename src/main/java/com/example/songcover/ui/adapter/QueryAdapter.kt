/*
 * Lists Video results in a RecyclerView, one card per item showing its title, and passes the
 * tapped Video to the caller's listener. updateData swaps in a new list and redraws every row.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.example.songcover.ui.model.Video
import com.ixvarix.singai.databinding.QueryCardViewBinding

class QueryAdapter(
    private var mContext: Context,
    private var items: List<Video>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<QueryAdapter.Viewholder>() {

    // Interface for item click listener
    interface OnItemClickListener {
        fun onItemClick(item: Video)
    }

    // Create ViewHolder
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val design = QueryCardViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return Viewholder(design)
    }

    // Bind data to ViewHolder
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = items[position]
        holder.design.textCardQuery.text = item.title
        // Set on each bind, so a recycled view reports the item it now shows.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(item)
        }
    }

    // Return item count
    override fun getItemCount(): Int {
        return items.size
    }

    // Update adapter data
    fun updateData(newItems: List<Video>) {
        // The new list replaces the old reference without copying it.
        items = newItems
        Log.d("videos", "updateData: ${newItems.size}")
        // Without a diff between the lists, every row is rebound.
        notifyDataSetChanged()
    }

    // ViewHolder class
    inner class Viewholder(var design: QueryCardViewBinding) : RecyclerView.ViewHolder(design.root)
}
