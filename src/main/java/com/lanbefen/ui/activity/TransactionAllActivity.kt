/*
 * Shows a paged list of transactions in a vertical RecyclerView. It loads page 1 at startup and
 * loads further pages as the user scrolls to the end. onCreate binds the layout, gets the
 * DataViewModel and registers the observer before inits sends the first request. Each successful
 * response clears the loading flag, updates totalPage and appends its items to the adapter. The
 * isLoading and page fields are shared by the scroll listener and the observer, so no new page is
 * requested while a request is still pending.
 */
package com.lanbefen.ui.activity

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.lanbefen.R
import com.lanbefen.adapter.TransactionAdapter
import com.lanbefen.base.BaseActivity
import com.lanbefen.databinding.ActivityTransactionAllBinding
import com.lanbefen.mvvm.DataViewModel
import com.lanbefen.mvvm.dataView

class TransactionAllActivity : BaseActivity(), View.OnClickListener, dataView {
    lateinit var binding: ActivityTransactionAllBinding
    lateinit var viewModel: DataViewModel
    lateinit var adapter: TransactionAdapter
    /**
     * Set to true when a request is sent and back to false when a successful response arrives; the
     * scroll listener does nothing while it is true.
     */
    var isLoading = false
    var page = 1
    /**
     * Starts at 1, so the scroll listener cannot ask for page 2 until the first response reports
     * the real page count.
     */
    var totalPage = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitleColorAccent()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_transaction_all)
        setUpViewModel()
        observed()
        inits()
    }

    fun setUpViewModel() {
        viewModel = ViewModelProvider(this).get(DataViewModel::class.java)
        viewModel.setView(this)
    }

    fun observed() {
        viewModel.allTransactionResLiveData.observe(this) {
            if (it != null) {
                if (it.isStatus) {
                    isLoading = false
                    totalPage = it.total_page
                    // Items are appended, not replaced, so each page adds to the rows already
                    // shown.
                    adapter.add(it.data)
                }
            }
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                finish()
            }
        }
    }

    private fun inits() {
        val manager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        binding.rcvTransaction.layoutManager = manager
        binding.imgBack.setOnClickListener(this)
        adapter = TransactionAdapter()
        binding.rcvTransaction.adapter = adapter

        // Request the next page once the end of the list is reached
        binding.rcvTransaction.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                val visibleItemCount = manager.childCount
                val totalItemCount = manager.itemCount
                val pastVisibleItem = manager.findFirstVisibleItemPosition()
                if (!isLoading) {
                    // The end of the list counts as reached when the visible rows plus the first
                    // visible index cover every item. For example, 10 visible rows starting at
                    // index 15 of 25 items gives 10 + 15 >= 25, so page 1 with totalPage 3 asks
                    // for page 2. The pastVisibleItem >= 0 test skips the -1 that is returned when
                    // no row is laid out.
                    if ((totalPage > page) && ((visibleItemCount + pastVisibleItem) >= totalItemCount)
                        && pastVisibleItem >= 0
                    ) {
                        // The page number is incremented before the call, so the request asks for
                        // the next page and not the one already shown.
                        page++
                        isLoading = true
                        viewModel.getAllTransaction(page)
                    }
                }
            }
        })

        // The flag is raised before the first request, so scrolling while page 1 loads does not
        // start a second request.
        isLoading = true
        viewModel.getAllTransaction(page)
    }
}
