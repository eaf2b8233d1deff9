/*
 * Binds report rows for a RecyclerView: each MyReportBean becomes a row with avatar, author, time,
 * address, text, a nested six-column image grid, at most one video and one voice clip, and a
 * colored status badge. Attached files are split by ftype into image, voice and video lists, and
 * their URLs and local paths are built from fixed prefixes. Video and voice clips are downloaded
 * on tap into a folder under external storage. Per-position flags in sparse arrays block repeat
 * downloads, and stored video Jobs are cancelled by destory. setReportType, setIsShowComm and
 * setCallback are only read during convert, so their changes show only on rows bound afterwards.
 */
package com.dorvivex.saftjx.ui.adapter

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MyReportBean
import com.dorvivex.saftjx.bean.VideoBean
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.service.DownloadService
import com.dorvivex.saftjx.ui.activity.PersonInfoActivity
import com.dorvivex.saftjx.ui.activity.ReportDetailActivity
import com.dorvivex.saftjx.ui.activity.ShowAddressMapActivity
import com.dorvivex.saftjx.utils.Constants
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PicPreviewUtils
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.VoiceUtils
import com.dorvivex.saftjx.widget.LodingCircleView
import com.dorvivex.saftjx.widget.ReportEvaluatePopup
import com.luck.picture.lib.PictureSelector
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import com.rxlife.coroutine.RxLifeScope
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.io.File
import java.io.Serializable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

import pub.devrel.easypermissions.EasyPermissions

import rxhttp.toDownload
import rxhttp.wrapper.param.RxHttp

/**
 * The base CommonAdapter gets the same list, but convert reads the row from this adapter's own
 * list property.
 */
