/*
 * Shows onboarding songs as selectable cards, with at most one highlighted at a time. Each
 * ViewHolder's click listener stores the tapped row in selectedPosition, asks RecyclerView to
 * rebind the old and new rows, then reports the SongOnboarding to the caller. onBindViewHolder
 * reads selectedPosition to choose between the selected and not-selected backgrounds.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.songcover.ui.model.SongOnboarding
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.CardviewSongOnboardingBinding

class SongOnboardingAdapter(private val mContext: Context, private val items: List<SongOnboarding>, private val itemClickListener: OnItemClickListener) :
    RecyclerView.Adapter<SongOnboardingAdapter.ViewHolder>() {

    inner class ViewHolder(val design: CardviewSongOnboardingBinding) : RecyclerView.ViewHolder(design.root) {
        init {
            itemView.setOnClickListener {
                // The position is read at click time rather than captured at bind, so it stays
                // correct after moves. It is NO_POSITION while the holder is being removed, and
                // the click is then ignored.
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // Notifying before and after the reassignment redraws both rows. For example,
                    // with row 2 selected, tapping row 5 rebinds row 2 plain and row 5
                    // highlighted.
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position
                    notifyItemChanged(selectedPosition)
                    itemClickListener.onItemClick(items[position])
                }
            }
        }
    }
    /**
     * NO_POSITION means no row is selected yet, so every row binds as not selected.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = CardviewSongOnboardingBinding.inflate(LayoutInflater.from(mContext),parent,false)
        return ViewHolder(binding)
    }
    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val song = items[position]
        holder.design.songName.text = song.name
        Glide.with(holder.itemView.context)
            .load(song.imageUrl)
            .into(holder.design.songImg)
        // The else branch is required because holders are recycled, and a reused highlighted view
        // would otherwise stay highlighted.
        if (position == selectedPosition) {
            holder.design.adapterLayout.setBackgroundResource(R.drawable.songonboarding_selected)
        } else {
            holder.design.adapterLayout.setBackgroundResource(R.drawable.songonborading_not_selected)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(song: SongOnboarding)
    }

}
