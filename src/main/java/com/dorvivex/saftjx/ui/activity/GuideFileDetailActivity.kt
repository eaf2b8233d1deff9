/*
 * Shows the detail of one guidance entry, picked by the "tgid" intent extra: its title,
 * organization, creation time, content, an image grid and three lists of documents. initView
 * builds four RecyclerViews over lists the activity owns and then requests the detail. On success,
 * the callback splits the returned files by ftype into those lists, appends them and notifies the
 * adapters, hiding any section that stays empty. Tapping an image opens a preview of the whole
 * image list, and tapping a document opens its URL in an external app once checkWps confirms that
 * app is installed.
 */
package com.dorvivex.saftjx.ui.activity

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.FileBean
import com.dorvivex.saftjx.bean.GuideFileBean
import com.dorvivex.saftjx.databinding.ActivityGuideFileDetailBinding
import com.dorvivex.saftjx.expansion.doHttpWorkFail
import com.dorvivex.saftjx.expansion.doHttpWorkFinish
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.lzy.ninegrid.ImageInfo
import com.lzy.ninegrid.preview.ImagePreviewActivity
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.io.Serializable

class GuideFileDetailActivity : BaseActivity() {

    /**
     * The first access inflates the layout and installs its root as the content view, so every
     * later use of binding shares that one view tree.
     */
    private val binding: ActivityGuideFileDetailBinding by lazy {
        ActivityGuideFileDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    /**
     * Stays empty when the extra is missing, and the request is then sent with an empty tgid.
     */
    private var tgid = ""

    /**
     * Internal so the image adapter can read it, and so the preview intent can carry the whole
     * list. Cells are bound from its entries, which are appended only when a response arrives.
     */
    internal val imageInfoList = mutableListOf<ImageInfo>()

    private val wordList = mutableListOf<FileBean>()

    private var excelList = mutableListOf<FileBean>()

    private var pdfList = mutableListOf<FileBean>()

    private var imgAdapter: CommonAdapter<ImageInfo>? = null

    /**
     * Side length in pixels of each square grid cell. It stays 0 until initData runs, and convert
     * reads it each time a cell binds.
     */
    internal var ivWidth = 0

    private var wordAdapter: CommonAdapter<FileBean>? = null

    private var excelAdapter: CommonAdapter<FileBean>? = null

    private var pdfAdapter: CommonAdapter<FileBean>? = null

    override fun getContentViewId(): Int {
        return R.layout.activity_guide_file_detail
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
    }

    override fun initBundleData() {
        tgid = intent?.getStringExtra("tgid") ?: ""
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.detail)

        binding.recyclerImgs.itemAnimator = DefaultItemAnimator()
        binding.recyclerImgs.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerImgs.isNestedScrollingEnabled = false
        // Each cell is forced to ivWidth by ivWidth and loads the full-size URL, not the
        // thumbnail. Glide caches both the source and the transformed image on disk.
        imgAdapter = object : CommonAdapter<ImageInfo>(mContext, R.layout.img_item, imageInfoList) {
            override fun convert(holder: ViewHolder, t: ImageInfo, position: Int) {
                val iv = holder.getView<ImageView>(R.id.item_img)
                iv.layoutParams.height = ivWidth
                iv.layoutParams.width = ivWidth
                Glide.with(mContext).load(t.bigImageUrl)
                    .apply(RequestOptions().fitCenter().placeholder(R.drawable.placeholder).
                        diskCacheStrategy(DiskCacheStrategy.ALL)).into(iv)
                iv.setOnClickListener {
                    val intent = Intent(mContext, ImagePreviewActivity::class.java)
                    val bundle = Bundle()
                    // The preview receives every image plus the tapped position, so it can open at
                    // that image and page through the rest.
                    bundle.putSerializable("IMAGE_INFO", imageInfoList as Serializable)
                    bundle.putInt("CURRENT_ITEM", position)
                    intent.putExtras(bundle)
                    mContext.startActivity(intent)
                    (mContext as Activity).overridePendingTransition(0, 0)
                }
            }
        }
        binding.recyclerImgs.adapter = imgAdapter

        binding.recyclerWords.itemAnimator = DefaultItemAnimator()
        binding.recyclerWords.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerWords.isNestedScrollingEnabled = false
        // The word, excel and PDF adapters differ only in the icon they set. Each builds the file
        // URL by prefixing fpath with the site base and hands it to openOffice, or shows a toast
        // when checkWps fails.
        wordAdapter = object : CommonAdapter<FileBean>(mContext, R.layout.file_item, wordList) {
            override fun convert(holder: ViewHolder, t: FileBean, position: Int) {
                holder.setBackgroundRes(R.id.folder, R.drawable.word)
                holder.setText(R.id.title, t.fname)
                holder.setText(R.id.time, t.ftime)
                holder.setOnClickListener(R.id.guide_item) {
                    if (checkWps()) {
                        val url = "https://guide.example/" + t.fpath
                        openOffice(url)
                    } else {
                        showToast("请先安装wps office软件！")
                    }
                }
            }
        }
        binding.recyclerWords.adapter = wordAdapter

        binding.recyclerExcels.itemAnimator = DefaultItemAnimator()
        binding.recyclerExcels.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerExcels.isNestedScrollingEnabled = false
        excelAdapter = object : CommonAdapter<FileBean>(mContext, R.layout.file_item, excelList) {
            override fun convert(holder: ViewHolder, t: FileBean, position: Int) {
                holder.setBackgroundRes(R.id.folder, R.drawable.excel)
                holder.setText(R.id.title, t.fname)
                holder.setText(R.id.time, t.ftime)
                holder.setOnClickListener(R.id.guide_item) {
                    if (checkWps()) {
                        val url = "https://guide.example/" + t.fpath
                        openOffice(url)
                    } else {
                        showToast("请先安装wps office软件！")
                    }
                }
            }
        }
        binding.recyclerExcels.adapter = excelAdapter

        binding.recyclerPdfs.itemAnimator = DefaultItemAnimator()
        binding.recyclerPdfs.layoutManager = LinearLayoutManager(mContext)
        binding.recyclerPdfs.isNestedScrollingEnabled = false
        pdfAdapter = object : CommonAdapter<FileBean>(mContext, R.layout.file_item, pdfList) {
            override fun convert(holder: ViewHolder, t: FileBean, position: Int) {
                holder.setBackgroundRes(R.id.folder, R.drawable.pdf)
                holder.setText(R.id.title, t.fname)
                holder.setText(R.id.time, t.ftime)
                holder.setOnClickListener(R.id.guide_item) {
                    if (checkWps()) {
                        val url = "https://guide.example/" + t.fpath
                        openOffice(url)
                    } else {
                        showToast("请先安装wps office软件！")
                    }
                }
            }
        }
        binding.recyclerPdfs.adapter = pdfAdapter
        // The request starts only after all four adapters exist, so the callback's
        // notifyDataSetChanged calls always reach a bound adapter.
        getGuideDetail()
    }

