/*
 * Collects a problem report (location, owning community, a text description, and photo, video or
 * voice attachments) and posts it as one multipart form with upload progress. Location comes from
 * the location helper once permissions are granted, from MapActivity, or from a typed address
 * geocoded by GeoCoder; each path that yields coordinates then calls getCommunity, which fills
 * selectArea and the community label from the server. Attachments are picked through
 * PictureSelector and return through onActivityResult by request code, with photos and video kept
 * mutually exclusive and a voice file allowed alongside either. Submitting runs the checks in the
 * sure listener, then a confirmation dialog, then doReport, which converts coordinates and uploads
 * everything in a single request.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.GridLayoutManager
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MyCommunityBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityReportBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getHtml
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PositionUtil
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.VoiceUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.dorvivex.saftjx.widget.CommTipDialog
import com.dorvivex.saftjx.widget.ProgressDialogFragment
import com.dorvivex.saftjx.widget.VoiceView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import java.io.File
import java.util.Date
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import rxhttp.toParser
import rxhttp.wrapper.entity.Progress
import rxhttp.wrapper.param.RxHttp
import rxhttp.wrapper.param.upload

class ReportActivity : BaseActivity() {

    /**
     * Request code for MapActivity results; its value 0 is distinct from the 1, 2, 3 and 10001
     * codes handled in the same onActivityResult chain.
     */
    private var MAPRESULTCODE = 0

    /**
     * The first access both inflates the layout and installs it as the content view, so any
     * binding use attaches the screen.
     */
    private val binding: ActivityReportBinding by lazy {
        ActivityReportBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    private val imageFrom = arrayOf("拍照", "图库")
    /**
     * Selected photos; this same list backs picAdapter and is handed to PictureSelector as the
     * current selection, so it must be changed in place rather than reassigned.
     */
    private val picList = arrayListOf<LocalMedia>()
    /**
     * Holds at most one video, because takeVideo refuses once it is non-empty; while it has an
     * entry, photo picking is blocked.
     */
    private val vedioList = arrayListOf<LocalMedia>()
    /**
     * Cap used by both the gallery selection and the camera guard in takePic, and matching the 6
     * shown in the picDesc text.
     */
    private val maxSelectNum = 6
    private var picAdapter: CommonAdapter<LocalMedia>? = null
    private val themeId: Int = R.style.picture_default_style
    private val ADDRESSRESULTCODE = 10001//选择地址

    private val CAMERA_OK_CODE = 1 //拍照返回
    private val PIC_OK_CODE = 2 //选图返回
    private val VIDEO_OK_CODE = 3 //视频返回

    /**
     * An empty string means no voice attachment; playback, submit validation and the upload file
     * list all test for emptiness.
     */
    private var voicePath = "" //录音的路径
    /**
     * Filled by AreaLevelDialog or getCommunity; submit rejects values shorter than 10 characters.
     */
    private var selectArea = "" //选择的社区id
    private var city = ""
    private var country = ""
    private var address = ""

    /**
     * Coordinates kept as strings; a blank value is read as 0.0 when converted in doReport and
     * getCommunity.
     */
    private var lat = ""
    private var lng = ""
    override fun initBundleData() {

    }

    override fun getContentViewId(): Int {
        return R.layout.activity_report
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        // Clearing vedioList re-enables takeVideo and gallery; INVISIBLE keeps the thumbnail's
        // layout space while hiding it.
        binding.videoIvDel.setOnClickListener {
            vedioList.clear()
            binding.video.visibility = View.INVISIBLE
            binding.bfIv.visibility = View.GONE
            binding.videoIvDel.visibility = View.GONE
        }
        // Reads vedioList[0]; the thumbnail is only made visible after a video has been added to
        // the list.
        binding.video.setOnClickListener {
            showContent(vedioList[0], 0)
        }
        binding.voiceTime.setOnClickListener {
            if (TextUtils.isEmpty(voicePath)) {
                showToast(
                    "无效录音文件，请删除重新录制"
                )
                return@setOnClickListener
            }
            VoiceUtils.playSound(voicePath, null)
        }
        binding.voiceIvDel.setOnClickListener {
            voicePath = ""
            binding.voiceTime.visibility = View.GONE
            binding.voiceIvDel.visibility = View.GONE
            binding.voiceTv.visibility = View.VISIBLE
        }
        // The result comes back through the MAPRESULTCODE branch of onActivityResult, which stores
        // the address and coordinates and then looks up the community.
        binding.editAddress.setOnClickListener {
            startActivityForResult(Intent(getMContext(), MapActivity::class.java), MAPRESULTCODE)
        }
        //上报
        binding.sure.setOnClickListener {
            // Checks run in a fixed order (address, community, description, attachments), and the
            // first failure stops the submit; a missing address offers manual entry through
            // ChooseAddressActivity.
            if (TextUtils.isEmpty(address)) {

                val dialog = CommTipDialog(getMContext(), "未获取到位置信息，是否手动输入?")
                dialog.setCommTipListener(object : CommTipDialog.CommTipListener{
                    override fun onConfim(isConfim: Boolean) {
                        if (isConfim){
                            goChooseAddress()
                        }
                    }

                })
                dialog.show()
                return@setOnClickListener
            }
            //检查提交参数
            if (TextUtils.isEmpty(selectArea) || selectArea.length < 10) {
                showToast("未获取到问题所属社区信息，请点击问题归属栏手动选择")
                binding.community.performClick()
                return@setOnClickListener
            }

            if (TextUtils.isEmpty(binding.editContent.text.toString())) {
                showToast("请输入上报内容描述")
                return@setOnClickListener
            }
            // At least one attachment of any kind is required: a photo, the video, or a voice
            // recording.
            if (picList.size <= 0 && vedioList.size <= 0 && TextUtils.isEmpty(voicePath)) {
                showToast("请上传附件")
                return@setOnClickListener
            }
            showTipDialog()
        }

        //选择社区
        binding.community.setOnClickListener {

            // The dialog returns a Bundle in which cmId becomes selectArea (empty if absent); the
            // label joins three names, and a missing name is concatenated as the text "null" by
            // Kotlin's nullable plus.
            AreaLevelDialog(getMContext()).apply {
                setResultCallback(object : AreaLevelDialog.ResultCallback {
                    override fun onResult(data: Bundle) {
                        selectArea = data.getString("cmId") ?: ""
                        val areaName = data.getString("cName") + data.getString("aName") + data.getString("sName")
                        binding.community.text = areaName
                        LogUtils.e("community : " + data.getString("cmName") + " selectArea : " + selectArea + " belong : " + areaName)
                    }
                })
            }.showDialog(null)
        }
        //添加图片
        binding.addPic.setOnClickListener { initImageActionSheetDialog() }
        //添加视频
        binding.addVideo.setOnClickListener { getFile(3) }
        //添加语音
        binding.voiceTv.setOnVoiceListener(object : VoiceView.OnVoiceListener {
            // While recording, enableScroll makes the scroll view's touch listener consume events
            // and end the recording on lift; the text field is made unfocusable so it cannot take
            // the touch.
            override fun onVoiceStart() {
                enableScroll = true
                binding.editContent.isFocusable = false
            }

            // Restores focus on the description field, stores the file path and swaps the record
            // button for the duration label and its delete icon.
            override fun onVoiceFinish(path: String) {
                LogUtils.e("OnVoiceFinish path : $path")
                enableScroll = false
                binding.editContent.apply {
                    isFocusable = true
                    isFocusableInTouchMode = true
                }
                voicePath = path
                binding.voiceTime.visibility = View.VISIBLE
                binding.voiceIvDel.visibility = View.VISIBLE
                binding.voiceTv.visibility = View.GONE
                binding.voiceTime.text = VoiceUtils.getVoiceDuration(path)
            }
        })
        // Returning enableScroll consumes touches only while recording. On ACTION_DOWN yDown
        // equals the current Y, so stopRecord receives 0; on ACTION_UP it receives the absolute Y
        // of the lift point, for example 240 for a lift at y=240. Both branches clear the flag, so
        // that same event then returns false.
        binding.scroll.setOnTouchListener { _, mv ->
            when (mv.action) {
                MotionEvent.ACTION_DOWN -> {
                    val yDown = if (enableScroll) mv.getY() else 0f

                    if (enableScroll) {
                        val diff = (mv.getY() - yDown).toInt()
                        val value = Math.abs(diff)
                        binding.voiceTv.stopRecord(value)

                        enableScroll = false
                    }
                }
                MotionEvent.ACTION_UP -> if (enableScroll) {
                    val diff = (mv.getY() - 0).toInt()
                    val value = Math.abs(diff)
                    binding.voiceTv.stopRecord(value)

                    enableScroll = false
                }
            }

            enableScroll
        }
        //输入地址
        binding.edit.setOnClickListener {
            goChooseAddress()
        }
        //字数统计
        binding.editContent.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // The counter shows the current length followed by a fixed suffix, for example 12
                // for twelve characters.
                binding.contentCount.text = s.length.toString() + "/字数"
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }
        })
    }

    private val tag = javaClass.name
    /**
     * 1,读写权限 2,录音 3,拍照
     */
    private val pers = arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)

    //拖动控制按钮
    private var enableScroll = false

    override fun initView() {

        //标题
        binding.header.title.text = getString(R.string.want_report)
        //说明
        binding.picDesc.text = getHtml("(最多上传<font color=\"#1e9ddf\">6</font>张)")

        binding.voiceTv.setMRootView(findViewById(R.id.rootView))

        // Each bound item captures its position for delete and preview; after a removal,
        // notifyItemRangeChanged rebinds the later items so their captured positions shift down by
        // one.
        picAdapter = object : CommonAdapter<LocalMedia>(getMContext(), R.layout.report_pic_item, picList) {
            override fun convert(holder: ViewHolder, localMedia: LocalMedia, position: Int) {
                val view = holder.getView<ImageView>(R.id.fiv)
                val path = localMedia.path
                Glide.with(mContext)
                    .load(path)
                    .apply(RequestOptions().fitCenter()
                        .placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(view)
                holder.setOnClickListener(R.id.iv_del, View.OnClickListener {
                    picList.removeAt(position)
                    notifyItemRemoved(position)
                    notifyItemRangeChanged(position, picList.size)
                })
                holder.setOnClickListener(R.id.report_pic_item, View.OnClickListener {
                    showContent(picList[position], position)
                })
            }
        }
        // Three columns; turning nested scrolling off lets the grid move with the outer scroll
        // view instead of scrolling on its own.
        val manager: GridLayoutManager = GridLayoutManager(getMContext(), 3)
        binding.recycler.layoutManager = manager
        binding.recycler.isNestedScrollingEnabled = false
        binding.recycler.adapter = picAdapter

        // If everything is already granted, locating starts at once; otherwise request code 0 is
        // used and the outcome arrives in onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(getMContext(), *pers)) {
            requestLocation()
        } else {
            EasyPermissions.requestPermissions(this, "需要获取您位置信息", 0, *pers)
        }
    }

    override fun initData() {
        // coordinateToAddress reaches the geocoder through ?., so a null geocoder turns that
        // lookup into a no-op; it is destroyed in onDestroy.
        geocoder = GeoCoder.newInstance()

    }

    private fun requestLocation() {

        // Each call replaces the location helper with a new one registered with the lifecycle.
        // This can happen at start, after a grant, and after returning from settings.
        bdLocationUtils?.let {
            it.stopLocation()
            lifecycle.removeObserver(it)
        }
        // resultCallback is already set here, because property initializers run when the activity
        // is constructed, before initView calls this method.
        bdLocationUtils = BDLocationUtils(getMContext(), resultCallback).apply {
            lifecycle.addObserver(this)
        }
    }

    private val resultCallback = object : BDLocationUtils.LocationResultCallback {
        // Fixes with an empty address string are ignored entirely, which leaves address blank so
        // that submitting prompts for manual entry. The country field takes the district value.
        override fun locationResult(location: BDLocation) {
            if (!TextUtils.isEmpty(location.addrStr)) {
                address = location.addrStr
                lat = "" + location.latitude
                lng = "" + location.longitude
                city = location.city
                country = location.district
                binding.editAddress.setText(address)
                getCommunity(lat, lng)
            }
        }
    }
    private var bdLocationUtils: BDLocationUtils? = null




    internal fun showContent(media: LocalMedia, position: Int) {
        // The branch values follow the inline labels (1 image, 2 video, 3 audio); image preview
        // opens the whole picList at the tapped position, and the audio branch plays voicePath
        // rather than the media passed in.
        when (PictureMimeType.pictureToVideo(media.pictureType)) {
            2 -> // 视频
                PictureSelector.create(this).externalPictureVideo(media.path)
            3 -> {
                // 音频
                VoiceUtils.playSound(voicePath, null)
            }
            1 -> // 图片
                PictureSelector.create(this).externalPicturePreview(position, picList)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("onRequestPermissionsResult")
        // EasyPermissions dispatches the result to onPermissionsGranted or onPermissionsDenied
        // below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : " + list)
        requestLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, list: MutableList<String>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : " + list)
        // Only a permanent denial offers the settings screen; the user's return arrives in
        // onActivityResult under AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            //跳转到设置手动开启权限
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
        // The request code EasyPermissions' AppSettingsDialog uses when returning from the system
        // settings screen.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            //跳转到设置界面返回
            val has = EasyPermissions.hasPermissions(this, *pers)
            LogUtils.e(if (has) "权限被开启" else "未授予权限")
            if (has) {
                requestLocation()
            }
        } else if (requestCode == CAMERA_OK_CODE || requestCode == PIC_OK_CODE) {
            // A non-empty result replaces picList wholesale; a null or empty result, as on cancel,
            // leaves the current photos untouched.
            val result = PictureSelector.obtainMultipleResult(data)
            // 例如 LocalMedia 里面返回五种path
            // 1.media.getPath(); 为原图path
            // 2.media.getCutPath();为裁剪后path，需判断media.isCut();是否为true
            // 3.media.getCompressPath();为压缩后path，需判断media.isCompressed();是否为true
            // 4.media.getOriginalPath()); media.isOriginal());为true时此字段才有值
            // 5.media.getAndroidQToPath();为Android Q版本特有返回的字段，此字段有值就用来做上传使用
            if (result != null && result.size > 0) {
                picList.clear()
                picList.addAll(result)
                picAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == VIDEO_OK_CODE) {//录制视频
            val vedioResult = PictureSelector.obtainMultipleResult(data)
            if (vedioResult != null && vedioResult.size > 0) {
                val path = vedioResult[0].path
                // A duration above 15 is rejected before vedioList is touched, matching the
                // recordVideoSecond(15) limit set in takeVideo.
                if (VoiceUtils.getVoiceDurationInt(path) > 15) {
                    showToast("拍摄视频不能超过15秒，请重新拍摄")
                    return
                }
                vedioList.clear()
                vedioList.addAll(vedioResult)
                binding.video.visibility = View.VISIBLE
                binding.bfIv.visibility = View.VISIBLE
                binding.videoIvDel.visibility = View.VISIBLE

                // The thumbnail is loaded by Glide straight from the video file path.
                Glide.with(getMContext()).load(vedioList[0].path).apply(RequestOptions().fitCenter()
                    .placeholder(R.drawable.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)).into(binding.video)

            }
        } else if (requestCode == MAPRESULTCODE) {
            // With null data, as when leaving the map without a choice, the previous location
            // stays. Here the country field is filled from the area extra, and lat and lng fall
            // back to empty strings.
            if (data != null) {
                val country = data.getStringExtra("country")
                val province = data.getStringExtra("province")
                val city = data.getStringExtra("city")
                val area = data.getStringExtra("area")
                val street = data.getStringExtra("street")
                val address = data.getStringExtra("address")
                binding.editAddress.setText(address)
                this.address = address
                this.lat = data.getStringExtra("lat") ?: ""
                this.lng = data.getStringExtra("lng") ?: ""
                this.city = city
                this.country = area
                LogUtils.e("lat : $lat lng : $lng address : $address")
                getCommunity(lat, lng)
            }
        } else if (requestCode == ADDRESSRESULTCODE && data != null) {
            // The typed text is used both as the city and as the address for geocoding, and the
            // coordinates arrive asynchronously in the listener.
            val result = data.getStringExtra("address") ?: ""
            LogUtils.e("result : $result")
            binding.editAddress.setText(result)
            address = result
            coordinateToAddress(result, result)

        }
    }

    private var geocoder: GeoCoder? = null

    /**
     * 地址转经纬度，并获取所属社区
     */
    private fun coordinateToAddress(city: String?, add: String?) {
        // The listener is re-registered on every call, so the most recent call's listener handles
        // any geocode result.
        LogUtils.e("coordinateToAddress：")

        val listener = object : OnGetGeoCoderResultListener {
            /**
             * 地理编码查询结果回调函数
             * @param result 地理编码查询结果
             */
            override fun onGetGeoCodeResult(result: GeoCodeResult) {
                // A failed geocode returns silently, keeping the previous lat, lng and community.
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                val latitude = result.location.latitude
                val longitude = result.location.longitude;
                lat = "" + latitude
                lng = "" + longitude
                LogUtils.e("地理编码结果：" + latitude + " , " + longitude);
                // 根据坐标获取社区
                getCommunity("" + latitude, "" + longitude)

            }

            /**
             * 反地理编码查询结果回调函数
             * @param result 反地理编码查询结果
             */
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {

            }

        }
        geocoder?.setOnGetGeoCodeResultListener(listener)
        geocoder?.geocode(GeoCodeOption().city(city).address(add))
    }

    /**
     * 输入地址
     */
    internal fun goChooseAddress() {
        // The typed address returns through the ADDRESSRESULTCODE branch, which then geocodes it.
        startActivityForResult(
            Intent(getMContext(), ChooseAddressActivity::class.java),
            ADDRESSRESULTCODE
        )
    }

    /**
     * 二次确认
     */
    internal fun showTipDialog() {
        // The label shown is whatever AreaLevelDialog or getCommunity last wrote into the
        // community view.
        val community = binding.community.text.toString()
        val dialog = CommTipDialog(getMContext(), "您的问题将要上报到【$community】，是否继续？")
        dialog.setCommTipListener(object : CommTipDialog.CommTipListener {
            override fun onConfim(isConfim: Boolean) {
                if (isConfim) {
                    doReport()
                }
            }
        })
        dialog.show()
    }

    /**
     * Time of the last accepted submit in epoch milliseconds, used to drop repeat taps.
     */
    private var reportTime = 0L
    private fun doReport() {
        // A tap within 1000 ms of the last accepted one is ignored; for example, a tap at
        // reportTime+800 returns here. The button also stays disabled until the request's finally
        // block runs.
        if (Date().time - reportTime <= 1000) {
            return
        }
        binding.sure.isEnabled = false
        reportTime = Date().time
        // If no user bean is stored, puserid is sent as an empty string.
        val bean = SharedPreferencesUtil.getBean(
            getMContext(),
            "user_key",
            UserBean::class.java
        )
        // Files are gathered in the order photos, video, voice, and all are sent under the single
        // form field "file".
        val list = arrayListOf<File>()
        picList.forEach {
            list.add(File(it.path))
        }
        vedioList.forEach {
            list.add(File(it.path))
        }
        if (!TextUtils.isEmpty(voicePath)) {
            list.add(File(voicePath))
        }
        val params = mutableMapOf<String, String>()
        //将bd09 转 wgs84
        val dlat = if (lat.isBlank()) 0.0 else lat.toDouble()
        val dlng = if (lng.isBlank()) 0.0 else lng.toDouble()
        LogUtils.e("转换前坐标 : lat ： $lat lng : $lng")
        val gps = PositionUtil.bd09_To_Gps84(dlat, dlng)
        params["plon"] = gps.lng.toString() //经度
        params["plat"] = gps.lat.toString() //纬度

        params["sayinfo"] = binding.editContent.text.toString() //描述
        params["pplace"] = address //地址
        params["ptype"] = "1" //问题类型
        params["open"] = "0"   //是否公开
        params["puserid"] = bean?.vid ?: "" //用户id
        params["city"] = city
        params["country"] = country
        params["vcommunity"] = StringUtils.getNotNullString(selectArea)
        params["vunit"] = StringUtils.getNotNullString(bean?.vunit)
        LogUtils.e("params : $params")
        // The progress dialog is shown only when there are files; otherwise the onStart block
        // shows the generic dialog instead.
        val dialog = ProgressDialogFragment()
        if (list.size > 0) {
            dialog.show(supportFragmentManager, tag)
        }
        // The four lambdas are the request body, the error handler, the start hook and the finally
        // hook, in that order; the scope is bound to the activity's lifecycle.
        rxLifeScope.launch({

                // Called during upload with the current Progress as receiver; it forwards the
                // integer percentage to the dialog.
                val listener: suspend Progress.() -> Unit = {
                    if (list.size > 0) {
                        dialog.setProgress(progress.toInt())
                    }
                }
            RxHttp.postForm("volunteer/api/event/uploadEvent")
                    .addAll(params)
                    .addFile("file", list)
                    .upload(this, listener)
                    .toParser(object : ResponseParser<String>() {}).await().let {
                        // A numeric response body counts as success and closes the screen; any
                        // other body is shown to the user as the message.
                        if (StringUtils.isNumeric(it)) {
                            showToast("上报成功！")
                            finish()
                        } else {
                            showToast(it)
                        }
                    }
        }, {
            showToast(it.msg)
            LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
        }, {
            LogUtils.e("开始网络请求")
            if (list.size <= 0) {
                if (!getDialog().isShowing && isActive()) {
                    getDialog().show()
                }
            }
        }, {
            // Runs after both success and failure, so the button is always re-enabled and both
            // dialogs are closed.
            LogUtils.e("网络请求完成")
            if (getDialog().isShowing) {
                getDialog().dismiss()
            }
            binding.sure.isEnabled = true
            dialog.dismissAllowingStateLoss()
        })
    }

    private fun initImageActionSheetDialog() {
        ActionSheetDialog(getMContext()).builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true).apply {
                // Items follow the order of imageFrom, and the chosen which value goes straight to
                // getFile, where 1 means camera and 2 means gallery.
                for (index in imageFrom.indices) {
                    addSheetItem(
                        imageFrom[index],
                        ActionSheetDialog.SheetItemColor.Blue,
                        object : ActionSheetDialog.OnSheetItemClickListener {
                            override fun onClick(which: Int) {
                                getFile(which)
                            }

                        })
                }
            }.show()
    }

    //从相机/相册获取图片 1相机 2图库 3视频
    private fun getFile(which: Int) {
        // Any value other than 1, 2 or 3 does nothing.
        when (which) {
            1 -> {
                takePic()
            }
            2 -> {
                gallery()
            }
            3 -> {
                takeVideo()
            }
        }
    }

    //录制视频
    private fun takeVideo() {
        // A video cannot be added while photos exist, and only one video is allowed.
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
        // Photos cannot be picked while a video exists; the current picList is passed in as the
        // starting selection.
        if (vedioList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        // 进入相册 以下是例子：不需要的api可以不写
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .theme(themeId)//主题样式(不设置为默认样式) 也可参考demo values/styles下 例如：R.style.picture.white.style
            .maxSelectNum(maxSelectNum)// 最大图片选择数量
            .minSelectNum(1)// 最小选择数量
            .isCamera(false)
            .imageSpanCount(5)// 每行显示个数
            .compress(true)// 是否压缩
            .maxSelectNum(maxSelectNum)
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .glideOverride(120, 120)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .selectionMedia(picList)//是否传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(PIC_OK_CODE)

    }


    /**
     * 打开相机
     */
    private fun takePic() {
        // Blocked while a video exists or once maxSelectNum photos are already held; for example,
        // with 6 photos the camera does not open.
        if (vedioList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        // 进入相机 以下是例子：只拍照 不录像
        if (picList.size >= maxSelectNum) {
            showToast("最多选择${maxSelectNum}张照片")
            return
        }
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(themeId)
            .minSelectNum(1)
            .compress(true)// 是否压缩
            .selectionMode(2)// 多选
            .isCamera(false)
            .glideOverride(120, 120)// glide 加载宽高，越小图片列表越流畅，但会影响列表图片浏览的清晰度
            .selectionMedia(picList)//是否传入已选图片
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .imageSpanCount(5)// 每行显示个数
            .maxSelectNum(maxSelectNum)
            .isZoomAnim(true)// 图片列表点击 缩放效果 默认true
            .synOrAsy(true)//同步true或异步false 压缩 默认同步
            .forResult(CAMERA_OK_CODE)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the voice player and the geocoder created in initData.
        VoiceUtils.release()
        geocoder?.destroy()
    }


    /**
     * 动态获取社区信息
     */
    private fun getCommunity(lat: String, lng: String) {
        // Unlike doReport, these parameters are sent as numbers rather than strings, after the
        // same BD-09 to WGS-84 conversion with blank values read as 0.0.
        val params = mutableMapOf<String, Any>()
        //将bd09 转 wgs84
        val dlat = if (lat.isBlank()) 0.0 else lat.toDouble()
        val dlng = if (lng.isBlank()) 0.0 else lng.toDouble()
        LogUtils.e("转换前坐标 : lat ： $lat lng : $lng")
        val gps = PositionUtil.bd09_To_Gps84(dlat, dlng)

        params["plat"] = gps.lat
        params["plon"] = gps.lng
        LogUtils.e("params : $params")

        val resultCallback = object : ResultCallback<MyCommunityBean> {
            override fun result(t: MyCommunityBean) {
                val communityText =
                    StringUtils.getNotNullString(t.cityName) +
                            StringUtils.getNotNullString(t.countryName) +
                            StringUtils.getNotNullString(t.streetName)
                // Only an orgId longer than 10 characters is accepted; otherwise the label shows a
                // failure text while selectArea keeps its previous value.
                if (t.orgId.length > 10) {

                    binding.community.text = communityText
                    selectArea = t.orgId
                } else {

                    binding.community.text = "社区获取失败"
                }
            }
        }
        doHttpWork("volunteer/api/event/getCommunityByLaLng", params, resultCallback)

    }


}
