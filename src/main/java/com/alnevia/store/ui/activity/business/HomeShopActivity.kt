/*
 * Shows one shop's header details and a two-column product grid, and opens a product web page when
 * the model allows it. open() passes a shop id through the Intent under SHOP_ID, and initData
 * reads it back and asks the model for shop info. The shop-info observer fills the header and then
 * requests products, the product observer switches between the empty layout and the grid, and
 * onItemClick stores goodId for the review observer to build the detail URL. The model is created
 * in initView, so getData does nothing unless initView has already run.
 */
package com.alnevia.store.ui.activity.business

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.bean.HomeProductDataBean
import com.alnevia.store.bean.HomeShopBean
import com.alnevia.store.bean.ShopIsReViewBean
import com.alnevia.store.databinding.ActivityHomeShopLayoutBinding
import com.alnevia.store.net.glide.GlideUtils
import com.alnevia.store.ui.activity.common.WebViewActivity
import com.alnevia.store.ui.adapter.ProductAdapter
import com.alnevia.store.ui.viewmodel.HomeShopModel

import kotlin.jvm.JvmStatic

/*
 * 首页店铺详情页面
 *
 */
class HomeShopActivity : AppActivity() {
    companion object {
        /**
         * Extra key shared by open() and initData; both read it at call time, so reassigning it
         * between those calls would make the id unreadable.
         */
        var SHOP_ID = "shop_Id"

        @JvmStatic
        fun open(context: Context, shopId: String = "") {
            val intent = Intent(context, HomeShopActivity::class.java)
            intent.putExtra(SHOP_ID, shopId)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityHomeShopLayoutBinding
    private lateinit var mAdapter: ProductAdapter

    private var model: HomeShopModel? = null
    private var shopId = ""
    private var goodId = ""

    override fun initView() {
        statusBarConfig.init()

        // Binds to the first child of contentView, so the layout's root view must be that child.
        binding = ActivityHomeShopLayoutBinding.bind(contentView.getChildAt(0))

        initViewModel()
        initListView()
    }

    /**
     * 初始化ViewModel
     */
    private fun initViewModel() {
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(
            HomeShopModel::class.java
        )
        model?.shopInfoLiveData?.observe(this, object : Observer<HomeShopBean?> {
            override fun onChanged(bean: HomeShopBean?) {
                if (bean != null) {
                    // Products are requested by the shop's mch_id from the response, not by the
                    // Intent shopId, and every shop-info emission sends a new request.
                    model?.getProductListInfo(bean.mch_id.toString())

                    binding.shopName.text = bean.name
                    binding.shopAddress.text = bean.address
                    binding.shopNum.text = bean.store_product_count.toString()
                    binding.shopPhone.text = bean.phone
                    GlideUtils.loadCornersImage(
                        this@HomeShopActivity,
                        bean.logo,
                        binding.shopLogo,
                        10, R.mipmap.icon_default, R.mipmap.icon_default
                    )
                }

            }
        })

        model?.productListLiveData?.observe(this, object : Observer<HomeProductDataBean?> {
            override fun onChanged(bean: HomeProductDataBean?) {
                if (bean != null) {
                    val list = bean.list
                    binding.shopEmptyLayout.visibility =
                        if (list == null || list.isEmpty()) View.VISIBLE else View.GONE
                    binding.shopRecyclerview.visibility =
                        if (list == null || list.isEmpty()) View.GONE else View.VISIBLE

                    // On a null or empty list the adapter keeps its earlier data; only the
                    // visibility switch above shows the empty state.
                    if (list == null || list.isEmpty()) return
                    if (mAdapter != null) mAdapter.setData(list)
                }

            }
        })

        model?.shopIsReViewLiveData?.observe(this, object : Observer<ShopIsReViewBean?> {
            override fun onChanged(b: ShopIsReViewBean?) {
                // The URL uses goodId as it stands when this result arrives, which is the id from
                // the latest click.
                if (b != null && b.isCanGo) {
                    WebViewActivity.open(
                        this@HomeShopActivity,
                        "商品详情",
                        "http://mall.example/pages/goods_details/index?id=" + goodId
                    )
                }
            }
        })
    }

    /**
     * 初始化ListView
     */
    private fun initListView() {
        val recyclerView = binding.shopRecyclerview
        recyclerView.layoutManager = GridLayoutManager(this, 2)
        val itemAnimator = recyclerView.itemAnimator
        (itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // Starts with no data until the product observer calls setData.
        mAdapter = ProductAdapter(this, null)
        recyclerView.adapter = mAdapter

        binding.shopBack.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
    }

    override fun initData() {
        shopId = intent?.getStringExtra(SHOP_ID) ?: ""

        getData()
    }

    /**
     * 获取数据
     */
    private fun getData() {
        model?.getShopInfo(shopId)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home_shop_layout
    }

    /**
     * 商品点击事件
     */
    fun onItemClick(id: String) {
        goodId = id
        // Empty ids skip the request, but goodId is still overwritten first.
        if (model != null && id.length > 0) {
            model?.getShopIsReView(goodId)
        }
    }
}
