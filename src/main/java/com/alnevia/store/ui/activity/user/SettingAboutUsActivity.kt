/*
 * Shows an about screen with the app version and four rows. The rows open an activity, a web page,
 * or the user policy and privacy pages through LoginManager. initView binds the layout and wires
 * the rows. initData then writes the version text, which goes through binding and so needs binding
 * to have been set by initView.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alnevia.store.R
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivitySettingAboutUsBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.activity.common.WebViewActivity
import com.alnevia.store.utils.AppUtil

class SettingAboutUsActivity : AppActivity(), View.OnClickListener {

    private var mVersionInfo: String = "";

    // UI 声明
    private val mTvVersion: AppCompatTextView?
        get() = binding.tvVersion

    lateinit var binding: ActivitySettingAboutUsBinding
    override fun getLayoutId(): Int {
        return R.layout.activity_setting_about_us
    }

    override fun initView() {
        binding = ActivitySettingAboutUsBinding.bind(contentView.getChildAt(0))

        binding.settingBar2.setRightText("(https://www.shop-site.example)");
        binding.settingBar1.setOnClickListener(this);
        binding.settingBar2.setOnClickListener(this);
        binding.settingBar3.setOnClickListener(this);
        binding.settingBar4.setOnClickListener(this);
        setTitle(getString(R.string.title_sub_about_us))
    }

    override fun initData() {
        // The version name is appended to a fixed prefix; for example, a version name of 2.1.0
        // gives the prefix directly followed by 2.1.0, with no separator.
        mVersionInfo = "当前版本" + AppUtil.getAppVersionName()
        mTvVersion?.text = mVersionInfo
    }

    /**
     * Routes clicks by view id; ids not listed here are ignored.
     */
    override fun onClick(view: View) {
        when(view.id) {
            R.id.settingBar1 -> {
                AuthOneActivity.open(this)
            }
            R.id.settingBar2 -> {
                WebViewActivity.open(this, "https://www.shop-site.example");
            }
            R.id.settingBar3 -> {
                LoginManager.toUserPolicyActivity(this)
            }
            R.id.settingBar4 -> {
                LoginManager.toPrivateActivity(this)
            }
        }
    }

    companion object {
        fun open(context: Context) {
            val intent = Intent(context, SettingAboutUsActivity::class.java)
            context.startActivity(intent)
        }
    }
}