    override fun initData() {
        // Fits three cells in a row after 52dp of total margin is removed, using integer division.
        // For example, a 1080 px wide display at density 3 gives 1080 - 156 = 924, and 924 / 3 =
        // 308 px per cell.
        ivWidth = (DensityUtils.getDisplayWidth(mContext) -
                DensityUtils.dp2px(mContext, 52F)) / 3
    }

    private fun getGuideDetail() {
        val params = mutableMapOf<String, String>()
        params["tgid"] = tgid
        LogUtils.e("getGuideDetail params : $params")

        // Runs on success and fills every header field. The documents are filtered only when files
        // is non-empty, which meets the non-null precondition of getOfficeList. When files is null
        // or empty, the whole documents block is hidden and filedesc is shown in its place.
        val callback = object : ResultCallback<GuideFileBean> {
            override fun result(t: GuideFileBean) {
                binding.gtitle.text = t.title
                binding.unitvalue.text = t.orgname
                binding.timevalue.text = DateUtils.transLongToStringDate(t.crdate, "yyyy-MM-dd HH:mm:ss")
                binding.content.text = t.content
                val imageList = getItemImageList(t)
                if (imageList.isEmpty()) {
                    binding.recyclerImgs.visibility = View.GONE
                } else {
                    binding.recyclerImgs.visibility = View.VISIBLE
                    // Entries are appended, not replaced, so each call adds to whatever the list
                    // already holds.
                    imageInfoList.addAll(imageList)
                    imgAdapter?.notifyDataSetChanged()
                }

                if (t.files != null && t.files.size > 0) {
                    binding.files.visibility = View.VISIBLE
                    binding.filedesc.visibility = View.GONE
                    val words = getOfficeList(t, "0001")
                    if (words.isEmpty()) {
                        binding.recyclerWords.visibility = View.GONE
                    } else {
                        binding.recyclerWords.visibility = View.VISIBLE
                        wordList.addAll(words)
                        wordAdapter?.notifyDataSetChanged()
                    }

                    val excels = getOfficeList(t, "0002")
                    if (excels.isEmpty()) {
                        binding.recyclerExcels.visibility = View.GONE
                    } else {
                        binding.recyclerExcels.visibility = View.VISIBLE
                        excelList.addAll(excels)
                        excelAdapter?.notifyDataSetChanged()
                    }

                    val pdfs = getOfficeList(t, "0101")
                    if (pdfs.isEmpty()) {
                        binding.recyclerPdfs.visibility = View.GONE
                    } else {
                        binding.recyclerPdfs.visibility = View.VISIBLE
                        pdfList.addAll(pdfs)
                        pdfAdapter?.notifyDataSetChanged()
                    }
                } else {
                    binding.files.visibility = View.GONE
                    binding.filedesc.visibility = View.VISIBLE
                }
            }
        }

        // The four lambdas are the request body, the error handler, the start hook and the final
        // hook. The scope is tied to this activity's lifecycle. The await suspends until
        // ResponseParser yields a GuideFileBean, which is then passed to callback.result.
        rxLifeScope.launch({
            val result = RxHttp.postForm("volunteer/api/community/queryTrainGuidanceInfo")
                .addAll(params).toParser(object : ResponseParser<GuideFileBean>() {}).await()
            callback.result(result)

        }, {
            // The failure path gets the same callback object, so the shared helper can report the
            // error through it.
            doHttpWorkFail(this@GuideFileDetailActivity, true, callback)(it)

        }, {
            doHttpWorkStart(this@GuideFileDetailActivity, true)()

        }) {
            doHttpWorkFinish(this@GuideFileDetailActivity, callback)()
        }
    }

