/*
 * Shows the launch screen, waits for the privacy agreement, and then either opens the home screen
 * or shows an ad with a countdown. initView binds the layout and registers the ad observer before
 * initData runs, so the ad request made after agreement already has a listener. Each ad result
 * waits one second. If no ad came back it goes home; otherwise it loads the ad image and starts
 * the timer. The countdown end, the skip label and the ad tap each leave the screen, and the last
 * two dispose the shared timer first.
 */
package com.alnevia.store.ui.activity

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.app.Constants
import com.alnevia.store.bean.AdData
import com.alnevia.store.databinding.ActivitySplashBinding
import com.alnevia.store.manager.AppStatusManager
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.net.glide.GlideUtils
import com.alnevia.store.ui.activity.business.HomeActivity
import com.alnevia.store.ui.activity.business.HomeShopActivity
import com.alnevia.store.ui.dialog.PrivateDialog
import com.alnevia.store.ui.viewmodel.CommonModel
import com.alnevia.store.utils.EmptyUtil
import com.alnevia.store.widget.view.SmartTextView
import com.gyf.immersionbar.BarHide
import com.gyf.immersionbar.ImmersionBar
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

class SplashActivity : AppActivity(), View.OnClickListener {
    lateinit var binding: ActivitySplashBinding
    val mLottieAnimationView: LottieAnimationView?
        get() = binding?.lavSplashLottie

    // 广告
    lateinit var mCommonModel: CommonModel

    /**
     * Countdown subscription shared by the tick handler, the click handler and onDestroy, each of
     * which disposes it before leaving or tearing down.
     */
    var timer: Disposable? = null

    val mTvNumber: SmartTextView?
        get() = binding?.tvNumber

    /**
     * Latest ad result from the view model. A null value means no ad, and the jump tap does
     * nothing while it is empty.
     */
    var adInfo: AdData? = null

    /**
     * Built once and then reused, so repeated calls to showPrivateDialog show the same dialog.
     */
    private var mPrivateDialog: PrivateDialog.Builder? = null
    var mCurrentBuildType: String? = null

    val mTvBuildType: SmartTextView?
        get() = binding?.tvBuildType

    companion object {
        @JvmStatic
        fun open(context: Context){
            context.startActivity(Intent(context, SplashActivity::class.java))
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun initView() {
        getStatusBarConfig().statusBarColor(R.color.white).init()
        binding = ActivitySplashBinding.bind(contentView.getChildAt(0))
        binding.layoutJump.setOnClickListener(this)
        mTvNumber?.setOnClickListener(this)
        hideTitleBar()
        AppStatusManager.getInstance().setAppStatus(1)
        mCurrentBuildType = Constants.BUILD_TYPE_ON_LINE
        initViewModel()
    }


    /**
     * viewModel 初始化相关监听
     */
    private fun initViewModel() {
        // Built through the application-scoped factory's create call, so the instance is not held
        // in this activity's ViewModelStore.
        mCommonModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
                .create(CommonModel::class.java)
        // The observer uses this activity as its owner, so results arrive only while the activity
        // is at least started. The one-second delay keeps the splash visible before the choice is
        // made.
        mCommonModel.adDataLiveData.observe(this) { info ->
            adInfo = info
            postDelayed({
                if (adInfo == null) {
                    intent()
                } else {
                    adInfo?.let {
                        if (!it.img.isNullOrEmpty()) {
                            GlideUtils.loadImage(this, it.img, binding.ivGood)
                        }
                        // The jump area appears only when the ad has an id, because the tap
                        // handler passes that id to the shop screen.
                        if (!it.id.isNullOrEmpty()) {
                            binding.layoutJump.visibility = View.VISIBLE
                        } else {
                            binding.layoutJump.visibility = View.GONE
                        }
                        startTimer()
                    }
                }
            }, 1000)
        }
    }

    /**
     * Runs after initView, so the observer is already registered when getAd fires. Until the user
     * agrees, no ad is requested.
     */
    override fun initData() {
        if (!LoginManager.getInstance().checkUserIsAgree()) {
            // 统一处理隐私协议
            showPrivateDialog()
        } else {
            getAd()
        }

    }

    override fun onClick(view: View?) {
        when (view?.getId()) {
            // Opens the home screen first and the shop screen on top of it, so leaving the shop
            // lands on home.
            R.id.layoutJump -> if (!EmptyUtil.isEmpty(adInfo)) {
                if (!timer?.isDisposed!!) {
                    timer?.dispose()
                }
                HomeActivity.open(getContext())
                HomeShopActivity.open(this, adInfo?.id!!)
                finish()
            }
            R.id.tvNumber -> {
                if (!timer?.isDisposed!!) {
                    timer?.dispose()
                }
                intent()
            }
        }
    }

    /**
     * 获取广告页
     */
    private fun getAd() {
        mCommonModel.getAdInfo()
    }

    /**
     * 开启倒计时
     */
    private fun startTimer() {
        // interval(0, 1s).take(5) emits 0 to 4, one second apart, starting at once. Ticks 0 to 3
        // show 3, 2, 1 and 0 before the skip text, and tick 4 goes home, about four seconds in
        // total.
        timer = Observable.interval(0, 1, TimeUnit.SECONDS)
            .take(5)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { aLong ->
                if (timer == null) return@subscribe
                if (aLong < 4 && !timer!!.isDisposed) {
                    mTvNumber?.text = (3 - aLong).toString() + "  跳过"
                    mTvNumber?.visibility = View.VISIBLE
                } else {
                    if (!timer?.isDisposed!!) {
                        timer?.dispose()
                    }
                    intent()
                }
            }
    }

    /**
     * Finishing after opening home keeps the splash out of the back stack.
     */
    fun intent() {
        HomeActivity.open(getContext())
        finish()
    }

    private fun showPrivateDialog() {
        if (mPrivateDialog == null) {
            // On agreement the SDKs are initialised and the choice is stored before the ad is
            // requested, so later launches go straight to getAd from initData.
            mPrivateDialog = PrivateDialog.Builder(this).setOnAgreeListener {
                App.application.initSdk()
                LoginManager.getInstance().agree()
                getAd()
                mPrivateDialog?.dismiss()
            }
        }
        mPrivateDialog?.show()
    }


    /**
     * Disposing here stops pending ticks from opening home after the activity is gone.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            if (!timer!!.isDisposed) {
                timer?.dispose()
            }
        }
    }

    override fun createStatusBarConfig(): ImmersionBar {
        // Hides the system bars so the splash fills the screen.
        return super.createStatusBarConfig().hideBar(BarHide.FLAG_HIDE_BAR)
    }

    override fun initActivity() {
        // Not the task root but started as MAIN/LAUNCHER: close this extra instance
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action

            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == action
            ) {
                finish()
                return
            }
        }
        // Reached only when this instance is the task root or was not started as MAIN/LAUNCHER.
        super.initActivity()
    }

    /**
     * 屏蔽返回键
     */
    override fun onBackPressed() {

    }
}
