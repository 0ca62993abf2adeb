/*
 * Runs a sign-in screen where the user logs in with an SMS code sent to a mobile number passed in
 * through the launching intent. On start it shows a DingXiangDialog, and the token from that
 * dialog is sent through CommonModel. When CommonModel answers, the code is sent and the token is
 * cleared, so each later resend opens the dialog again first. The login button checks the number,
 * the typed code and the protocol checkbox before calling LoginModel. Its LiveData results save
 * the login and open the main screen.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivityLoginCodeBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.dialog.DingXiangDialog
import com.alnevia.store.ui.viewmodel.CommonModel
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.RegexUtil
import com.alnevia.store.utils.ToastUtils

/**
 * One onClick handles every click listener set in initView and chooses the action by view id.
 */
class LoginByCodeActivity : AppActivity(), View.OnClickListener {
    //myBinding
    lateinit var binding: ActivityLoginCodeBinding

    //viewModel
    lateinit var model: LoginModel
    lateinit var commonModel: CommonModel

    //intent
    var mobile: String = ""

    //input
    var code: String = ""
    var password: String = ""

    //token
    var token: String = ""

    //agree
    var isAgree = false
    var isPasswordType = false

    override fun initView() {
        // Uses the same key that open writes, and is read before tvSubDesc and the later checks
        // use it.
        mobile = getString("extra_content")

        getStatusBarConfig()
            .statusBarColor(R.color.white)
            .init()

        // Binds to the view already at contentView's first child instead of inflating the layout a
        // second time.
        binding = ActivityLoginCodeBinding.bind(contentView.getChildAt(0))

        titleBar?.let { it.leftView.visibility = View.GONE }

        //事件
        binding.apply {
            countDownView.setOnClickListener(this@LoginByCodeActivity)
            actionLogin.setOnClickListener(this@LoginByCodeActivity)

            layoutProtocol.tvProtocol1.setOnClickListener(this@LoginByCodeActivity)
            layoutProtocol.tvProtocol2.setOnClickListener(this@LoginByCodeActivity)
            layoutProtocol.rbProtocol.setOnCheckedChangeListener { _, isChecked ->
                isAgree = isChecked
            }

            tvSubDesc.text = "验证码通过短信发送至+86 ${mobile}"
        }
    }

    /**
     * The models must exist before showDXDialog, because the dialog's onComplete calls
     * commonModel.
     */
    override fun initData() {
        //viewModel
        initViewModel()
        //DX
        showDXDialog()
    }

    private fun initViewModel() {
        //user service ==
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
            .create(LoginModel::class.java)

        //登录==
        model.loginByMobileLiveData.observe(this) { loginBean ->
            hideLoadingDialog()
            // A null result skips saving; the loading dialog is already hidden, so the user can
            // tap login again.
            if (loginBean != null) {
                LoginManager.getInstance().saveLoginInfo(loginBean)
                LoginManager.toMain(this)
            }
        }
        //密码登录==
        model.loginByPasswordLiveData.observe(this) { loginBean ->
            hideLoadingDialog()
            if (loginBean != null) {
                LoginManager.getInstance().saveLoginInfo(loginBean)
                LoginManager.toMain(this)
            }
        }
        // common==
        commonModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
            .create(CommonModel::class.java)
        //发送验证码
        commonModel.sendPhoneCodeLiveData.observe(this) { simpleResult ->
            if (simpleResult != null) {
                ToastUtils.showToast(R.string.toast_success_mobile_code)
            }
        }
        //验证token
        commonModel.dingXiangTokenLiveData.observe(this) { simpleResult ->
            if (simpleResult != null) {
                // sendCode reads token before it is cleared; clearing first would hit the
                // empty-token branch and reopen the dialog.
                sendCode()
                token = ""
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_code
    }

    override fun onClick(v: View?) {
        when(v?.id) {
            R.id.countDownView -> sendCode()
            R.id.action_login -> toLogin()
            R.id.tv_protocol1 -> LoginManager.toUserPolicyActivity(this)
            R.id.tv_protocol2 -> LoginManager.toPrivateActivity(this)
        }
    }

    /**
     * An empty token means the dialog has not finished, so no request is made.
     */
    private fun dxTokenReq() {
        if (token.isNotEmpty()) {
            commonModel.dingXiangToken(token)
        }
    }

    //dialog ==

    private var dingXiangDialog: DingXiangDialog.Builder? = null

    private fun showDXDialog() {
        // The builder is created once and reused, so later calls only show it again.
        if (dingXiangDialog == null) {
            dingXiangDialog = DingXiangDialog.Builder(this).setListener(
                object : DingXiangDialog.OnDingXiangListener {
                    override fun onComplete(verifyToken: String) {
                        // The token is stored before dxTokenReq because that method reads the
                        // field.
                        token = verifyToken
                        dxTokenReq()
                        dingXiangDialog?.dismiss()
                    }
                }
            )
        }
        dingXiangDialog?.show()
    }

    private fun sendCode() {
        if (mobile.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_mobile)
            return
        }
        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showToast(R.string.toast_warn_mobile)
            return
        }
        // For example, after a send has succeeded the token is empty, so a second tap on
        // countDownView reopens the dialog and shows toast_warn_dx without sending.
        if (token.isEmpty()) {
            showDXDialog()
            ToastUtils.showToast(R.string.toast_warn_dx)
            return
        }
        commonModel.sendPhoneCode(mobile, token)
        // The countdown starts as soon as the request is made, not when the success toast appears.
        binding.countDownView.start()
    }

    /**
     * The checks run in order; the first one that fails shows its toast and returns before the
     * loading dialog appears.
     */
    private fun toLogin() {
        code = AppUtil.getText(binding.etCode)

        if (mobile.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_mobile)
            return
        }
        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showToast(R.string.toast_warn_mobile)
            return
        }
        if (code.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_code)
            return
        }
        if (!isAgree) {
            ToastUtils.showToast(R.string.toast_warn_agree)
            return
        }

        // The two login observers hide this dialog again.
        showLoadingDialog()
        if (isPasswordType) {
            model.loginByPassword(mobile, password)
        } else {
            model.loginByMobile(mobile, code)
        }
    }

    companion object {
        @JvmStatic
        fun open(context: Context, mobile: String) {
            val intent = Intent(context, LoginByCodeActivity::class.java)
            // initView reads the number back under this key.
            intent.putExtra("extra_content", mobile)
            context.startActivity(intent)
        }
    }

}
