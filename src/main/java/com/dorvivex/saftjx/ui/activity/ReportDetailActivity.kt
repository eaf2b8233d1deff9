/*
 * Shows one report's detail screen: the reporter header, text, images, the first video and the
 * first voice clip, a status timeline, and a list of handling-flow entries topped by an evaluation
 * entry. Intent extras supply either a whole MyReportBean or only a pid. Without the bean, the
 * screen shows a loading state, fetches the report, then fills the header and status line from the
 * reply. The flow list is one ArrayList shared by the adapter, getEventFlow and getEvaluate. Media
 * files are downloaded to external storage under their file names, and per-position flags keep a
 * file from being played or fetched twice while it is still downloading.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.OrientationHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MoreDynamiscEvent
import com.dorvivex.saftjx.bean.MyReportBean
import com.dorvivex.saftjx.bean.ReportEvaluateBean
import com.dorvivex.saftjx.bean.ReportFlowBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.bean.VideoBean
import com.dorvivex.saftjx.databinding.ActivityReportDetailBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.expansion.inflate
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.service.DownloadService
import com.dorvivex.saftjx.utils.Constants
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.FileUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PicPreviewUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.VoiceUtils
import com.dorvivex.saftjx.widget.LodingCircleView
import com.luck.picture.lib.PictureSelector
import com.lzy.ninegrid.ImageInfo
import com.zhy.adapter.recyclerview.CommonAdapter
import java.io.File
import org.greenrobot.eventbus.EventBus
import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp

/**
 * 我的上报的 详情页
 */
class ReportDetailActivity : BaseActivity() {
    /**
     * View binding created through the inflate delegate; every view access in this screen goes
     * through it.
     */
    val binding by inflate<ActivityReportDetailBinding>()

    override fun getContentViewId(): Int = R.layout.activity_report_detail
    /**
     * Chooses whose portrait the header loads: 1 means the stored user's, anything else the
     * report's. It is -1 when the extra is missing.
     */
    private var showType = 0
    private var bean: MyReportBean? = null
    private var userBean: UserBean? = null
    /**
     * Set from the "needdelete" extra; it only decides whether the delete button is shown in
     * initView.
     */
    private var needdelete = false

    /**
     * Maps a media position to true while its download runs and to false once it ends. A position
     * that was never put returns null, which the `== true` checks treat as not downloading.
     */
    val videoSparse = SparseArray<Boolean>()
    val voiceSparse = SparseArray<Boolean>()

    /**
     * Width of one item in a three-column row: screen width minus 52dp, split three ways.
     */
    var ivWidth = 0

    /**
     * Reads the extras into fields before any view work. pid, status and pushId fall back to empty
     * strings, so later checks only need isNullOrEmpty.
     */
    override fun initBundleData() {
        intent?.let {
            bean = it.getSerializableExtra("bean") as MyReportBean?
            showType = it.getIntExtra("type", -1)
            pid = it.getStringExtra("pid") ?: ""
            statusStr = it.getStringExtra("status") ?: ""
            // "去评价" is shown as "已办结", so freshStatuLine draws the finished timeline for it.
            if ("去评价" == statusStr) {
                statusStr = "已办结"
            }
            pushId = it.getStringExtra("pushId") ?: ""
            needdelete = it.getBooleanExtra("needdelete", false)
            // A pid inside the passed bean wins over the "pid" extra. A null or empty bean pid
            // keeps the extra's value.
            if (!bean?.pid.isNullOrEmpty()) {
                pid = bean?.pid.toString()
            }
        }
    }

    /**
     * Builds a rounded, outlined badge background. strokeWidth and radius are taken as dp and
     * converted through DensityUtils, and the two colors are resource ids resolved through the
     * context's resources, not color values.
     */
    fun getDrawable(solidColor: Int, strokeColor: Int, strokeWidth: Int, radius: Float): GradientDrawable {
        // 将边框宽度转换为px值
        val strokePX = DensityUtils.dp2px(mContext, strokeWidth)
        // 将圆角值转换为px值
        val radiusPX = DensityUtils.dp2px(mContext, radius)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(mContext.resources.getColor(solidColor))
        gradientDrawable.setStroke(strokePX, mContext.resources.getColor(strokeColor))
        gradientDrawable.cornerRadius = radiusPX.toFloat()
        return gradientDrawable
    }

