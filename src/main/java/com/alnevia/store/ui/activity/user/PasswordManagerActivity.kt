/*
 * Lets a user reset the account password by phone. A verification code is requested only after
 * DingXiangDialog yields a token, and then mobile, code and new password go to LoginModel. The
 * token field links the steps: sendCode opens the dialog while it is empty, the dialog's
 * onComplete stores it and asks CommonModel to check it, and the dingXiangTokenLiveData observer
 * calls sendCode again and then clears it, so each code request needs a fresh dialog pass. A
 * successful reset stores the returned token in LoginManager and closes the screen.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.text.InputType
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivityPasswordManagerBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.dialog.DingXiangDialog
import com.alnevia.store.ui.viewmodel.CommonModel
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.RegexUtil
import com.alnevia.store.utils.ToastUtils
import kotlin.jvm.JvmStatic

class PasswordManagerActivity : AppActivity(), View.OnClickListener {
    /**
     * Flipped by the eye icon; it starts false, so the first tap shows the password.
     */
    var isPasswordVisible: Boolean = false
    lateinit var binding: ActivityPasswordManagerBinding
    lateinit var model: LoginModel
    var mobile = ""
    var code = ""
    var password = ""
    /**
     * Verification token from the dialog. While it is empty, sendCode opens the dialog instead of
     * sending; it is cleared again after each code request.
     */
    var token: String = ""
    lateinit var commonModel: CommonModel
    override fun getLayoutId(): Int {
        return R.layout.activity_password_manager
    }

    override fun initView() {
        setTitle("账户安全")
        statusBarConfig.statusBarColor(R.color.white).init()
        // Binds to the first child of contentView. Every method that reads binding needs this step
        // to have run first.
        binding = ActivityPasswordManagerBinding.bind(contentView.getChildAt(0))
        binding.countDownView.setOnClickListener(this)
        binding.actionSure.setOnClickListener(this)
        binding.ivEyes.setOnClickListener(this)

    }

    override fun initData() {
        initViewModel()
    }

    private fun initViewModel() {
        // create() builds a new instance on each call rather than taking one held by a
        // ViewModelStore; the observers below are tied to this activity's lifecycle.
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(
            LoginModel::class.java
        )
        // A null result is ignored, and the screen stays open for another try.
        model.resetPasswordLiveData.observe(this) { t ->
            hideLoadingDialog()
            if (t != null) {
                // The new token is saved only when login info exists; without it, the toast and
                // finish still happen.
                LoginManager.getInstance().loginInfo?.let {
                    it.token = t.token
                    LoginManager.getInstance().token = t.token
                    LoginManager.getInstance().saveLoginInfo(it)
                }
                ToastUtils.showToast("操作成功")
                finish()
            }
        }
        commonModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(
            CommonModel::class.java
        )
        commonModel.sendPhoneCodeLiveData.observe(this) { t ->
            if (t != null) {
                ToastUtils.showToast(R.string.toast_success_mobile_code)
            }
        }
        // Fires once the dialog token has been accepted. sendCode now finds the token set and
        // sends the code, and clearing it afterwards forces a new dialog pass for the next
        // request.
        commonModel.dingXiangTokenLiveData.observe(this) { t ->
            if (t != null) {
                sendCode()
                token = ""
            }
        }
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.countDownView -> {
                sendCode()
            }
            R.id.action_sure -> {
                toSet()
            }
            R.id.ivEyes -> {
                isPasswordVisible = !isPasswordVisible
                if (isPasswordVisible) {
                    binding.ivEyes.setImageResource(R.drawable.yanjing)
                    // Reassigning inputType switches the field between plain and masked text.
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.ivEyes.setImageResource(R.drawable.biyanjing)
                    binding.etPassword.inputType = InputType.TYPE_TEXT_VARIATION_PASSWORD or InputType.TYPE_CLASS_TEXT
                }
            }
        }
    }
    /**
     * Empty tokens are never sent for checking.
     */
    private fun dxTokenReq() {
        if (token.isNotEmpty()) {
            commonModel.dingXiangToken(token)
        }
    }
    var dingXiangDialog: DingXiangDialog.Builder? = null

    private fun showDXDialog() {
        // Built once and reused, so later calls only show the same dialog again.
        if (dingXiangDialog == null) {
            dingXiangDialog = DingXiangDialog.Builder(this).setListener(object: DingXiangDialog.OnDingXiangListener {
                override fun onComplete(verifyToken: String?) {
                    // The token is force-unwrapped, so a null token from the dialog throws here
                    // instead of sending an empty token.
                    token = verifyToken!!
                    dxTokenReq()
                    dingXiangDialog?.dismiss()
                }

            })
        }
        dingXiangDialog?.show()
    }
    /**
     * Checks run in order: empty mobile, then mobile format, then token. The first failure shows a
     * toast and returns. The countdown starts as soon as the request is issued, before any result
     * arrives.
     */
    private fun sendCode() {
        mobile = AppUtil.getText(binding.etMobile)
        if (mobile.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_mobile)
            return
        }
        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showToast(R.string.toast_warn_mobile)
            return
        }
        // With no token, the code is sent later through the dingXiangTokenLiveData observer, once
        // the dialog completes and the token is accepted.
        if (token.isEmpty()) {
            showDXDialog()
            ToastUtils.showToast(R.string.toast_warn_dx)
            return
        }
        commonModel.sendPhoneCode(mobile, token)
        binding.countDownView.start()
    }

    /**
     * Code and password are only checked for being non-empty; no length or format check is made
     * here. For example, a valid mobile with an empty code stops at the code toast, before the
     * loading dialog appears.
     */
    private fun toSet() {
        mobile = AppUtil.getText(binding.etMobile)
        code = AppUtil.getText(binding.etCode)
        password = AppUtil.getText(binding.etPassword)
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
        if (password.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_password)
            return
        }
        // Only the resetPasswordLiveData observer hides this loading dialog.
        showLoadingDialog()
        model.resetPassword(mobile, code, password)
    }

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, PasswordManagerActivity::class.java)
            context.startActivity(intent)
        }

        @JvmStatic
        fun openSingle(context: Context) {
            val intent = Intent(context, PasswordManagerActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
