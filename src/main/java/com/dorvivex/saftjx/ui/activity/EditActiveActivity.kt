/*
 * Lets a user edit an existing volunteer activity and send the changes to the server as a
 * multipart form. initData loads the stored user and the type labels, and initBundleData reads the
 * activity from the intent. initView then fills the form, the type grid and the scope rows from
 * both; it builds the scope rows only when userBean is already set. Click handlers in initEvent,
 * and other screens returning through onActivityResult by request code, write shared fields:
 * times, type, address, coordinates, scope and the media lists. doUpload checks those fields,
 * converts the coordinates, builds a parameter map and posts it with the picked files, closing the
 * screen when the reply counts as success.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.content.Intent
import android.os.IBinder
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.ActiveDetailBean
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityEditActiveBinding
import com.dorvivex.saftjx.expansion.getColor as getResColor
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.code
import com.dorvivex.saftjx.rxhttp.msg
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PositionUtil
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.CommTipDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import java.io.File
import java.util.ArrayList
import java.util.Date
import java.util.LinkedHashMap

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

class EditActiveActivity : BaseActivity() {
    /**
     * Request code 0, used both by locationLl and by goChooseAddress, so every map pick comes back
     * through the same branch of onActivityResult.
     */
    private var MAPRESULTCODE: Int = 0
    /**
     * Type grid adapter; both the grid and the action sheet call notifyDataSetChanged on it, so
     * the highlighted cell follows reportTypeStr.
     */
    var adapter: CommonAdapter<String>? = null
    /**
     * The activity being edited; doUpload sends its vpid so the server changes that record.
     */
    private var bean: ActiveDetailBean? = null
    private var picAdapter: CommonAdapter<LocalMedia>? = null
    /**
     * Loaded from shared preferences in initData; its roleId decides how the scope is filled and
     * is also sent as roleid.
     */
    private var userBean: UserBean? = null
    /**
     * The first access inflates the layout and calls setContentView as a side effect.
     */
    private val binding by lazy {
        ActivityEditActiveBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }
    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        // Emptying vedioList allows pictures again, because gallery and takePic refuse while a
        // video is present.
        binding.videoIvDel.setOnClickListener {
            vedioList.clear()
            binding.videlLl.visibility = View.GONE
        }
        binding.videlLl.setOnClickListener {
            // Previews the single video; showContent picks the video player from the media type.
            showContent(vedioList[0], 0)
        }
        binding.editStarttime.setOnClickListener {
            hideSoftKeyBoard(binding.editStarttime?.windowToken)
            // The picker shows year to hour only, and the chosen date is formatted as "yyyy-MM-dd
            // HH", the same format used for endTimeStr.
            TimePickerBuilder(mContext, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    val dateStr: String =
                        DateUtils.transLongToStringDate(date.time.toString() + "", "yyyy-MM-dd HH")
                    // A start later than the current end (compareDate returns 1) is refused and
                    // the previous start is kept.
                    if (DateUtils.compareDate(dateStr, endTimeStr, "yyyy-MM-dd HH") == 1) {
                        showToast("开始日期必须早于结束日期")
                        return
                    }
                    startTimeStr = dateStr
                    binding.editStarttime.text = startTimeStr
                }
            })
                .setLabel("年", "月", "日", "时", "", "")
                .setType(booleanArrayOf(true, true, true, true, false, false))
                .build().show()
        }
        binding.editEndtime.setOnClickListener {
            // The end picker needs a start first, because its check compares against startTimeStr.
            if (TextUtils.isEmpty(startTimeStr)) {
                showToast("请先选择活动开始时间")
                return@setOnClickListener
            }
            hideSoftKeyBoard(binding.editEndtime.windowToken)
            TimePickerBuilder(mContext, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    val dateStr: String =
                        DateUtils.transLongToStringDate(date.time.toString() + "", "yyyy-MM-dd HH")
                    // The end must lie after the current moment, compared in milliseconds.
                    if (date.time <= Date().time) {
                        showToast("活动结束时间必须大于当前时间")
                        return
                    }
                    // endTimeStr is assigned before the check because the check reads the field;
                    // prevEnd restores the old value when the choice is refused.
                    val prevEnd = endTimeStr
                    endTimeStr = dateStr
                    if (!TextUtils.isEmpty(endTimeStr) && !TextUtils.isEmpty(startTimeStr)) {
                        // Equal strings mean the same hour, so an activity with no length is
                        // refused just like an end before the start (compareDate returns -1).
                        if (endTimeStr == startTimeStr
                            || DateUtils.compareDate(
                                endTimeStr,
                                startTimeStr,
                                "yyyy-MM-dd HH"
                            ) == -1
                        ) {
                            endTimeStr = prevEnd
                            showToast("开始日期必须早于结束日期")
                            return
                        }
                        binding.editEndtime.text = endTimeStr
                    } else {
                        binding.editEndtime.text = endTimeStr
                    }
                }
            })
                .setLabel("年", "月", "日", "时", "", "")
                .setType(booleanArrayOf(true, true, true, true, false, false))
                .build().show()
        }
        binding.saveBtn.setOnClickListener { doUpload() }
        binding.reportType.setOnClickListener {
            val dialog = ActionSheetDialog(mContext)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true)
            for (i in reportTypeArr.indices) {
                dialog.addSheetItem(
                    reportTypeArr[i],
                    ActionSheetDialog.SheetItemColor.Blue
                ) { which ->
                    // 选项序号从1开始
                    reportTypeStr = reportTypeArr[which - 1]
                    binding.reportType.text = reportTypeStr
                    // Redrawing the grid moves its highlight to the type just chosen in the sheet.
                    adapter?.notifyDataSetChanged()
                }
            }
            dialog.show()
        }
        binding.locationLl.setOnClickListener {
            val intent = Intent(mContext, MapActivity::class.java)
            // The result is handled by the MAPRESULTCODE branch of onActivityResult.
            startActivityForResult(intent, MAPRESULTCODE)
        }
        binding.editPersonnum.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                charSequence: CharSequence,
                i: Int,
                i1: Int,
                i2: Int
            ) {
            }

            override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {}
            // Caps the count at 5000; typing 6000 replaces the text with "5000", and text that
            // does not parse as an Int clears the field. Each setText fires this watcher again,
            // but "5000" and "" pass it unchanged, so it does not loop.
            override fun afterTextChanged(editable: Editable) {
                val s = editable.toString()
                if (TextUtils.isEmpty(s)) return
                try {
                    if (s.toInt() > 5000) {
                        binding.editPersonnum.setText("5000")
                    }
                } catch (e: Exception) {
                    binding.editPersonnum.setText("")
                }
            }
        })

        binding.addScope.setOnClickListener {
            // Only roleId "5" may open the unit picker; the current scope is passed as an array
            // under "units" and the reply comes back as SELECT_UNIT.
            if ("5" == userBean?.roleId){
                //选择圳锁单位
                val intent = Intent(mContext, ReleaseActiveUnitsActivity::class.java)
                val si = selectScope.toTypedArray()
                intent.putExtra("units",si)
                startActivityForResult(intent, SELECT_UNIT)
            }
        }

        binding.fmLayout.setOnClickListener { initActionSheetDialog() }
        binding.edit.setOnClickListener { goChooseAddress() }

        binding.doubt.setOnClickListener {
            startActivity(Intent(mContext, DoubtActivity::class.java))
        }
        binding.editDesc.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable) {
                // Live character count; a 25-character description shows "25/字数".
                binding.count.text = "${s.length}/字数"
            }

        })
    }

    override fun initBundleData() {
        // Reads the activity passed under "bean"; initView later copies its fields into the form.
        bean = intent?.getSerializableExtra("bean") as ActiveDetailBean
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.active_edit)
        // Grid of picked images backed by picList. After a removal, notifyItemRangeChanged rebinds
        // the following cells so their click lambdas capture their new positions; without it, they
        // would keep their old indices into the shortened list.
        picAdapter =
            object : CommonAdapter<LocalMedia>(mContext, R.layout.report_pic_item, picList) {
                override fun convert(holder: ViewHolder, localMedia: LocalMedia, position: Int) {
                    val imageView = holder.getView<ImageView>(R.id.fiv)
                    val path: String = localMedia.path
                    Glide.with(mContext)
                        .load(path)
                        .apply(
                            RequestOptions()
                                .fitCenter()
                                .placeholder(com.dorvivex.saftjx.R.drawable.placeholder)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                        ).into(imageView)
                    holder.setOnClickListener(R.id.iv_del) {
                        picList.removeAt(position)
                        notifyItemRemoved(position) //更新当前项
                        notifyItemRangeChanged(position, picList.size) //重新组织布局
                    }
                    holder.setOnClickListener(R.id.report_pic_item) {
                        showContent(picList[position], position)
                    }
                }
            }
        val manager = GridLayoutManager(mContext, 3)
        binding.recycler.layoutManager = manager
        binding.recycler.adapter = picAdapter

        // Scope setup by role. "5" sets vproject "2" and takes the scope from the activity's
        // orgname. "4" hides the add button and takes the scope from the user's orgname, with
        // vproject "1" when varea is longer than 10 characters (12 characters gives "1") and "3"
        // otherwise. Any other role leaves the scope and vproject empty.
        if (null != userBean){
            if ("5" == userBean?.roleId){
                vproject = "2"
                if (null != bean && null != bean!!.orgname){
                    // orgname is a comma list, so "A,B" gives two scope rows.
                    val split = bean!!.orgname.split(Regex(",")).toTypedArray()
                    selectScope.addAll(split)
                }
            }else if ("4" == userBean?.roleId){
                binding.addScope.visibility = View.GONE
                if (userBean!!.varea.length>10){
                    vproject = "1"
                    val split = userBean!!.orgname.split(Regex(",")).toTypedArray()
                    selectScope.addAll(split)
                }else{
                    vproject = "3"
                    val split = userBean!!.orgname.split(Regex(",")).toTypedArray()
                    selectScope.addAll(split)
                }
            }
            // Defaults to the activity's vono, or "" without one; the unit picker replaces it with
            // the chosen orgId.
            vono = bean?.vono?:""
            // The layout is cleared before rows are added, so rows are never shown twice.
            clearScope()
            for (item in selectScope){
                addScopeItem(buildScopeItem(item))
            }
        }

        if (null!= bean){
            reportTypeStr = bean!!.vpclass
            address = bean!!.vpaddress
            // Converted to the pickers' "yyyy-MM-dd HH" format, so the string equality and
            // compareDate checks in initEvent compare strings of the same form.
            startTimeStr = DateUtils.transLongToStringDate(bean!!.vpbegin, "yyyy-MM-dd HH")
            endTimeStr = DateUtils.transLongToStringDate(bean!!.vpend, "yyyy-MM-dd HH")
            binding.editName.setText(bean!!.vpname)
            binding.editAddress.text = address
            binding.reportType.text = reportTypeStr
            binding.editStarttime.text = startTimeStr
            binding.editEndtime.text = endTimeStr
            binding.editLxr.setText(bean!!.vpcondition)
            binding.editLxphone.setText(bean!!.vpcphone)
            binding.editPersonnum.setText(bean!!.vpnumber)
            binding.editDesc.setText(bean!!.vpresume)
            // Sets the counter for the loaded description directly, in the same "n/字数" form the
            // watcher uses.
            binding.count.text = "${bean!!.vpresume.length}/字数"
        }

        binding.recyclerType.itemAnimator = DefaultItemAnimator()
        binding.recyclerType.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerType.isNestedScrollingEnabled = false
        // Type grid: tapping the selected cell clears reportTypeStr, and tapping another cell
        // selects it. notifyDataSetChanged redraws every cell, so at most one stays highlighted.
        adapter = object :
            CommonAdapter<String>(mContext, R.layout.mien_search_item, listtype) {
            override fun convert(holder: ViewHolder, o: String, position: Int) {
                holder.setText(R.id.item, o)
                if (reportTypeStr == o) {
                    holder.setTextColor(R.id.item, getResColor(R.color.white))
                    holder.setBackgroundRes(
                        R.id.item,
                        R.drawable.active_type_selected
                    )
                } else {
                    holder.setTextColor(R.id.item, getResColor(R.color.gray))
                    holder.setBackgroundRes(
                        R.id.item,
                        R.drawable.active_type_unselected
                    )
                }
                holder.setOnClickListener(R.id.item) {
                    if (reportTypeStr == o) {
                        reportTypeStr = ""
                        holder.setTextColor(R.id.item, getResColor(R.color.gray))
                        holder.setBackgroundRes(
                            R.id.item,
                            R.drawable.active_type_unselected
                        )
                    } else {
                        reportTypeStr = o
                        holder.setTextColor(R.id.item, getResColor(R.color.white))
                        holder.setBackgroundRes(
                            R.id.item,
                            R.drawable.active_type_selected
                        )
                    }
                    adapter?.notifyDataSetChanged()
                }
            }
        }
        binding.recyclerType.adapter = adapter

    }

    override fun initData() {
        // Read under the same "user_key" that doUpload reads again.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)

        // These labels match reportTypeArr, so a type chosen in the action sheet is found and
        // highlighted in the grid.
        listtype.add("维护公共安全")
        listtype.add("组织治安巡逻")
        listtype.add("化解矛盾纠纷")
        listtype.add("关爱特殊群体")
        listtype.add("开展平安宣传")
        listtype.add("其他志愿活动")
    }

    fun showContent(media: LocalMedia, position: Int) {
        // Images open a preview of the whole picList starting at position, and videos play their
        // single path; any other type does nothing.
        when (PictureMimeType.pictureToVideo(media.pictureType)) {
            PictureConfig.TYPE_IMAGE ->                             // 预览图片
                PictureSelector.create(this)
                    .externalPicturePreview(position, picList)

            PictureConfig.TYPE_VIDEO ->                             // 预览视频
                PictureSelector.create(this).externalPictureVideo(media.path)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Coming back from the system settings only logs whether every permission in pers is
        // granted.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            LogUtils.e(if (EasyPermissions.hasPermissions(this, *pers)) "权限被开启" else "未授予权限")
        } else if (requestCode == cameaOK || requestCode == picOK) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                picList.clear()
                picList.addAll(selectList)
                picAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == vedioOK) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                vedioList.clear()
                vedioList.addAll(selectList)
                binding.videlLl.visibility = View.VISIBLE
                Glide.with(mContext)
                    .load(vedioList[0].path)
                    .apply(
                        RequestOptions()
                            .fitCenter()
                            .placeholder(com.dorvivex.saftjx.R.drawable.placeholder)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                    ).into(binding.video)
            }
        } else if (requestCode == MAPRESULTCODE) {
            // Stores the address, the lat and lng strings for doUpload, and parea as "city,area";
            // city X and area Y give "X,Y".
            if (data != null) {
                val city = data.getStringExtra("city")
                val area = data.getStringExtra("area")
                val result = data.getStringExtra("address")
                binding.editAddress.text = result
                address = result
                lat = data.getStringExtra("lat")
                lng = data.getStringExtra("lng")
                LogUtils.e("lat : $lat lng : $lng address : ${result}city : $city area : $area")
                parea = "$city,$area"
            }
        } else if (requestCode == SELECT_UNIT) { //选择圳锁单位
            if (null == (data)) {
                return
            }
            // orgId becomes vono, and the comma list in orgName rebuilds the scope rows.
            val orgId = data.getStringExtra("orgId")
            val value = data.getStringExtra("orgName")
            vono = orgId
            selectScope.clear()
            val split = value.split(Regex(",")).toTypedArray()
            selectScope.addAll(split)
            clearScope()
            for (item in selectScope) {
                addScopeItem(buildScopeItem(item))
            }
        } else if (requestCode == ADDRESSRESULTCODE) {
            // Sets the address and parea from the extras; lat and lng stay as they were.
            if (data != null) {
                val result = data.getStringExtra("address")
                val pareaTemp = data.getStringExtra("parea")
                LogUtils.e("result : $result pareaTemp : $pareaTemp")
                binding.editAddress.text = result
                address = result
                parea = pareaTemp
            }
        }
    }

    /**
     * Same map request as the locationLl click, so its reply goes to the MAPRESULTCODE branch.
     */
    private fun goChooseAddress() {
        val intent = Intent(mContext, MapActivity::class.java)
        startActivityForResult(intent, MAPRESULTCODE)
    }

    /**
     * One picture at most; takePic refuses once picList holds it, and both pickers pass it as
     * their limit.
     */
    private var maxSelectNum = 1
    /**
     * Request codes that onActivityResult uses to tell results apart; they must stay distinct from
     * each other and from MAPRESULTCODE.
     */
    private var cameaOK = 1
    private val fileFrom = arrayOf("拍照", "图库")
    private var picOK = 2
    private var vedioOK = 3
    private var SELECT_UNIT = 5
    private var ADDRESSRESULTCODE = 10001
    /**
     * The sheet offers camera or gallery; the item number passed on to getFile starts at 1.
     */
    private fun initActionSheetDialog() {
        val dialog = ActionSheetDialog(mContext)
            .builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true)
        for (i in fileFrom.indices) {
            dialog.addSheetItem(fileFrom[i], ActionSheetDialog.SheetItemColor.Blue
            ) { which -> getFile(which) }
        }
        dialog.show()
    }

    /**
     * Maps the 1-based sheet item to a capture action.
     */
    private fun getFile(which: Int) {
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

    private fun takeVideo() {
        // Pictures and video exclude each other, so any picture blocks video capture.
        if (picList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        // Only one video is allowed; its result replaces vedioList under vedioOK.
        if (vedioList.size == 0) {
            PictureSelector.create(this)
                .openCamera(PictureMimeType.ofVideo())
                .selectionMedia(vedioList) //选中的本地资源时需加上这个方法回显
                .forResult(vedioOK)
        } else {
            showToast("只能拍摄一段视频")
        }
    }

    private fun gallery() {
        if (vedioList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        // Image-only gallery with compression, limited to maxSelectNum; the result replaces
        // picList under picOK.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(maxSelectNum)
            .minSelectNum(1)
            .isCamera(false)
            .imageSpanCount(5)
            .compress(true)
            .maxSelectNum(maxSelectNum)
            .isZoomAnim(true) //选择图片增加放大缩小的动画
            .synOrAsy(true)
            .glideOverride(120, 120)
            .selectionMedia(picList) //选中的本地资源时需加上这个方法回显
            .minimumCompressSize(100)
            .forResult(picOK)
    }

    private fun takePic() {
        if (vedioList.size > 0) {
            showToast("图片和视频只能选择一种上报")
            return
        }
        // With maxSelectNum 1 and one photo already picked, this shows "最多选择1 张照片" and does not
        // open the camera.
        if (picList.size >= maxSelectNum) {
            showToast("最多选择$maxSelectNum 张照片")
            return
        }
        PictureSelector.create(this)
            .openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .minSelectNum(1)
            .compress(false)
            .selectionMode(PictureConfig.MULTIPLE)
            .isCamera(false)
            .glideOverride(120, 120)
            .selectionMedia(picList) //选中的本地资源时需加上这个方法回显
            .imageSpanCount(5)
            .maxSelectNum(maxSelectNum)
            .isZoomAnim(true) //选择图片增加放大缩小的动画
            .synOrAsy(true)
            .minimumCompressSize(100)
            .forResult(cameaOK)
    }

    /**
     * Returns the message for the first failing field, in form order, or "" when all pass;
     * doUpload treats any non-blank result as a failure. For example, a 10-digit phone number
     * passes every earlier check and returns "请输入正确手机号码".
     */
    private fun checkInput(
        activeName: String,
        personNum: String,
        activeDesc: String,
        lxrStr: String,
        lxnumStr: String
    ): String {
        if (TextUtils.isEmpty(activeName)) {
            return "请输入活动名称"
        }
        if (TextUtils.isEmpty(reportTypeStr)) {
            return "请选择活动类型"
        }
        if (TextUtils.isEmpty(startTimeStr)) {
            return "请选择活动开始时间"
        }
        if (TextUtils.isEmpty(endTimeStr)) {
            return "请选择活动结束时间"
        }
        if (TextUtils.isEmpty(personNum)) {
            return "请输入招募人数"
        }
        if (personNum.toInt() < 3) {
            return "招募人数不能少于3个"
        }
        if (TextUtils.isEmpty(activeDesc)) {
            return "请输入活动描述信息"
        }
        // A description is refused below 20 characters after trimming.
        if (activeDesc.trim().length < 20) {
            return "为了活动顺利开展，请您尽量详细描述活动详情(至少20字)"
        }
        if (TextUtils.isEmpty(lxrStr)) {
            return "请输入活动联系人"
        }
        if (TextUtils.isEmpty(lxnumStr)) {
            return "请输入活动联系人号码"
        }
        // Only the length is checked: exactly 11 characters.
        if (lxnumStr.length != 11) {
            return "请输入正确手机号码"
        }
        return ""
    }

    private fun doUpload() {
        val activeName: String = binding.editName.text.toString().trim()
        val personNum: String = binding.editPersonnum.text.toString().trim()
        val activeDesc: String = binding.editDesc.text.toString().trim()
        val lxrStr: String = binding.editLxr.text.toString().trim()
        val lxnumStr: String = binding.editLxphone.text.toString().trim()
        val checkMsg = checkInput(activeName, personNum, activeDesc, lxrStr, lxnumStr)
        if (checkMsg.isNotBlank()) {
            showToast(checkMsg)
            return
        }
        // Without an address the upload stops; the dialog can open the map picker, and the user
        // must then press save again.
        if (TextUtils.isEmpty(address)) {
            val tipDialog = CommTipDialog(mContext, "未获取到位置信息，是否手动选择?")
            tipDialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                override fun onConfim(isConfim: Boolean) {
                    if (isConfim) {
                        goChooseAddress()
                    }
                }
            })
            tipDialog.show()
            return
        }
        // This local bean is the stored user and hides the field of the same name; this.bean
        // supplies vpid and this one supplies userid.
        val bean = SharedPreferencesUtil.getBean(
            mContext,
            "user_key",
            UserBean::class.java
        )

        // Pictures and the video go into one list, uploaded under a single "file" name.
        val fileList = ArrayList<File>()
        for (localMedia in picList) {
            fileList.add(File(localMedia.path))
        }
        for (localMedia in vedioList) {
            fileList.add(File(localMedia.path))
        }
        val map = LinkedHashMap<String, Any>()

        //由百度地图转换为gps
        val lats = if (lat.isNullOrBlank()) 0.0 else lat.toDouble()
        // Blank coordinates become 0.0, so without a map pick the converted value of 0.0, 0.0 is
        // sent.
        val lngs = if (lng.isNullOrBlank()) 0.0 else lng.toDouble()
        LogUtils.e("转换前坐标 : lat ： $lat lng : $lng")
        val addressgps =
            PositionUtil.bd09_To_Gps84(lats, lngs)
        // Only the converted coordinates are sent, not the ones from the map screen.
        map["lat"] = addressgps.lat
        map["lng"] = addressgps.lng

        // An empty vpid is sent when no activity was passed.
        map["vpid"] = this.bean?.vpid ?: ""
        map["vpname"] = activeName
        map["vpaddress"] = address
        map["vpclass"] = reportTypeStr
        map["vpcontacts"] = bean?.userid ?: ""
        map["vpnumber"] = personNum
        map["vpresume"] = activeDesc
        // Times are sent as "yyyy-MM-dd HH" strings.
        map["vpbegin"] = startTimeStr
        map["vpend"] = endTimeStr
        map["contact"] = lxrStr
        map["telephone"] = lxnumStr
        map["parea"] = parea
        // vproject, parea and vono come from the role setup in initView and from the pickers.
        map["vpobject"] = vproject
        map["vono"] = vono
        map["roleid"] = userBean?.roleId ?: ""
        LogUtils.e("params : $map")

        // The four lambdas are the request body, error handler, start hook and finally hook, tied
        // to this screen's lifecycle; the loading dialog opens in the start hook and closes in the
        // finally hook, on success or on error.
        rxLifeScope.launch(
            {
                val param = RxHttp.postForm("volunteer/api/activity/editActivity")
                    .addAll(map)
                    .addFile("file", fileList) //多个文件使用同一参数名上传
                val s = param
                    .toParser(object : ResponseParser<String>() {})
                    .await()
                // StringUtils.isOKStr decides success; any other reply string is shown to the user
                // as is.
                if (StringUtils.isOKStr(s)) {
                    showToast("活动编辑成功")
                    finish()
                } else {
                    showToast(s)
                }
            },
            {
                showToast(it.msg)
                LogUtils.e("请求出现错误：code:" + it.code + " msg:" + it.msg)
            },
            {
                LogUtils.e("开始网络请求")
                // The dialog opens only if it is not already showing and the screen is still
                // active.
                if (!dialog.isShowing && isActive()) {
                    dialog.show()
                }
            },
            {
                LogUtils.e("网络请求完成")
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        )
    }

    /**
     * A null token, such as a view without a window, does nothing.
     */
    fun hideSoftKeyBoard(token: IBinder?) {
        if (token != null) {
            val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun clearScope(){
        binding.scopeLayout.removeAllViews()
    }
    private fun addScopeItem(view: View){
        binding.scopeLayout.addView(view)
    }

    private fun buildScopeItem(content: String): View {
        // Inflated without a parent; the layout's root must be a TextView for this cast to hold.
        val view = LayoutInflater.from(mContext).inflate(R.layout.scope_item, null) as TextView
        view.text = content
        return view
    }
    override fun getContentViewId(): Int {
        return R.layout.activity_edit_active
    }

    /**
     * Shared by picAdapter, the image preview and the file list in doUpload.
     */
    private val picList: MutableList<LocalMedia> = ArrayList()
    private val vedioList: MutableList<LocalMedia> = ArrayList()
    private val listtype: MutableList<String> = ArrayList()
    /**
     * Names shown as scope rows; filled in initView and replaced as a whole by the unit picker.
     */
    private val selectScope = ArrayList<String>()
    /**
     * Same labels as listtype; the sheet's callback turns its 1-based item number into an index
     * here.
     */
    private val reportTypeArr = arrayOf(
        "维护公共安全",
        "组织治安巡逻",
        "化解矛盾纠纷",
        "关爱特殊群体",
        "开展平安宣传",
        "其他志愿活动"
    )
    /**
     * Empty means no type is chosen, which checkInput refuses.
     */
    var reportTypeStr = ""
    private var address = ""
    private var lat = ""
    private var lng = ""
    /**
     * Both hold "yyyy-MM-dd HH" strings or "", and the pickers and checkInput read them.
     */
    var startTimeStr = ""
    var endTimeStr = ""
    private var vproject = ""
    private var parea = ""
    private var vono = ""
    /**
     * Checked only when the user comes back from the settings screen.
     */
    private val pers = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.CAMERA,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
}