    //获取指导文件中的图片列表
    private fun getItemImageList(detail: GuideFileBean): MutableList<ImageInfo> {
        // Keeps only entries whose ftype is "1". The thumbnail URL comes from extend2 and the
        // full-size URL from fpath, both under the same base. Null files gives an empty list, and
        // the caller then hides the grid.
        val imageList = mutableListOf<ImageInfo>()
        if (detail.files == null) return imageList
        for (i in detail.files.indices) {
            val file = detail.files[i]
            if ("1" == file.ftype) {
                val imageInfo = ImageInfo()
                imageInfo.thumbnailUrl = "https://guide.example/" + file.extend2
                imageInfo.bigImageUrl = "https://guide.example/" + file.fpath
                imageList.add(imageInfo)
            }
        }
        return imageList
    }

    /**
     * 获取不同类型文件列表 0001word 0002excel 0101PDF
     */
    private fun getOfficeList(detail: GuideFileBean, type: String): MutableList<FileBean> {
        LogUtils.e("type : $type")
        // Uses exact string equality on ftype. For example, with the type "0002" requested, a file
        // typed "0001" is skipped. This reads files without a null check, so callers must first
        // make sure files is non-null.
        val fileList = mutableListOf<FileBean>()
        for (i in detail.files.indices) {
            val file = detail.files[i]
            if (type == file.ftype) {
                fileList.add(file)
            }
        }
        return fileList
    }

    //判断手机是否安装了wps软件
    internal fun checkWps(): Boolean {
        // A launch intent exists only when that package is installed and launchable.
        return packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng") != null
    }

    //使用wps以只读方式打开文件
    internal fun openOffice(path: String) {
        // Reuses the package's launch intent and points its data at the remote URL. It also passes
        // the "OpenMode" extra set to "ReadOnly". Callers check checkWps first, so the intent is
        // expected to be present here.
        val intent = packageManager.getLaunchIntentForPackage("cn.wps.moffice_eng")
        val bundle = Bundle()
        intent?.data = Uri.parse(path)
        bundle.putString("OpenMode", "ReadOnly")
        intent?.putExtras(bundle)
        startActivity(intent)
    }
}
