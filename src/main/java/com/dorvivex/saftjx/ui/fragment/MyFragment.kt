/*
 * Builds a personal-centre screen from the user record cached in SharedPreferences under
 * "user_key". initData loads that record and fills three menu lists. initView binds the profile
 * text, the avatar and three four-column grids to those lists, and onResume refreshes the profile
 * text each time the screen returns. Pull-to-refresh, a "myinfo_change" event and a finished
 * avatar upload all call doLogin, which logs in again with the stored phone and password, caches
 * the returned user and reruns initData then initView. Avatar changes pass from an action sheet to
 * the picture selector, then a cropping activity, then a multipart upload, chained by request
 * codes in onActivityResult, while a QR scan result picks one of two activity requests.
 */
package com.dorvivex.saftjx.ui.fragment

import android.content.ComponentName
import android.content.Intent
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.MyFunItemBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.MyFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.ui.activity.ClipImageActivity
import com.dorvivex.saftjx.ui.activity.LoginActivity
import com.dorvivex.saftjx.ui.activity.ScanActivity
import com.dorvivex.saftjx.utils.DeviceUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PicPreviewUtils
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.CommTipDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureMimeType
import com.ruffian.library.widget.RTextView
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener
import com.tencent.bugly.beta.Beta
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder
import org.json.JSONException
import org.json.JSONObject
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp
import java.io.File

class MyFragment: BaseFragment(){

    /**
     * Read by every UI method below; FragmentBindingDelegate supplies it from the
     * MyFragmentBinding class.
     */
    private val binding: MyFragmentBinding by FragmentBindingDelegate(MyFragmentBinding::class.java)

    /**
     * Each grid adapter is built over one of these exact list objects, so initData clears and
     * refills them in place instead of replacing them.
     */
    private val listNormal: MutableList<MyFunItemBean> = mutableListOf()
    private val listAdmin: MutableList<MyFunItemBean> = mutableListOf()
    private val listOther: MutableList<MyFunItemBean> = mutableListOf()

    /**
     * Assigned only in initView; reading it before initView has run throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adminAdapter: CommonAdapter<MyFunItemBean>

    /**
     * Null when nothing is stored under "user_key", in which case initData leaves the lists
     * untouched and initView skips the profile block.
     */
    private var bean: UserBean? = null

    /**
     * Stays empty until initView sees a user; Glide and the long-press preview both use whatever
     * value it holds at that moment.
     */
    private var headUrl: String = ""

    override fun initBundleData() {
    }