class ReportedAdapter(
    context: Context,
    layoutId: Int,
    private var list: List<MyReportBean>,
    private var showType: Int
) : CommonAdapter<MyReportBean>(context, layoutId, list) {

    companion object{
        /**
         * 全部上报跳转详情
         */
        const val TYPE_COMMUNITY = 2

        /**
         * 我的上报跳转详情
         */
        const val TYPE_MY_REPORT = 1

        /**
         * Values for reportType. convert compares against REPORT_TYPE_SOLVE, where an evaluate of
         * "2" shows "已评价", and against REPORT_TYPE_DPJ, which always shows "去评价".
         */
        const val REPORT_TYPE_UNSOLVE = 4
        const val REPORT_TYPE_SOLVE = 3
        const val REPORT_TYPE_DPJ = 5
    }

    /**
     * Sets visibility of the status badge on every row; false hides it, though its text and style
     * are still set.
     */
    private var isShowComm = false
    /**
     * Starts at 0, which matches neither compared type, so the badge keeps the cirstatus text
     * until setReportType changes it.
     */
    private var reportType = 0
    private var mCallback: CallBack? = null


    /**
     * Keyed by adapter position, true while a video download for that row runs; it gates the tap
     * handler and whether the progress ring is reset on bind.
     */
    private val videoSparse = SparseBooleanArray()
    /**
     * Keyed by adapter position, true while a voice download for that row runs; it drives the
     * loading icon and blocks repeat taps.
     */
    private val voiceSparse = SparseBooleanArray()
    /**
     * Holds only video download Jobs, by position, so destory can cancel them; voice downloads are
     * not stored here.
     */
    private val jobSparse = SparseArray<Job>()
    /**
     * Delegates to the primary constructor, then sets needdelete, which the detail screen receives
     * on row tap.
     */
    constructor(
        context: Context,
        layoutId: Int,
        list: List<MyReportBean>,
        showType: Int,
        needdelete: Boolean
    ) : this(
        context,
        layoutId,
        list,
        showType
    ) {
        this.list = list
        this.showType = showType
        this.needdelete = needdelete
    }
    fun setReportType(type:Int){
        this.reportType = type
    }
    fun setIsShowComm(isShowComm:Boolean){
        this.isShowComm = isShowComm
    }

    /**
     * Storage permissions checked before playing an already downloaded voice file.
     */
    private val pers = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE
    )

    /**
     * Width of one grid cell: screen width minus 52dp of padding, split over the six columns. If
     * dp2px gives 156 for 52dp on a 1080px screen, each cell is (1080 - 156) / 6 = 154px.
     */
    private var ivWidth = (DensityUtils.getDisplayWidth(mContext)
            - DensityUtils.dp2px(mContext, 52f)) / 6
    private var needdelete:Boolean = false
    public fun setCallback(callback:CallBack){
        this.mCallback = callback
    }

    /**
     * Rebuilds every view and listener for the row, including clearing the status click when it
     * does not apply, because recycled holders keep listeners and state from earlier rows.
     */
    override fun convert(
        holder: ViewHolder,
        t: MyReportBean,
        position: Int
    ) {
        val repostBean = list[position]
        holder.setVisible(R.id.status,isShowComm)
        // An empty or null cirstatus falls back to "待受理"; the branch below may overwrite it.
        holder.setText(R.id.status,if( TextUtils.isEmpty(repostBean.cirstatus)) "待受理" else repostBean.cirstatus)

        if(reportType == REPORT_TYPE_SOLVE && ("2" == repostBean.evaluate)){
            //已评价需要更改状态
            holder.setText(R.id.status,"已评价" )
        }else if(reportType == REPORT_TYPE_DPJ){
            holder.setText(R.id.status,"去评价" )
        }
        val logoView = holder.getView<ImageView>(R.id.logoUrl)
        val headportrait = repostBean.headportrait
        // The avatar path is appended to a fixed host prefix; a null headportrait is appended as
        // the text "null".
        val headUrl = "https://reports.example/" + headportrait
        Glide.with(mContext).load(headUrl)
            .apply(
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(logoView)
        holder.setOnClickListener(R.id.logoUrl
        ) {
            // mContext must be a BaseActivity here or the cast throws on tap.
            PicPreviewUtils.preview(headUrl,mContext as BaseActivity)
        }
        // Null-safe author name with leading and trailing characters at or below a space removed.
        holder.setText(R.id.name, StringUtils.getNotNullString(repostBean.puser).trim { it <= ' ' })

        holder.setOnClickListener(
            R.id.name
        ) {
            // Opens the author's profile, passing puserid as "vid".
            mContext.startActivity(
                Intent(
                    mContext,
                    PersonInfoActivity::class.java
                ).putExtra("vid",repostBean.puserid)
            )
        }
        val createdate = repostBean.createdate
        holder.setText(
            R.id.time,
            DateUtils.transLongToStringDate(
                createdate,
                "yyyy-MM-dd HH:mm:ss"
            )
        )

        val address = repostBean.pplace
        holder.setText(R.id.address, address)
        holder.setText(R.id.report_content, repostBean.sayinfo)
        val imgList = getItemImageList(repostBean)
        val imgRecycler = holder.getView<RecyclerView>(R.id.recycler_imgs)
        // The grid is hidden when the report has no ftype "1" files, but a fresh layout manager
        // and adapter are still attached.
        imgRecycler.visibility = if (imgList.isEmpty()) View.GONE else View.VISIBLE
        imgRecycler.itemAnimator = DefaultItemAnimator()
        imgRecycler.layoutManager = GridLayoutManager(mContext, 6)
        //图片集
        imgRecycler.adapter = object : CommonAdapter<ImageInfo>(
            mContext,
            R.layout.img_item,
            imgList
        ) {
            // Each cell is forced to the square ivWidth so six fit per row of the
            // GridLayoutManager.
            override fun convert(
                holder: ViewHolder,
                t: ImageInfo,
                position: Int
            ) {
                val imgItem = holder.getView<ImageView>(R.id.item_img)
                imgItem.layoutParams.width = ivWidth
                imgItem.layoutParams.height = ivWidth
                // thumbnail(0.01f) shows a 1% scale version while the full bigImageUrl loads.
                Glide.with(mContext).load(t.bigImageUrl).apply(
                    RequestOptions()
                        .fitCenter()
                        .placeholder(R.drawable.placeholder)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                ).thumbnail(0.01f).into(imgItem)
                imgItem.setOnClickListener {
                    val startImg = Intent(mContext, ImagePreviewActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable(
                        "IMAGE_INFO",
                        imgList as Serializable
                    )
                    // position is the inner grid's position, so the preview opens on the tapped
                    // image within the whole list.
                    bundle.putInt("CURRENT_ITEM", position)
                    startImg.putExtras(bundle)
                    mContext.startActivity(startImg)
                    (mContext as Activity).overridePendingTransition(
                        0,
                        0
                    )
                }
            }
        }

        // 视频模块--------start
        val myreportVideoThum = holder.getView<ImageView>(R.id.myreport_video_thum)
        // Same formula as ivWidth, sizing the video thumbnail to one grid cell.
        val imgSize =
            (DensityUtils.getDisplayWidth(mContext)
                    - DensityUtils.dp2px(mContext, 52f)) / 6
        val layoutParams = RelativeLayout.LayoutParams(imgSize, imgSize)
        myreportVideoThum.layoutParams = layoutParams
        val videoLl = holder.getView<RelativeLayout>(R.id.myreport_video_ll)

        val videoLoading = holder.getView<LodingCircleView>(R.id.video_loading)
        // A recycled holder may carry another row's progress, so the ring is reset to 0 unless
        // this position is mid-download.
        if(videoSparse.get(position).not()){
            videoLoading.setProgerss(0,true)
        }
        val videoList = getItemVideoList(repostBean)
        if (videoList.isEmpty()) {
            videoLl.visibility = View.GONE
        } else {
            videoLl.visibility = View.VISIBLE
            // Only the first ftype "3" file is shown; further videos are ignored.
            val videoBean = videoList[0]
            val destPath = resolveDownloadPath(videoBean.name)
            LogUtils.e("fileUrl==>$destPath")

            // A name whose path resolves outside the download folder hides the whole video block.
            if (destPath == null) {
                videoLl.visibility = View.GONE
            } else {
                val exists = File(destPath).exists()
                // The progress ring stays visible until the file exists locally, signalling that a
                // tap will download rather than play.
                videoLoading.visibility = if(exists)  View.GONE else View.VISIBLE

                loadVideoThumbnail(videoBean.thumbnailUrl, myreportVideoThum)
                //视频点击事件
                myreportVideoThum.setOnClickListener(View.OnClickListener {
                    setVideoClick(videoBean, position, videoLoading, destPath)
                })
            }
        }
        // 视频模块--------end

        // 音频模块--------start
        val voiceList = getVoiceList(repostBean)
        val loadingView = holder.getView<ImageView>(R.id.loading)
        // Restores the loading icon for rows whose voice download is still running after being
        // scrolled away and rebound.
        loadingView.visibility =  if (voiceSparse.get(position)) View.VISIBLE else View.GONE
        if (voiceList.isNotEmpty()) {
            val voiceBean = voiceList[0]
            val tv = holder.getView<TextView>(R.id.voice_duration_iv)
            val name: String = voiceBean.name
            // Shows the local duration if already downloaded, otherwise a download prompt.
            loadVoiceTime(tv,name)
            holder.setVisible(R.id.myreport_voice_ll,true)
            holder.setOnClickListener(
                R.id.myreport_voice_ll,
                View.OnClickListener {
                    setVoiceClick(voiceBean,position,loadingView,tv)
                })
        } else {
            holder.setVisible(R.id.myreport_voice_ll,false)

        }
        // 音频模块--------end

        //地址点击跳转到地图
        holder.setOnClickListener(
            R.id.address,
            View.OnClickListener {
                // Taps on an empty address do nothing; otherwise the address text is sent to the
                // map screen as "add".
                if (!TextUtils.isEmpty(repostBean.pplace)) {
                    mContext.startActivity(
                        Intent(mContext, ShowAddressMapActivity::class.java)
                            .putExtra("add", repostBean.pplace)
                    )
                }
            })
        val status = holder.getView<TextView>(R.id.status)
        // The badge style is chosen from the text already set above, so it reflects the reportType
        // overrides; texts matching no branch keep the layout's default look.
        val statusStr = status.text.toString()
        when(statusStr){
            "待受理" ->{
                // White fill with a 1dp stroke and 10dp corners, stroke and text in the status
                // color.
                status.setBackground(
                    getDrawable(R.color.white,
                    R.color.report_status_dsl,1,10f))
                status.setTextColor(getColor(R.color.report_status_dsl))
            }
            "流转中" ->{
                status.setBackground(
                    getDrawable(R.color.white,
                    R.color.report_status_lzz,1,10f))
                status.setTextColor(getColor(R.color.report_status_lzz))
            }
            "已办结" ->{
                status.setBackground(
                    getDrawable(R.color.white,
                        R.color.report_status_ybj,1, 10f))
                status.setTextColor(getColor(R.color.report_status_ybj))
            }
            "已评价" ->{
                status.setBackground(
                    getDrawable(R.color.white,
                        R.color.report_status_ypj,1, 10f))
                status.setTextColor(getColor(R.color.report_status_ypj))
            }
            "去评价" ->{
                status.setBackground(
                    getDrawable(R.color.white,
                        R.color.report_status_qpj,1, 10f))
                status.setTextColor(getColor(R.color.report_status_qpj))
            }
        }

        // Only the "去评价" badge is tappable: it opens an evaluation popup for repostBean.pid and
        // forwards its confirm to mCallback.
        if("去评价" == statusStr){
            holder.setOnClickListener(R.id.status,
                View.OnClickListener {
                    val reportEvaluate = ReportEvaluatePopup(mContext,repostBean.pid)
                    reportEvaluate.setConfimCallback(object :ReportEvaluatePopup.ConfimCallback{
                        override fun callback() {
                            mCallback?.callback()
                        }
                    })
                    // The popup is anchored to a freshly inflated, unattached activity_report view
                    // and centered with no offset.
                    reportEvaluate.showAtLocation(
                        (mContext as BaseActivity).layoutInflater.inflate(R.layout.activity_report, null),
                        Gravity.CENTER, 0, 0
                    )
                })
        }else{
            // Clears any evaluation listener left on a recycled holder.
            holder.setOnClickListener(R.id.status,null)
        }

        holder.setOnClickListener(
            R.id.report_item_content,
            View.OnClickListener {
                // The row's status text, showType as "type" and needdelete travel with the
                // serialized bean to the detail screen.
                val intent = Intent(mContext, ReportDetailActivity::class.java)
                intent.putExtra("bean", repostBean as Serializable)
                intent.putExtra("type", showType)
                intent.putExtra("status", statusStr)
                intent.putExtra("needdelete",needdelete)
                mContext.startActivity(intent)
            })
    }

    /**
     * Builds the local path as external storage root plus Constants.DM_TARGET_FOLDER plus name,
     * and returns it only if its canonical form stays inside that folder. A name like "../x"
     * resolves above the base and yields null; a plain file name returns the joined path
     * unchanged.
     */
    private fun resolveDownloadPath(name: String?): String? {
        val baseDir = Environment.getExternalStorageDirectory()
            .toString() + Constants.DM_TARGET_FOLDER
        val path = baseDir + name
        val basePath = File(baseDir).canonicalPath + File.separator
        return if (File(path).canonicalPath.startsWith(basePath)) path else null
    }

    /**
     * Reads the duration from the local file when present; a rejected path or missing file shows
     * "下载语音".
     */
    private fun loadVoiceTime(tv: TextView, name: String) {
        val fileUrl = resolveDownloadPath(name)
        LogUtils.e("loadVoiceTime fileUrl : $fileUrl")
        tv.text = if (fileUrl != null && File(fileUrl).exists()) VoiceUtils.getVoiceDuration(fileUrl) else "下载语音"
    }

    /**
     * A rejected path makes the tap a no-op. A missing file starts a download unless one is
     * already running. An existing file plays only when no download is in progress and storage
     * permissions are held.
     */
    private fun setVoiceClick(voiceBean: VideoBean, position: Int, voiceLoading: ImageView, tv: TextView) {
        val fileUrl = resolveDownloadPath(voiceBean.name) ?: return
        LogUtils.e("fileUrl==>$fileUrl")
        val file = File(fileUrl)
        val isDownloading = voiceSparse.get(position)
        if(file.exists().not()){
            if(isDownloading){
                LogUtils.e("this item is downloading")
                Toast.makeText(mContext, "正在下载中...", Toast.LENGTH_LONG)
                    .show()
                return
            }
            downloadVoice(voiceBean,voiceLoading,position,tv,fileUrl)
        }else{
            if(isDownloading){
                LogUtils.e("this item is downloading")
                Toast.makeText(mContext, "正在下载中...", Toast.LENGTH_LONG)
                    .show()
                return
            }
            if (!EasyPermissions.hasPermissions(mContext,
                    *pers)
            ) {
                Toast.makeText(mContext,
                    "无法访问您的手机内容，请去设置中开启权限",
                    Toast.LENGTH_LONG)
                    .show()
                return
            }
            VoiceUtils.playSound(fileUrl,null)
        }
    }

    /**
     * The downloading check comes first, so a partly written file is never handed to the player; a
     * missing file starts a download, an existing one opens in PictureSelector's external video
     * player.
     */
    private fun setVideoClick(videoBean: VideoBean, position: Int, videoLoading: LodingCircleView, destPath: String) {
        val file = File(destPath)
        if(videoSparse.get(position)){
            LogUtils.e("this item is downloading")
            Toast.makeText(mContext, "正在下载中...", Toast.LENGTH_LONG)
                .show()
            return
        }
        if(file.exists().not()){
            downloadVideo(videoBean,videoLoading,position,destPath)
        }else{
            PictureSelector.create(mContext as BaseActivity).externalPictureVideo(
                destPath
            )
        }
    }

    /**
     * Turns each ftype "1" file into an ImageInfo, with extend2 as thumbnail and fpath as full
     * image under the same host prefix.
     */
    private fun getItemImageList(bean: MyReportBean): MutableList<ImageInfo> {
        val list: MutableList<ImageInfo> = ArrayList<ImageInfo>()
        for (info in bean.files) {
            if ("1" == info.ftype) {
                var imageInfo = ImageInfo()
                imageInfo.thumbnailUrl =
                    "https://reports.example/" + info.extend2
                imageInfo.bigImageUrl =
                    "https://reports.example/" + info.fpath
                list.add(imageInfo)
            }
        }
        return list
    }

    /**
     * Turns each ftype "3" file into a VideoBean carrying full URL, thumbnail URL from extend2,
     * and fname as the local file name.
     */
    private fun getItemVideoList(bean: MyReportBean): MutableList<VideoBean> {
        val list: MutableList<VideoBean> = ArrayList<VideoBean>()
        for (info in bean.files) {
            if ("3" == info.ftype) {
                var videoInfo = VideoBean()
                val thum = "https://reports.example/" + info.extend2
                val url = "https://reports.example/" + info.fpath
                val name = info.fname
                videoInfo.url = url
                videoInfo.thumbnailUrl = thum
                videoInfo.name = name
                list.add(videoInfo)
            }
        }
        return list
    }
    /**
     * Turns each ftype "2" file into a VideoBean with only name and URL set; no thumbnail is built
     * for voice.
     */
    private fun getVoiceList(bean: MyReportBean): MutableList<VideoBean> {
        val list: MutableList<VideoBean> = ArrayList<VideoBean>()
        for (info in bean.files) {
            if ("2" == info.ftype) {
                var voiceInfo = VideoBean()
                val name = info.fname
                val url = "https://reports.example/" + info.fpath
                voiceInfo.name = name
                voiceInfo.url = url
                list.add(voiceInfo)
            }
        }
        return list
    }
    private fun loadVideoThumbnail(thumbnailUrl: String, tagert: ImageView) {
        Glide.with(mContext).load(thumbnailUrl)
            .apply(
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(tagert)
    }

    /**
     * The flag is set before launching so a second tap during startup is already blocked.
     */
    private fun downloadVideo(bean: VideoBean,view: LodingCircleView,position: Int,destPath:String) {
        videoSparse.put(position,true)
        var size = 0L
        val job = RxLifeScope().launch({
            RxHttp.get(bean.url)
                .toDownload(destPath,Dispatchers.Main){
                    // Records the total size reported by progress events so the final block can
                    // compare it with the file length.
                    size = it.totalSize
                    view.setProgerss(it.progress,true)
                    LogUtils.e("下载完成进度${it.progress}")
                }
                .await()

            // On success the flag is cleared and the ring hidden, so the next tap plays the file.
            view.setProgerss(0,true)
            videoSparse.put(position,false)

            Toast.makeText(mContext,"视频下载完成", Toast.LENGTH_LONG).show()
            view.visibility = View.GONE

        },{ //下载失败或出错回调
            videoSparse.put(position,false)
            LogUtils.e("下载失败 msg : ${it.msg} destPath==>${destPath}")
            var file = File(destPath)
            file.delete()
        },{//开始下载回调
            Toast.makeText(mContext,"视频下载中...", Toast.LENGTH_LONG).show()

        },{ //下载结束回调
            // Runs after success or failure. A file shorter than the reported size is handed to
            // DownloadService to resume; after a failure the file was already deleted, so any
            // nonzero known size also goes to the service. Only a complete file removes the stored
            // Job.
            view.setProgerss(0,true)
            val file = File(destPath)
            LogUtils.e("filelength: ${file.length()} size: $size")
            if(file.length() < size){
                LogUtils.e("未完成下载，使用Service继续下载")
                val intent = Intent(mContext, DownloadService::class.java)
                val bundle = Bundle()
                bundle.putString("url",bean.url)
                bundle.putString("destPath",destPath)
                intent.putExtras(bundle)
                mContext.startService(intent)
            }else{
                jobSparse.remove(position)
            }
        })
        // Stored after launch so destory can cancel it; on success the final block removes it.
        jobSparse.put(position,job)
    }

    /**
     * The loading icon and flag are set before launching, so rebinding the row keeps showing the
     * icon and repeat taps are refused.
     */
    private fun downloadVoice(bean: VideoBean, view: ImageView, position: Int, tv: TextView, destPath: String) {
        var size = 0L
        view.visibility = View.VISIBLE
        voiceSparse.put(position,true)
        RxLifeScope().launch({
            RxHttp.get(bean.url)
                .toDownload(destPath,Dispatchers.Main){
                    size = it.totalSize
                    LogUtils.e("下载完成进度${it.progress}")
                }
                .await()
            // After a successful download the clip plays at once and the label switches from the
            // prompt to its duration.
            voiceSparse.put(position,false)
            view.visibility = View.GONE
            VoiceUtils.playSound(destPath,null)
            tv.text = VoiceUtils.getVoiceDuration(destPath)
        },{ //下载失败或出错回调
            voiceSparse.put(position,false)
            LogUtils.e("下载失败 msg : ${it.msg} destPath==>${destPath}")
            var file = File(destPath)
            file.delete()
        },{//开始下载回调
            Toast.makeText(mContext,"下载中...", Toast.LENGTH_LONG).show()

        },{ //下载结束回调
            val file = File(destPath)
            LogUtils.e("filelength: ${file.length()} size: $size")
            // Any length mismatch with the reported total deletes the file, so the next tap
            // downloads it again rather than playing a truncated clip.
            if(file.length() != size){
                file.delete()
            }
        })
    }

    /**
     * Converts stroke width and radius from dp to px, then builds a filled, stroked, rounded shape
     * from color resource ids.
     */
    public fun getDrawable(solidColor:Int, strokeColor:Int ,strokeWidth:Int, radius:Float):GradientDrawable  {
        val strokePxWidth = DensityUtils.dp2px(mContext, strokeWidth)
        val px = DensityUtils.dp2px(mContext, radius)
        val gradientDrawable = GradientDrawable()
        gradientDrawable.setColor(getColor(solidColor))
        gradientDrawable.setStroke(strokePxWidth,getColor(strokeColor))
        gradientDrawable.cornerRadius = px.toFloat()
        return gradientDrawable
    }

    /**
     * Resolves a color resource id through the project's Int extension.
     */
    private fun getColor(res: Int): Int {
        return res.getColor()
    }

    /**
     * Cancels every video download Job still stored, for example when the owning screen is torn
     * down; voice downloads are not tracked here.
     */
    fun destory(){
        var size =   jobSparse.size()
        for (i in 0 until size){
            val key = jobSparse.keyAt(i)
            jobSparse.get(key).cancel()
        }
    }

    //评价完成回调
    interface CallBack {
        /**
         * Called after the evaluation popup confirms, so the owner can refresh its data.
         */
        fun callback()
    }

}
