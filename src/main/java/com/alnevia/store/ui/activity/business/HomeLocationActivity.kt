/*
 * Lets the user pick a city, either from a full list with a four-column hot-city grid in its
 * header or from the device's current location. The chosen city and its coordinates are published
 * through Common, and selecting a row sets RESULT_OK and finishes. initView builds both lists and
 * subscribes to the view model's LiveData. When initData asks the model to load, the observer
 * flattens each group's child cities into dataList, which the adapter and the sticky-title
 * decoration share. Each resume rechecks location permission: a granted check lets AMapUtil
 * overwrite Common and the header label, and a refusal writes Common's defaults instead.
 */
package com.alnevia.store.ui.activity.business

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.util.Log
import android.view.View
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.base.BaseAdapter
import com.alnevia.store.bean.HomeLocationBean
import com.alnevia.store.databinding.ActivityHomeLocationLayoutBinding
import com.alnevia.store.ui.Common
import com.alnevia.store.ui.adapter.CityAdapter
import com.alnevia.store.ui.adapter.CityHotAdapter
import com.alnevia.store.ui.viewmodel.HomeLocationModel
import com.alnevia.store.utils.AMapUtil
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.widget.suspension.SuspensionDecoration

class HomeLocationActivity : AppActivity() {

    private val BACKGROUND_LOCATION_PERMISSION = Manifest.permission.ACCESS_BACKGROUND_LOCATION
    /**
     * Last city and coordinates, either from a location fix or from the defaults after a refusal;
     * they mirror what is written to Common.
     */
    private var city: String = "北京"
    private var lng: Double = 0.0
    private var lat: Double = 0.0
    /**
     * True after the permission check passes or a grant result arrives, and false after a denial.
     */
    var hasLocationPermission: Boolean = false
    // Set once the person refused the location; the request is not asked again on each resume.
    private var locationRefused = false

    /**
     * Created in initViewModel; while it is still null, initData's safe call does nothing.
     */
    private var model: HomeLocationModel? = null
    private lateinit var mHotCityAdapter: CityHotAdapter
    private lateinit var mAdapter: CityAdapter
    private lateinit var mDecoration: SuspensionDecoration

    lateinit var binding:ActivityHomeLocationLayoutBinding

    /**
     * Cleared and refilled in place rather than replaced, so the decoration, which received this
     * same list at construction, keeps pointing at the current cities.
     */
    private var dataList = arrayListOf<HomeLocationBean>()
    override fun getLayoutId(): Int {
        return R.layout.activity_home_location_layout
    }

