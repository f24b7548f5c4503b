/*
 * Shows wifi plans, one row per plan with its validity, price and description. Pressing a row's
 * recharge button passes the plan's id to the listener. Plans build up through add, which appends
 * and redraws the whole list.
 */
package com.lanbefen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.R
import com.lanbefen.databinding.ItemWifiBinding
import com.lanbefen.model.WifiPlanListRes

/**
 * Kept as a var, so the receiver of plan clicks can be swapped after construction.
 */
class WifiPlanAdapter(internal var listener: onClickListener) :
    RecyclerView.Adapter<WifiPlanAdapter.ViewHolder>() {
    /**
     * Null until onCreateViewHolder sets it. The !! in onBindViewHolder throws if it is still
     * null.
     */
    var context: Context? = null
    val data: ArrayList<WifiPlanListRes.Data> = ArrayList()
    class ViewHolder(val binding: ItemWifiBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding: ItemWifiBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_wifi, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val details = data[position]
        holder.binding.tvValidity.text = details.validity
        holder.binding.tvPlan.text = context!!.resources.getString(R.string.R) + " " + details.amount
        holder.binding.tvDes.text = details.description
        // Only the plan id reaches the listener, not the item itself.
        holder.binding.btnRecharge.setOnClickListener { listener.onItemClick(details.id) }
    }

    /**
     * Appends rather than replaces, so calling it twice with the same plans lists them twice.
     */
    fun add(data: ArrayList<WifiPlanListRes.Data>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Implemented by the host, which is notified through onItemClick when a plan's recharge button
     * is pressed.
     */
    interface onClickListener {
        fun onItemClick(id: Int)
    }
}
