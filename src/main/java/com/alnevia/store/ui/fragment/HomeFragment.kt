/*
 * Drives the home screen: a paged shop list under a pull-to-refresh layout, and a header with
 * location, search, a category tab strip and an image banner, plus an update prompt. initView
 * binds the layout, creates HomeModel and registers its LiveData observers, then wires the list
 * and the tabs; initData then shows a loading dialog and sends the first requests. getData asks
 * the model for one page of shops and for the banners. The results come back through the
 * observers, which read the shared page field to decide whether to replace or append list data,
 * and also rebuild the tabs from the menu. Refresh, load-more, tab choice and a returned location
 * each reset or change page, type or coordinates before fetching again.
 */
package com.alnevia.store.ui.fragment

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent

import androidx.lifecycle.ViewModelProvider

import com.alnevia.store.R
import com.alnevia.store.action.StatusAction
import com.alnevia.store.app.App
import com.alnevia.store.app.AppFragment
import com.alnevia.store.bean.BannerBean
import com.alnevia.store.bean.HomeBean
import com.alnevia.store.databinding.FragmentHomeBinding
import com.alnevia.store.ui.Common
import com.alnevia.store.ui.activity.business.HomeActivity
import com.alnevia.store.ui.activity.business.HomeLocationActivity
import com.alnevia.store.ui.activity.business.HomeSearchShopActivity
import com.alnevia.store.ui.activity.business.HomeShopActivity
import com.alnevia.store.ui.activity.common.WebViewActivity
import com.alnevia.store.ui.adapter.BannerHolder
import com.alnevia.store.ui.adapter.HomeAdapter
import com.alnevia.store.ui.viewmodel.HomeModel
import com.alnevia.store.widget.BannerView
import com.alnevia.store.widget.StatusLayout
import com.alnevia.store.widget.dialog.UpdateDialog
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alnevia.store.widget.tablayout.widget.TabEntity
import com.alnevia.store.widget.viewextend.finish
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/**
 * @desc 首页
 */
class HomeFragment : AppFragment<HomeActivity>(), OnRefreshListener, StatusAction, OnLoadMoreListener {

    companion object {
        @JvmStatic
        fun newInstance(): HomeFragment {
            return HomeFragment()
        }
    }

    /**
     * Every shop loaded so far. It is created lazily on the first response, replaced on page 1 and
     * appended to on later pages.
     */
    private var data: MutableList<HomeBean.ShopDataBean>? = null
    private var mAdapter: HomeAdapter? = null
    private var model: HomeModel? = null
    private lateinit var binding: FragmentHomeBinding

    private var mBannerView: BannerView? = null
    /**
     * Image strings handed to the banner view. It is cleared and refilled on each banner response.
     */
    var bannerData: ArrayList<String>? = java.util.ArrayList()
    var bannerBeanList: ArrayList<BannerBean> = java.util.ArrayList()

    /**
     * Page number sent with each request. The list observer reads it when data arrives, so it must
     * be set before getData runs.
     */
    private var page = 1
    private var pageSize = 10
    /**
     * Category type sent with the shop request. It starts at 1 and is replaced by the selected
     * tab's menu type.
     */
    private var type = 1
    private var lng = ""
    private var lat = ""
    private var keywords = ""

    //常用分类tab
    private val mTabEntityList = ArrayList<CustomTabEntity>()
    /**
     * Menus from the last response that carried a menu. setTabData builds the tab labels from it.
     */
    private var mTabDataList = ArrayList<HomeBean.Menu>()
    // Always resolves to the tab layout inside the bound header view
    val mTabLayout: CommonTabLayout?
        get() = binding.homeTop.tabLayout

    override fun getLayoutId() = R.layout.fragment_home

    /**
     * The binding must exist before the observers and listeners below touch its views. initTab
     * needs the header's tab layout to be bound.
     */
    override fun initView() {
        binding = FragmentHomeBinding.bind(findViewById(R.id.fragmentHome))
        initViewModel()
        initListView()
        initTab()
    }

