/*
 * Lists the flags with their names and pictures and reports a tap to the listener. The marked row
 * is found on every bind by comparing each flag's id with the default locale's language code, so
 * after the locale changes only a rebind moves the mark.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.songcover.ui.model.Flag
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.LanguageCardViewBinding
import java.util.Locale

/**
 * The languages of the language screen. The one in use (the stored language, which the activity
 * applies as the default locale) is marked.
 */
class LanguageAdapter(
    private val mContext: Context,
    private val items: List<Flag>,
    private val itemClickListener: OnItemClickListener
) : RecyclerView.Adapter<LanguageAdapter.Viewholder>() {

    interface OnItemClickListener {
        fun onItemClick(item: Flag)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder =
        Viewholder(LanguageCardViewBinding.inflate(LayoutInflater.from(mContext), parent, false))

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = items[position]
        holder.design.languageName.text = item.flagName
        holder.design.languageFlag.setImageResource(item.drawable)
        holder.design.languageCardLayout.setBackgroundResource(
            if (item.id == Locale.getDefault().language) R.drawable.selected_15r_purple else R.drawable.radius_15_2121
        )
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(item) }
    }

    override fun getItemCount(): Int = items.size

    inner class Viewholder(val design: LanguageCardViewBinding) : RecyclerView.ViewHolder(design.root)
}
