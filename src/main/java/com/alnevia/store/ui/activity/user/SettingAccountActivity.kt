/*
 * Shows account settings. One row displays the current nickname and opens SettingNickNameActivity;
 * the other opens PasswordManagerActivity. The nickname is reread from LoginManager in onResume,
 * so it is refreshed whenever the user comes back from editing it.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.alnevia.store.R
import com.alnevia.store.app.AppActivity
import com.alnevia.store.bean.UserBean
import com.alnevia.store.databinding.ActivitySettingAccountBinding
import com.alnevia.store.manager.LoginManager
import kotlin.jvm.JvmStatic

class SettingAccountActivity : AppActivity(), View.OnClickListener {
    lateinit var binding: ActivitySettingAccountBinding
    /**
     * Copy of the user taken on each resume; null when LoginManager has none.
     */
    var userBean: UserBean? = null

    override fun getLayoutId(): Int {
        return R.layout.activity_setting_account
    }

    override fun initView() {
        setTitle("账户与安全")
        binding = ActivitySettingAccountBinding.bind(contentView.getChildAt(0))
        binding.settingBar1.setOnClickListener(this)
        binding.settingBar2.setOnClickListener(this)
    }

    override fun onResume() {
        super.onResume()
        updateUi()
    }

    private fun updateUi() {
        userBean = LoginManager.getInstance().userBean
        // With no user, the row keeps whatever right text it had before.
        if (userBean == null) {
            return
        }
        binding.settingBar1.setRightText(userBean!!.nickname)
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.settingBar1 -> {
                SettingNickNameActivity.open(this)
            }
            R.id.settingBar2 -> {
                PasswordManagerActivity.open(this)
            }
        }
    }

    /**
     * Empty, because all data loading happens in onResume.
     */
    override fun initData() {
    }


    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, SettingAccountActivity::class.java)
            context.startActivity(intent)
        }

    }
}
