/*
 * Binds a list of LifeSuggestion to cards inflated from bftq_item_life, setting icon, title and,
 * where the layout has one, the brief. LifeSettingAdapter reuses this ViewHolder for its own rows.
 */
package com.raldador.bftq.ui.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.raldador.bftq.R
import com.raldador.bftq.entity.LifeSuggestion

/** Home's life suggestion grid: a card shows the icon, the title and the brief. */
class LifeAdapter : RecyclerView.Adapter<LifeAdapter.ViewHolder>() {
    private var list: List<LifeSuggestion> = ArrayList()

    /**
     * Replaces the list without notifying observers, so a caller must tell the adapter to redraw
     * for the change to show.
     */
    fun setList(list: List<LifeSuggestion>) {
        this.list = list
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.bftq_item_life, parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = list[position]
        holder.ivIcon.setImageResource(item.imgRes)
        holder.tvTitle.text = item.title
        holder.tvDesc?.text = item.desc
    }

    override fun getItemCount(): Int = list.size

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val ivIcon = itemView.findViewById<ImageView>(R.id.ivIcon)!!
        val tvTitle = itemView.findViewById<TextView>(R.id.tvTitle)!!
        /**
         * Nullable, unlike the other two, so a layout without tvDesc can still be held; the picker
         * adapter never binds a brief.
         */
        val tvDesc: TextView? = itemView.findViewById(R.id.tvDesc)
    }
}
