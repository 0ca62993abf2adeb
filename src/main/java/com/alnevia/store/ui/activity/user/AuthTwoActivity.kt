/*
 * Collects a user's real name, ID number, phone number and verification code, plus uploaded photos
 * of both sides of an ID card, and submits them as a certification request. A phone code is sent
 * only with a non-empty token from DingXiangDialog. sendCode opens that dialog when no token is
 * held. On completion the token goes to commonModel, whose reply re-enters sendCode and then
 * clears the token, so each token serves one code request. Photo taps set isUploadPositive, ask
 * for permissions, open the camera, preview the image and upload it, and the upload reply stores
 * the URL for the side the flag names. submitInfo validates every field, posts through loginModel
 * and shows a result dialog when the reply arrives.
 */
package com.alnevia.store.ui.activity.user

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.alnevia.store.R
import com.alnevia.store.aop.AopPermissions
import com.alnevia.store.aop.PermissionCallback
import com.alnevia.store.aop.PermissionsCompose
import com.alnevia.store.app.App
import com.alnevia.store.app.AppActivity
import com.alnevia.store.bean.LoginBean
import com.alnevia.store.databinding.ActivityApplyAuthBinding
import com.alnevia.store.manager.LoginManager
import com.alnevia.store.manager.PictureSelectorManager
import com.alnevia.store.net.glide.GlideUtils
import com.alnevia.store.ui.dialog.AuthResultDialog
import com.alnevia.store.ui.dialog.DingXiangDialog
import com.alnevia.store.ui.viewmodel.CommonModel
import com.alnevia.store.ui.viewmodel.LoginModel
import com.alnevia.store.ui.viewmodel.UploadModel
import com.alnevia.store.utils.AppUtil
import com.alnevia.store.utils.RegexUtil
import com.alnevia.store.utils.ToastUtils
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener

class AuthTwoActivity : AppActivity(), View.OnClickListener {
    companion object {

        @JvmStatic
        fun open(context: Context) {
            context.startActivity(Intent(context, AuthTwoActivity::class.java))
        }
    }

    /**
     * Assigned in initView, and the three models in initViewModel, which initView calls, so none
     * of these can be read before initView runs.
     */
    lateinit var binding: ActivityApplyAuthBinding
    lateinit var loginModel: LoginModel
    lateinit var commonModel: CommonModel
    lateinit var uploadModel: UploadModel


    /**
     * Both builders are created on first use and then reused for every later show.
     */
    var resultDialog: AuthResultDialog.Builder? = null
    var dingXiangDialog: DingXiangDialog.Builder? = null

    // 是否上传身份证正面
    var isUploadPositive = true

    /**
     * Read once in initData; if it is null, submitInfo passes validation but sends nothing.
     */
    var loginBean: LoginBean? = null
    /**
     * Empty means no DingXiang verification is held; it is set by the dialog's onComplete and
     * cleared right after the code request that uses it.
     */
    var token: String = ""
    var realName: String = ""
    var idNumber: String = ""
    var mobile: String = ""
    var verifyCode: String = ""

    // 正反面图片上传后的地址
    var positiveImageUrl: String = ""
    var negativeImageUrl: String = ""

    override fun getLayoutId() = R.layout.activity_apply_auth

    override fun initView() {
        setTitle("申请认证")

        // The layout from getLayoutId sits as the first child of contentView, so binding to that
        // child gives access to its views.
        binding = ActivityApplyAuthBinding.bind(contentView.getChildAt(0))
        initViewModel()

        binding.tvGetVerificationCode.setOnClickListener(this)
        binding.ivIdNegative.setOnClickListener(this)
        binding.ivIdPositive.setOnClickListener(this)
        binding.tvSubmit.setOnClickListener(this)
    }

    override fun initData() {
        loginBean = LoginManager.getInstance().loginInfo

    }

