/*
 * Lets a logged-in user send feedback. The user types contact details and a message, the input is
 * checked, a loading dialog is shown and the submission goes to LoginModel. The observer set up in
 * initViewModel hides the dialog and, on a non-null result, shows a toast and closes the screen.
 * initData must load loginBean before submitting has any effect.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher

import androidx.lifecycle.ViewModelProvider

import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.bean.LoginBean
import com.alnevia.store.databinding.ActivityOpinionBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.ToastUtils

class OpinionActivity : AppActivity() {

    lateinit var model: LoginModel

    lateinit var binding: ActivityOpinionBinding

    /**
     * Stays null until initData reads it; while null, commitOpinion does nothing and shows no
     * message.
     */
    var loginBean: LoginBean? = null
    var mobile: String = ""
    var content: String = ""

    companion object {
        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, OpinionActivity::class.java))
        }
    }


    override fun getLayoutId(): Int {
        return R.layout.activity_opinion
    }

    override fun initView() {
        setTitle("意见反馈")

        initViewModel()

        // The binding is made from the first child of contentView, so the layout from getLayoutId
        // must be that child.
        binding = ActivityOpinionBinding.bind(contentView.getChildAt(0))
        binding.run {
            // Inside run, content refers to the binding's input view, not the String field of the
            // same name.
            content.addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
                override fun afterTextChanged(s: Editable) {
                    // With 15 characters typed this shows "15/120"; it only displays the count and
                    // does not limit input.
                    contentLength.text =
                        buildString { append(content.text?.length.toString()).append("/").append("120") }

                }
            })


            commit.setOnClickListener {
                commitOpinion()

            }
        }

    }


    private fun initViewModel() {
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(LoginModel::class.java)

        model.submitOpinionLiveData.observe(this, androidx.lifecycle.Observer {
            hideLoadingDialog()
            // A null result still hides the dialog but leaves the screen open with no message.
            if (it != null) {

                ToastUtils.showToast("提交成功")
                finish()
            }
        })

    }

    private fun commitOpinion() {
        loginBean?.let {
            mobile = AppUtil.getText(binding.userPhoneEmail)
            content = AppUtil.getText(binding.content)

            // Contact is checked before content, so only the first missing field is reported.
            if (mobile.isEmpty()) {
                ToastUtils.showToast("请输入手机号码或邮箱")
                return
            }

            if (content.isEmpty()) {
                ToastUtils.showToast("请输入反馈的详细内容")
                return
            }

            showLoadingDialog()
            // The logged-in user's mid is sent with the trimmed-or-raw text returned by
            // AppUtil.getText.
            model.submitOpinion(it.mid,mobile,content)
        }
    }

    override fun initData() {
        loginBean = LoginManager.getInstance().loginInfo

    }
}
