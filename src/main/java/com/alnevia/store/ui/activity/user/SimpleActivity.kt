/*
 * Screen that inflates activity_simple and binds it. It sets no listeners, reads no extras and
 * loads no data, so open is its only entry point.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import com.alnevia.store.R
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivitySimpleBinding

class SimpleActivity : AppActivity() {

    lateinit var  binding: ActivitySimpleBinding
    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, SimpleActivity::class.java)
            context.startActivity(intent)
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_simple
    }

    override fun initView() {
        // The binding attaches to the first child of contentView, so the layout root must sit
        // there.
        binding= ActivitySimpleBinding.bind(contentView.getChildAt(0))
    }

    override fun initData() {


    }
}