    /**
     * Runs after initView, so the model and observers are ready to receive these responses.
     */
    override fun initData() {
        showLoadingDialog(true)
        getData()
        getUpdateVersion()
    }

    private fun getUpdateVersion() {
        model?.getUpdateVersion()
    }

    @SuppressLint("FragmentLiveDataObserve")
    private fun initViewModel() {
        model =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
                .create(HomeModel::class.java)
        model?.let {
            // The same observer handles both a refresh and a load-more; the current page value
            // decides which one applies.
            it.homeIndexInfoLiveData?.observe(this) { bean ->
                bean?.let { data ->
                    if (this.data == null) {
                        this.data = mutableListOf()
                    }
                    val list: MutableList<HomeBean.ShopDataBean> = mutableListOf()
                    data.list?.let { l ->
                        list.addAll(l)
                    }

                    // For page 1 the list is replaced, the refresh spinner stops and the list
                    // scrolls back to the top.
                    if (page == 1) {
                        this.data!!.clear()
                        this.data!!.addAll(list)
                        mAdapter?.setData(ArrayList(this.data!!))
                        binding.include.refreshLayout.finishRefresh(100)
                        binding.include.rvList.smoothScrollToPosition(0)
                    } else {
                        this.data!!.addAll(list)
                        // A short page ends paging. For example, with pageSize 10, a page-3
                        // response of 7 items stops any further load-more, while 10 items leaves
                        // it open.
                        if (list.size < pageSize) {
                            binding.include.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.include.refreshLayout.finishLoadMore(100)
                        }
                        mAdapter?.addData(list)
                    }

                    // The menu is only rebuilt when the response carries one; otherwise the
                    // current tabs stay.
                    data.menu?.let { menu ->
                        mTabDataList.clear()
                        mTabDataList.addAll(menu)
                        setTabData()
                    }
                }
                // Runs on every emission, even a null one, so the loading dialog does not stay up.
                binding.include.refreshLayout.finish()
                hideLoadingDialog()
            }
        }
        model?.bannerInfoLiveData?.observe(this@HomeFragment) {
            it?.let { banner ->
                bannerData?.clear()
                bannerBeanList.clear()
                // Only banners with an image are kept, so a page's index is its banner's too.
                banner.forEach { bannerBean ->
                    bannerBean.img?.let {
                        bannerData?.add(it)
                        bannerBeanList.add(bannerBean)
                    }
                }
            }
            // An empty result leaves the banner as it was.
            if (!bannerData.isNullOrEmpty()) {
                setBannerData()
            }
        }
        model?.updateVersionInfoLiveData?.observe(this@HomeFragment) {
            it?.let { banner ->
                if (banner.isNotEmpty()) {
                    // Only the first entry's android field is used. A null isUpd is passed to the
                    // dialog as 0.
                    banner[0]?.android?.let { android ->
                        showUpdateVersionDialog(
                            android.isUpd ?: 0,
                            android.version,
                            android.content,
                            android.url.toString()
                        )
                    }
                }
            }
        }
    }

    private fun showUpdateVersionDialog(
        isUpd: Int,
        version: String,
        content: List<String>?,
        apkUrl: String
    ) {
        //更新版本对话框
        UpdateDialog(
            requireActivity(),
            isUpd,
            version,
            content,
            apkUrl
        ).show()
    }

    private fun setBannerData() {
        mBannerView = binding.homeTop.homeBannerLayout.bannerView
        // The holder gets the image list. The click index is used to look up bannerBeanList, which
        // holds the same order.
        mBannerView?.setPages(bannerData) {
            BannerHolder(bannerData) { _, index ->
                bannerBeanList[index].apply {
                    // Type 1 opens the url in WebViewActivity and type 2 opens HomeShopActivity
                    // with the id. Other types, and an empty url or id, do nothing.
                    if (type == 1) {
                        if (!url.isNullOrEmpty()) {
                            WebViewActivity.open(attachActivity, url.toString())
                        }
                    } else if (type == 2) {
                        if (!id.isNullOrEmpty()) {
                            HomeShopActivity.open(attachActivity, id.toString())
                        }
                    }
                }
            }
        }
        mBannerView?.start()
    }