    override fun initEvent() {

        // Logout removes only the cached user record and leaves the stored phone and password keys
        // in place. It then starts LoginActivity and finishes the host activity, cast to
        // BaseActivity.
        binding.loginOut.setOnClickListener {
            val dialog = CommTipDialog(mContext,"确定要退出登录么？")
            dialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                override fun onConfim(isConfim: Boolean) {
                    if( isConfim ){
                            SharedPreferencesUtil.remove(mContext,"user_key")

                            startActivity(Intent(mContext, LoginActivity::class.java))
                            (mContext as BaseActivity).finish()

                    }
                }

            })
            dialog.show()

        }

        binding.logo.setOnClickListener { 
            
            // One sheet item per entry of fileFrom, in array order; the index passed to onClick
            // goes to getFile, which maps 1 to the camera and 2 to the gallery.
            ActionSheetDialog(mContext)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
                .setTitle("更换头像")
                .apply {
                    for(element in fileFrom){
                        addSheetItem(element, ActionSheetDialog.SheetItemColor.Blue,object : ActionSheetDialog.OnSheetItemClickListener {
                            override fun onClick(index: Int) {
                                getFile(index)
                            }
                        })
                    }
                }
                .show()
            
        }

        // Returning true consumes the long press, so the click listener's action sheet does not
        // also open.
        binding.logo.setOnLongClickListener {
            PicPreviewUtils.preview(headUrl, this)

            true
        }

        // Load-more stays empty because initView disables it. Refresh runs a silent re-login, and
        // doLogin's callbacks end the refresh indicator.
        binding.refresh.setOnRefreshLoadMoreListener(object : OnRefreshLoadMoreListener {
            override fun onLoadMore(refreshLayout: RefreshLayout) {

            }

            override fun onRefresh(refreshLayout: RefreshLayout) {
                doLogin()
            }

        })
        
        binding.scan.setOnClickListener { 
            // The scanner opens directly only when CAMERA is already granted; otherwise
            // EasyPermissions asks with request code 0, and onPermissionsGranted opens the scanner
            // instead.
            if(EasyPermissions.hasPermissions(mContext, *pers)){
                startActivityForResult(Intent(mContext, ScanActivity::class.java), SCAN)
            }else{
                EasyPermissions.requestPermissions(
                    this,
                    "需要使用您的手机摄像头",
                    0,
                    *pers)
            }
        }
        
    }

    override fun initData() {

        // Re-read on each call, so a record just saved by doLogin is picked up before the lists
        // are rebuilt.
        bean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        if( null == bean ){
            return
        }

        // Clearing first keeps repeated calls from doLogin from appending duplicate entries.
        if( listNormal.size > 0 ){
            listNormal.clear()
        }
        if( listOther.size > 0 ){
            listOther.clear()
        }
        if( listAdmin.size > 0 ){
            listAdmin.clear()
        }

        // Each entry holds an icon, a label and a fully qualified activity class name, which the
        // grid click handler launches as a ComponentName in this app's package.
        listNormal.add(MyFunItemBean(R.drawable.my_information, "个人信息", "com.dorvivex.saftjx.ui.activity.MyInfoActivity"))
        listNormal.add(MyFunItemBean(R.drawable.my_manage, "修改密码", "com.dorvivex.saftjx.ui.activity.ModifyPwdActivity"))
        listNormal.add(MyFunItemBean(R.drawable.my_activity, "我的活动", "com.dorvivex.saftjx.ui.activity.MyActiveListActivity"))
        listNormal.add(MyFunItemBean(R.drawable.my_report, "我的上报", "com.dorvivex.saftjx.ui.activity.MyReportActivity"))
        listNormal.add(MyFunItemBean(R.drawable.my_organization, "我的组织", "com.dorvivex.saftjx.ui.activity.MyOrganizeActivity"))
        listNormal.add(MyFunItemBean(R.drawable.my_follow, "时间银行", "com.dorvivex.saftjx.ui.activity.MyIntegralActivity"))
        listNormal.add(MyFunItemBean(R.drawable.my_discuss, "我的评论", "com.dorvivex.saftjx.ui.activity.MyCommentsActivity"))

        // roleId "5" gets six unit-management entries and "4" gets seven area-management entries;
        // any other value, including null, leaves listAdmin empty, and initView hides its grid.
        when(bean?.roleId) {
            "5" -> {
                listAdmin.add(MyFunItemBean(R.drawable.my_sqgl, "单位管理", "com.dorvivex.saftjx.ui.activity.UnitManageActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_hdgl, "活动管理", "com.dorvivex.saftjx.ui.activity.ActiveManageActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_sjtj, "数据统计", "com.dorvivex.saftjx.ui.activity.UnitCountActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_xqsb, "单位上报", "com.dorvivex.saftjx.ui.activity.UnitEventActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_xqhd, "单位活动", "com.dorvivex.saftjx.ui.activity.UnitActivityActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_xqzyz, "单位志愿者", "com.dorvivex.saftjx.ui.activity.UnitVolActivity"))
            }
            "4" -> {
                listAdmin.add(MyFunItemBean(R.drawable.my_sqgl, "社区管理", "com.dorvivex.saftjx.ui.activity.CommunityManActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_hdgl, "活动管理", "com.dorvivex.saftjx.ui.activity.ActiveManageActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_sjtj, "数据统计", "com.dorvivex.saftjx.ui.activity.DataCountActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_xqsb, "辖区上报", "com.dorvivex.saftjx.ui.activity.UnderReportActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_xqhd, "辖区活动", "com.dorvivex.saftjx.ui.activity.ZzXxActiveActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_xqzyz, "辖区志愿者", "com.dorvivex.saftjx.ui.activity.UnderVolActivity"))
                listAdmin.add(MyFunItemBean(R.drawable.my_xqdw, "辖区单位", "com.dorvivex.saftjx.ui.activity.VolunteerListByUnitActivity"))
            }
        }

        listOther.add(MyFunItemBean(R.drawable.my_feedback, "意见反馈", "com.dorvivex.saftjx.ui.activity.SuggestActivity"))
        // "check" is a marker, not a class name: the other grid's click handler tests for it and
        // runs Beta.checkUpgrade instead of launching an activity.
        listOther.add(MyFunItemBean(R.drawable.my_report, "版本更新", "check"))
        listOther.add(MyFunItemBean(R.drawable.my_share, "应用分享", "com.dorvivex.saftjx.ui.activity.ShareActivity"))
        listOther.add(MyFunItemBean(R.drawable.my_about, "关于我们", "com.dorvivex.saftjx.ui.activity.AboutActivity"))
    }

    override fun initHttpData() {
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext).inflate(R.layout.my_fragment, null)
    }

    override fun initView() {

        // Without a cached user the name, star and description views keep their layout values, and
        // headUrl stays empty.
        if( null != bean ){

            // The display name falls back to the mobile number when vname is empty after trimming;
            // for example, "  " trims to "", so vmobile is shown.
            val name = StringUtils.getNotNullString(bean?.vname).trim()
            if( name.isNullOrEmpty() ){
                binding.name.text = bean?.vmobile
            }else{
                binding.name.text = name
            }

            binding.star.visibility = View.VISIBLE
            // The rating is followed by the star suffix, so a rating of 3 shows as "3 星".
            binding.star.text = "${bean?.starRating} 星"

            // Role "5" shows the vnature field and role "4" shows manageArea, each with the
            // administrator suffix; any other role shows the fixed slogan.
            when(bean?.roleId) {
                "5" -> {
                    binding.desc.text = "${bean?.vnature} 管理员"
                }
                "4" -> {
                    binding.desc.text = "${bean?.manageArea} 管理员"
                }
                else -> {
                    binding.desc.text = "江西因你更精彩！"
                }
            }

           // The avatar address is a fixed host joined with the stored headportrait path.
           headUrl = "https://volunteer.example/${bean?.headportrait}"

            // The badge shows only when vpolitical equals the fixed value exactly.
            binding.dh.visibility = if("党员" == bean?.vpolitical) View.VISIBLE   else View.GONE
        }

        binding.header.back.visibility = View.GONE
        binding.header.title.text = "个人中心"

        // Glide shows the default head placeholder while loading, and DiskCacheStrategy.ALL caches
        // both the source image and the transformed one.
        Glide.with(mContext)
            .load(headUrl)
            .apply(
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.default_head)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            )
            .into(binding.logo)

        // Nested scrolling is off, so the grid moves with the surrounding refresh content instead
        // of scrolling on its own. setHasFixedSize tells RecyclerView that adapter changes do not
        // change its size.
        binding.myRecyclerNormal.setItemAnimator(DefaultItemAnimator())
        binding.myRecyclerNormal.layoutManager = GridLayoutManager(mContext,4)
        binding.myRecyclerNormal.isNestedScrollingEnabled = false
        binding.myRecyclerNormal.setHasFixedSize(true)
        // Every initView call builds a new adapter over the same listNormal object.
        binding.myRecyclerNormal.adapter = object : CommonAdapter<MyFunItemBean>(mContext,R.layout.my_fun_item, listNormal) {
            protected override fun convert(holder: ViewHolder, o: MyFunItemBean, position: Int) {
                // The drawable is resolved with a fresh theme from this fragment's resources and
                // set as the RTextView's normal icon through its helper.
                var icon = resources.getDrawable(o.icon, resources!!.newTheme())

                val rt = holder.getView<RTextView>(R.id.my_fun_item_desc)
                val rtHelper = rt.helper

                rtHelper.setIconNormal(icon)

                holder.setText(R.id.my_fun_item_desc, o.title )
                holder.setOnClickListener(R.id.my_fun_item_desc,object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Empty class names are ignored. Any other name is launched as an explicit
                        // component, and startActivity throws ActivityNotFoundException when no
                        // declared activity has that name.
                        if (!TextUtils.isEmpty(o.getaClass())) {
                            val intent = Intent()
                            intent.component = ComponentName(mContext.packageName, o.getaClass())
                            startActivity(intent)
                        }
                    }
                })

            }
        }

        binding.myRecyclerOther.setItemAnimator(DefaultItemAnimator())
        binding.myRecyclerOther.layoutManager = GridLayoutManager(mContext,4)
        binding.myRecyclerOther.isNestedScrollingEnabled = false
        binding.myRecyclerOther.setHasFixedSize(true)
        binding.myRecyclerOther.adapter = object : CommonAdapter<MyFunItemBean>(mContext, R.layout.my_fun_item, listOther) {
            protected override fun convert(holder: ViewHolder, o: MyFunItemBean, position: Int) {
                var icon = resources.getDrawable(o.icon, resources!!.newTheme())

                val rt = holder.getView<RTextView>(R.id.my_fun_item_desc)
                val rtHelper = rt.helper

                rtHelper.setIconNormal(icon)

                holder.setText(R.id.my_fun_item_desc, o.title )
                holder.setOnClickListener(R.id.my_fun_item_desc,object : View.OnClickListener {
                    override fun onClick(v: View) {
                        // Names containing "activity" are launched. Among the entries listOther
                        // holds, only the "check" marker reaches the update branch, and a name
                        // that matches neither does nothing.
                        if (!TextUtils.isEmpty(o.getaClass())) {

                            if( o.getaClass().contains("activity") ){
                                val intent = Intent()
                                intent.component = ComponentName(mContext.packageName, o.getaClass())
                                startActivity(intent)
                            }else if ( "check" == o.getaClass() ){
                                LogUtils.e("检查更新")
                                Beta.checkUpgrade()
                            }
                        }
                    }
                })

            }
        }

        val roleAdmin = bean?.roleId

        // The admin grid is visible only for roleId "4" or "5", the same roles for which initData
        // fills listAdmin.
        binding.myRecyclerAdmin.visibility = if( roleAdmin == "4" || roleAdmin == "5" ) View.VISIBLE else View.GONE
        binding.myRecyclerAdmin.setItemAnimator(DefaultItemAnimator())
        binding.myRecyclerAdmin.layoutManager = GridLayoutManager(mContext,4)
        binding.myRecyclerAdmin.isNestedScrollingEnabled = false
        binding.myRecyclerAdmin.setHasFixedSize(true)
        // Kept in a field, unlike the other two adapters, but otherwise bound the same way.
        adminAdapter = object : CommonAdapter<MyFunItemBean>(mContext,R.layout.my_fun_item, listAdmin) {
            protected override fun convert(holder: ViewHolder, o: MyFunItemBean, position: Int) {

                var icon = resources.getDrawable(o.icon, resources!!.newTheme())

                val rt = holder.getView<RTextView>(R.id.my_fun_item_desc)
                val rtHelper = rt.helper

                rtHelper.setIconNormal(icon)
                // The title is set on the RTextView directly, the same view the other grids set
                // through holder.setText.
                rt.text = o.title

                holder.setOnClickListener(R.id.my_fun_item_desc,object : View.OnClickListener {
                    override fun onClick(v: View) {
                        if (!TextUtils.isEmpty(o.getaClass())) {
                            val intent = Intent()
                            intent.component = ComponentName(mContext.packageName, o.getaClass())
                            startActivity(intent)
                        }
                    }
                })

            }
        }

        binding.myRecyclerAdmin.adapter = adminAdapter

        // Load-more is disabled here, which is why onLoadMore has no body.
        binding.refresh.setEnableLoadMore(false)

    }

    override fun onResume() {
        super.onResume()

        // Re-read on every resume, so a record saved by doLogin shows up without the grids being
        // rebuilt.
        bean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        LogUtils.e("_______________________________varea :  + ${bean?.varea}")

        if( null != bean ){

            // Same name fallback as initView; onResume also sets adminFlag, which initView does
            // not touch.
            val name = StringUtils.getNotNullString(bean?.vname).trim()
            var showName = if( name.isNullOrEmpty() ){
                bean?.vmobile
            }else{
                name
            }

            binding.star.visibility = View.VISIBLE
            binding.star.text = "${bean?.starRating} 星"
            binding.name.text = showName

            // Roles "5" and "4" each show the admin flag with their own background; other roles
            // hide the flag and show the default slogan.
            when(bean?.roleId) {
                "5" -> {
                    binding.adminFlag.visibility = View.VISIBLE
                    binding.adminFlag.setBackgroundResource(R.drawable.unitadminflag)
                    binding.desc.text = "${bean?.vnature} 管理员"
                }
                "4" -> {
                    binding.adminFlag.visibility = View.VISIBLE
                    binding.adminFlag.setBackgroundResource(R.drawable.zzadminflag)
                    binding.desc.text = "${bean?.manageArea} 管理员"
                }
                else -> {
                    binding.adminFlag.visibility = View.GONE
                    binding.desc.text = "江西因你更精彩！"
                }
            }

            binding.dh.visibility = if( "党员" == bean?.vpolitical) View.VISIBLE   else View.GONE

        }

    }

    /**
     * Labels for the avatar action sheet, listed in the order the sheet shows them.
     */
    val fileFrom = arrayOf("拍照", "图库")

    /**
     * Indices other than 1 and 2 are ignored.
     */
    fun getFile(index: Int) {
        when (index) {
            1 -> takePic()
            2 -> gallery()
        }
    }

    private fun gallery() {

        // Single-image gallery pick, uncompressed and with no in-grid camera button; the result
        // returns to onActivityResult under Pic_OK.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(themeId)//主题样式设置
            .maxSelectNum(1)// 最大图片选择数量 int
            .minSelectNum(1)// 最小选择数量 int
            .isCamera(false)// 是否显示拍照按钮 true or false
            .imageSpanCount(5)// 每行显示个数 int
            .compress(false)// 是否压缩 true or false
            .maxSelectNum(1)// 最大图片选择数量 int
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .synOrAsy(true)//同步true或异步false 压缩
            .glideOverride(120, 120)// glide 加载宽高
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(Pic_OK)//结果回调 requestCode
    }

    private fun takePic() {
        // Camera capture of one uncompressed image; the result returns under Camea_OK and takes
        // the same crop path as a gallery pick.
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(themeId)
            .minSelectNum(1)// 最小选择数量 int
            .compress(false)// 是否压缩 true or false
            .selectionMode(2)// 选择模式
            .isCamera(false)// 是否显示拍照按钮 true or false
            .imageSpanCount(5)// 每行显示个数 int
            .glideOverride(120, 120) // glide 加载宽高
            .maxSelectNum(1)// 最大图片选择数量 int
            .isZoomAnim(true)// 图片列表点击 缩放效果
            .synOrAsy(true)//同步true或异步false 压缩
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(Camea_OK)
    }

    /**
     * Request codes that route onActivityResult: 1 camera, 2 gallery, 3 crop, 4 scan. Routing
     * compares by equality, so each code must stay distinct.
     */
    private val Camea_OK = 1
    private val Pic_OK = 2
    private val CLIP = 3
    private val SCAN = 4

    private val themeId: Int = R.style.picture_default_style

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        LogUtils.e("requestCode : ${requestCode}" )

        // Camera and gallery results both go to cropping. Only the first selected item's path is
        // passed as "path" to ClipImageActivity, whose reply returns under CLIP.
        if (requestCode == Camea_OK || requestCode == Pic_OK) {
            var selectList = PictureSelector.obtainMultipleResult(data)
            if( !selectList.isNullOrEmpty() && selectList!!.size > 0 ){
                val intent = Intent(mContext, ClipImageActivity::class.java)
                intent.putExtra("path", selectList!![0].path)
                startActivityForResult(intent, CLIP)
            }
        } else if( requestCode == CLIP){
            // A crop reply that carries data uploads the path from "result_path"; if that extra is
            // missing, the path is an empty string.
            if (data != null) {
                val path = data.getStringExtra("result_path") ?: ""
                LogUtils.e("path : ${path}" )

                uploadHead(path)
            }
        }else if(requestCode == SCAN && data != null){
            // The result must be JSON with a "type" field. For example,
            // {"type":"1","data":{"vpid":"a","pnum":"b"}} joins activity a with number b, while
            // type "2" needs only data.vpid and signs in.
            val result = data.getStringExtra("result") ?: ""
            LogUtils.e("result : ${result}" )

            // Any JSONException, such as from non-JSON text or a missing data, vpid or pnum, shows
            // the unrecognised-code toast. A present type other than "1" or "2" does nothing.
            try {
                val json = JSONObject(result)
                if( json.has("type") ){
                    val type = json.getString("type")
                    LogUtils.e("hasProperty type do work type = $type")

                    if( "1" == type ){
                        val vpid = json.getJSONObject("data").getString("vpid")
                        val pnum = json.getJSONObject("data").getString("pnum")
                        LogUtils.e("vpid = $vpid pnum : $pnum" )

                        // Both values must be non-empty; if either is empty, the toast is shown
                        // and no request is sent.
                        if( TextUtils.isEmpty(vpid) || TextUtils.isEmpty(pnum) ){
                            showToast("无法识别二维码")
                        }else{
                            dojoinactive(vpid,pnum)
                        }

                    }else if ( "2" == type ){
                        val vpid = json.getJSONObject("data").getString("vpid")
                        scanSignActivity(vpid)
                    }
                }else{
                    showToast("无法识别二维码")
                }
            } catch (e: JSONException) {
                showToast("无法识别二维码")
            }

        }

    }

    /**
     * Posts vpid and the cached user's vid, which is empty when no user is cached, and toasts the
     * parsed string from the reply.
     */
    private fun scanSignActivity(vpid: String) {
        val map = mutableMapOf<String, String>()
        map["vpid"] = vpid
        map["vid"] = bean?.vid ?: ""
        LogUtils.e("params : $map")

        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                showToast(t)
            }
        }

        // rxLifeScope.launch takes, in order, the request body, the error handler, the start
        // handler and the finally handler, all tied to this fragment's lifecycle. The dialog shows
        // at start and is dismissed in the finally step on both success and failure.
        rxLifeScope.launch({
            val awaitString = RxHttp.postForm("volunteer/api/activity/scanSignActivity")
                .addAll(map)
                .toParser(object : ResponseParser<String>() {})
                .await()
            // await suspends until the parsed value arrives; a thrown error skips this line and
            // goes to the error handler.
            callback.result(awaitString)
        }, {
            showToast(it.msg)
            LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
            callback.fail(it.code, it.msg)
        }, {
            LogUtils.e("开始网络请求")
            if (!mDialog.isShowing){
                mDialog.show()
            }
        }, {
            LogUtils.e("网络请求完成")
            if (mDialog.isShowing){
                mDialog.dismiss()
            }
            callback.complete()
        })

    }

    /**
     * Same request flow as scanSignActivity, with pnum added and sent to the invite endpoint.
     */
    private fun dojoinactive( vpid: String, pnum: String) {
        val map = mutableMapOf<String, String>()
        map["vpid"] = vpid
        map["pnum"] = pnum
        map["vid"] = bean?.vid ?: ""
        LogUtils.e("params : $map")

        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                showToast(t)

            }
        }

        rxLifeScope.launch({
            val awaitString = RxHttp.postForm("volunteer/api/activity/activityInvite")
                .addAll(map)
                .toParser(object : ResponseParser<String>() {})
                .await()
            callback.result(awaitString)
        }, {
            showToast(it.msg)
            LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
            callback.fail(it.code, it.msg)
        }, {
            LogUtils.e("开始网络请求")
            if (!mDialog.isShowing){
                mDialog.show()
            }
        }, {
            LogUtils.e("网络请求完成")
            if (mDialog.isShowing){
                mDialog.dismiss()
            }
            callback.complete()
        })
    }

    /**
     * Sends the cropped file as the single multipart part "file", together with the cached user's
     * vid and userid.
     */
    private fun uploadHead(path: String) {

        val files = mutableListOf<File>()
        files.add(File(path))

        //参数的设置
        val map = mutableMapOf<String, String>()
        map["vid"] = bean?.vid ?: ""
        map["userid"] = bean?.userid ?: ""

        LogUtils.e("params : $map")

        rxLifeScope.launch({
            RxHttp.postForm("volunteer/api/userInfo/uploadHeadportrait")
                .addAll(map)
                .addFile("file", files)
                .toParser(object : ResponseParser<String>() {})
                .await()
            // Nothing from the upload reply is used. A successful upload calls doLogin so that the
            // user record and avatar are rebuilt from a fresh login.
            doLogin()
        }, {
            // On failure there is only a toast and a log entry; this request has no callback
            // object.
            showToast(it.msg)
            LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
        }, {
            LogUtils.e("开始网络请求")
            if (!mDialog.isShowing){
                mDialog.show()
            }
        }, {
            LogUtils.e("网络请求完成")
            if (mDialog.isShowing){
                mDialog.dismiss()
            }
        })

    }

    /**
     * Reads the credentials saved under "phone_key" and "pwd_key"; if either is empty, it only
     * stops the refresh indicator.
     */
    private fun doLogin() {
        val userName = SharedPreferencesUtil.getString(mContext,"phone_key")
        val password = SharedPreferencesUtil.getString(mContext,"pwd_key")

        if( !TextUtils.isEmpty(userName) && !TextUtils.isEmpty(password) ){
            //参数的设置
            val map = mutableMapOf<String, String>()
            map["username"] = userName
            map["password"] = password
            //应用版本号
            map["appVersion"] = DeviceUtils.getLocalVersionName(mContext)
            //安卓版本
            map["androidVersion"] = DeviceUtils.getSystemVersion()
            //品牌型号
            map["model"] = DeviceUtils.getSystemModel()

            // The password is filtered out of the logged parameters.
            LogUtils.e("params : ${map.filterKeys { it != "password" }}")


            val callback = object : ResultCallback<UserBean> {
                override fun result(t: UserBean) {
                    // The returned user replaces the cache, the same credentials are rewritten and
                    // its vid is stored under "uid_key". Then initData and initView run in that
                    // order, because initView reads the bean and lists that initData loads.
                    SharedPreferencesUtil.putBean(mContext,"user_key", t)
                    SharedPreferencesUtil.putString(mContext,"phone_key", userName)
                    SharedPreferencesUtil.putString(mContext,"pwd_key", password)
                    SharedPreferencesUtil.putString(mContext,"uid_key",t.vid)
                    initData()
                    initView()
                }

                // Stops the pull-to-refresh indicator. It is called from the finally handler, so
                // it also runs after a failed login.
                override fun complete() {
                    binding.refresh.finishRefresh()
                }

            }

            // 下拉刷新时静默登录，不显示加载框
            rxLifeScope.launch({
                val awaitBean = RxHttp.postForm("volunteer/api/userInfo/login")
                    .addAll(map)
                    .toParser(object : ResponseParser<UserBean>() {})
                    .await()
                callback.result(awaitBean)
            }, {
                // Errors are only logged and passed to callback.fail, with no toast, because this
                // login runs silently.
                LogUtils.e("请求出现错误：code:${it.code} msg:${it.msg}")
                callback.fail(it.code, it.msg)
            }, {
                LogUtils.e("开始网络请求")
            }, {
                LogUtils.e("网络请求完成")
                // The start handler here never shows the dialog, but the finally step still
                // dismisses it if it is showing.
                if (mDialog.isShowing){
                    mDialog.dismiss()
                }
                callback.complete()
            })


        } else {
            binding.refresh.finishRefresh()
        }
    }

    /**
     * CAMERA is the only permission the scanner asks for.
     */
    private val pers = arrayOf<String>(android.Manifest.permission.CAMERA)

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>,
                                            grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        LogUtils.e("onRequestPermissionsResult")

        // Forwards the results to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)

    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")

        // Opens the scanner whatever the request code; 0 is the only code this fragment requests
        // with.
        startActivityForResult(Intent(mContext, ScanActivity::class.java), SCAN)
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")

        // Only a permanent denial offers to open the system settings page; a plain denial does
        // nothing further.
        if (EasyPermissions.somePermissionPermanentlyDenied(requireActivity(), list)) {
            AppSettingsDialog.Builder(this)
                .setRationale("扫描二维码需要获取您的摄像头使用权限,否则无法正常使用。是否去设置中开启?")
                .setTitle("提示")
                .setPositiveButton("确定")
                .setNegativeButton("取消")
                .build().show()
        }

    }

    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        // Only the "myinfo_change" message triggers a re-login here; the base class has already
        // received every event.
        if("myinfo_change" == event.message){
            doLogin()
        }
    }

}
