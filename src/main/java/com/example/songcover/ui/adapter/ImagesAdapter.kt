/*
 * Loads each avatar's image URL through Glide and hands the tapped item to the callback given at
 * construction. The list never changes, and what a pick does, such as closing a dialog, is up to
 * the caller.
 */
package com.example.songcover.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.songcover.ui.model.CustomImage
import com.ixvarix.singai.databinding.CardviewImageBinding

/** The avatars a voice can take as its picture. */
class ImagesAdapter(
    private val items: List<CustomImage>,
    private val onPick: (CustomImage) -> Unit
) : RecyclerView.Adapter<ImagesAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Viewholder(CardviewImageBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = items[position]
        Glide.with(holder.itemView.context).load(item.imgUrl).into(holder.design.cardImgView)
        // The item is captured at bind time, so a recycled row reports whatever it was last bound
        // to.
        holder.itemView.setOnClickListener { onPick(item) }
    }

    override fun getItemCount() = items.size

    inner class Viewholder(val design: CardviewImageBinding) : RecyclerView.ViewHolder(design.root)
}
