/*
 * Settings screen with four rows: the first three open other screens, and the fourth asks for
 * confirmation before logging out. Confirming calls loginOut on the LoginModel with the stored
 * member id. The observer set up in initData then clears the local session and closes the screen.
 * The model is lateinit and only assigned in initData, so the dialog's confirm handler depends on
 * initData having run before it fires.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.base.BaseDialog
import com.alnevia.store.databinding.ActivitySettingBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.dialog.MessageDialog
import com.alnevia.store.ui.viewmodel.LoginModel

class SettingActivity : AppActivity(), View.OnClickListener {
    lateinit var binding: ActivitySettingBinding
    /**
     * Built on the first logout tap and kept, so later taps show the same dialog again.
     */
    var messageDialog: MessageDialog.Builder? = null
    lateinit var model: LoginModel

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_setting
    }

    override fun initView() {
        setTitle("设置")
        // The binding attaches to the first child of contentView, so that child must be the root
        // of activity_setting.
        binding = ActivitySettingBinding.bind(contentView.getChildAt(0))
        binding.run {
            settingBar1.setOnClickListener(this@SettingActivity)
            settingBar2.setOnClickListener(this@SettingActivity)
            settingBar3.setOnClickListener(this@SettingActivity)
            settingBar4.setOnClickListener(this@SettingActivity)

        }

    }

    override fun initData() {
        // The factory's create builds a new instance directly instead of taking it from this
        // activity's ViewModelStore, so it is not kept across configuration changes.
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(LoginModel::class.java)
        // A result or an error (null) alike clears the session here and closes this screen.
        model.loginOutLiveData.observe(this) {
            LoginManager.getInstance().logout()
            finish()
        }
    }

    override fun onClick(v: View?) {
        // A null view yields a null id, which matches no branch, so nothing happens.
        when (v?.id) {
            //账号与安全
            R.id.settingBar1 -> {
                SettingAccountActivity.open(this)
            }
            //用户协议
            R.id.settingBar2 -> {
                LoginManager.toUserPolicyActivity(this)
            }
            //隐私政策
            R.id.settingBar3 -> {
                LoginManager.toPrivateActivity(this)
            }
            //退出登录
            R.id.settingBar4 -> {
                showLoginOutDialog()
            }

        }
    }

    private fun showLoginOutDialog() {
        if (messageDialog == null) {
            messageDialog = MessageDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("确定要退出登录吗？")
                .setListener(object : MessageDialog.OnListener {
                    // Confirm ends the session on the server first; the answer then clears it here
                    // and closes this screen. Cancel just dismisses.
                    override fun onConfirm(dialog: BaseDialog) {
                        // The member id is read when the user confirms, not when the dialog is
                        // built.
                        model.loginOut(LoginManager.getInstance().loginInfo.mid)
                    }
                })
        }
        messageDialog?.show()
    }
}
