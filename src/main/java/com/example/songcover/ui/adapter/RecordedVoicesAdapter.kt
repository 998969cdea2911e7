/*
 * Binds each take to a row showing the file's name, taken from the end of its path, and its
 * length. Deleting is left to the callback, which gets the take; the adapter never changes its own
 * list, so a removal shows only once the caller supplies a new one.
 */
package com.example.songcover.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.example.songcover.ui.model.AudioRecord
import com.ixvarix.singai.databinding.CardviewUploadrecordedVoicesBinding
import java.io.File

/** The takes gathered for a clone: name and length of each, and a delete button. */
class RecordedVoicesAdapter(
    private val items: List<AudioRecord>,
    private val onDelete: (AudioRecord) -> Unit
) : RecyclerView.Adapter<RecordedVoicesAdapter.Viewholder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Viewholder(CardviewUploadrecordedVoicesBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = items[position]
        holder.design.songName.text = File(item.path).name
        // Duration is in milliseconds: 125400 gives 125400/60000 = 2 minutes and 125400/1000%60 =
        // 5 seconds, shown as 02:05. Minutes are not capped, so an hour shows as 60:00.
        holder.design.duration.text = String.format("%02d:%02d", item.duration / 60000, item.duration / 1000 % 60)
        holder.design.deleteRecord.setOnClickListener { onDelete(item) }
    }

    override fun getItemCount() = items.size

    inner class Viewholder(val design: CardviewUploadrecordedVoicesBinding) : RecyclerView.ViewHolder(design.root)
}
