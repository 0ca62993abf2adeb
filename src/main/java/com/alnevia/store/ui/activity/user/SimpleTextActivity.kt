/*
 * Shows a title and body text passed in by open as intent extras. A close icon finishes the
 * screen. initView binds the layout and the listener, and initData reads both extras into the two
 * text views.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.alnevia.store.R
import com.alnevia.store.app.AppActivity
import com.alnevia.store.databinding.ActivitySimpleTextBinding

class SimpleTextActivity : AppActivity(), View.OnClickListener {

    lateinit var binding: ActivitySimpleTextBinding
    companion object {
        @JvmStatic
        fun open(context: Context, title: String, content: String) {
            val intent = Intent(context, SimpleTextActivity::class.java)
            // These keys must match the ones read in initData. A mismatch leaves the views without
            // the passed text.
            intent.putExtra("extra_title", title)
            intent.putExtra("extra_content", content)
            context.startActivity(intent)
        }
    }

    var mTitle: String?=""
    var mContent: String?=""

    // Both text views are read from the binding
    private val mTvTitle: AppCompatTextView?
        get() = binding.tvTitle
    private val mTvContent: AppCompatTextView?
        get() = binding.tvContent

    override fun getLayoutId(): Int {
        return R.layout.activity_simple_text
    }

    override fun initView() {
        binding= ActivitySimpleTextBinding.bind(contentView.getChildAt(0))
        binding.ivClose.setOnClickListener(this)

    }

    override fun initData() {
        // The extras are kept in mTitle and mContent as well as shown in the views.
        mTitle = getString("extra_title")
        mContent = getString("extra_content")
        mTvTitle?.text = mTitle
        mTvContent?.text = mContent
    }

    /**
     * ivClose is the only view registered with this listener, so the id check always passes.
     */
    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.ivClose) {
            finish()
        }
    }
}
