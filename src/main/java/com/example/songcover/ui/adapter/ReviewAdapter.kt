/*
 * Shows a fixed list of Review entries in a RecyclerView. Each row inflates the reviews card
 * binding with the supplied context and fills the name, content and subtitle views from the Review
 * at that position.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.songcover.ui.model.Review
import com.ixvarix.singai.databinding.ReviewsCardViewBinding

class ReviewAdapter(var mContext: Context, val items: List<Review>) :
    RecyclerView.Adapter<ReviewAdapter.Viewholder>() {

    inner class Viewholder(var design: ReviewsCardViewBinding) : RecyclerView.ViewHolder(design.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val binding =
            ReviewsCardViewBinding.inflate(LayoutInflater.from(mContext), parent, false)

        return Viewholder(binding)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val review = items[position]
        holder.design.userName.setText(review.name)
        // Content and subtitle go through getString, so they must be valid string resource IDs, or
        // getString throws Resources.NotFoundException.
        holder.design.userContent.setText(holder.itemView.context.getString(review.content))
        holder.design.userSubtitle.setText(holder.itemView.context.getString(review.subtitle))
    }
}