    private fun translateData(dataBean: HomeBean.HomeDataBean) {
    }

    private fun setTabData() {
        // An empty menu keeps the previous tabs.
        if (mTabDataList.isEmpty()) {
            return
        }
        mTabEntityList.clear()
        mTabDataList.forEach { data ->
            if (!data.name.isNullOrEmpty()) {
                mTabEntityList.add(TabEntity(data.name, 0, 0))
            }
        }
        mTabLayout!!.setTabData(mTabEntityList)
    }

    /**
     * Load-more is turned on here. Both listeners route back to this fragment's onRefresh and
     * onLoadMore.
     */
    private fun initListView() {
        binding.include.refreshLayout.setEnableLoadMore(true)
        binding.include.refreshLayout.setOnRefreshListener(this)
        binding.include.refreshLayout.setOnLoadMoreListener(this)
        // The adapter is only created when attachActivity is present.
        mAdapter = attachActivity?.let { HomeAdapter(it, null) }
        binding.include.rvList.adapter = mAdapter
        // Request code 1000 is matched in onActivityResult to apply the picked location.
        binding.homeTop.homeLocationLayout.setOnClickListener {
            startActivityForResult(
                Intent(
                    requireContext(),
                    HomeLocationActivity::class.java
                ), 1000
            )
        }
        binding.homeTop.homeLocation.text = Common.city
        // Coordinates are copied from Common as strings at setup. They are only re-read when a
        // location pick returns.
        lng = Common.lng.toString()
        lat = Common.lat.toString()
        binding.homeTop.homeSearchLayout.setOnClickListener {
            HomeSearchShopActivity.open(requireContext())
        }
    }


    private fun initTab() {
        mTabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                // Tabs stand only for the menus with a name, as setTabData makes them, so the
                // position indexes those.
                val named = mTabDataList.filter { !it.name.isNullOrEmpty() }
                // Positions outside the named menus are ignored. A valid pick resets to page 1 and
                // sets type. autoRefresh then leads to onRefresh, which fetches with the new type.
                if (position in 0 until named.size) {
                    page = 1
                    type = named[position].type
                    binding.include.refreshLayout.autoRefresh()
                }
            }

            override fun onTabReselect(position: Int) {
            }
        })
    }

    override fun getStatusLayout(): StatusLayout {
        return binding.include.layoutStatusHint
    }

    /**
     * Pull-to-refresh always goes back to the first page, and the observer then replaces the list.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        page = 1
        getData()
    }

    /**
     * The page is advanced before fetching, so the response appends rather than replaces.
     */
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        page += 1
        getData()
    }

    /**
     * Banners are requested again with every page, including on load-more.
     */
    private fun getData() {
        model?.getHomeIndexInfo(page, pageSize, type, lng, lat, keywords)
        model?.getBannerInfo()
    }

    override fun onResume() {
        super.onResume()
        // The status bar is set to transparent again on each resume.
        attachActivity.statusBarConfig.statusBarColor(android.R.color.transparent).init()
        mAdapter?.onResume()
        // The banner and adapter are resumed here and paused in onPause, in step with the
        // fragment's visibility.
        mBannerView?.start()
    }

    override fun onPause() {
        super.onPause()
        mAdapter?.onPause()
        mBannerView?.pause()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            // This only acts on a successful return from HomeLocationActivity. It shows the new
            // city, takes the new coordinates, and reloads from page 1.
            if (requestCode == 1000) {
                binding.homeTop.homeLocation.text = Common.city
                lng = Common.lng.toString()
                lat = Common.lat.toString()
                page = 1
                binding.include.refreshLayout.autoRefresh()
            }
        }
    }

}
