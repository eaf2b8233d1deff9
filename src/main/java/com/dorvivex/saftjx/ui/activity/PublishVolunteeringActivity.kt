/*
 * Collects a written summary of at least 20 characters and three to six photos for the
 * volunteering activity passed in the intent, then uploads them as one multipart form. The intent
 * extras are read into fields; the camera or gallery picker fills picList through
 * onActivityResult, and the adapter shows it in a three-column grid. doReport checks the input,
 * builds the form from those fields and the saved user, and sends it inside rxLifeScope while a
 * progress dialog tracks the upload. Storage, audio and camera permissions are requested up front,
 * and permanent denials are sent to the system settings screen.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.ImageView
import android.widget.RadioButton
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityPublishVolunteeringBinding
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.ProgressDialogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.File
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.upload

class PublishVolunteeringActivity : BaseActivity() {

    /**
     * The first access inflates the layout and calls setContentView, so whichever lifecycle method
     * touches binding first also installs the view hierarchy.
     */
    private val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        val root = ActivityPublishVolunteeringBinding.inflate(layoutInflater)
        setContentView(root.root)
        root
    }

    private val fileFrom = arrayOf("拍照", "图库")
    private var picAdapter: CommonAdapter<LocalMedia>? = null
    /**
     * Shared by the grid adapter, the picker calls (as the preselected media) and doReport.
     * Results from onActivityResult replace its contents.
     */
    val picList = mutableListOf<LocalMedia>()
    /**
     * Request codes for the camera and gallery pickers. onActivityResult treats both the same way.
     */
    private var Camea_OK = 1
    private var Pic_OK = 2
    private var vpid = ""
    /**
     * Tracks the radio group and becomes gtype "1" when true or "2" when false in doReport.
     */
    private var isopen = true
    private var titlestr = ""
    private var gid = ""

    override fun getContentViewId(): Int = R.layout.activity_publish_volunteering

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        binding.gradeTv.setOnClickListener {
            startActivity(
                Intent(mContext, MemEvalActivity::class.java)
                    .putExtra("vpid", vpid)
            )
        }
        binding.addPic.setOnClickListener { initActionSheetDialog() }
        binding.sure.setOnClickListener {
            doReport()
        }
        // isopen is true only when the checked button's text is exactly 是. Any other checked
        // button sets it to false.
        binding.rbsex.setOnCheckedChangeListener { group, i ->
            val findViewById = findViewById<RadioButton>(binding.rbsex.checkedRadioButtonId)
            isopen = "是" == findViewById?.text.toString()
        }
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Shows the current character count next to the input. doReport enforces the
            // 20-character minimum separately.
            override fun afterTextChanged(s: Editable) {
                binding.contentCount.text = "${s.length}/字数"
            }
        })
    }

    override fun initBundleData() {
        vpid = intent?.getStringExtra("vpid") ?: ""
        titlestr = intent?.getStringExtra("title") ?: ""
        gid = intent?.getStringExtra("gid") ?: ""
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.pub_act_summary)
        binding.activeName.text = titlestr
        picAdapter = object :
            CommonAdapter<LocalMedia>(mContext, R.layout.report_pic_item, picList) {
            // The position is captured when the row is bound, so the delete and preview listeners
            // act on the index at that time.
            override fun convert(holder: ViewHolder, localMedia: LocalMedia, position: Int) {
                Glide.with(mContext)
                    .load(localMedia.path)
                    .apply(
                        RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    )
                    .into(holder.getView<ImageView>(R.id.fiv))
                holder.setOnClickListener(R.id.iv_del) {
                    // Guards against a stale captured position that is past the end of the list
                    // after earlier removals.
                    if (position < picList.size) {
                        picList.removeAt(position)
                        notifyItemRemoved(position)
                        // Rebinds the rows after the removed one so their listeners capture their
                        // new, shifted positions. Without this, deleting one row and then another
                        // could remove or preview the wrong item.
                        notifyItemRangeChanged(position, picList.size)
                    }
                }
                holder.setOnClickListener(R.id.report_pic_item) {
                    showContent(picList[position], position)
                }
            }
        }
        // Three photos per row. With the six-photo cap, the grid is at most two rows.
        binding.recycler.layoutManager = GridLayoutManager(mContext, 3)
        binding.recycler.adapter = picAdapter
    }

    override fun initData() {
        // Uses request code 0 when any permission in pers is missing. The answer comes back
        // through onRequestPermissionsResult.
        if (!EasyPermissions.hasPermissions(this, *pers)) {
            EasyPermissions.requestPermissions(
                this, "上报功能需要获取您的手机部分权限", 0, *pers
            )
        }
    }

    fun showContent(media: LocalMedia, position: Int) {
        // Images open the full list preview starting at the tapped index. Videos play just that
        // item's path, and any other type does nothing.
        when (PictureMimeType.pictureToVideo(media.pictureType)) {
            PictureConfig.TYPE_IMAGE ->
                PictureSelector.create(this@PublishVolunteeringActivity)
                    .externalPicturePreview(position, picList)
            PictureConfig.TYPE_VIDEO ->
                PictureSelector.create(this@PublishVolunteeringActivity)
                    .externalPictureVideo(media.path)
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("onRequestPermissionsResult")
        // Hands the result to EasyPermissions, which calls onPermissionsGranted or
        // onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(
            requestCode, permissions, grantResults, this
        )
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")
        // Only a permanent denial leads to the settings dialog. Its return is handled by the
        // DEFAULT_SETTINGS_REQ_CODE branch in onActivityResult.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限申请")
                .setRationale("上报功能需要获取您的手机部分权限,否则可能无法正常使用。是否去设置中开启?")
                .setTitle("提示")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .build()
                .show()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The request code EasyPermissions uses for the AppSettingsDialog settings screen. Only
        // the resulting grant state is logged.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.e(
                if (EasyPermissions.hasPermissions(
                        this,
                        *pers
                    )
                ) "权限被开启" else "未授予权限"
            )
        } else if (requestCode == Camea_OK || requestCode == Pic_OK) {
            // An empty or null result leaves picList unchanged. A non-empty one replaces it
            // completely, which keeps earlier photos only because picList was passed to the picker
            // as preselected media.
            val items = PictureSelector.obtainMultipleResult(data)
            if (items != null) {
                if (items.size > 0) {
                    picList.clear()
                    picList.addAll(items)
                    picAdapter?.notifyDataSetChanged()
                }
            }
        }
    }

    private fun doReport() {
        val str = binding.editContent.text.toString()
        // Checks run in order, text length and then photo count, and the first failure shows a
        // toast and returns before the button is disabled.
        if (str.length < 20) {
            showToast("内容不能少于20个字")
            return
        }
        val filelist = mutableListOf<File>()
        picList.forEach {
            filelist.add(File(it.path))
        }
        // For example, two selected photos stop the upload here, while three to six pass.
        if (filelist.size < 3) {
            showToast("图片不能少于三张")
            return
        }
        // Disabled to block duplicate submissions. It is enabled again only on an error or a
        // non-numeric response, and it stays disabled on success because the activity finishes.
        binding.sure.isEnabled = false
        val mBean = SharedPreferencesUtil.getBean(
            mContext,
            "user_key", UserBean::class.java
        )
        val params = mutableMapOf<String, String?>()
        // An empty gid or "0" is sent as an empty string. For example, gid "0" gives gid="" and
        // gid "15" gives gid="15".
        params["gid"] = if (TextUtils.isEmpty(gid) || "0" == gid) "" else gid
        params["sayinfo"] = str
        params["guser"] = mBean?.userid ?: ""
        params["vpid"] = vpid
        params["vcommunity"] = StringUtils.getNotNullString(mBean?.vcommunity)
        params["vunit"] = StringUtils.getNotNullString(mBean?.vunit)
        params["gtype"] = if (isopen) "1" else "2"
        LogUtils.e("params : $params")
        val progressDialogFragment = ProgressDialogFragment()
        // Uses the activity's class name as the fragment tag.
        progressDialogFragment.show(supportFragmentManager, tag)
        rxLifeScope.launch({
            RxHttp.postForm("volunteer/api/mien/releaseMien")
                .addAll(params).addFile("file", filelist)
                .upload(this) { p ->
                    val progress = p.progress
                    LogUtils.e("process: $progress")
                    if (filelist.size > 0) {
                        progressDialogFragment.setProgress(progress)
                    }
                    if (progress >= 100) {
                        progressDialogFragment.dismissAllowingStateLoss()
                    }
                }
                .toParser(object : ResponseParser<String>() {}).await().let {
                    // The parsed body counts as success only when it is numeric. Any other string
                    // is shown to the user as the failure message.
                    if (StringUtils.isNumeric(it)) {
                        showToast("活动总结发布成功!")
                        finish()
                    } else {
                        showToast(it)
                        binding.sure.isEnabled = true
                    }
                }
        }, {
            showToast(it.msg)
            binding.sure.isEnabled = true
            LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
        }, {
            LogUtils.e("开始网络请求")
            // The generic loading dialog appears only for uploads with no files, when it is not
            // already showing and the activity is active. File uploads use the progress dialog
            // instead.
            if (filelist.size <= 0 && !dialog.isShowing && this@PublishVolunteeringActivity.isActive()) {
                dialog.show()
            }
        }, {
            // Runs when the request completes. It closes both dialogs, which also covers uploads
            // that never reported 100.
            LogUtils.e("网络请求完成")
            if (dialog.isShowing) {
                dialog.dismiss()
            }
            progressDialogFragment.dismissAllowingStateLoss()
        })
    }

    private fun initActionSheetDialog() {
        val builder = ActionSheetDialog(mContext)
            .builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
        // Adds one sheet entry per source label, and each click is passed to getFile.
        fileFrom.indices.forEach {
            builder.addSheetItem(
                fileFrom[it],
                ActionSheetDialog.SheetItemColor.Blue
            ) {
                getFile(it)
            }
        }
        builder.show()
    }

    private fun getFile(type: Int) {
        when (type) {
            1 -> {
                // 拍照
                takePic()
            }
            2 -> {
                // 图库
                gallery()
            }
        }
    }

    /**
     * 图片选择
     */
    private fun gallery() {
        // Opens the image gallery with up to six selections, preselecting the current photos and
        // compressing images of 100 KB or more. The result comes back to onActivityResult under
        // Pic_OK.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(6)
            .minSelectNum(3)
            .minSelectNum(1)
            .isCamera(false)
            .imageSpanCount(5)
            .compress(true)
            .isZoomAnim(true)
            .synOrAsy(true)
            .glideOverride(120, 120)
            .selectionMedia(picList)
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(Pic_OK)
    }

    private fun takePic() {
        // Matches the six-photo cap that the gallery applies through maxSelectNum.
        if (picList.size >= 6) {
            showToast("最多选择6张照片")
            return
        }
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .minSelectNum(1)
            .compress(true)//是否压缩
            .selectionMode(PictureConfig.MULTIPLE)
            .isCamera(false)
            .glideOverride(120, 120)
            .selectionMedia(picList)
            .imageSpanCount(5)
            .maxSelectNum(6)
            .isZoomAnim(true)
            .synOrAsy(true)
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(Camea_OK)
    }

    /**
     * The permissions that initData requests and that the settings-return branch checks again. The
     * field is set during construction, before any lifecycle method reads it.
     */
    private val pers = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA
    )
    private val tag = javaClass.name
}