    /**
     * Paints the status badge and the four-stage timeline from statusStr. Each known status lights
     * the stages up to its own: "待受理" lights the first dot only, "流转中" two stages, "已办结" three,
     * "已评价" all four. Any other text changes only the badge text. It is called from initView and
     * again after getDynamicsDetail replaces statusStr.
     */
    private fun freshStatuLine() {
        binding.status.visibility = if (statusStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.status.text = if (statusStr.isNullOrEmpty()) "" else statusStr
        if (!TextUtils.isEmpty(statusStr)) {
            val blue = R.color.text_blue.getColor()
            // Branches only add blue styling and never reset it. A repeat call with a later status
            // still gives the right look, because later stages include all earlier ones.
            when (statusStr) {
                "待受理" -> {
                    binding.dslDesc.setTextColor(blue)
                    binding.tvDotDsl.setBackgroundResource(R.drawable.time_dot)

                    binding.status.background = getDrawable(R.color.white, R.color.report_status_dsl, 1, 10.0F)
                    binding.status.setTextColor(R.color.report_status_dsl.getColor())
                }

                "已评价" -> {
                    binding.dslDesc.setTextColor(blue)
                    binding.tvDotDsl.setBackgroundResource(R.drawable.time_dot)
                    // In the "已评价" branch the connecting lines use ligth_blue, while "已办结" and
                    // "流转中" use text_blue.
                    binding.lineDsl.setBackgroundResource(R.color.ligth_blue)

                    binding.lzzDesc.setTextColor(blue)
                    binding.tvDotLzz.setBackgroundResource(R.drawable.time_dot)
                    binding.lineLzz.setBackgroundResource(R.color.ligth_blue)

                    binding.ybjDesc.setTextColor(blue)
                    binding.tvDotYbj.setBackgroundResource(R.drawable.time_dot)
                    binding.lineYbj.setBackgroundResource(R.color.ligth_blue)

                    binding.ypjDesc.setTextColor(blue)
                    binding.tvDotYpj.setBackgroundResource(R.drawable.time_dot)

                    binding.status.background = getDrawable(R.color.white, R.color.report_status_ypj, 1, 10.0F)
                    binding.status.setTextColor(R.color.report_status_ypj.getColor())
                }

                "已办结" -> {
                    binding.dslDesc.setTextColor(blue)
                    binding.tvDotDsl.setBackgroundResource(R.drawable.time_dot)
                    binding.lineDsl.setBackgroundResource(R.color.text_blue)

                    binding.lzzDesc.setTextColor(blue)
                    binding.tvDotLzz.setBackgroundResource(R.drawable.time_dot)
                    binding.lineLzz.setBackgroundResource(R.color.text_blue)

                    binding.ybjDesc.setTextColor(blue)
                    binding.tvDotYbj.setBackgroundResource(R.drawable.time_dot)
                    binding.lineYbj.setBackgroundResource(R.color.text_blue)

                    binding.status.background = getDrawable(R.color.white, R.color.report_status_ybj, 1, 10.0F)
                    binding.status.setTextColor(R.color.report_status_ybj.getColor())
                }

                "流转中" -> {
                    binding.dslDesc.setTextColor(blue)
                    binding.tvDotDsl.setBackgroundResource(R.drawable.time_dot)
                    binding.lineDsl.setBackgroundResource(R.color.text_blue)

                    binding.lzzDesc.setTextColor(blue)
                    binding.tvDotLzz.setBackgroundResource(R.drawable.time_dot)
                    binding.lineLzz.setBackgroundResource(R.color.text_blue)

                    binding.status.background = getDrawable(R.color.white, R.color.report_status_lzz, 1, 10.0F)
                    binding.status.setTextColor(R.color.report_status_lzz.getColor())
                }
            }
        }
    }

    /**
     * With no bean, the header waits for getDynamicsDetail. The flow list, its adapter and the
     * read-status update are started either way, because they need only pid and pushId.
     */
    override fun initView() {
        freshStatuLine()
        binding.header.back.visibility = View.VISIBLE
        binding.header.title.text = getString(R.string.detail)
        binding.header.rightBtn.visibility = View.GONE
        binding.status.visibility = if (statusStr.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.status.text = if (statusStr.isNullOrEmpty()) "" else statusStr
        // A passed-in bean is shown at once, with no request for the report itself.
        if (null != bean) {
            binding.load.showContent()
            freshHeadUI() // 显示头部详细信息
        } else {
            binding.load.showLoading()
            getDynamicsDetail()
        }
        binding.delete.visibility = if (needdelete) View.VISIBLE else View.GONE
        // The adapter must be attached before getEventFlow, because that request's callback calls
        // notifyDataSetChanged on it.
        freshBottomUI() // 显示处置流程信息
        getEventFlow()
        setReadStatus()
    }

    /**
     * Fills the header from bean, which may still be null. Null fields leave the text views empty,
     * and every media list comes back empty. Only the first video and the first voice file get a
     * player row.
     */
    private fun freshHeadUI() {
        // The avatar loads only when the chosen portrait is present. showType 1 uses the
        // user's own portrait, any other type uses the report's. headUrl stays empty when
        // nothing is loaded.
        val url = if (showType == 1) {
            // userBean is assigned only in initData, so this branch finds a portrait only after
            // initData has run.
            userBean?.headportrait
        } else {
            bean?.headportrait
        }
        if (!url.isNullOrEmpty()) {
            headUrl = "https://app.example/" + url
            //加载上报人头像
            Glide.with(mContext)
                    .load(headUrl)
                    .apply(RequestOptions()
                            .fitCenter()
                            .placeholder(R.drawable.placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL))
                    .into(binding.logoUrl)
        }
        // 上报人名称
        binding.name.text = bean?.puser
        // 上报时间 bean有可能为空
        binding.time.text = DateUtils.transLongToStringDate(bean?.createdate ?: "", "yyyy-MM-dd HH:mm:ss")
        // Tapping this text opens the map screen with whatever address ends up here.
        binding.address.text = bean?.pplace
        binding.reportContent.text = bean?.sayinfo
        // 图片
        val images = getItemImageList(bean)
        // The image grid is hidden when the report carries no files of type "1".
        binding.recyclerImgs.visibility = if (images.isEmpty()) View.GONE else View.VISIBLE
        binding.recyclerImgs.itemAnimator = DefaultItemAnimator()
        binding.recyclerImgs.layoutManager = GridLayoutManager(mContext, 3)
        val mItemAdapter = FreshHeadAdapter(
                this,
                images,
                mContext,
                R.layout.img_item,
                images
        )
        binding.recyclerImgs.adapter = mItemAdapter
        //定义参数 (屏幕宽度-间距dp) /3
        val itemWidth = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(mContext, 46F)) / 3
        // A square box of itemWidth pixels. For example, a 1080px screen where dp2px(46) gives 138
        // yields (1080 - 138) / 3 = 314px on each side.
        val ivParams = RelativeLayout.LayoutParams(itemWidth, itemWidth)
        binding.myreportVideoThum.layoutParams = ivParams  //设置控件大小
        val videos = getItemVideoList(bean)
        if (videos.isNotEmpty()) {
            binding.myreportVideoLl.visibility = View.VISIBLE
            val videoBean = videos[0]
            // The local path is the external storage root, then Constants.DM_TARGET_FOLDER, then
            // the file name. Two attachments with the same name share one local file.
            val destPath = Environment.getExternalStorageDirectory()
                    .toString() + Constants.DM_TARGET_FOLDER + videoBean.name
            LogUtils.e("fileUrl==>$destPath")
            val mp4 = File(destPath)
            // The download indicator shows only while no local copy exists; once the file is
            // present, a tap plays it.
            binding.videoLoading.visibility = if (mp4.exists()) View.GONE else View.VISIBLE
            loadVideoThumbnail(videoBean.thumbnailUrl, binding.myreportVideoThum)
            binding.myreportVideoThum.setOnClickListener {
                // Position is always 0 here, so the header video uses slot 0 of videoSparse.
                setVideoClick(videoBean, 0, binding.videoLoading, destPath)
            }
        } else {
            binding.myreportVideoLl.visibility = View.GONE
        }
        val voices = getVoiceList(bean)
        if (voices.isNotEmpty()) {
            val voiceBean = voices[0]
            // Shows the clip's duration if it is already on disk, or else the download prompt.
            loadVoiceTime(binding.voiceDurationIv, voiceBean.name)
            binding.myreportVoiceLl.visibility = View.VISIBLE
            binding.myreportVoiceLl.setOnClickListener {
                setVoiceClick(voiceBean, 0, binding.loading, binding.voiceDurationIv)
            }
        } else {
            binding.myreportVoiceLl.visibility = View.GONE
        }
    }

    /**
     * Turns a flow entry's attachments into image preview entries. Images are recognised by
     * FileUtils from the filename. The path has "uploadFile/volunteer/jxzz" replaced with
     * "userfiles/jxzz" and is then put after the fixed base address. For example,
     * "uploadFile/volunteer/jxzz/a.jpg" becomes base + "userfiles/jxzz/a.jpg". A null file list
     * gives an empty result.
     */
    fun getFJImageList(bean: ReportFlowBean): List<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        if (bean.file == null) {
            return list
        }
        for (fjBean in bean.file) {
            if (FileUtils.isImageFile(fjBean.filename)) {
                val imageInfo = ImageInfo()
                var thumbnailUrl = fjBean.physicsfullfilename
                // The thumbnail and the large image come from the same rewritten path, so both
                // URLs end up identical.
                thumbnailUrl = thumbnailUrl.replace("uploadFile/volunteer/jxzz", "userfiles/jxzz")
                thumbnailUrl = "https://app.example/$thumbnailUrl"
                var url = fjBean.physicsfullfilename
                url = url.replace("uploadFile/volunteer/jxzz", "userfiles/jxzz")
                url = "https://app.example/$url"
                LogUtils.e("finalStr : $url")
                imageInfo.thumbnailUrl = thumbnailUrl
                imageInfo.bigImageUrl = url
                list.add(imageInfo)
            }
        }
        return list
    }

