/*
 * Shows a wallet history list in a RecyclerView, one row per entry with its recharge type, amount
 * type, coloured amount, time and date. Rows build up through add, which appends to data and
 * redraws the whole list. The context is taken from the parent in onCreateViewHolder, and
 * onBindViewHolder uses it for colours and icons, so binding depends on a view holder having been
 * created first.
 */
package com.lanbefen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.R
import com.lanbefen.databinding.ItemMyWalletBinding
import com.lanbefen.model.MyWalletRes
import com.lanbefen.utils.DateTimeHelper

class MyWalletAdapter : RecyclerView.Adapter<MyWalletAdapter.viewHolder>() {
    /**
     * Reassigned on every onCreateViewHolder. It is uninitialised until the first holder is
     * created.
     */
    lateinit var context: Context
    /**
     * Only add changes this list, and add never removes entries.
     */
    var data=ArrayList<MyWalletRes.Data>()
    inner class viewHolder(val binding: ItemMyWalletBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        context=parent.context
        return viewHolder(
            ItemMyWalletBinding.inflate(
            LayoutInflater.from(context),
            parent,
            false
        ))
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        data[position].let {
            holder.binding.apply {
                tvName.text=it.recharge_type
                tvDes.text=it.amount_type
                // This is an exact, case-sensitive match. Only "credit" turns the amount green;
                // any other amount_type, empty included, shows red.
                if(it.amount_type=="credit"){
                    tvAmount.setTextColor(context.resources.getColor(R.color.green))
                }else{
                    tvAmount.setTextColor(context.resources.getColor(R.color.red))
                }
                tvAmount.text="R "+it.amount
                // The time of day is reformatted from 24-hour to 12-hour, so 14:05:00 becomes
                // "02:05 PM"; the next line keeps only the date part.
                tvCreated.text=DateTimeHelper.convertFormat(it.created_date,"yyyy-MM-dd HH:mm:ss","hh:mm aa")
                tvCreatedDate.text=DateTimeHelper.convertFormat(it.created_date,"yyyy-MM-dd HH:mm:ss","dd MMM yyyy")
                // Other recharge types show no icon, so a reused view drops its previous row's.
                if(it.recharge_type=="wifi"){
                    imgTransaction.setImageDrawable(context.resources.getDrawable(R.drawable.ic_wifi))
                }else if(it.recharge_type=="solar"){
                    imgTransaction.setImageDrawable(context.resources.getDrawable(R.drawable.ic_solar_panel))
                }else{
                    imgTransaction.setImageDrawable(null)
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }
    /**
     * Appends rather than replaces, so repeated calls stack up, and notifyDataSetChanged rebinds
     * every row instead of only the new ones.
     */
    fun add(data: List<MyWalletRes.Data>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
