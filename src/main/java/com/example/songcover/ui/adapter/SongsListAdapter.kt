/*
 * Shows a list of CoverAnimation entries as carousel cards. Each card shows an image loaded
 * through Glide and the song name. A tap is passed to the caller's onItemClick callback as a
 * position.
 */
package com.example.songcover.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.songcover.ui.model.CoverAnimation
import com.ixvarix.singai.databinding.CarouselItemBinding

class SongsListAdapter

    (private var songsList: List<CoverAnimation>, private val onItemClick: (Int) -> Unit) :
    RecyclerView.Adapter<SongsListAdapter.SongListHolder>() {

    // Keeps the inflated binding, so onBindViewHolder can reach songImage and nameSong directly.
    class SongListHolder(val binding: CarouselItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SongListHolder {
        return SongListHolder(
            CarouselItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun getItemCount(): Int {
        return songsList.size
    }

    override fun onBindViewHolder(holder: SongListHolder, position: Int) {
        val song = songsList[position]

        holder.binding.songImage.let {
            Glide.with(it)
                .load(song.image)
                .into(it)
        }

        holder.binding.nameSong.text = song.songName

        // The listener is set again on every bind, so a recycled view reports the position it was
        // last bound to and not the one it had when created.
        holder.itemView.setOnClickListener {
            onItemClick(position)
        }
    }

}