    /**
     * Same path rewrite as getFJImageList, applied to attachments FileUtils treats as video. The
     * name is kept as well, so the local copy can be found under the download folder.
     */
    fun getFJVideoList(bean: ReportFlowBean): List<VideoBean> {
        val list = ArrayList<VideoBean>()
        if (bean.file == null) {
            return list
        }
        for (fjBean in bean.file) {
            if (FileUtils.isVideoFile(fjBean.filename)) {
                val videoBean = VideoBean()
                var thumbnailUrl = fjBean.physicsfullfilename
                thumbnailUrl = thumbnailUrl.replace("uploadFile/volunteer/jxzz", "userfiles/jxzz")
                thumbnailUrl = "https://app.example/$thumbnailUrl"
                var url = fjBean.physicsfullfilename
                url = url.replace("uploadFile/volunteer/jxzz", "userfiles/jxzz")
                val name = fjBean.filename
                url = "https://app.example/$url"
                LogUtils.e("video url : $url")
                videoBean.url = url
                videoBean.thumbnailUrl = thumbnailUrl
                videoBean.name = name
                list.add(videoBean)
            }
        }
        return list
    }

    /**
     * Built once in freshBottomUI; the request callbacks reach it only through the safe call, so a
     * reply that comes before it exists updates nothing.
     */
    private var adapter: CommonAdapter<ReportFlowBean>? = null
    /**
     * Backing list of the flow adapter. getEventFlow replaces its contents and getEvaluate inserts
     * at index 0, so both must change this same instance.
     */
    val list = ArrayList<ReportFlowBean>()
    /**
     * Creates a vertical list bound to the shared list. Nested scrolling is turned off on this
     * RecyclerView.
     */
    private fun freshBottomUI() {
        val linearLayoutManager = LinearLayoutManager(mContext)
        linearLayoutManager.orientation = OrientationHelper.VERTICAL
        binding.recycler.layoutManager = linearLayoutManager
        binding.recycler.isNestedScrollingEnabled = false
        adapter = FreshBottomAdapter(
                this,
                mContext,
                R.layout.report_flow_recycler_item,
                list
        )
        binding.recycler.adapter = adapter
    }

