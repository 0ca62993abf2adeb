/*
 * Hosts a two-page home screen where a tab bar and a ViewPager of fragments show the same page.
 * initView binds the layout and builds the tabs, the icons and the pager adapter. initData then
 * sends the launch intent through onNewIntent, which maps the "index" fragment class to a page
 * position and selects it. The companion open methods start the activity and can carry that
 * fragment class, so a later intent can switch the page.
 */
package com.alnevia.store.ui.activity.business

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.viewpager.widget.ViewPager

import com.alnevia.store.R
import com.alnevia.store.app.AppActivity
import com.alnevia.store.app.AppFragment
import com.alnevia.store.base.FragmentPagerAdapter
import com.alnevia.store.databinding.ActivityHomeBinding
import com.alnevia.store.other.DoubleClickHelper
import com.alnevia.store.ui.fragment.HomeFragment
import com.alnevia.store.ui.fragment.MineFragment
import com.alnevia.store.utils.EmptyUtil
import com.alnevia.store.utils.ToastUtils
import com.flyco.tablayout.CommonTabLayout
import com.flyco.tablayout.listener.CustomTabEntity
import com.flyco.tablayout.listener.OnTabSelectListener
import com.alnevia.store.widget.tablayout.widget.TabEntity

import java.util.ArrayList

class HomeActivity : AppActivity() {

    /**
     * Holds pages in the order they are added, so page positions line up with tab positions.
     */
    private var mPagerAdapter: FragmentPagerAdapter<AppFragment<*>>? = null
    /**
     * Set from the fragment class in the latest intent, and -1 when the adapter finds no match for
     * it.
     */
    var mCurrentIndex: Int = 0

    private val mTabEntityList = ArrayList<CustomTabEntity>()

    lateinit var mTitles: Array<String>
    lateinit var defaultIcons: IntArray
    lateinit var selectedIcons: IntArray

    lateinit var binding: ActivityHomeBinding


    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, HomeActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * 打开首页并切换到指定 Fragment
         */
        @JvmStatic
        fun open(
            context: Context,
            fragmentClass: Class<out AppFragment<*>>,
            type: Int = -1
        ) {
            val intent = Intent(context, HomeActivity::class.java)
            // The Class object is passed as a Serializable extra and read back in onNewIntent
            // under the same "index" key.
            intent.putExtra("index", fragmentClass)
            intent.putExtra("type", type)
            // 如果调用方不是 Activity 对象
            if (context !is Activity) {
                // 就需要给这个 Intent 添加一个 FLAG_ACTIVITY_NEW_TASK 的标记
                // 否则从非 Activity 的 Context 启动 Activity 时会报错
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_home
    }

    override fun initView() {
        statusBarConfig.init()
        // Binds to the first child of the content view, and the tab and pager getters below depend
        // on it.
        binding = ActivityHomeBinding.bind(contentView.getChildAt(0))
        initTab()
    }

    override fun initData() {
        // Reuses the new-intent path so the first launch and later launches pick the page the same
        // way.
        onNewIntent(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // A result of -1 returns early and leaves the current page as it is.
        mCurrentIndex = mPagerAdapter!!.getFragmentIndex((getSerializable("index") as Class<AppFragment<*>>?))
        if (mCurrentIndex == -1) {
            return
        }
        setCurrentIndex(mCurrentIndex)
    }

    private fun initTab() {
        mTitles = arrayOf(
            getString(R.string.tab_home1)
            ,getString(R.string.tab_home2)
        )
        defaultIcons = intArrayOf(
            R.mipmap.icon_home_normal,
            R.mipmap.icon_mine_normal
        )
        selectedIcons = intArrayOf(
            R.mipmap.icon_home_selected,
            R.mipmap.icon_mine_selected
        )
        mTabEntityList.clear()
        // The three arrays are read with the same index, so each must be at least as long as
        // mTitles.
        for (i in mTitles.indices) {
            mTabEntityList.add(TabEntity(mTitles[i], selectedIcons[i], defaultIcons[i]))
        }
        mTabLayout!!.setOnTabSelectListener(object : OnTabSelectListener {
            override fun onTabSelect(position: Int) {
                mViewPager!!.currentItem = position
            }

            override fun onTabReselect(position: Int) {}
        })

        // Pages are added in the same order as the titles, so tab 0 shows HomeFragment and tab 1
        // shows MineFragment.
        mPagerAdapter = FragmentPagerAdapter(this)
        mPagerAdapter!!.addFragment(HomeFragment.newInstance())
        mPagerAdapter!!.addFragment(MineFragment.newInstance())

        // 开启懒加载模式
        mPagerAdapter!!.setLazyMode(true)
        mViewPager!!.adapter = mPagerAdapter
        mTabLayout!!.setTabData(mTabEntityList)
    }


    /**
     * 切换 Fragment
     */
    private fun setCurrentIndex(position: Int) {
        if (EmptyUtil.isEmpty(mTitles)) {
            return
        }

        // Rejects positions outside the tab range, for example 2 when there are two tabs.
        if (position < 0 || position >= mTitles.size) {
            return
        }

        // Sets both the tab bar and the pager so they show the same position.
        mTabLayout!!.currentTab = position
        mViewPager!!.currentItem = position
    }

    override fun onBackPressed() {
        // On the first press it only shows a hint. If DoubleClickHelper reports a second press,
        // the task moves to the background and the activity is not finished.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            ToastUtils.showToast(R.string.home_exit_hint)
            return
        }
        moveTaskToBack(true)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * It reads the lateinit binding, so calling it before initView throws.
     */
    val mTabLayout: CommonTabLayout?
        get() = binding.tabLayout

    val mViewPager: ViewPager?
        get() = binding.vpHomePager
}
