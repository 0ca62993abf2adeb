/*
 * Nickname editor. initData fills the field from the cached user, and a counter shows the current
 * length out of 10. Commit reads the text into nickName and, if both cached beans exist, sends it
 * through LoginModel.updateUserInfo behind a loading dialog. The observer then writes the
 * submitted nickname into the cached user, saves it through LoginManager and closes the screen.
 * initViewModel runs inside initView, so the observer exists before any commit can happen.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alnevia.store.R
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.bean.LoginBean
import com.alnevia.store.bean.UserBean
import com.alnevia.store.databinding.ActivitySettingNicknameBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.ToastUtils

/**
 * des   :设置昵称
 */
class SettingNickNameActivity : AppActivity() {

    lateinit var binding: ActivitySettingNicknameBinding
    lateinit var model: LoginModel
    var loginBean: LoginBean? = null
    var userBean: UserBean? = null
    /**
     * This holds the value last submitted. The observer reads it instead of the field, so typing
     * while the request is pending does not change what gets saved.
     */
    var nickName=""

    companion object {
        @JvmStatic
        fun open(context: Context) {
            val intent = Intent(context, SettingNickNameActivity::class.java)
            context.startActivity(intent)
        }
    }



    override fun getLayoutId(): Int {
        return R.layout.activity_setting_nickname
    }

    override fun initView() {
        setTitle("修改昵称")
        binding = ActivitySettingNicknameBinding.bind(contentView.getChildAt(0))
        initViewModel()
        binding.run {
            etNickname.addTextChangedListener(object:TextWatcher{
                override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

                }

                override fun afterTextChanged(s: Editable) {

                    // The counter is the current text length followed by fixed text, for example 4
                    // characters gives "4/10". It is redrawn after every edit, including the
                    // setText in initData.
                    contentLength.setText("${etNickname.text?.length}"+"/10")
                }

            })
            commit.setOnClickListener(object :View.OnClickListener{
                override fun onClick(v: View?) {
                    commitNickName()
                }

            })
        }
    }

    override fun initData() {
        loginBean = LoginManager.getInstance().loginInfo
        userBean = LoginManager.getInstance().userBean
        // With no cached user, the field starts empty.
        if(userBean!=null){
            binding.etNickname.setText(userBean!!.nickname)
        }


    }

    private fun initViewModel() {
        model = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application)
            .create(LoginModel::class.java)

        model.updateUserInfoLiveData.observe(this, Observer<Int> {
            // The loading dialog is hidden on every emission. A null result leaves the screen open
            // with no toast.
            hideLoadingDialog()
            if(it!=null){
                // The cached bean is updated only after the server answers, and then saved so
                // other screens read the new name.
                userBean?.nickname=nickName
                LoginManager.getInstance().saveUserInfo(userBean)
                ToastUtils.showToast("修改成功")
                finish()
            }

        })
    }
    private fun commitNickName() {
      nickName= AppUtil.getText(binding.etNickname)

        // An empty value stops here with a hint toast and sends no request.
        if (nickName.isEmpty()) {
            ToastUtils.showToast("请输入10个字符以内的昵称")
            return
        }
        // If either bean is null, no request is sent and no loading dialog is shown.
        if(loginBean!=null&&userBean!=null){
            showLoadingDialog()
            model.updateUserInfo(loginBean!!.mid,nickName)
        }
    }
}
