/*
 * Drives the life suggestion picker with LifeAdapter's ViewHolder on bftq_item_life_setting rows.
 * A click flips the tapped entry's isSelect in the shared list, rebinds that row so its selected
 * state redraws, then hands the position to the listener. The list is public, so the owner can
 * read the toggled flags back.
 */
package com.raldador.bftq.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.raldador.bftq.R
import com.raldador.bftq.entity.LifeSuggestion
import com.raldador.bftq.utils.OnItemClickListener

/** The life suggestion picker: a tap toggles the entry, shows the change and tells the listener. */
class LifeSettingAdapter : RecyclerView.Adapter<LifeAdapter.ViewHolder>() {
    var list: List<LifeSuggestion> = ArrayList()
    private var onItemClickListener: OnItemClickListener? = null

    fun setOnItemClickListener(listener: OnItemClickListener) {
        onItemClickListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LifeAdapter.ViewHolder {
        val holder = LifeAdapter.ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.bftq_item_life_setting, parent, false)
        )
        holder.itemView.setOnClickListener {
            // Read at click time rather than at bind time, because one holder serves different
            // rows as it is recycled.
            val pos = holder.adapterPosition
            // Changes the LifeSuggestion in place, so anyone holding the same list sees the new
            // flag.
            list[pos].isSelect = !list[pos].isSelect
            notifyItemChanged(pos)
            onItemClickListener?.onClick(pos)
        }
        return holder
    }

    override fun onBindViewHolder(holder: LifeAdapter.ViewHolder, position: Int) {
        val item = list[position]
        holder.ivIcon.setImageResource(item.imgRes)
        holder.tvTitle.text = item.title
        // The item's background selector tells selected entries from the others.
        holder.itemView.isSelected = item.isSelect
    }

    override fun getItemCount(): Int = list.size
}
