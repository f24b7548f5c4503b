/*
 * Lists meter search results as single lines and hands a tapped result to the OnClickListener
 * given at construction. Each add replaces the whole list, so only the latest search results are
 * shown.
 */
package com.lanbefen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.databinding.ItemSearchBinding
import com.lanbefen.model.SearchMeterRes

class SearchMeterAdapter(val onClick: OnClickListener) : RecyclerView.Adapter<SearchMeterAdapter.viewHolder>() {
    lateinit var context: Context
    var data=ArrayList<SearchMeterRes.Data>()
    inner class viewHolder(val binding: ItemSearchBinding) : RecyclerView.ViewHolder(binding.root)
    /**
     * Implemented by the host screen. setData receives the row's item object itself.
     */
    interface OnClickListener{
        fun setData(data: SearchMeterRes.Data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        context=parent.context
        return viewHolder(
            ItemSearchBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        data[position].let { item ->
            holder.binding.apply {
                // For example, meter_number "123", name "X" and phone "555" display as "123 / X /
                // 555".
                tvSearch.text=item.meter_number+" / "+item.name+" / "+item.phone
                // Set again on every bind so that a recycled row reports the item it shows now,
                // not the one it showed before.
                holder.itemView.setOnClickListener {
                    onClick.setData(item)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
    fun add(data: List<SearchMeterRes.Data>) {
        // Clearing first makes each call replace the results instead of adding to them.
        this.data.clear()
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
