/*
 * Builds an administrator application form for a township or community. The name and phone fields
 * are prefilled from the stored user, the area comes from a popup, and an optional image comes
 * from the camera or gallery. Image picking passes through two activity results in turn: the
 * picker's result is sent to ClipImageActivity, and the path it returns is kept in headPath. On
 * submit, checkInput must return an empty string before doApply posts the fields, the chosen area
 * id and name, and the image, if any, as one request. The selected area, the image path and the
 * loaded user are shared by these steps.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.graphics.BitmapFactory
import android.text.TextUtils
import com.google.gson.Gson
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.base.BaseBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.http.okgo.callback.DialogCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.ValidateUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.SelectCommunityPopup
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.lzy.okgo.OkGo
import com.lzy.okgo.model.Response
import kotlinx.android.synthetic.main.activity_apply_admin.*
import kotlinx.android.synthetic.main.activity_apply_admin.title as ctitle
import java.io.File
import java.util.ArrayList
import java.util.HashMap

class ApplyAdminActivity : BaseActivity() {
    private var popup: SelectCommunityPopup? = null

    private var userBean: UserBean? = null
    /**
     * Filled only by callback after a selection is accepted; doApply sends these as varea and
     * vareaname.
     */
    private var orgIdSelectByUser = ""
    private var orgNameSelectByUser = ""
    /**
     * Empty until a cropped image comes back; doApply attaches a file only when this is non-empty.
     */
    private var headPath = ""
    /**
     * Camea_OK, Pic_OK and CLIP are request codes with distinct values, so onActivityResult can
     * tell the three results apart.
     */
    private var Camea_OK: Int = 1
    private var Pic_OK: Int = 2

    private var CLIP = 3

    private var themeId: Int = R.style.picture_default_style

    /**
     * The order here sets the sheet order; getFile maps which 1 to the camera and 2 to the
     * gallery.
     */
    private var fileFrom = arrayOf("拍照", "图库")

    /**
     * Rejects any non-empty orgId of six characters or fewer, so "123456" is refused while
     * "1234567" or an empty id is accepted. On refusal the popup stays open and the earlier
     * selection is kept.
     */
    private val callback = SelectCommunityPopup.ConfimCallback { orgId, orgName ->
        LogUtils.e("orgid : $orgId orgName : $orgName")
        if (!TextUtils.isEmpty(orgId) && orgId.length <= 6) {//只能申请乡镇或者社区
            showToast("您只能申请乡镇或者社区管理员")
            return@ConfimCallback
        }
        if (popup != null) popup!!.dismiss()
        orgIdSelectByUser = orgId
        orgNameSelectByUser = orgName
        // Shows the chosen name in the area label; checkInput tests this label text rather than
        // the stored id.
        if (serverArea != null) serverArea!!.text = orgNameSelectByUser
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_apply_admin
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        back!!.setOnClickListener { finish() }

        apply!!.setOnClickListener {
            val msg = checkInput()
            if (!TextUtils.isEmpty(msg)) {
                showToast(msg)
                return@setOnClickListener
            }
            doApply()
        }

        serverArea!!.setOnClickListener {
            // A new popup is built on each tap, and the field keeps the latest one so callback can
            // dismiss it.
            popup = SelectCommunityPopup(mContext)
            popup!!.setIsApplyAdmin(true)
            popup!!.setConfimCallback(callback)
            popup!!.showAsDropDown(header)
        }

        logo!!.setOnClickListener {
            ActionSheetDialog(mContext)
                    .builder().setCancelable(false)
                    .setCanceledOnTouchOutside(true)
                    .apply {
                        for (f in fileFrom) {
                            addSheetItem(f, ActionSheetDialog.SheetItemColor.Blue
                            ) { which -> getFile(which) }
                        }
                    }.show()
        }

    }

    /**
     * Any which other than 1 or 2 does nothing.
     */
    internal fun getFile(which: Int) {
        when (which) {
            1 -> takePic()
            2 -> gallery()
        }
    }

    /**
     * Opens the gallery for a single image, without a camera tile and without compression; the
     * result arrives in onActivityResult under Pic_OK.
     */
    private fun gallery() {
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).theme(themeId)
                .maxSelectNum(1)
                .minSelectNum(1)// 最小选择数量
                .isCamera(false)
                .imageSpanCount(5)// 每行显示个数
                .compress(false)// 是否压缩 true or false
                .maxSelectNum(1)// 可选择图片的数量
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .glideOverride(120, 120).minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩
                .forResult(Pic_OK)
    }

    /**
     * Opens the camera for one image without compression; the result returns under Camea_OK.
     */
    private fun takePic() {
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage()).theme(themeId)
                .minSelectNum(1)// 最小选择数量
                .compress(false)// 是否压缩 true or false
                .selectionMode(2)// 多选 or 单选
                .isCamera(false)
                .imageSpanCount(5)// 每行显示个数
                .maxSelectNum(1)//最大图片选择数量
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .glideOverride(120, 120).minimumCompressSize(100)// 小于100kb的图片不压缩
                .synOrAsy(true)// 同步true或异步false 压缩
                .forResult(Camea_OK)
    }

    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initView() {
        ctitle.text = "申请管理员"
        // If no user bean was stored, both fields keep their layout defaults.
        userBean?.apply {
            name!!.setText(StringUtils.getNotNullString(vname))
            phone!!.setText(StringUtils.getNotNullString(vmobile))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.e("requestCode : $requestCode")
        // Only the first picked image is used; it is forwarded to the crop screen rather than
        // shown directly.
        if (requestCode == Camea_OK || requestCode == Pic_OK) {
            val selectList = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                val intent = Intent(mContext, ClipImageActivity::class.java)
                intent.putExtra("path", selectList[0].path)
                this.startActivityForResult(intent, CLIP)
            }
        } else if (requestCode == CLIP) {
            // A crop result with no data is ignored, so headPath and the logo keep any earlier
            // image.
            if (data == null) return
            val path = data.getStringExtra("result_path")
            headPath = path
            LogUtils.e("path : $path")
            val bm = BitmapFactory.decodeFile(path)
            logo?.apply { setImageBitmap(bm) }

        }
    }

    /**
     * 检查输入合法性
     */
    private fun checkInput(): String {
        val idcard = idcard!!.text.toString()
        val name = name!!.text.toString()
        val phone = phone!!.text.toString()
        val serverArea = serverArea!!.text.toString()

        if (TextUtils.isEmpty(idcard)) {
            this.idcard?.requestFocus()
            return "请填写身份证号码"
        } else if (!ValidateUtils.validateIDCard(idcard)) {
            this.idcard?.requestFocus()
            return "身份证格式不正确"
        } else if (TextUtils.isEmpty(name)) {
            this.name?.requestFocus()
            return "请填写您的姓名"
        } else if (TextUtils.isEmpty(phone)) {
            this.phone?.requestFocus()
            return "请填写您的手机号"
        } else if (TextUtils.isEmpty(serverArea)) {
            return "请选择您的管理辖区"
        }
        return ""
    }

    private fun doApply() {
        val idcard = idcard!!.text.toString()
        val name = name!!.text.toString()
        val phone = phone!!.text.toString()


        val params = HashMap<String, String>()
        params["vidcard"] = idcard
        params["vname"] = name
        params["varea"] = orgIdSelectByUser
        // userBean must be non-null here, or the !! throws before any request is sent.
        params["vid"] = userBean!!.vid
        params["vmobile"] = phone
        params["vareaname"] = orgNameSelectByUser
        val fileList: MutableList<File> = ArrayList()
        // With no image chosen, fileList stays empty and the request carries no file part.
        if (!TextUtils.isEmpty(headPath))
            fileList.add(File(headPath))

        val url = "https://api.example/volunteer//api/userInfo/askForManager"

        OkGo.post<String>(url)
                .params(params)
                .addFileParams("file", fileList)
                .tag(ApplyAdminActivity::class.java.name)
                .execute(object : DialogCallback<String>(this, ApplyAdminActivity::class.java.name) {
                    override fun onSuccess(response: Response<String>?) {
                        val result = response?.body()
                        LogUtils.e("doApply result : $result")
                        if (!TextUtils.isEmpty(result)) {
                            val bean = Gson().fromJson(result, BaseBean::class.java)
                            LogUtils.e("bean : $bean")
                            showToast(bean?.msg)
                            // The activity closes only when StringUtils.isOKStr accepts the
                            // message; otherwise the server message is shown and the form stays
                            // open for another try.
                            if (StringUtils.isOKStr(bean?.msg)) {
                                finish()
                            }
                        } else {
                            // An empty response body counts as a failure even though the request
                            // itself succeeded.
                            showToast("申请失败，请重试")
                        }
                    }

                    override fun onError(response: Response<String>?) {
                        super.onError(response)
                        showToast("申请失败！")
                    }
                })
    }
}
