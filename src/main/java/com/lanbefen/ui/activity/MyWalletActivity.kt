/*
 * Shows the wallet balance and a paged transaction history. onCreate binds the layout, registers
 * the screen with a DataViewModel and subscribes to its wallet LiveData, then requests page 1. A
 * scroll listener asks for further pages. Each successful response updates the balance card and
 * the total page count, and appends rows to the adapter. The page, totalPage and isLoading fields
 * are shared between the scroll listener and the observer, and isLoading keeps at most one request
 * outstanding.
 */
package com.lanbefen.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.R
import com.lanbefen.adapter.MyWalletAdapter
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivityMyWalletBinding
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView

class MyWalletActivity : BaseActivity(), View.OnClickListener, dataView {
    lateinit var binding: ActivityMyWalletBinding
    /**
     * Last page requested, starting at 1. Only the scroll listener raises it, just before each
     * further request.
     */
    var page = 1
    var totalPage = 1
    /**
     * Set true just before each request. Only a response whose status is true resets it, so
     * scrolling cannot send another page request meanwhile.
     */
    var isLoading: Boolean = false
    lateinit var viewModel: DataViewModel
    lateinit var adapter: MyWalletAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_my_wallet)
        setUpViewModel()
        observed()
        inits()
    }

    fun setUpViewModel() {
        viewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        viewModel.setView(this)
    }

    fun observed() {
        viewModel.myWalletResLiveData.observe(this, Observer {
            if (it != null) {
                if (it.status) {
                    binding.llCard.visibility = View.VISIBLE
                    binding.tvLblHistory.visibility = View.VISIBLE
                    binding.tvBalance.text = "R ${formatNumber(it.wallet_balance)}"
                    isLoading = false
                    // The total page count comes from each response, and the scroll listener asks
                    // for more only while page is below it.
                    totalPage = it.total_page
                    adapter.add(it.data)

                }
            }
        })
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.imgBack -> {
                finish()
            }
        }
    }

    private fun inits() {
        binding.imgBack.setOnClickListener(this)
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcvTransaction.layoutManager = manager
        // The adapter is assigned here and never replaced, so each response's rows are appended to
        // the same list.
        adapter = MyWalletAdapter()
        binding.rcvTransaction.adapter = adapter
        // Request the next page once the end of the list is visible
        binding.rcvTransaction.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisibleItem = manager.findFirstVisibleItemPosition()
                if (!isLoading) {
                    if ((totalPage > page)) {
                        // With 5 rows on screen starting at position 15 of 20, 5 + 15 >= 20 holds,
                        // so page 2 is requested if totalPage is above 1.
                        if (visibleItemCount + pastVisibleItem >= totalItemCount) {
                            // findFirstVisibleItemPosition returns -1 when nothing is laid out, so
                            // an empty list never triggers paging.
                            if (pastVisibleItem >= 0) {
                                page += 1
                                isLoading = true
                                viewModel.getMyWalletTransaction(page)
                            }
                        }
                    }
                }
            }
        })
        // The first page is requested with isLoading already true, so the scroll listener stays
        // idle until the first successful response arrives.
        isLoading = true
        viewModel.getMyWalletTransaction(page)
    }
}