    override fun initView() {

        statusBarConfig.init()

        // Assumes the layout from getLayoutId is the first child of contentView.
        binding = ActivityHomeLocationLayoutBinding.bind(contentView.getChildAt(0))

        binding.shopBack.setOnClickListener(object : View.OnClickListener{
            override fun onClick(p0: View?) {
               finish()
            }

        })
        binding.recyclerview.layoutManager = LinearLayoutManager(this)
        (binding.recyclerview.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        // The header view count of 1 matches the single header added to the recycler view below.
        binding.recyclerview.addItemDecoration(SuspensionDecoration(this, dataList).also { mDecoration = it }
            .setTitleFontSize(AppUtil.dip2px(12F))
            .setmTitleHeight(AppUtil.dip2px(30F))
            .setTitleMarginLeft(AppUtil.dip2px(12F))
            .setColorTitleBg(resources.getColor(R.color.color_F6F6F6))
            .setColorTitleFont(resources.getColor(R.color.color_333333))
            .setHeaderViewCount(1)
            .setNeedDrawOver(false)
        )

        mAdapter = CityAdapter(this, null).apply {
            setOnItemClickListener(object : BaseAdapter.OnItemClickListener{
                override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                    val item = mAdapter.getItem(position)
                    // A missing name becomes an empty string and missing coordinates become 0.0;
                    // the result Intent carries no data, so the choice lives only in Common.
                    Common.city = item.name?:""
                    Common.lat = item.lat?.toDouble() ?: 0.0
                    Common.lng = item.lng?.toDouble() ?: 0.0
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            })
        }
        binding.recyclerview.adapter = mAdapter
        // Added after the adapter is set; this and later lookups take index 0 as this header.
        binding.recyclerview.addHeaderView(R.layout.layout_header_city)

        val headerView =  binding.recyclerview.getHeaderViews()[0]
        val recyclerView:RecyclerView = headerView.findViewById(R.id.hot_city_recyclerview)
        recyclerView.layoutManager = GridLayoutManager(this, 4)
        mHotCityAdapter = CityHotAdapter(this, null).apply {
            setOnItemClickListener(object : BaseAdapter.OnItemClickListener{
                override fun onItemClick(recyclerView: RecyclerView, itemView: View, position: Int) {
                    val item = mHotCityAdapter.getItem(position)
                    Common.city = item.name?:""
                    Common.lat = item.lat?.toDouble() ?: 0.0
                    Common.lng = item.lng?.toDouble() ?: 0.0
                    setResult(Activity.RESULT_OK)
                    finish()
                }

            })
        }
        recyclerView.adapter = mHotCityAdapter
        val title:TextView  = headerView.findViewById(R.id.location_header_location)
        // Shows whatever city Common already holds until a location fix or a refusal replaces it.
        title.text = Common.city

        initViewModel()
    }

    private fun initViewModel() {
        // Created straight from the factory rather than fetched through a ViewModelProvider store,
        // so this activity instance gets its own model.
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(HomeLocationModel::class.java)
        model?.run {
            // Bound to this activity's lifecycle; a null bean leaves both lists unchanged.
            cityListLiveData?.observe(this@HomeLocationActivity){bean->
                bean?.let {
                    mHotCityAdapter.setData(it.hot_list)
                    dataList.clear()
                    // Example: groups holding 3 and 2 child cities give a 5-item dataList in group
                    // order. Each city is tagged with its initial, or an empty tag when the
                    // initial is null, and groups with a null child list add nothing.
                    it.now_list?.forEach{ nowLocationBean->

                        nowLocationBean.child?.run {
                            for (cityBean in this) {
                                cityBean.setBaseIndexTag(cityBean.initial ?: "")
                            }
                            dataList.addAll(this)
                        }
                    }
                    mAdapter.setData(dataList)
                    mDecoration.setmDatas(dataList)
                }

            }
        }

    }


    override fun initData() {
        model?.getCityList()
    }

    override fun onResume() {
        super.onResume()
        // Permission is checked on every resume, so returning from settings with permission
        // granted starts location again; after a refusal it is not asked for again.
        startLocation()
    }
    private fun startLocation(){
        val locationPermissions = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION,Manifest.permission.ACCESS_FINE_LOCATION)

        // Holds only the permissions not yet granted, so if coarse is granted and fine is not,
        // only fine is requested.
        val needPermissionList = checkPermission(this, locationPermissions)
        if (needPermissionList.isEmpty()) {
            hasLocationPermission = true
            goLocation()
        } else if (!locationRefused) {
            requestPermission(needPermissionList)
        }

    }
    private fun goLocation(){

        AMapUtil.startLocation(object : AMapUtil.OnLocationCallback{
            override fun onLocationCallback(
                longitude: Double,
                latitude: Double,
                country: String,
                province: String,
                city: String,
                district: String,
                street: String
            ) {
                // The qualifier is needed because the callback's city parameter shadows the field.
                this@HomeLocationActivity.city = city
                this@HomeLocationActivity.lng = longitude
                this@HomeLocationActivity.lat = latitude
                Common.lng = longitude
                Common.lat = latitude
                Common.city = city
                // Fields and Common are written on the callback's thread; only the label change is
                // posted to the UI thread.
                runOnUiThread(Runnable{
                    val headerView =  binding.recyclerview.getHeaderViews()[0]
                    val title:TextView  = headerView.findViewById(R.id.location_header_location)
                    title.text = Common.city
                })

                Log.e("yazao", ">>>>>>>>>>>>>>> city = $city" + " ,lng= " + lng + " ,lat= " + lat)
            }

        })

    }
    /**
     * Returns the entries of checkList that checkSelfPermission reports as not granted, keeping
     * their order; an empty result means all are granted.
     */
    private fun checkPermission(context:Context,checkList: Array<String>): List<String> {

        val needPermissionList = arrayListOf<String>()
        for (per in checkList) {
            if (PackageManager.PERMISSION_GRANTED !=ActivityCompat.checkSelfPermission(context,per)){
                needPermissionList.add(per)
            }
        }
        return needPermissionList
    }
    private fun requestPermission(needRequestList: List<String>) {
        // Request code 1001 must match the branch in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(activity, needRequestList.toTypedArray(), 1001)
    }

    // 定位权限申请结果
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            // An empty permissions array, as when the request is cancelled, runs no iteration, so
            // locationRefused stays false and the next resume asks again.
            1001 -> for (i in permissions.indices) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    hasLocationPermission = true
                    goLocation()
                }else{
                    hasLocationPermission = false
                    locationRefused = true
                    // Falls back to Common's default city and coordinates, while the label shows a
                    // failure text instead of the default city name.
                    city = Common.cityDefault
                    lng = Common.lngDefault
                    lat = Common.latDefault
                    Common.lng = lng
                    Common.lat = lat
                    Common.city = city
                    runOnUiThread(Runnable{
                        val headerView =  binding.recyclerview.getHeaderViews()[0]
                        val title:TextView  = headerView.findViewById(R.id.location_header_location)
                        title.text = "无法定位"
                    })
                    Log.e("yazao", ">>>>>>>>>>>>>>> city = $city" + " ,lng= " + lng + " ,lat= " + lat)
                }
            }
            else -> {
            }
        }
    }
    override fun onStop() {
        super.onStop()
        // Location updates stop while the screen is hidden; onResume restarts them through
        // startLocation.
        AMapUtil.stopLocation()
    }

    override fun onDestroy() {
        // The location client is destroyed before the superclass teardown runs.
        AMapUtil.destroyLocation()
        super.onDestroy()
    }

    companion object{

        @JvmStatic
        fun open(context: Context){
            // Started without requesting a result, so this caller never receives the RESULT_OK set
            // on selection and has to read the choice from Common.
            context.startActivity(Intent(context,HomeLocationActivity::class.java))
        }
    }

}