    /**
     * Loads the stored user and fills scoreMap, which turns a score string into the label used in
     * the evaluation line.
     */
    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        ivWidth = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(mContext, 52F)) / 3
        // Keys carry the ".0" form. A score sent as "4" finds no entry, and the evaluation text
        // then shows null inside the brackets.
        scoreMap["1.0"] = "很差"
        scoreMap["2.0"] = "差"
        scoreMap["3.0"] = "一般"
        scoreMap["4.0"] = "好"
        scoreMap["5.0"] = "非常好"
    }

    private val scoreMap = HashMap<String, String>()
    /**
     * Report id sent by every request here; getEvaluate, getEventFlow and getDynamicsDetail all
     * return early when it is empty.
     */
    var pid = ""
    private var statusStr = ""
    /**
     * Wires taps only. Each handler reads state such as headUrl, bean or the address text when it
     * runs, not when it is wired.
     */
    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }

        // headUrl is still empty when no portrait was loaded, and that empty value is what the
        // preview receives.
        binding.logoUrl.setOnClickListener {
            PicPreviewUtils.preview(headUrl, mContext as BaseActivity)
        }
        binding.address.setOnClickListener {
            // Trims every character at or below space, so an address of only whitespace opens
            // nothing.
            val add = binding.address.text.toString().trim { it <= ' ' }
            if (!TextUtils.isEmpty(add)) {
                val intent = Intent(mContext, ShowAddressMapActivity::class.java)
                intent.putExtra("add", add)
                startActivity(intent)
            }
        }
        // Delete handling lives in DeleteReportClickListener, which gets this activity.
        binding.delete.setOnClickListener(DeleteReportClickListener(this))
        // Passes the reporter id as "vid". When bean is null the extra is null.
        binding.name.setOnClickListener {
            val intent = Intent(mContext, PersonInfoActivity::class.java)
            intent.putExtra("vid", bean?.puserid)
            mContext.startActivity(intent)
        }
    }

    /**
     * Posts the pid to the delete endpoint. A reply that StringUtils.isOKStr accepts shows a
     * success toast and closes the screen. Any other reply text is shown as a toast and the screen
     * stays open.
     */
    fun dodelete(pid: String) {
        val params = mutableMapOf(
                "pid" to pid
        )
        LogUtils.e("params : $params")
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                if (StringUtils.isOKStr(t)) {
                    showToast("删除成功")
                    finish()
                } else {
                    showToast(t)
                }
            }
        }
        // This call passes true as the last argument, while the read-only requests below pass
        // false.
        doHttpWork(
                "volunteer/api/event/deleteVpp",
                params,
                callback,
                true
        )
    }

    /**
     * Builds the same local path as the download code, so the label switches to a duration once a
     * download has written the file.
     */
    fun loadVoiceTime(tv: TextView, name: String) {
        val destPath = Environment.getExternalStorageDirectory()
                .toString() + Constants.DM_TARGET_FOLDER + name
        LogUtils.e("loadVoiceTime fileUrl : $destPath")
        tv.text = if (File(destPath).exists()) VoiceUtils.getVoiceDuration(destPath) else "下载语音"
    }

    /**
     * Decides between downloading and playing the clip. While voiceSparse marks the position as
     * downloading, taps only log. This keeps a partly written file from being played and stops a
     * second download from starting.
     */
    private fun setVoiceClick(
            voiceBean: VideoBean, position: Int, voiceLoading: ImageView, tv: TextView
    ) {
        val destPath = Environment.getExternalStorageDirectory()
                .toString() + Constants.DM_TARGET_FOLDER + voiceBean.name
        LogUtils.e("fileUrl==>$destPath")
        val mp3 = File(destPath)
        // Read before the existence check, because the file already exists on disk while a
        // download is still writing it.
        val isBeforeDownloading = voiceSparse.get(position)
        if (!mp3.exists()) {
            if (isBeforeDownloading == true) {
                LogUtils.e("this item is downloading")
            } else {
                voiceLoading.visibility = View.VISIBLE
                downloadVoice(voiceBean, voiceLoading, position, tv, destPath)
            }
        } else {
            if (isBeforeDownloading == true) {
                LogUtils.e("this item is downloading")
            } else {
                voiceLoading.visibility = View.GONE
                VoiceUtils.playSound(destPath, null)
            }
        }
    }

    /**
     * Same decision as setVoiceClick for video. A finished local file opens in PictureSelector's
     * external video player, and a running download only shows a toast.
     */
    fun setVideoClick(
            videoBean: VideoBean,
            position: Int,
            video_loading: LodingCircleView,
            destPath: String
    ) {
        val mp4 = File(destPath)
        val isBeforeDownloading = videoSparse.get(position)
        if (!mp4.exists()) {
            if (isBeforeDownloading == true) {
                showToast("视频下载中...")
            } else {
                downloadVideo(videoBean, video_loading, position, destPath)
            }
        } else {
            if (isBeforeDownloading == true) {
                showToast("视频下载中...")
            } else {
                // mContext is cast to BaseActivity, so this works only when the context is an
                // activity of that type.
                PictureSelector.create(mContext as BaseActivity)
                        .externalPictureVideo(destPath)
            }
        }
    }

    /**
     * Collects image files, marked by ftype "1". The thumbnail URL comes from extend2 and the full
     * image from fpath, each put after the fixed base address. A null bean or file list gives an
     * empty list.
     */
    private fun getItemImageList(bean: MyReportBean?): List<ImageInfo> {
        val list = ArrayList<ImageInfo>()
        if (bean?.files == null) {
            return list
        }
        for (childBean in bean.files) {
            if ("1" == childBean.ftype) {
                val imageInfo = ImageInfo()
                val thumbnailUrl = "https://app.example/" + childBean.extend2
                val url = "https://app.example/" + childBean.fpath
                imageInfo.thumbnailUrl = thumbnailUrl
                imageInfo.bigImageUrl = url
                list.add(imageInfo)
            }
        }
        return list
    }

    /**
     * Collects video files, marked by ftype "3". The thumbnail comes from extend2, the video URL
     * from fpath, and fname becomes the name of the local file.
     */
    private fun getItemVideoList(bean: MyReportBean?): List<VideoBean> {
        val list = ArrayList<VideoBean>()
        if (bean?.files == null) {
            return list
        }
        for (childBean in bean.files) {
            if ("3" == childBean.ftype) {
                val videoBean = VideoBean()
                val thumbnailUrl = "https://app.example/" + childBean.extend2
                val url = "https://app.example/" + childBean.fpath
                val name = childBean.fname
                LogUtils.e("thumbnailUrl : $thumbnailUrl url : $url")
                videoBean.url = url
                videoBean.thumbnailUrl = thumbnailUrl
                videoBean.name = name
                list.add(videoBean)
            }
        }
        return list
    }

    /**
     * Collects voice files, marked by ftype "2". They have no thumbnail; only the name and the
     * fpath URL are filled.
     */
    private fun getVoiceList(bean: MyReportBean?): List<VideoBean> {
        val list = ArrayList<VideoBean>()
        if (bean?.files == null) {
            return list
        }
        for (childBean in bean.files) {
            if ("2" == childBean.ftype) {
                val voiceBean = VideoBean()
                voiceBean.name = childBean.fname
                voiceBean.url = "https://app.example/" + childBean.fpath
                list.add(voiceBean)
            }
        }
        return list
    }

    /**
     * 加载视频缩略图
     */
    fun loadVideoThumbnail(thumbnailUrl: String, tagert: ImageView) {
        Glide.with(mContext)
                .load(thumbnailUrl)
                .apply(RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(tagert)
    }

    /**
     * Downloads a video straight to destPath. The position is marked busy for the whole transfer.
     * totalSize from the progress callback is kept in size, so the finish step can tell whether
     * the file is complete.
     */
    private fun downloadVideo(
            bean: VideoBean, view: LodingCircleView, position: Int, destPath: String
    ) {
        // Set before launching, so a tap during the start-up phase already sees the download as
        // running.
        videoSparse.put(position, true)
        var size = 0L
        // rxLifeScope ties the work to this activity's lifecycle. The four lambdas are, in order:
        // the download, the error handler, the start hook and the finally hook.
        rxLifeScope.launch(
                {
                    RxHttp.get(bean.url)
                            .toDownload(destPath, this) {
                                size = it.totalSize
                                view.setProgerss(it.progress, false)
                            }
                            .await()
                    // Cleared only after await returns, which means the whole body has been
                    // received.
                    videoSparse.put(position, false)
                },
                {
                    // The partial file is deleted so the next tap sees no file and starts a fresh
                    // download.
                    videoSparse.put(position, false)
                    LogUtils.e("下载出错 destPath==>$destPath")
                    //未完成的文件， 下次重新下载
                    File(destPath).delete()
                    LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
                },
                {
                    LogUtils.e("开始网络请求")
                    showToast("视频下载中...")
                },
                {
                    LogUtils.e("网络请求完成")
                    // Resets the circle whatever the outcome, since this hook runs after both
                    // success and error.
                    view.setProgerss(0, true)
                    val mp4 = File(destPath)
                    LogUtils.e("filelength: ${mp4.length()} size: $size")
                    // A file shorter than the reported total is handed to DownloadService with the
                    // same URL and path. After an error the file has already been deleted, so its
                    // length is 0, and any positive size sends it to the service.
                    if (mp4.length() < size) {
                        LogUtils.e("未完成下载，使用Service继续下载")
                        val intent = Intent(mContext, DownloadService::class.java)
                        val bundle = Bundle()
                        bundle.putString("url", bean.url)
                        bundle.putString("destPath", destPath)
                        intent.putExtras(bundle)
                        startService(intent)
                    }
                }
        )
    }

    /**
     * Downloads a voice clip with the spinner shown and the position marked busy. On success it
     * refreshes the duration label.
     */
    private fun downloadVoice(
            bean: VideoBean,
            view: ImageView,
            position: Int,
            tv: TextView,
            destPath: String
    ) {
        LogUtils.e("downloadVoice : url : ${bean.url} name : ${bean.name}")
        view.visibility = View.VISIBLE
        // Marks the position busy before the request, so setVoiceClick ignores taps until one of
        // the handlers clears it.
        voiceSparse.put(position, true)
        var size = 0L
        rxLifeScope.launch(
                {
                    RxHttp.get(bean.url)
                            .toDownload(destPath, this) {
                                size = it.totalSize
                            }
                            .await()
                    // Cleared before loadVoiceTime, so the clip can be played as soon as its
                    // duration appears.
                    voiceSparse.put(position, false)
                    // The spinner is hidden here on success and in the error handler on failure.
                    view.visibility = View.GONE
                    loadVoiceTime(tv, bean.name)
                },
                {
                    // On failure the flag and spinner are reset, and the partial file is removed
                    // so the label keeps its download prompt.
                    voiceSparse.put(position, false)
                    view.visibility = View.GONE
                    LogUtils.e("下载出错 destPath==>$destPath")
                    //未完成的文件， 下次重新下载
                    File(destPath).delete()
                    LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
                },
                {
                    LogUtils.e("开始网络请求")
                    showToast("下载中...")
                },
                {
                    // Only logs the received length against the reported total. Unlike the video
                    // path, a short voice file is not handed to DownloadService.
                    val mp3 = File(destPath)
                    LogUtils.e("filelength: ${mp3.length()} size: $size")
                }
        )
    }

    /**
     * Releases VoiceUtils' shared player, so a clip stops when the screen is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        VoiceUtils.release()
    }

    /**
     * Fetches the evaluation for pid and, if both the comment (extend4) and the score (extend3)
     * are present, puts it at the top of the flow list. It is called only from getEventFlow's
     * success, so the entry is added after the list has been refilled and is not wiped by that
     * clear.
     */
    private fun getEvaluate() {
        if (pid.isNullOrEmpty()) {
            return
        }
        val map = mutableMapOf(
                "pid" to pid
        )
        LogUtils.e("params : $map")
        val callback = object : ResultCallback<ReportEvaluateBean> {
            override fun result(t: ReportEvaluateBean) {
                if (t.extend4.isNullOrBlank() || t.extend3.isNullOrBlank()) {
                    return
                }
                // For example, extend3 "5.0" and extend4 "ok" produce the texts "评价：ok" and
                // "评分：5.0星(非常好)", with extend5 passed through unchanged.
                val bean = ReportFlowBean(
                        "评价：${t.extend4}",
                        "1",
                        "评价",
                        t.extend5,
                        "评分：${t.extend3}星(${scoreMap[t.extend3]})"
                )
                // Index 0 keeps the evaluation above every flow entry.
                list.add(0, bean)
                adapter?.notifyDataSetChanged()
            }
        }
        doHttpWork(
                "volunteer/api/event/getDynamicByPuserid",
                map,
                callback,
                false
        )
    }


    /**
     * Loads the handling flow for pid into the shared list and then requests the evaluation.
     * Because of this chain, the evaluation request is made only when the flow request succeeds.
     */
    private fun getEventFlow() {
        if (pid.isNullOrEmpty()) {
            return
        }
        val map = mutableMapOf(
                "pid" to pid
        )
        LogUtils.e("params : $map")
        val callback = object : ResultCallback<List<ReportFlowBean>> {
            override fun result(t: List<ReportFlowBean>) {
                // Clearing before adding means a repeated call never duplicates entries. It also
                // removes an earlier evaluation entry, which the following getEvaluate call adds
                // again.
                list.clear()
                list.addAll(t)
                adapter?.notifyDataSetChanged()
                getEvaluate()
            }
        }
        doHttpWork(
                "volunteer/api/event/eventFlow",
                map,
                callback,
                false
        )
    }

    /**
     * Used only when no bean came with the intent. It stores the fetched report, then shows the
     * content and redraws the header and status line from it. With an empty pid nothing is
     * requested and the loading state set in initView stays on screen.
     */
    private fun getDynamicsDetail() {
        if (pid.isNullOrEmpty()) {
            return
        }
        val map = mutableMapOf(
                "pid" to pid
        )
        LogUtils.e("params : $map")
        val callback = object : ResultCallback<MyReportBean> {
            override fun result(t: MyReportBean) {
                bean = t
                // A pstatus of "-1" reveals the tip view; any other value leaves it as the layout
                // set it.
                if(bean?.pstatus == "-1"){
                    binding.tip.visibility = View.VISIBLE
                }
                // The status now comes from cirstatus. Unlike the intent extra, no "去评价" mapping
                // is applied here.
                statusStr = bean?.cirstatus ?: ""
                binding.load.showContent()
                freshHeadUI()
                freshStatuLine()
            }

            override fun fail(code: Int, error: String) {
                binding.load.showEmpty()
            }
        }
        doHttpWork(
                "volunteer/api/news/getDynamicsById",
                map,
                callback,
                false
        )
    }

    /**
     * Marks the push message as read when the screen was opened with a pushId. On success it posts
     * a MoreDynamiscEvent with that id on EventBus's default bus, for subscribers elsewhere.
     */
    private fun setReadStatus() {
        if (pushId.isNullOrEmpty()) {
            return
        }
        val map = mutableMapOf(
                "pushId" to pushId
        )
        LogUtils.e("params : $map")
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                val myDy = MoreDynamiscEvent(pushId)
                EventBus.getDefault().post(myDy)
            }
        }
        doHttpWork(
                "volunteer/api/pushinfo/updateById",
                map,
                callback,
                false
        )
    }

    /**
     * Full portrait URL set by freshHeadUI and read by the avatar tap. It stays empty when no
     * portrait is available.
     */
    private var headUrl = ""
    /**
     * Filled from the "pushId" extra; when empty, setReadStatus sends nothing.
     */
    private var pushId = ""
}
