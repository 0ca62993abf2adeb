/*
 * Shows the user's profile screen and sends its taps to account actions. initView binds the views,
 * makes this fragment the click listener and creates a LoginModel whose four LiveData streams are
 * observed here. initData then fills the UI from LoginManager's cached login and user data and
 * asks the model to refresh them. A user-info result is saved back to LoginManager, starts a user
 * check and redraws the screen; the check result shows or hides settingBar1, the certify result
 * opens either a wallet mini app or authentication, and the unregister result logs out. loginBean
 * and userBean are only set in updateUi, so the data requests and click actions depend on it
 * having run.
 */
package com.alnevia.store.ui.fragment

import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alibaba.fastjson.JSONObject
import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppFragment
import com.alnevia.store.base.BaseDialog
import com.alnevia.store.bean.AnchorAuthStateBean
import com.alnevia.store.bean.CheckUserBean
import com.alnevia.store.bean.LoginBean
import com.alnevia.store.bean.SimpleResult
import com.alnevia.store.bean.UserBean
import com.alnevia.store.databinding.FragmentMineBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.net.glide.GlideUtils
import com.alnevia.store.ui.activity.business.HomeActivity
import com.alnevia.store.ui.activity.user.AuthOneActivity
import com.alnevia.store.ui.activity.user.SettingActivity
import com.alnevia.store.ui.dialog.MessageDialog
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.EmptyUtil
import com.alnevia.store.utils.ToastUtils
import com.module.mpaas.service.OpenMiniService

class MineFragment : AppFragment<HomeActivity>(), View.OnClickListener {

    companion object{

        @JvmStatic
        fun newInstance(): MineFragment {
            return MineFragment()
        }
    }

    /**
     * Assigned in initView; updateUi and the observers touch it, so it must be bound before either
     * runs.
     */
    lateinit var binding : FragmentMineBinding

    override fun getLayoutId(): Int = R.layout.fragment_mine

    /**
     * Built on the first unregister request and reused afterwards, so its confirm listener is
     * attached only once.
     */
    var messageDialog:MessageDialog.Builder? = null

    override fun initView() {
        // The layout's root view is looked up by id and bound, not inflated here.
        binding = FragmentMineBinding.bind(findViewById(R.id.fragmentMine))
        binding.apply {
            ivHeader.setOnClickListener(this@MineFragment)
            tvName.setOnClickListener(this@MineFragment)
            btnWallet.setOnClickListener(this@MineFragment)
            settingBar1.setOnClickListener(this@MineFragment)
            settingBar2.setOnClickListener(this@MineFragment)
            settingBar3.setOnClickListener(this@MineFragment)

            tvVersion.text = "版本号："+AppUtil.getAppVersionName()
        }
        // Runs after binding, because the observers write to binding.
        initViewModel()
    }

    override fun initData() {
        // updateUi must come first: it loads loginBean and userBean, which getData reads to decide
        // which requests to send.
        updateUi()
        getData()
    }

    var loginBean:LoginBean? = null
    var userBean:UserBean? = null
    /**
     * Holds the last avatar URL handed to Glide so the image reloads only when the URL changes; it
     * is cleared when there is no user so the next user's avatar loads.
     */
    var headerUrl:String = ""
    var checkUserBean:CheckUserBean? = null

    lateinit var model:LoginModel

    private fun initViewModel() {
        val factory = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
        // factory.create makes a new LoginModel directly, so the instance is not kept in a
        // ViewModelStore.
        model = factory.create(LoginModel::class.java)

        model.userInfoLiveData.observe(this,object :Observer<UserBean>{
            override fun onChanged(t: UserBean?) {
                // A null result skips saving and redrawing, but the loading dialog is still hidden
                // below.
                t?.let {
                    LoginManager.getInstance().saveUserInfo(it)

                    //查询用户信息
                    model.checkUserInfo(it.phone.toString())

                    // Redraws from LoginManager, which now holds the user saved just above.
                    updateUi()
                }
                hideLoadingDialog()
            }
        })

        model.unRegisterLiveData.observe(this,object :Observer<List<SimpleResult>>{
            override fun onChanged(t: List<SimpleResult>?) {
                hideLoadingDialog()
                // Any non-null list, even an empty one, counts as success and logs out.
                t?.let {
                    ToastUtils.showToast("注销成功")
                    LoginManager.getInstance().logout()
                }

            }
        })

        model.hasCertifyLiveData.observe(this,object :Observer<AnchorAuthStateBean>{
            override fun onChanged(t: AnchorAuthStateBean?) {
                t?.let {
                    // Only a non-null state decides; a null result does nothing.
                    if (it.hasCertify()){
                        //已经认证，调用支付宝小程序
                        openWalletMiniApp()
                    }else{
                        //未认证，拉起认证
                        AuthOneActivity.open(attachActivity)
                    }
                }
            }

        })

        model.checkUserLiveData.observe(this,object : Observer<CheckUserBean>{
            override fun onChanged(t: CheckUserBean?) {
                checkUserBean = t
                // No result hides the union-pay entry; otherwise isShow decides, so the entry
                // appears only after a check succeeds.
                if(checkUserBean == null){
                    binding.settingBar1.visibility = View.GONE
                }
                checkUserBean?.let {
                    binding.settingBar1.visibility = if(it.isShow) View.VISIBLE else View.GONE
                }
            }
        })

    }

