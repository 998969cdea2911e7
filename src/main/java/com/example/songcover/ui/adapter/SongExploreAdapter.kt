/*
 * Renders UserLibrary songs as explore cards showing name, listen count, artist, cover image and a
 * rank. An http or https image string is loaded by Glide directly. Any other string is looked up
 * as a drawable name, and a failed lookup falls back to musicnota. A "popular" list shows medals
 * for the top three rows, and every other list shows the 1-based position as text. Clicks pass the
 * bound UserLibrary to the caller's OnItemClickListener.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.songcover.ui.model.UserLibrary
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.CardviewExploreBinding

/**
 * typeOfList is compared only with the exact string "popular". Any other value, including
 * different casing, gets the plain numbered layout.
 */
class SongExploreAdapter(private var mContext: Context, private val items: List<UserLibrary>, private val itemClickListener: OnItemClickListener, private val typeOfList: String) :
    RecyclerView.Adapter<SongExploreAdapter.Viewholder>() {

    inner class Viewholder(var design: CardviewExploreBinding) : RecyclerView.ViewHolder(design.root){
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding =
            CardviewExploreBinding.inflate(LayoutInflater.from(mContext), parent, false)
        Log.d("aaaaaa", "onCreateViewHolder: ${items.size} ")
        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val song = items[position]
        holder.design.songName.text= song.songName
        holder.design.numberK.text = song.listenCount.toString()
        holder.design.artistName.text= song.artistName

        val image =song.image
        Log.d("imageurl", "onBindViewHolder: $image")

        // Only the scheme decides the source. A value with no scheme, such as a bare drawable
        // name, takes the resource branch.
        if (isUrl(image)) {
            // If the image is a URL, load it with Glide
            Glide.with(holder.itemView.context)
                .load(image)
                .into(holder.design.voiceImg)
        } else {
            // Otherwise, assume it's a drawable resource name
            val resId = getDrawableResourceId(holder.itemView.context, image)
            // getIdentifier returns 0 when no drawable of that name exists, so 0 selects the
            // fallback image.
            if (resId != 0) {
                Glide.with(holder.itemView.context)
                    .load(resId)
                    .into(holder.design.voiceImg)
            } else {
                // Handle the case where the resource is not found
                Glide.with(holder.itemView.context)
                    .load(R.drawable.musicnota) // Placeholder or default image
                    .into(holder.design.voiceImg)
            }
        }

        // The listener captures the song bound here, so a click reports the item shown at bind
        // time.
        holder.itemView.setOnClickListener {
            itemClickListener.onItemClick(song)
        }
        // Every branch sets the visibility of both orderText and madalsImg. Holders are reused, so
        // a row bound after a medal row would otherwise keep its medal.
        if (typeOfList == "popular"){
            when (position) {
                0 -> {
                    holder.design.orderText.visibility = View.GONE
                    holder.design.madalsImg.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.medal_1)
                        .into(holder.design.madalsImg)
                }
                1 -> {
                    holder.design.orderText.visibility = View.GONE
                    holder.design.madalsImg.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.medal_2)
                        .into(holder.design.madalsImg)
                }
                2 -> {
                    holder.design.orderText.visibility = View.GONE
                    holder.design.madalsImg.visibility = View.VISIBLE
                    Glide.with(holder.itemView.context)
                        .load(R.drawable.medal3)
                        .into(holder.design.madalsImg)
                }
                // Position 3 shows "4", the same as position + 1 in the else branch. For example,
                // position 9 shows "10".
                3 -> {
                    holder.design.orderText.visibility = View.VISIBLE
                    holder.design.orderText.text = "4"
                    holder.design.madalsImg.visibility = View.GONE
                }

                else -> {
                    holder.design.orderText.visibility = View.VISIBLE
                    holder.design.orderText.text = (position + 1).toString()
                    holder.design.madalsImg.visibility = View.GONE
                }
            }
        } else {
            // Position 0 yields "1", which equals position + 1, so both branches show the 1-based
            // rank.
            holder.design.orderText.visibility = View.VISIBLE
            holder.design.madalsImg.visibility = View.GONE
            if (position == 0){
                holder.design.orderText.text = "1"
            }else{
                holder.design.orderText.text = (position + 1).toString()
            }
        }
    }
    private fun isUrl(url: String): Boolean {
        return try {
            val uri = Uri.parse(url)
            uri.scheme == "http" || uri.scheme == "https"
        } catch (e: Exception) {
            false
        }
    }
    /**
     * The lookup is limited to drawables in this app's own package, found by name at run time.
     */
    private fun getDrawableResourceId(context: Context, resourceName: String): Int {
        return context.resources.getIdentifier(resourceName, "drawable", context.packageName)
    }

    /**
     * Implemented by the screen hosting the list, which receives the whole UserLibrary item rather
     * than its position.
     */
    interface OnItemClickListener {
        fun onItemClick(item: UserLibrary)
    }

}