    private fun initViewModel() {

        // Calling create on the factory directly builds a fresh instance each time rather than one
        // retained by a ViewModelProvider tied to this activity.
        loginModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(LoginModel::class.java)
        // 提交认证
        loginModel.submitCertifyLiveData.observe(this, Observer {
            hideLoadingDialog()
            // A null reply is passed as isError = true; any non-null reply shows the non-error
            // result.
            showResultDialog(null == it)
        })

        // common相关, 获取验证码等
        commonModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(CommonModel::class.java)
        commonModel.sendPhoneCodeLiveData.observe(this, Observer {
            it?.let {
                ToastUtils.showToast(R.string.toast_success_mobile_code)
            }
        })
        // sendCode still sees the token at this point, sends the code with it, and only then is
        // the token cleared.
        commonModel.dingXiangTokenLiveData.observe(this, Observer {
            it?.let {
                sendCode()
                // 发送验证码后重置token
                token = ""
            }
        })

        // 上传图片
        uploadModel = ViewModelProvider.AndroidViewModelFactory.getInstance(App.application).create(UploadModel::class.java)
        uploadModel.uploadImageLiveData.observe(this, Observer {
            // The loading dialog closes even when the reply is null, but the toast and the URL
            // update happen only for a non-null reply.
            hideLoadingDialog()
            it?.let {
                // The slot is chosen by isUploadPositive at reply time, so a tap on the other side
                // before this reply arrives sends the URL to that side.
                if (isUploadPositive) {
                    positiveImageUrl = "${it.img_url}"
                } else {
                    negativeImageUrl = "${it.img_url}"
                }
                ToastUtils.showToast("上传成功")
            }
        })
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.iv_id_positive -> {
                toPicture(true)
            }
            R.id.iv_id_negative -> {
                toPicture(false)
            }
            R.id.tv_get_verification_code -> {
                sendCode()
            }
            R.id.tv_submit -> {
                submitInfo()
            }
        }
    }

    // ------------- 顶象验证token校验 -----------------
    private fun dxTokenReq() {
        // An empty token is never sent.
        if (token.isNotEmpty()) {
            commonModel.dingXiangToken(token)
        }
    }

    private fun showDXDialog() {
        if (null == dingXiangDialog) {
            // The listener is attached only when the builder is first made, so later shows reuse
            // the same completion handling.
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

    // 身份证正反面图片获取
    private fun toPicture(uploadPositive: Boolean) {
        // The flag is set before the permission check because both the preview below and the
        // upload reply read it later.
        isUploadPositive = uploadPositive

        AopPermissions.checkPermission(this, PermissionsCompose.COMPOSE_IDENTIFY,
                object : PermissionCallback() {
                    override fun onGranted(permissions: MutableList<String>?, all: Boolean) {
                        // Photos are taken only when every permission in the set is granted; a
                        // partial grant only shows a toast.
                        if (all) {
                            PictureSelectorManager.getInstance(this@AuthTwoActivity).openPhotoCamera(1, null, object : OnResultCallbackListener<LocalMedia> {
                                override fun onResult(result: MutableList<LocalMedia>?) {
                                    if (null != result && result.isNotEmpty()) {
                                        // Only the first result is used; a null or empty
                                        // compressPath still gets previewed, but uploadImage
                                        // rejects it with a toast.
                                        val path = result[0].compressPath
                                        if (isUploadPositive) {
                                            GlideUtils.loadImage(this@AuthTwoActivity, path, binding.ivIdPositive)
                                        } else {
                                            GlideUtils.loadImage(this@AuthTwoActivity, path, binding.ivIdNegative)
                                        }
                                        uploadImage(path)
                                    }
                                }

                                override fun onCancel() {
                                }
                            })
                        } else {
                            ToastUtils.showToast("请允许相机及存储权限")
                        }
                    }

                    // On denial a dialog points the user to the app's permission settings.
                    override fun onDenied(permissions: MutableList<String>?, never: Boolean) {
                        super.onDenied(permissions, never)
                        AopPermissions.showPermissionDialog(this@AuthTwoActivity,
                                "请在应用信息页面->权限选项中，允许相机及存储权限",

                                permissions)
                    }

                })


    }


    // 发送验证码
    private fun sendCode() {
        // Checks run in order and stop at the first failure. For example, a valid number with no
        // token opens the DingXiang dialog and returns; once verification completes, the token
        // observer calls sendCode again, which passes all checks and sends the code.
        mobile = AppUtil.getText(binding.etPhoneNum)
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
        commonModel.sendPhoneCode(mobile, token)
        // start() is called on the button only after the request has been issued, never when a
        // check has failed.
        binding.tvGetVerificationCode.start()
    }

    // 上传图片
    internal fun uploadImage(imagePath: String?) {
        // A null or empty path shows a toast and returns before any loading dialog is opened.
        if (imagePath.isNullOrEmpty()) {
            ToastUtils.showToast("请选择照片")
            return
        }
        showLoadingDialog()
        uploadModel.uploadImage(imagePath)
    }

    private fun submitInfo() {
        // All four fields are read again on each submit. The checks stop at the first missing
        // value: with a name entered and an empty ID number, only the ID toast appears. Unlike
        // sendCode, this method does not check the phone number against RegexUtil.
        realName = AppUtil.getText(binding.etRealName)
        idNumber = AppUtil.getText(binding.etIdNum)
        verifyCode = AppUtil.getText(binding.etVerificationCode)
        mobile = AppUtil.getText(binding.etPhoneNum)

        if (realName.isEmpty()) {
            ToastUtils.showToast("请输入真实姓名")
            return
        }
        if (idNumber.isEmpty()) {
            ToastUtils.showToast("请输入身份证号")
            return
        }
        if (mobile.isEmpty()) {
            ToastUtils.showToast("请输入手机号")
            return
        }
        if (verifyCode.isEmpty()) {
            ToastUtils.showToast("请输入验证码")
            return
        }
        // The URLs are set only by the upload observer, so a photo that was previewed but failed
        // to upload still counts as missing here.
        if (positiveImageUrl.isEmpty()) {
            ToastUtils.showToast("请上传身份证正面照片")
            return
        }
        if (negativeImageUrl.isEmpty()) {
            ToastUtils.showToast("请上传身份证反面照片")
            return
        }

        // Submission needs the stored login info for its mid. With no login info, no request is
        // made and no loading dialog shown.
        loginBean?.let {
            showLoadingDialog()
            loginModel.submitCertifyInfo(it.getMid(), realName, idNumber, positiveImageUrl, negativeImageUrl, verifyCode, mobile)
        }
    }

    // 显示结果弹窗
    fun showResultDialog(isError: Boolean) {
        // The builder is reused, and each call shows it with the latest isError value.
        if (null == resultDialog) {
            resultDialog = AuthResultDialog.Builder(this)
        }
        resultDialog?.show(isError)
    }


}
