/*
 * Runs a mobile-number login screen with two modes, chosen by the isPasswordType flag that the
 * password toggle flips. In code mode, the main button validates the number and opens
 * LoginByCodeActivity with it. In password mode, it validates the number, the password and the
 * agreement checkbox, shows a loading dialog and calls LoginModel.loginByPassword. The LiveData
 * observer then hides the dialog and, on a non-null result, saves it through LoginManager and
 * moves to the main screen.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivityLoginMobileBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.viewmodel.CommonModel
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.RegexUtil
import com.alnevia.store.utils.ToastUtils

/**
 *    desc   : 手机号登录
 */
class LoginByMobileActivity : AppActivity(), View.OnClickListener {

    /**
     * Starts false to match the masked input type; each eye click flips it and resets etPassword's
     * inputType.
     */
    var isPasswordVisible = false
    /**
     * Assigned in initViewModel; touching it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var model: LoginModel
    lateinit var commonModel: CommonModel

    /**
     * Re-read from etMobile at the start of each action, so it holds the last submitted text
     * rather than live input.
     */
    var mobile = ""

    var code = ""

    var password = ""

    var token = ""

    /**
     * Kept in sync only by the checkbox listener, and checked only in toLogin, so code mode and
     * the forget page proceed without agreement.
     */
    var isAgree = false
    lateinit var binding: ActivityLoginMobileBinding
    /**
     * False means code mode; togglePageType runs only on a toggle, so the first screen state comes
     * from the layout itself.
     */
    var isPasswordType = false

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, LoginByMobileActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openSingle(context: Context) {
            val intent = Intent(context, LoginByMobileActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this start from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent)
        }
    }

    override fun initView() {
        statusBarConfig.statusBarColor(R.color.white).init()
        // Binds to the content view's first child, so the layout from getLayoutId must have
        // ActivityLoginMobileBinding's root there.
        binding = ActivityLoginMobileBinding.bind(contentView.getChildAt(0))
        binding.actionLogin.setOnClickListener(this)
        binding.tvLook.setOnClickListener(this)
        binding.layoutProtocol.tvProtocol1.setOnClickListener(this)
        binding.layoutProtocol.tvProtocol2.setOnClickListener(this)
        binding.actionPassword.setOnClickListener(this)
        binding.ivEyes.setOnClickListener(this)
        binding.btnForget.setOnClickListener(this)
        binding.layoutProtocol.rbProtocol.setOnCheckedChangeListener { _, isChecked -> this.isAgree = isChecked }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_login_mobile
    }

    override fun initData() {
        initViewModel()
    }

    private fun initViewModel() {
        // Calling create directly builds a fresh LoginModel that is not held in this activity's
        // ViewModelStore.
        this.model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
            .create(LoginModel::class.java)
        this.model.loginByMobileLiveData.observe(this, Observer { data ->
            hideLoadingDialog()
            data?.let {
                LoginManager.getInstance().saveLoginInfo(it)
                LoginManager.toMain(this@LoginByMobileActivity)
            }
        })

        this.model.loginByPasswordLiveData.observe(this, Observer { data ->
            hideLoadingDialog()
            data?.let {
                LoginManager.getInstance().saveLoginInfo(it)
                LoginManager.toMain(this@LoginByMobileActivity)
            }
        })

        this.commonModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
            .create(CommonModel::class.java)
        // Only a non-null result shows the success toast; no loading dialog is involved here.
        this.commonModel.sendPhoneCodeLiveData.observe(this, Observer {
            it?.let {
                ToastUtils.showToast(R.string.toast_success_mobile_code)
            }
        })
    }
    override fun onClick(v: View?) {
        // A null view gives a null id, which falls through to the empty else branch.
        val viewId = v?.id
        when (viewId) {
            R.id.ivEyes -> {
                // Flipping false to true picks the open-eye icon and the visible variation; the
                // next click restores the masked pair.
                isPasswordVisible = !isPasswordVisible
                if (isPasswordVisible) {
                    binding.ivEyes.setImageResource(R.drawable.yanjing)
                    // A visible-password variation keeps the single-line password layout but shows
                    // the characters; like the masked one it needs the text class.
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.ivEyes.setImageResource(R.drawable.biyanjing)
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.action_login -> {
                // One button serves both modes, so its label must match this flag, which
                // togglePageType keeps aligned.
                if (isPasswordType) {
                    toLogin()
                } else {
                    toSendCodePage()
                }
            }
            R.id.action_password -> {
                // The flag must flip before togglePageType, which reads it to choose labels and
                // visibility.
                isPasswordType = !isPasswordType
                togglePageType()
            }
            R.id.btnForget -> {
                toForgetPage()
            }
            R.id.tv_protocol1 -> {
                LoginManager.toUserPolicyActivity(this)
            }
            R.id.tv_protocol2 -> {
                LoginManager.toPrivateActivity(this)
            }
            else -> {

            }
        }
    }

    private fun togglePageType() {
        // Password mode shows layout3 and the forget layout and hides tvLook; code mode reverses
        // all three and restores the labels.
        if (isPasswordType) {
            binding.layout3.visibility = View.VISIBLE
            binding.actionPassword.text = "验证码登录"
            binding.subTitle.text = "手机号密码登录"
            binding.actionLogin.text = "登录"
            binding.layoutForget.visibility = View.VISIBLE
            binding.tvLook.visibility = View.GONE
        } else {
            binding.layout3.visibility = View.GONE
            binding.actionPassword.text = "密码登录"
            binding.subTitle.text = "登录大人小店"
            binding.actionLogin.text = "获取短信验证码"
            binding.layoutForget.visibility = View.GONE
            binding.tvLook.visibility = View.VISIBLE
        }
    }

    private fun toForgetPage() {
        // 跳转到忘记密码页面
        mobile = AppUtil.getText(binding.etMobile)
        // The empty check comes before the format check, so blank input gets the hint toast rather
        // than the format warning.
        if (mobile.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_mobile)
            return
        }
        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showToast(R.string.toast_warn_mobile)
            return
        }
        PasswordForgetActivity.open(this, mobile)
    }

    private fun toSendCodePage() {
        mobile = AppUtil.getText(binding.etMobile)
        if (mobile.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_mobile)
            return
        }

        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showToast(R.string.toast_warn_mobile)
            return
        }

        // The number passed on has already passed RegexUtil.isMobile.
        LoginByCodeActivity.open(this, mobile)
    }

    private fun toLogin() {
        mobile = AppUtil.getText(binding.etMobile)
        password = AppUtil.getText(binding.etPassword)

        // Checks run as number empty, number format, password empty, then agreement; the first
        // failure shows one toast and returns, so nothing is sent.
        if (mobile.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_mobile)
            return
        }

        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showToast(R.string.toast_warn_mobile)
            return
        }

        // The password is only required to be non-empty; its format is not checked here.
        if (password.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_password)
            return
        }

        if (!isAgree) {
            ToastUtils.showToast(R.string.toast_warn_agree)
            return
        }

        // Shown before the request; the loginByPasswordLiveData observer is what hides it.
        showLoadingDialog()
        model.loginByPassword(mobile, password)
    }

}
