/*
 * Shows the solar plan list passed to the constructor, one row per plan with its validity,
 * description and price on the recharge button. Pressing the button opens SolarRechargeActivity
 * with that plan in a Bundle. There is no add method, so the caller owns the list and must notify
 * the adapter after changing it.
 */
package com.lanbefen.adapter

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView

import com.lanbefen.R
import com.lanbefen.databinding.ItemSolarBinding
import com.lanbefen.model.SolarPanelListRes
import com.lanbefen.ui.activity.SolarRechargeActivity

class SolarPanelAdapter(val data: ArrayList<SolarPanelListRes.Data>) : RecyclerView.Adapter<SolarPanelAdapter.ViewHolder>() {
    /**
     * Null until onCreateViewHolder sets it. The !! uses in onBindViewHolder throw if binding
     * happens before that.
     */
    var context: Context? = null
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        context = parent.context
        val binding: ItemSolarBinding = DataBindingUtil.inflate(
            LayoutInflater.from(parent.context), R.layout.item_solar, parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val details = data[position]
        holder.binding.tvValidity.text =
            context!!.resources.getString(R.string.validity) + " " + details.validity
        holder.binding.tvDes.text = details.description
        // The button shows the currency string resource, a space and the amount.
        holder.binding.btnRecharge.text = context!!.resources.getString(R.string.R) + " " + details.amount
        holder.binding.btnRecharge.setOnClickListener {
            val bundle = Bundle()
            // The receiving activity reads the plan under the key "data". putSerializable only
            // accepts a Serializable value, so the plan type must implement it.
            bundle.putSerializable("data", details)
            context!!.startActivity(
                Intent(
                    context, SolarRechargeActivity::class.java
                ).putExtras(bundle)
            )
        }
    }

    override fun getItemCount(): Int {
        return data.size
    }

    /**
     * A plain nested class: unlike the other holders, it needs no access to the adapter.
     */
    class ViewHolder(val binding: ItemSolarBinding) : RecyclerView.ViewHolder(binding.root)

}
