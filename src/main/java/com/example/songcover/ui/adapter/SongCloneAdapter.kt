package com.example.songcover.ui.adapter

import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.songcover.ui.model.CoverAnimation
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.CarouselItemCloneBinding

/**
 * songsList is read by index, so its size drives getItemCount.
 */
class SongCloneAdapter(
    private var songsList: List<CoverAnimation>,
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<SongCloneAdapter.SongListHolder>() {

    class SongListHolder(val binding: CarouselItemCloneBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongListHolder {
        val binding = CarouselItemCloneBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SongListHolder(binding)
    }

    override fun onBindViewHolder(holder: SongListHolder, position: Int) {
        val song = songsList[position]
        Log.d("SongCloneAdapter", "Position: $position, Image resource ID: ${song.image}")

        // Load the image using Glide
        Glide.with(holder.itemView.context)
            .clear(holder.binding.songImage) // Clear the previous image using Glide
        // Clearing first cancels any request still pending for this recycled view, so an older
        // song's image cannot land on this row.
        Glide.with(holder.itemView.context)
            .load(song.image) // Load the image using the correct resource ID
            .placeholder(R.drawable.icon_main) // Placeholder image while loading
            .error(R.drawable.icon_main) // Error image if loading fails
            .into(holder.binding.songImage) // Display the loaded image in ImageView
        // Set the song and artist names
        holder.binding.songName.text = song.songName
        holder.binding.artistName.text = song.artistName
        // Set the click listener for the item
        holder.itemView.setOnClickListener {
            // Reports the position captured at bind time as an index into songsList, not the item
            // itself.
            onItemClick(position)
        }
    }

    override fun getItemCount(): Int = songsList.size

}
