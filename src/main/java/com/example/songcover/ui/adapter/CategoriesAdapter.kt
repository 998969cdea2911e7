/*
 * Binds a fixed list of categories to chips and keeps one selected position inside the adapter. A
 * tap moves that position and redraws every chip, so the old one loses its highlight. It then
 * hands the category's id to whichever listener was set last.
 */
package com.example.songcover.ui.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.songcover.ui.model.Categories
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.CtgCardViewBinding

/**
 * The cover screen's category chips. The first chip starts selected; a tap selects another and
 * reports its id.
 */
class CategoriesAdapter(
    private val mContext: Context,
    private val items: List<Categories>
) : RecyclerView.Adapter<CategoriesAdapter.Viewholder>() {

    interface OnCategoryClickListener {
        fun onCategoryClick(category: String)
    }

    private var listener: OnCategoryClickListener? = null
    /**
     * Starts at 0, so the first chip is highlighted before any tap.
     */
    private var selectedPosition = 0

    fun setOnCategoryClickListener(listener: OnCategoryClickListener) {
        this.listener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder =
        Viewholder(CtgCardViewBinding.inflate(LayoutInflater.from(mContext), parent, false))

    @SuppressLint("NotifyDataSetChanged")
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = items[position]
        holder.design.ctgName.setText(item.name)
        holder.design.ctgImg.setImageResource(item.icon)
        holder.design.cardViewCtg.setBackgroundResource(
            if (position == selectedPosition) R.drawable.ctg_purple_rounded else R.drawable.ctg_rounded
        )
        holder.itemView.setOnClickListener {
            // The holder's position is read at tap time rather than the position it was bound at,
            // which may be stale. With no listener set, the tap still moves the highlight but
            // reports nothing.
            selectedPosition = holder.adapterPosition
            notifyDataSetChanged()
            listener?.onCategoryClick(item.id)
        }
    }

    override fun getItemCount(): Int = items.size

    inner class Viewholder(val design: CtgCardViewBinding) : RecyclerView.ViewHolder(design.root)
}
