/*
 * Binds VoiceModel items to voice cards. For each card it picks a clone, normal or locked look
 * from subscription and clone flags that are fixed at construction. One selectedPosition is shared
 * by all holders. Tapping a card image changes it, redraws the old and new cards so only the
 * selected one has the purple stroke, switches the caller's three views and then notifies the
 * listeners. onBindViewHolder first resets every view a branch may change, so each branch sets
 * only what differs.
 */
package com.example.songcover.ui.adapter

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.example.songcover.ui.model.ProgressButton
import com.example.songcover.ui.model.VoiceModel
import com.google.firebase.Timestamp
import com.ixvarix.singai.R
import com.ixvarix.singai.databinding.VoiceCardViewBinding

/**
 * The "create_voice" card depends on hasClone and isGenerating. Other cards are locked unless the
 * user is subscribed or their id is in freeVoiceIds. Selection also toggles three views owned by
 * the caller.
 */
class VoiceCardAdapter(
    var mContext: Context, val items: List<VoiceModel>, private val songInfoLayout: View,
    private val createTextView: View,
    private val createAiCoversTopText: View, private val listener: OnVoiceCardInteractionListener,
    private val isSubscribed: Boolean,

    private val hasClone: Boolean,
    private val isGenerating: Boolean,
    private val freeVoiceIds: List<String>,
    private val onItemClickListener: (Int) -> Unit
) : RecyclerView.Adapter<VoiceCardAdapter.Viewholder>() {


    /**
     * Optional second listener. Unlike listener, it also receives deselection.
     */
    interface OnCategoryClickListener {
        fun onCategoryClick(position: Int, item: VoiceModel)
    }

    /**
     * Stays null until setOnCategoryClickListener is called; until then, taps reach only listener.
     */
    private var onCategoryClickListener: OnCategoryClickListener? = null


    fun setOnCategoryClickListener(listener: OnCategoryClickListener) {
        this.onCategoryClickListener = listener
    }

    /**
     * Receives real selections only; deselection is never sent here.
     */
    interface OnVoiceCardInteractionListener {
        fun onVoiceCardSelected(item: VoiceModel, position: Int)

    }


    /**
     * NO_POSITION means no card is selected. selectedItem must not be read then.
     */
    var selectedPosition: Int = RecyclerView.NO_POSITION

    /**
     * Works in three steps: reset the shared view state, choose a branch by item id and flags,
     * then paint the selection stroke. The flags are vals, so new flag values need a new adapter.
     */
    override fun onBindViewHolder(holder: Viewholder, position: Int) {
        val item = items[position]

        Log.d("buradayim", "onBindViewHolder: $isGenerating")

        // Recycled views may still carry the dimmed look of a locked item, the generating look
        // or the top-right action of the clone card
        holder.design.cardImgView.alpha = 1f
        holder.design.cardImgView.visibility = View.VISIBLE
        holder.hideProgress()
        holder.design.cardViewLayout.isEnabled = true
        holder.design.topRightImage.setOnClickListener(null)

        // "create_voice" is the card for the user's own cloned voice
        if (item.id == "create_voice") {
            // Without a clone, the card shows a bundled drawable that depends on isSubscribed
            // instead of item.imageUrl, and it has no top-right action.
            if (!hasClone) {

                val drawableId =
                    if (isSubscribed) R.drawable.sing_ai_subscribed else R.drawable.sing_ai
                Glide.with(holder.itemView.context).load(drawableId)
                    .into(holder.design.cardImgView)
                holder.design.topRightImage.visibility = View.GONE

                holder.design.textViewArtist.text = item.name
            } else {

                // While a clone is generating, the image that carries the select listener is
                // hidden, progress is shown and the card layout is disabled.
                if (isGenerating) {
                    holder.design.cardImgView.visibility = View.GONE

                    holder.showProgress()
                    holder.design.textViewArtist.text = item.name
                    holder.design.cardViewLayout.isEnabled = false
                    holder.design.topRightImage.visibility = View.GONE


                } else {
                    Glide.with(holder.itemView.context).load(item.imageUrl)
                        .into(holder.design.cardImgView)
                    holder.design.topRightImage.visibility = View.VISIBLE

                    holder.design.cardImgView.visibility = View.VISIBLE

                    holder.hideProgress()
                    holder.design.textViewArtist.text = item.name

                    // topRightImage was just made visible; this check then limits the top-right
                    // action on a finished clone to subscribers.
                    if (isSubscribed) {
                        holder.design.topRightImage.visibility = View.VISIBLE

                    } else {
                        holder.design.topRightImage.visibility = View.GONE

                    }

                    // This reports the bound position to onItemClickListener and is separate from
                    // selection.
                    holder.design.topRightImage.setOnClickListener {
                        onItemClickListener(position)
                    }
                }
            }
        } else if (isSubscribed) {

            Glide.with(holder.itemView.context).load(item.imageUrl)
                .into(holder.design.cardImgView)
            holder.design.textViewArtist.text = item.name

            holder.design.topRightImage.visibility = View.GONE
        } else {

            // Non-subscribers can use only voices whose ids appear in freeVoiceIds. Every other
            // card gets a lock icon and half alpha.
            if (freeVoiceIds.contains(item.id)) {

                Glide.with(holder.itemView.context).load(item.imageUrl)
                    .into(holder.design.cardImgView)
                holder.design.textViewArtist.text = item.name

                holder.design.topRightImage.visibility = View.GONE
            } else {

                Glide.with(holder.itemView.context).load(item.imageUrl)
                    .into(holder.design.cardImgView)
                holder.design.textViewArtist.text = item.name
                holder.design.topRightImage.visibility = View.VISIBLE
                holder.design.topRightImage.setImageResource(R.drawable.lock)

                holder.design.cardImgView.alpha = 0.5f
            }

        }

        // Selection is drawn only as the stroke colour. With card 3 selected, card 3 gets purple1
        // and every other bound card gets transparent.
        if (position == selectedPosition) {
            holder.design.cardImgView.setStrokeColorResource(R.color.purple1)
        } else {
            holder.design.cardImgView.setStrokeColorResource(android.R.color.transparent)
        }

    }

    /**
     * Inner, so the click listener can read and change the adapter's selectedPosition and call
     * notifyItemChanged.
     */
    inner class Viewholder(var design: VoiceCardViewBinding) :
        RecyclerView.ViewHolder(design.root) {

        /**
         * Built once per holder over its root view. showProgress and hideProgress drive it on each
         * bind.
         */
        private val progressButton: ProgressButton = ProgressButton(mContext, design.root)

        val progressBar: LinearLayout = itemView.findViewById(R.id.progressBar)

        init {

            // The listener is on the image only, so taps elsewhere on the card do not change the
            // selection.
            design.cardImgView.setOnClickListener {


                // Tapping the selected card again clears the selection
                val previousSelectedPosition = selectedPosition
                selectedPosition =
                    if (selectedPosition == adapterPosition) RecyclerView.NO_POSITION else adapterPosition

                // Both positions are refreshed so the stroke moves: going from 2 to 5 redraws card
                // 2 without it and card 5 with it.
                notifyItemChanged(previousSelectedPosition)
                notifyItemChanged(selectedPosition)

                // Runs before the listeners, so the caller's views already match the new selection
                // when the listeners are called.
                updateViewVisibility()

                if (selectedPosition != RecyclerView.NO_POSITION) {
                    onCategoryClickListener?.onCategoryClick(adapterPosition, items[adapterPosition])


                    listener.onVoiceCardSelected(items[adapterPosition], adapterPosition)
                } else {

                    // Deselection is sent as position NO_POSITION with a placeholder VoiceModel,
                    // because the callback takes a non-null item. Listeners must check the
                    // position.
                    onCategoryClickListener?.onCategoryClick(
                        RecyclerView.NO_POSITION, VoiceModel(
                            "",
                            "", "", Timestamp.now(), "", listOf()
                        )
                    )
                }

            }
        }

        fun bind(item: VoiceModel) {


            if (isGenerating) {
                progressBar.visibility = View.VISIBLE
            } else {
                progressBar.visibility = View.GONE
            }

        }

        /**
         * In onBindViewHolder this is called only for a generating clone card; hideProgress at the
         * top of every bind undoes it.
         */
        fun showProgress() {
            progressButton.buttonActivated()


        }

        fun hideProgress() {

            progressButton.buttonFinished()
        }
    }


    /**
     * Throws IndexOutOfBoundsException while selectedPosition is NO_POSITION.
     */
    val selectedItem: VoiceModel
        get() = items[selectedPosition]

    /**
     * When a card is selected, the song info and top text are shown and the create text is hidden;
     * with no selection it is the reverse. Only the tap handler calls this.
     */
    private fun updateViewVisibility() {
        if (selectedPosition != RecyclerView.NO_POSITION) {
            songInfoLayout.visibility = View.VISIBLE
            createAiCoversTopText.visibility = View.VISIBLE
            createTextView.visibility = View.GONE
        } else {
            songInfoLayout.visibility = View.GONE
            createAiCoversTopText.visibility = View.GONE
            createTextView.visibility = View.VISIBLE
        }

    }


    /**
     * Inflates with mContext instead of parent.context, so cards take the theme of the context
     * passed to the adapter.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Viewholder {
        val design =
            VoiceCardViewBinding.inflate(LayoutInflater.from(mContext), parent, false)
        return Viewholder(design)
    }

    override fun getItemCount(): Int {

        return items.size

    }

}
