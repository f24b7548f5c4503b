/*
 * Shows the transaction history, one row per order with its name, amount, date and time, and an
 * icon. A "wifi" row shows the voucher number and hides the meter line; a "solar" row does the
 * opposite. Rows build up through add, which appends and redraws the whole list, using a context
 * captured in onCreateViewHolder.
 */
package com.lanbefen.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.R
import com.lanbefen.databinding.ItemTransationBinding
import com.lanbefen.model.AllTransactionRes
import com.lanbefen.utils.DateTimeHelper

class TransactionAdapter : RecyclerView.Adapter<TransactionAdapter.viewHolder>() {

    lateinit var context: Context
    /**
     * Only add changes this list, and it only appends.
     */
    var data = ArrayList<AllTransactionRes.dataTransaction>()


    inner class viewHolder(val binding: ItemTransationBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): viewHolder {
        context = parent.context
        return viewHolder(
            ItemTransationBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: viewHolder, position: Int) {
        data[position].let {
            holder.binding.apply {
                tvName.text = it.name
                tvDes.text = "Meter Number : " + it.meter_number
                tvAmount.text = "R " + it.amount
                tvCreated.text = DateTimeHelper.convertFormat(
                    it.created_date,
                    "yyyy-MM-dd HH:mm:ss", "dd MMM yyyy\nhh:mm aa"
                )
                tvVoucherNumber.text = "Voucher Number : " + it.code
                // Only "wifi" and "solar" set the icon and the two visibilities here. Any other
                // order_type changes none of them.
                if (it.order_type == "wifi") {
                    imgTransaction.setImageDrawable(context.resources.getDrawable(R.drawable.ic_wifi))
                    tvVoucherNumber.visibility = View.VISIBLE
                    tvDes.visibility = View.GONE
                } else if (it.order_type == "solar") {
                    imgTransaction.setImageDrawable(context.resources.getDrawable(R.drawable.ic_solar_panel))
                    tvDes.visibility = View.VISIBLE
                    tvVoucherNumber.visibility = View.GONE
                }
            }
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * Appends the new page to the existing rows, then rebinds the whole list.
     */
    fun add(data: ArrayList<AllTransactionRes.dataTransaction>) {
        this.data.addAll(data)
        notifyDataSetChanged()
    }
}
