/*
 * Lets a signed-in user publish a personal showcase with a title, a description, a place and three
 * to six pictures or a single video, then posts them as one multipart form. On the user's choice
 * from the action sheet, the picker screens are opened, and onActivityResult routes their results
 * into picList or vedioList. The adapter shows picList directly, so every change to that list is
 * followed by a notify call. Location comes either from BDLocationUtils, which is started once the
 * permissions in pers are granted, or from MapActivity. doReport reads all of this shared state
 * when the submit button passes its checks.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDLocation
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityPersonalMiensBinding
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.getCode
import com.dorvivex.saftjx.rxhttp.getMsg
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.VoiceUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils.LocationResultCallback
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.ProgressDialogFragment
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.File
import java.util.Date
import java.util.LinkedHashMap
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.upload

class PersonalMiensActivity : BaseActivity() {


    /**
     * Request code for MapActivity; onActivityResult matches the returned request code against it
     * in its else-if chain.
     */
    private var MAPRESULTCODE = 0
    private var bdLocationUtils: BDLocationUtils? = null
    private var picAdapter: CommonAdapter<LocalMedia>? = null
    /**
     * Time in milliseconds of the last submission that passed the debounce in doReport; it starts
     * at 0, so the first press always passes.
     */
    private var reportTime: Long = 0

    /**
     * Inflating the binding also installs it as the content view, so the first access to binding,
     * whichever method it happens in, sets up the screen.
     */
    private val binding: ActivityPersonalMiensBinding by lazy {
        ActivityPersonalMiensBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    /**
     * Labels for the action sheet, one sheet item per entry.
     */
    private val imageFrom = arrayOf("拍照", "图库")

    /**
     * Selected pictures; the same list instance backs picAdapter, and its size drives the
     * three-to-six rule.
     */
    val picList = mutableListOf<LocalMedia>()

    private val maxSelectNum = 6
    private var userBean: UserBean? = null

    private val ADDRESSRESULTCODE = 10001
    private val CAMERA_OK_CODE: Int = 1//拍照返回码
    private val VIDEO_OK_CODE: Int = 3//拍摄视频返回码
    private val PIC_OK_CODE: Int = 4//本地图片返回码
    /**
     * Recorded video, at most one entry; takePic, gallery and takeVideo keep it and picList from
     * both holding items at once.
     */
    private val vedioList = mutableListOf<LocalMedia>()

    /**
     * 获取的地址等
     */
    private var address: String = ""
    private var lat: String = ""
    private var lng: String = ""


    private val tag = javaClass.name
    /**
     * Uploads the report, with state handled across the four rxLifeScope callbacks: the request
     * block, onError, onStart and onFinally.
     */
    private fun doReport() {
        val currentTimeMillis = Date().time
        // Presses within 1000 ms of the last accepted one are dropped: with reportTime at 5000, a
        // press at 5800 returns here, while a press at 6100 goes on.
        if (currentTimeMillis - reportTime <= 1000) {
            return
        }
        // Disabled until the onFinally block re-enables it, whether the request succeeded or
        // failed.
        binding.sure.isEnabled = false
        val sayInfo = binding.editContent.text.toString()
        reportTime = currentTimeMillis

        // Pictures and video go into one list under the single form field "file".
        val fileList = mutableListOf<File>()
        for (media in picList) {
            fileList.add(File(media.path))
        }
        for (media in vedioList) {
            fileList.add(File(media.path))
        }


        //上传参数
        val params: MutableMap<String, String> = LinkedHashMap()
        params["sayinfo"] = sayInfo

        // An empty userid is sent when no user is stored in preferences.
        params["userid"] = userBean?.vaddcode ?: ""

        params["title"] = binding.editTitle.text.toString()
        params["gplace"] = address
        LogUtils.e("params : $params")

        val mProgressDialogFragment = ProgressDialogFragment()
        // With files, a progress dialog is shown; without files, the onStart block shows the base
        // dialog instead, so only one kind of waiting UI appears.
        if (fileList.size > 0) {
            mProgressDialogFragment.show(supportFragmentManager, tag)
        }
        rxLifeScope.launch(
            {
                val await = RxHttp.postForm("volunteer/api/mien/releaseStyle")
                    .addAll(params)
                    .addFile("file", fileList)
                    .upload(this) { progress ->
                        val currentProgress = progress.progress //当前进度 0-100

                        if (fileList.size > 0) {
                            mProgressDialogFragment.setProgress(currentProgress)
                        }
                        // Progress can reach 100 before the server answers; the dialog is closed
                        // here and again in onFinally, which covers failures.
                        if (currentProgress >= 100) {
                            mProgressDialogFragment.dismissAllowingStateLoss()
                        }
                    }
                    .toParser(object : ResponseParser<String>() {})
                    .await()
                // The body is parsed as a string; a numeric body counts as success, and any other
                // body is shown to the user as the message.
                if (StringUtils.isNumeric(await)) {
                    finish()
                    showToast("发布成功！")
                    // Other screens listening on EventBus for "personal_mien" learn that a new
                    // item was published.
                    EventBus.getDefault().post(MessageEvent("personal_mien"))
                } else {
                    showToast("$await")
                }
            },
            {
                showToast(it.getMsg())
                LogUtils.e("请求出现错误：code:${it.getCode()}" + " msg:" + it.getMsg())
            },
            {
                LogUtils.e("开始网络请求")
                if (fileList.size <= 0) {
                    // isActive guards against showing the dialog after the coroutine scope has
                    // ended.
                    if (!dialog.isShowing && isActive)
                        dialog.show()
                }
            },
            {
                LogUtils.e("网络请求完成")
                if (dialog.isShowing)
                    dialog.dismiss()
                binding.sure.isEnabled = true
                mProgressDialogFragment.dismissAllowingStateLoss()
            }
        )

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        binding.editAddress.setOnClickListener {
            startActivityForResult(Intent(mContext, MapActivity::class.java), MAPRESULTCODE)
        }
        // The checks run in order and stop at the first failure: title, then description, then at
        // least three pictures; only then does doReport run.
        binding.sure.setOnClickListener {
            val editTitle = binding.editTitle
            if (TextUtils.isEmpty(editTitle.text.toString())) {
                showToast("请输入标题")
                return@setOnClickListener
            }
            val editContent = binding.editContent
            if (TextUtils.isEmpty(editContent.text.toString())) {
                showToast("请输入上报内容描述")
                return@setOnClickListener
            }
            if (picList.size < 3) {
                showToast("图片不能少于三张")
                return@setOnClickListener
            }
            doReport()
        }
        //添加照片
        binding.addPic.setOnClickListener {
            initImageActionSheetDialog()
        }
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Shows the current description length on each edit.
                binding.contentCount.text = "${s.length}/字数"
            }
        })
    }

    override fun initView() {

        binding.header.title.text = "发布个人公益秀"
        // The limits in this hint text are the maxSelectNum of 6 and the minimum of 3 enforced on
        // submit.
        binding.picDesc.text =
            "(最多上传<font color=\"#1e9ddf\">6</font>张，最少<font color=\"#1e9ddf\">3</font>张)".getHtml()


        picAdapter =
            object : CommonAdapter<LocalMedia>(mContext, R.layout.report_pic_item, picList) {
                override fun convert(
                    holder: ViewHolder,
                    localMedia: LocalMedia,
                    position: Int
                ) {
                    val path = localMedia.path
                    Glide.with(mContext).load(path)
                        .apply(
                            RequestOptions().fitCenter()
                                .placeholder(R.drawable.placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        )
                        .into(holder.getView<View>(R.id.fiv) as ImageView)
                    holder.setOnClickListener(R.id.iv_del,
                        View.OnClickListener {
                            // The position is captured when the row is bound.
                            // notifyItemRangeChanged rebinds every later row so that their
                            // listeners get their new indexes; for example, removing index 1 of 4
                            // rebinds rows 1 and 2 of the remaining 3.
                            picList.removeAt(position)
                            notifyItemRemoved(position)
                            notifyItemRangeChanged(position, picList.size)
                        })
                    holder.setOnClickListener(R.id.report_pic_item,
                        View.OnClickListener { showContent(picList[position], position) })
                }
            }

        binding.recycler.layoutManager =
            GridLayoutManager(mContext, 3)
        // Turned off so the grid scrolls with its parent instead of on its own.
        binding.recycler.isNestedScrollingEnabled = false
        binding.recycler.adapter = picAdapter

        // Location starts only when all six permissions are held; otherwise they are requested
        // with code 0, and the answer arrives in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mContext, *pers))
            requestLocation()
        else EasyPermissions.requestPermissions(
            this,
            "需要获取您位置信息",
            0,
            *pers
        )

    }

    override fun initData() {
        // Loads the stored user; doReport reads vaddcode from it.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
    }

    override fun initBundleData() {
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_personal_miens
    }


    private val pers = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Results without an address string are ignored, so address, lat and lng keep their previous
     * values.
     */
    private val resultCallback: LocationResultCallback = object : LocationResultCallback {
        override fun locationResult(bdLocation: BDLocation) {
            val addrStr = bdLocation.addrStr
            if (!TextUtils.isEmpty(addrStr)) {
                address = addrStr
                lat = bdLocation.latitude.toString()
                lng = bdLocation.longitude.toString()
                binding.editAddress.text = addrStr
            }
        }

    }

    private fun requestLocation() {
        bdLocationUtils?.let {
            it.stopLocation()
            lifecycle.removeObserver(it)
        }
        // The non-null assertion on the next line refers to the instance created here.
        bdLocationUtils = BDLocationUtils(mContext, resultCallback)
        // BDLocationUtils is registered as a lifecycle observer so it follows this activity's
        // lifecycle. A new call stops and unregisters the previous instance first.
        lifecycle.addObserver(bdLocationUtils!!)
    }


    /**
     * 展示对应的视频或者图片
     */
    fun showContent(media: LocalMedia, position: Int) {
        // Branch 1 previews the whole picList starting at the tapped position, and branch 2 plays
        // the single video's path; any other value does nothing.
        val mediaType = PictureMimeType.pictureToVideo(media.pictureType)
        when (mediaType) {
            1 -> {
                // 预览图片
                PictureSelector.create(this).externalPicturePreview(position, picList)
            }
            2 -> {
                // 预览视频
                PictureSelector.create(this).externalPictureVideo(media.path)
            }
        }
    }


    override fun onRequestPermissionsResult(requestCode: Int, per: Array<String>, result: IntArray) {
        super.onRequestPermissionsResult(requestCode, per, result)
        LogUtils.e("onRequestPermissionsResult")
        // Forwards the result so that EasyPermissions can split it into the granted and denied
        // callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, per, result, this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")
        // EasyPermissions reports granted and denied permissions separately, so a partial grant
        // also reaches this call.
        requestLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")

        // 有权限被永久拒绝时，引导去设置中开启
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this)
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
        // The request code EasyPermissions' AppSettingsDialog returns with. Permissions are
        // re-checked because the user may have changed them in settings.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            val hasPermissions = EasyPermissions.hasPermissions(this, *pers)
            LogUtils.e(if (hasPermissions) "权限被开启" else "未授予权限")
            if (hasPermissions) {
                requestLocation()
            }
        } else if (requestCode == CAMERA_OK_CODE || requestCode == PIC_OK_CODE) {
            // Picker results replace picList rather than being appended to it, since the pickers
            // receive picList as their preselection. An empty or missing result leaves the current
            // pictures unchanged.
            val localMediaList = PictureSelector.obtainMultipleResult(data)
            if (localMediaList != null && localMediaList.size > 0) {
                picList.clear()
                picList.addAll(localMediaList)
                picAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == VIDEO_OK_CODE) {
            val localMediaList = PictureSelector.obtainMultipleResult(data)
            if (localMediaList == null || localMediaList.size <= 0) return
            val videoPath = localMediaList[0].path
            // A video longer than 15 is rejected before it is stored, which leaves vedioList as it
            // was.
            val voiceDuration = VoiceUtils.getVoiceDurationInt(videoPath)
            if (voiceDuration > 15) {
                showToast("拍摄视频不能超过15秒，请重新拍摄")
                return
            }
            vedioList.clear()
            vedioList.addAll(localMediaList)
        } else if (requestCode == MAPRESULTCODE) {
            // The result is expected to carry the address, lat and lng extras; the non-null
            // assertions require all three.
            if (data != null) {
                val address = data.getStringExtra("address")
                binding.editAddress.text = address
                this.address = address!!
                lat = data.getStringExtra("lat")!!
                lng = data.getStringExtra("lng")!!
                LogUtils.e("lat : $lat lng : $lng address : $address")
            }
        } else if (requestCode == ADDRESSRESULTCODE) {
            // Only the address is updated here; lat and lng keep their earlier values.
            if (data == null) return
            val address = data.getStringExtra("address")
            LogUtils.e("result : $address")
            binding.editAddress.text = address
            this.address = address!!
        }
    }


    /**
     * 选择类型的dialog
     */
    private fun initImageActionSheetDialog() {
        // The sheet cannot be closed with back, but a touch outside it closes it.
        val dialog: ActionSheetDialog =
            ActionSheetDialog(mContext).builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
        for (i in imageFrom.indices) {
            val index = i
            dialog.addSheetItem(
                imageFrom[index], ActionSheetDialog.SheetItemColor.Blue
            ) { which -> getFile(which) }
        }
        dialog.show()
    }

    private fun getFile(index: Int) {
        // 1 opens the camera, 2 the gallery and 3 video recording; any other value does nothing.
        when (index) {
            1 -> {
                takePic()
            }
            2 -> {
                gallery()
            }
            3 -> {
                takeVideo()
            }
            else -> {
            }
        }
    }

    //短视频录制
    private fun takeVideo() {
        // Pictures and video cannot be mixed; a video is refused while any picture is selected.
        if (picList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        if (vedioList.size == 0) {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .selectionMedia(vedioList)
                .recordVideoSecond(15)
                .compress(true)
                .forResult(VIDEO_OK_CODE)
        } else {
            showToast("只能拍摄一段视频")
        }
    }


    /**
     * 打开相册
     */
    private fun gallery() {
        // Pictures are refused once a video has been recorded.
        if (vedioList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1) //最少图片数
            .isCamera(false) // 是否显示拍照按钮
            .imageSpanCount(5) // 每行显示个数
            .compress(true)     //压缩
            .maxSelectNum(maxSelectNum) // 最大图片选择数量
            .isZoomAnim(true)
            .synOrAsy(true) //同步true或异步false 压缩
            .glideOverride(120, 120)
            .selectionMedia(picList)
            .minimumCompressSize(100) //压缩阈值
            .forResult(PIC_OK_CODE)
    }


    /**
     * 拍照
     */
    private fun takePic() {
        if (vedioList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        // At 6 pictures the camera is not opened; with fewer, its result replaces picList in
        // onActivityResult.
        if (picList.size >= maxSelectNum) {
            showToast("最多选择" + maxSelectNum + "张照片")
        } else {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofImage())
                .theme(R.style.picture_default_style)
                .minSelectNum(1) //最少图片数
                .compress(true)     //压缩
                .selectionMode(2) // 多选
                .isCamera(false)
                .glideOverride(120, 120)
                .selectionMedia(picList)
                .imageSpanCount(5) // 每行显示个数
                .maxSelectNum(maxSelectNum) // 最大图片选择数量
                .isZoomAnim(true)
                .synOrAsy(true) //同步true或异步false 压缩
                .minimumCompressSize(100) //压缩阈值
                .forResult(CAMERA_OK_CODE)
        }
    }
}
