/*
 * Opens the first step of real-name verification: the base class uses getLayoutId for the screen,
 * initView binds the view and wires the action button, and tapping that button starts
 * AuthTwoActivity and closes this screen.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import com.alnevia.store.R
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivityAnchorAuthHomeBinding

/**
 * Description: 实名认证入口页面
 */
class AuthOneActivity : AppActivity(), View.OnClickListener  {

    lateinit var binding: ActivityAnchorAuthHomeBinding

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, AuthOneActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId() = R.layout.activity_anchor_auth_home

    override fun initView() {
        setTitle("实名认证")
        // Binding assumes the layout's root view is the first child of getContentView().
        binding = ActivityAnchorAuthHomeBinding.bind(getContentView().getChildAt(0))
        binding.btnAction.setOnClickListener(this)
    }

    override fun initData() {
    }

    override fun onClick(v: View?) {
        when(v?.id){
            R.id.btnAction->{
                AuthTwoActivity.open(this)
                // Finishing here means pressing back from the next step skips this entry screen.
                finish()
            }
        }
    }

}
