/*
 * Lists VoiceOnboarding entries as voice cards with an artist name and image, and lets the user
 * pick one. A tap stores its position in selectedPosition. It then redraws the old and new cards
 * so only the picked one has the purple stroke, and passes the item to itemClickListener.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.songcover.ui.model.VoiceOnboarding
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.VoiceCardViewBinding

class VoiceOnboardingAdapter(
    private val mContext: Context,
    private val items: List<VoiceOnboarding>,
    private val itemClickListener: OnItemClickListener
) :
    RecyclerView.Adapter<VoiceOnboardingAdapter.ViewHolder>() {

    /**
     * NO_POSITION means nothing is selected. Tapping the selected card again keeps it selected.
     */
    private var selectedPosition = RecyclerView.NO_POSITION

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {

        val design =
            VoiceCardViewBinding.inflate(LayoutInflater.from(mContext), parent, false)

        Log.d("TAGitem", "getItemCount: " + items.size + " ")
        return ViewHolder(design)
    }

    override fun getItemCount(): Int {
        Log.d("TAGitem", "getItemCount: " + items.size + " ")
        return items.size
    }

    /**
     * Sets only the name, image and stroke, so a recycled view has no lock or progress state to
     * reset.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]

        holder.design.textViewArtist.text = item.artistName

        Glide.with(holder.itemView.context).load(item.imageUrl)
            .into(holder.design.cardImgView)

        if (position == selectedPosition) {
            holder.design.cardImgView.setStrokeColorResource(R.color.purple1)
        } else {
            holder.design.cardImgView.setStrokeColorResource(android.R.color.transparent)
        }
    }

    inner class ViewHolder(val design: VoiceCardViewBinding) :
        RecyclerView.ViewHolder(design.root) {

        init {
            // Here the whole card is clickable. adapterPosition is NO_POSITION while the holder
            // has no current item, and such taps are ignored.
            itemView.setOnClickListener {
                val position = adapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    // The old card is refreshed before selectedPosition changes, so it loses its
                    // stroke. Tapping card 4 after card 1 redraws 1 and then 4; tapping 4 again
                    // redraws 4 twice and reports it again.
                    notifyItemChanged(selectedPosition)
                    selectedPosition = position

                    notifyItemChanged(selectedPosition)
                    itemClickListener.onItemVoiceClick(items[position])
                }
            }


        }
    }

    interface OnItemClickListener {
        fun onItemVoiceClick(voice: VoiceOnboarding)
    }
}
