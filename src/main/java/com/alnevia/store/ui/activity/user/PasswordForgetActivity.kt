/*
 * Resets a password with a code sent by SMS. The mobile number comes from the "extra_content"
 * intent extra, and initData opens the DingXiang verification dialog at once. The dialog's token
 * goes to CommonModel.dingXiangToken, and when that LiveData answers, sendCode sends the SMS
 * request with the token and starts the countdown, after which the token is cleared. Because of
 * that, each later code request reopens the dialog. Submitting checks the fields and agreement,
 * calls LoginModel.resetPassword, and on a non-null result saves the new token into the stored
 * login and closes the screen.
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
import com.alnevia.store.databinding.ActivityPasswordForgetBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.dialog.DingXiangDialog
import com.alnevia.store.ui.viewmodel.CommonModel
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.RegexUtil
import com.alnevia.store.utils.ToastUtils

class PasswordForgetActivity : AppActivity(), View.OnClickListener {


    lateinit var binding: ActivityPasswordForgetBinding
    lateinit var commonModel: CommonModel
    lateinit var model: LoginModel

    var isPasswordVisible = false
    /**
     * Set only from the intent extra in initView; nothing here edits it, so the mobile checks in
     * sendCode and toSet test the passed value.
     */
    var mobile: String = ""
    var code: String = ""
    var password: String = ""

    /**
     * Mirrors rbProtocol through the listener in initView; it starts false, so toSet refuses until
     * the box is checked.
     */
    var isAgree = false

    var dingXiangDialog: DingXiangDialog.Builder? = null
    /**
     * Holds the DingXiang verify token from dialog completion until the SMS request; an empty
     * value makes sendCode ask for verification again.
     */
    var token: String = ""

    override fun getLayoutId(): Int {
        return R.layout.activity_password_forget
    }




    companion object {
        @JvmStatic
        fun open(context: Context, mobile: String) {
            val intent = Intent(context, PasswordForgetActivity::class.java)
            intent.putExtra("extra_content", mobile)
            context.startActivity(intent)
        }


        @JvmStatic
        fun openSingle(context: Context, mobile: String) {
            val intent = Intent(context, PasswordForgetActivity::class.java)
            intent.putExtra("extra_content", mobile)
            // The new-task flag lets this be started from a context that is not an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }


    override fun initView() {
        //界面变量初始化
        mobile = getString("extra_content")
        getStatusBarConfig().statusBarColor(R.color.white).init()
        // Binds the first child of contentView instead of inflating a new view.
        binding = ActivityPasswordForgetBinding.bind(contentView.getChildAt(0))

        binding.countDownView.setOnClickListener(this)
        binding.actionSure.setOnClickListener(this)

        binding.layoutProtocol.tvProtocol1.setOnClickListener(this)
        binding.layoutProtocol.tvProtocol2.setOnClickListener(this)

        binding.ivEyes.setOnClickListener(this)


        binding.layoutProtocol.rbProtocol.setOnCheckedChangeListener { _, checked ->
            isAgree = checked
        }

        binding.tvSubDesc.text = "验证码通过短信发送至+86 $mobile"
    }


    //业务逻辑处理
    override fun initData() {
        initViewModel()
        showDXDialog()
    }


    private fun initViewModel() {
        model =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(LoginModel::class.java)
        // Every emission hides the loading dialog, but only a non-null result closes the screen;
        // the token is written back only when a login is already stored.
        model.resetPasswordLiveData.observe(this) {
            hideLoadingDialog()
            if (it != null) {
                val loginBean = LoginManager.getInstance().loginInfo
                if (loginBean != null) {
                    loginBean.token = it.token
                    LoginManager.getInstance().token = it.token
                    LoginManager.getInstance().saveLoginInfo(loginBean)
                }
                ToastUtils.showToast("操作成功")
                finish()
            }
        }

        commonModel =
            ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(CommonModel::class.java)
        commonModel.sendPhoneCodeLiveData.observe(this) {
            if (it != null) {
                ToastUtils.showToast(R.string.toast_success_mobile_code)
            }
        }

        // sendCode runs while token still holds the verified value, and the token is emptied
        // afterwards, so a second tap on countDownView reopens the dialog instead of reusing it.
        commonModel.dingXiangTokenLiveData.observe(this) {
            if (it != null) {
                sendCode()
                token = ""
            }
        }
    }


    override fun onClick(view: View?) {
        when (view?.id) {
            R.id.ivEyes -> {
                isPasswordVisible = !isPasswordVisible
                if (isPasswordVisible) {
                    binding.ivEyes.setImageResource(R.drawable.yanjing)
                    // The visible-password variation shows the text while still keeping the text
                    // input class.
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD
                } else {
                    binding.ivEyes.setImageResource(R.drawable.biyanjing)
                    // Both the class and the password variation are set so the text is masked
                    // again, as the visible branch sets the class with its variation.
                    binding.etPassword.inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
                }
            }
            R.id.countDownView -> {
                sendCode()
            }

            R.id.action_sure -> {
                toSet()
            }

            R.id.tv_protocol1 -> {
                LoginManager.toUserPolicyActivity(this)
            }
            R.id.tv_protocol2 -> {
                LoginManager.toPrivateActivity(this)
            }
        }

    }

    private fun dxTokenReq() {
        // An empty token sends no request, so dingXiangTokenLiveData stays silent and no code is
        // sent.
        if (token.isNotEmpty()) {
            commonModel.dingXiangToken(token)
        }

    }

    private fun showDXDialog() {
        // The builder is created once and reused, so the listener is attached only on the first
        // call; later calls just show it again.
        if (dingXiangDialog == null) {
            dingXiangDialog = DingXiangDialog.Builder(this)
                .setListener(object : DingXiangDialog.OnDingXiangListener {
                    override fun onComplete(verifyToken: String) {
                        token = verifyToken
                        dxTokenReq()
                        dingXiangDialog?.dismiss()
                    }

                })
        }
        dingXiangDialog?.show()
    }

    /**
     * The checks run in order: empty mobile, then format, then token. The first failure shows its
     * toast and stops, and a missing token also reopens the dialog.
     */
    private fun sendCode() {
        if (mobile.isEmpty()) {
            ToastUtils.showToast(R.string.login_code_hint_mobile)
            return
        }
        if (!RegexUtil.isMobile(mobile)) {
            ToastUtils.showToast(R.string.toast_warn_mobile)
            return
        }
        if (token.isEmpty()) {
            showDXDialog()
            ToastUtils.showToast(R.string.toast_warn_dx)
            return
        }
        commonModel.sendPhoneCode(
            mobile, token
        )
        // The countdown starts as soon as the request is made, not when sendPhoneCodeLiveData
        // reports success.
        binding.countDownView.start()
    }

    private fun toSet() {
        // Code and password are read fresh on each tap; an empty code with an empty password
        // reports only the code, since the checks stop at the first failure.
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
        if (!isAgree) {
            ToastUtils.showToast(R.string.toast_warn_agree)
            return
        }

        // The loading dialog is shown only after every check passes; the resetPasswordLiveData
        // observer hides it.
        showLoadingDialog()
        model.resetPassword(mobile, code, password)
    }
}
