/*
 * Runs the shop search screen, which has a list of hot shops, a row of saved search-history chips
 * and a list of results that replaces the first two while a search is shown. initView binds the
 * layout and sets up the three adapters, then creates the view model and observes its three
 * LiveData streams. initData asks the model for the hot list and the stored history. A search from
 * the button or the keyboard moves the query to the front of the history, saves that history as
 * JSON, then requests results for the current location. The results observer switches the screen
 * to the result list.
 */
package com.alnevia.store.ui.activity.business

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.bean.HomeSearchBean
import com.alnevia.store.bean.HomeSearchHistoryBean
import com.alnevia.store.databinding.ActivityHomeSearchShopLayoutBinding
import com.alnevia.store.ui.Common
import com.alnevia.store.ui.adapter.SearchAdapter
import com.alnevia.store.ui.adapter.SearchResultAdapter
import com.alnevia.store.ui.adapter.SearchHistoryAdapter
import com.alnevia.store.ui.viewmodel.HomeSearchShopModel
import com.alnevia.store.utils.MmKvUtils
import com.alnevia.store.widget.flow.FlowLayoutManager
import com.google.gson.Gson

import java.util.ArrayList

class HomeSearchShopActivity : AppActivity() {

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, HomeSearchShopActivity::class.java))
        }
    }

    lateinit var binding: ActivityHomeSearchShopLayoutBinding
    /**
     * This is nullable and every call uses ?., so a request made before initViewModel assigns it
     * does nothing.
     */
    private var model: HomeSearchShopModel? = null
    private lateinit var mHotAdapter: SearchAdapter
    private lateinit var mResultAdapter: SearchResultAdapter
    private lateinit var mHistoryAdapter: SearchHistoryAdapter

    /**
     * initListView runs first because the observers set up in initViewModel call the lateinit
     * adapters it assigns.
     */
    override fun initView() {
        statusBarConfig.init()
        // The binding wraps the first child of contentView, so the layout's root view must sit at
        // that position.
        binding = ActivityHomeSearchShopLayoutBinding.bind(contentView.getChildAt(0))
        initListView()
        initViewModel()
    }

    private fun initViewModel() {
        // The model is built directly by the factory, not fetched from a ViewModelStore, so each
        // call makes a new instance that does not survive recreation of the activity.
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
            .create(HomeSearchShopModel::class.java)
        model?.run {
            shopInfoLiveData?.observe(this@HomeSearchShopActivity) { data: List<HomeSearchBean?>? ->
                mHotAdapter.setData(data)
            }
        }
        model?.run {
            // A non-null result hides the hot/history block and shows the result list. A null
            // result leaves the screen unchanged.
            homeIndexInfoLiveData?.observe(this@HomeSearchShopActivity) { data ->
                data?.run {
                    binding.recyclerview2?.visibility = View.VISIBLE
                    binding.shopSearchLayout?.visibility = View.GONE
                    mResultAdapter.setData(data.list)
                }
            }
        }
        model?.run {
            shopHistoryLiveData?.observe(this@HomeSearchShopActivity) { data: HomeSearchHistoryBean? ->
                data?.run {
                    // A null or empty list hides the history title and chips. The adapter still
                    // receives the list either way.
                    if (this.list.isNullOrEmpty()) {
                        binding.shopSearchHistoryTitleLayout?.visibility = View.GONE
                        binding.recyclerview3?.visibility = View.GONE
                    } else {
                        binding.shopSearchHistoryTitleLayout?.visibility = View.VISIBLE
                        binding.recyclerview3?.visibility = View.VISIBLE
                    }
                    mHistoryAdapter.setData(this.list)
                }
            }
        }
    }

    private fun initListView() {
        binding.shopBack.setOnClickListener { v: View? -> finish() }

        binding.shopSearchAction.setOnClickListener { v: View? ->
            doSearch(true)
        }

        // Only the IME search action triggers a search. Returning false leaves the action
        // unconsumed, so default handling still runs.
        binding.shopSearchInput.setOnEditorActionListener { v: TextView?, actionId: Int, event: KeyEvent? ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                doSearch(true)
            }
            false
        }

        binding.shopSearchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Only clearing the field is handled here. It returns to the hot/history view and
            // resets searchContent without making a request.
            override fun afterTextChanged(s: Editable?) {
                if (binding.shopSearchInput.text?.isEmpty() == true) {
                    binding.recyclerview2?.visibility = View.GONE
                    binding.shopSearchLayout?.visibility = View.VISIBLE
                    mResultAdapter.searchContent = ""
                }
            }
        })

        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        (binding.recyclerview.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mHotAdapter = SearchAdapter(this, null)
        mHotAdapter.onItemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View?, position: Int) {
                val data: HomeSearchBean = mHotAdapter.getItem(position)
                // Tapping a hot item or a result item opens the shop screen with that item's id as
                // a string.
                HomeShopActivity.open(this@HomeSearchShopActivity, data.id.toString())
            }
        }
        binding.recyclerview.adapter = mHotAdapter

        binding.recyclerview2.layoutManager = LinearLayoutManager(this)
        (binding.recyclerview2.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mResultAdapter = SearchResultAdapter(this, null)
        mResultAdapter.onItemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView, itemView: View?, position: Int) {
                val data: HomeBean.ShopDataBean = mResultAdapter.getItem(position)
                HomeShopActivity.open(this@HomeSearchShopActivity, data.id.toString())
            }
        }
        binding.recyclerview2.adapter = mResultAdapter
        binding.recyclerview2.visibility = View.GONE
        binding.shopSearchLayout.visibility = View.VISIBLE

        // FlowLayoutManager lays out the history entries as chips rather than as a vertical list.
        binding.recyclerview3.layoutManager = FlowLayoutManager()
        (binding.recyclerview3.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mHistoryAdapter = SearchHistoryAdapter(this, null)
        mHistoryAdapter.onItemClickListener = object : BaseAdapter.OnItemClickListener {
            override fun onItemClick(recyclerView: RecyclerView?, itemView: View?, position: Int) {
                // This calls doSearch with isAction false, so the tapped entry is searched but the
                // history is neither reordered nor saved.
                binding.shopSearchInput.setText(mHistoryAdapter.getItem(position))
                doSearch()
            }
        }
        binding.recyclerview3.adapter = mHistoryAdapter

        // Clearing empties the adapter, hides the history views and removes the same key that
        // doSearch writes.
        binding.shopDel.setOnClickListener {
            mHistoryAdapter.setData(ArrayList<String>())
            mHistoryAdapter.notifyDataSetChanged()
            binding.shopSearchHistoryTitleLayout.visibility = View.GONE
            binding.recyclerview3.visibility = View.GONE
            MmKvUtils.removeData("key_shop_search_history")
        }
    }

    /**
     * isAction is true only for the search button and the keyboard action. Only then is the query
     * recorded in history.
     */
    private fun doSearch(isAction: Boolean = false) {
        if (binding.shopSearchInput.text?.isEmpty() == false) {
            val search = binding.shopSearchInput.text.toString()
            if (isAction) {
                // An empty or null history is replaced with a new list so the add below has a list
                // to insert into.
                if (mHistoryAdapter.data.isNullOrEmpty()){
                    mHistoryAdapter.setData(ArrayList<String>())
                }
                // Removing the query first keeps entries unique. For example, history ["a","b"]
                // plus search "b" becomes ["b","a"]. Nothing limits the length of the list.
                if (mHistoryAdapter.data?.contains(search) == true){
                    mHistoryAdapter.data?.remove(search)
                }
                mHistoryAdapter.data?.add(0, search)
                if (!mHistoryAdapter.data.isNullOrEmpty()) {
                    binding.shopSearchHistoryTitleLayout?.visibility = View.VISIBLE
                    binding.recyclerview3?.visibility = View.VISIBLE
                }

                mHistoryAdapter.notifyDataSetChanged()
                val shopSearchBean = HomeSearchHistoryBean()
                // The cast expects the adapter's data to be an ArrayList<String>. The whole list
                // is stored as one JSON string under the key.
                shopSearchBean.list = mHistoryAdapter.data as ArrayList<String>
                MmKvUtils.setData("key_shop_search_history", Gson().toJson(shopSearchBean))
                binding.shopDel?.visibility = View.VISIBLE
            }
            // searchContent is set before the request, so the result adapter already holds the
            // query when the results arrive.
            mResultAdapter.searchContent = search
            // The first three paging/filter parameters keep their defaults
            model?.getHomeIndexInfo(
                lng = Common.lng.toString(),
                lat = Common.lat.toString(),
                keywords = search
            )
        } else {
            // An empty input sends no request. It only returns the screen to the hot/history view.
            binding.recyclerview2?.visibility = View.GONE
            binding.shopSearchLayout?.visibility = View.VISIBLE
            mResultAdapter.searchContent = ""
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_search_shop_layout
    }

    /**
     * This runs the initial hot-list and history loads. If model is still null, nothing is
     * requested.
     */
    override fun initData() {
        setData()
    }

    private fun setData() {
        model?.run {
            getSearchShopHotInfo()
            getSearchShopHistory()
        }
    }

}