    //调用支付宝小程序
    private fun openWalletMiniApp() {
        // Does nothing when there is no login info.
        if(loginBean != null){
            val request:MutableMap<String,Any> = HashMap()
            val params:MutableMap<String,Any> = HashMap()

            params["id"] = loginBean?.mid.toString()
            params["token"] = LoginManager.getInstance().token

            request["routerPath"] = "pages/main/mywallet/walletList"
            request["isLogin"] = 1
            request["appId"] = "YOUR_MINI_APP_ID"
            // params is encoded to a JSON string first and then placed inside the request JSON, so
            // it is encoded twice.
            request["params"] = JSONObject.toJSONString(params)
            OpenMiniService().openMiniApp(JSONObject.toJSONString(request))
        }

    }

    private fun openUnionPayMiniApp() {
        val bean = checkUserBean
        // Needs both the check result and login info; without the check result settingBar1 is
        // hidden anyway.
        if(bean != null && loginBean != null){
            val request:MutableMap<String,Any> = HashMap()
            val params:MutableMap<String,Any> = HashMap()

            params["id"] = loginBean?.mid.toString()
            params["token"] = LoginManager.getInstance().token

            // toString on a null field yields the text "null" rather than skipping the key.
            request["routerPath"] = bean.path.toString()
            request["isLogin"] = 1
            request["appId"] = bean.appId.toString()
            request["mch_id"] = bean.mch_id.toString()
            request["unionpayId"] = bean.unionpayId.toString()
            request["unionpayType"] = bean.unionpayType.toString()
            request["params"] = JSONObject.toJSONString(params)
            OpenMiniService().openMiniApp(JSONObject.toJSONString(request))
        }

    }

    override fun onClick(view: View) {
        // Any tap while logged out goes to login instead of running its action.
        if (!LoginManager.getInstance().isLogin) {
            LoginManager.toLogin(attachActivity)
            return
        }
        when (view.id) {

            R.id.settingBar1 -> {
                openUnionPayMiniApp()
            }
            R.id.btnWallet -> {
                reqHasCertify()
            }
            R.id.settingBar2 -> {
                //注销账号
                showUnRegisterDialog()
            }
            R.id.settingBar3 -> {
                //设置
                SettingActivity.open(attachActivity)
            }

        }
    }

    private fun updateUi() {
        loginBean = LoginManager.getInstance().loginInfo
        userBean = LoginManager.getInstance().userBean
        binding.run {
            // With no user, the screen resets to the default avatar, the "not logged in" name, a
            // zero balance and hidden extras.
            if (EmptyUtil.isEmpty(userBean)) {
                ivHeader.setImageResource(R.drawable.user_icon_def)
                headerUrl = ""
                tvName.text = "未登录"

                settingBar1.visibility = View.GONE
                tvPrice.text = AppUtil.getFormatNumber("0")

                tvTip.visibility = View.GONE
            }
        }

        userBean?.let {
            binding.run {
                // For example, a second updateUi with the same header_url skips the Glide call.
                if (headerUrl != it.header_url) {
                    headerUrl = it.header_url
                    GlideUtils.loadCircleImage(attachActivity,userBean?.header_url,ivHeader,false)
                }

                tvName.text = userBean?.nickname

                // The balance comes from new_infos; a missing new_infos passes null to the
                // formatter.
                tvPrice.text = AppUtil.getFormatNumber(userBean?.new_infos?.user_money)

                if (it.isShowWalletTip){
                    tvTip.visibility = View.VISIBLE
                    tvTip.text = it.moneyTips
                }else{
                    tvTip.visibility = View.GONE
                }
            }

        }
    }

    private fun getData() {
        //用户信息
        loginBean?.apply {
            // The same mid is passed as both arguments.
            model.getUserInfo(this.mid,this.mid)
        }
        //查询用户信息
        userBean?.apply {
            // Sends the check using the cached phone; a fresh user-info result triggers it again
            // in the observer.
            model.checkUserInfo(this.phone.toString())
        }
    }

    private fun unRegister() {
        // Without login info, the user is sent to login and no request is made.
        if(EmptyUtil.isEmpty(loginBean)){
            LoginManager.toLogin(getAttachActivity())
            return
        }
        // The user-info and unregister observers hide this dialog.
        showLoadingDialog()
        model.unRegister(loginBean?.mid)
    }

    private fun reqHasCertify(){
        loginBean?.apply {
            // The result arrives in hasCertifyLiveData, which picks the wallet or the
            // authentication screen.
            model.hasCertify(this.mid)
        }
    }

    override fun onResume() {
        super.onResume()
        // Redraws from LoginManager each time the fragment returns to the front, so changes stored
        // there while another screen was showing appear here.
        updateUi()
    }

    //显示注销账户dialog
    private fun showUnRegisterDialog(){
        // Creates the builder once; later calls show the same builder again.
        if(messageDialog == null){
            messageDialog = MessageDialog.Builder(attachActivity)
                .setTitle("温馨提示")
                .setMessage("确定要注销账户吗？")
                .setListener(object : MessageDialog.OnListener {
                    override fun onConfirm(dialog: BaseDialog) {
                        unRegister()
                    }
                })
        }
        messageDialog?.show()
    }
}
