/*
 * Lets a signed-in volunteer fill in and publish a volunteer activity: name, type, start and end
 * hour, number of people, description, contact, location, recruitment scope and one photo. All of
 * this is sent as one multipart form post. initView reads userBean, which only initData sets, so
 * the role-based contact and scope defaults depend on initData having run first; initEvent wires
 * the pickers and sheets. Location comes from the lifecycle-bound location helper once permissions
 * are held, or from MapActivity. Role defaults, the area dialog and the unit screens all write the
 * shared scope state (vproject, vono, zzAreaIdScope, unitIds, selectScope). doUpload validates
 * through checkInput, converts coordinates with bd09_To_Gps84 and posts.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.IBinder
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.TextView

import androidx.lifecycle.rxLifeScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager

import com.baidu.location.BDLocation
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityUploadVolActiveBinding
import com.dorvivex.saftjx.expansion.getColor as getResColor
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.getCode
import com.dorvivex.saftjx.rxhttp.getMsg
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PositionUtil
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.dorvivex.saftjx.widget.CenterAlignImageSpan
import com.dorvivex.saftjx.widget.CommTipDialog
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

import org.greenrobot.eventbus.EventBus

import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

import java.io.File
import java.util.Date

class UploadVolActiveActivity : BaseActivity() {

    /**
     * Request code 0 is used to open MapActivity from both the location row and goChooseAddress;
     * onActivityResult checks it only after the settings and picture request codes.
     */
    private var MAPRESULTCODE: Int = 0
    /**
     * The activity-type grid adapter; both a cell click and the type action sheet redraw it with
     * notifyDataSetChanged, so the highlighted cell follows reportTypeStr.
     */
    var adapter: CommonAdapter<String>? = null;

    /**
     * requestLocation stops and unregisters any previous instance before creating a new one, so at
     * most one helper observes the lifecycle at a time.
     */
    private var bdLocationUtils: BDLocationUtils? = null

    /**
     * Backs the photo grid over picList; both picker results replace picList and then notify this
     * adapter.
     */
    private var picAdapter: CommonAdapter<LocalMedia>? = null

    /**
     * Loaded from shared preferences in initData and may be null; when null, no contact fields or
     * default scope are filled, and addScope opens the scope sheet.
     */
    var userBean: UserBean? = null

    // 通过反射调用 inflate 创建布局并设置为内容视图
    private val binding: ActivityUploadVolActiveBinding by lazy {
        (ActivityUploadVolActiveBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityUploadVolActiveBinding).apply { setContentView(this.root) }
    }

    /**
     * getFile matches the sheet's which value as 1 for the first label (camera) and 2 for the
     * second (gallery).
     */
    private val fileFrom: Array<String> = arrayOf("拍照", "图库")

    /**
     * initScopeActionSheetDialog treats which 1 as the area choice (AreaLevelDialog) and 2 as the
     * unit choice (UnitScopeActivity).
     */
    private val scopeFrom: Array<String> = arrayOf("区域", "单位")

    /**
     * The sheet sets reportTypeStr from reportTypeArr[which - 1]. These strings equal the ones
     * initData adds to listtype, so the grid highlights the sheet's choice by string equality.
     */
    val reportTypeArr = arrayOf("维护公共安全", "组织治安巡逻", "化解矛盾纠纷", "关爱特殊群体", "开展平安宣传", "其他志愿活动")

    //动态权限
    private val pers = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Holds at most one item, since both pickers set maxSelectNum(1); the grid, the preview and
     * the upload file list all read it.
     */
    val picList = ArrayList<LocalMedia>()

    /**
     * Type names behind the grid, filled once in initData.
     */
    private val listtype = mutableListOf<String>()

    /**
     * Names shown as scope chips; every rebuild after initView clears both this list and the chip
     * layout before refilling them.
     */
    private val selectScope = ArrayList<String>()

    /**
     * Unit names returned by UnitScopeActivity; getAllScope appends them after the area name.
     */
    private val selectZzUnitScope = ArrayList<String>()

    //相机
    private val Camea_OK: Int = 1

    //图库
    private val Pic_OK: Int = 2

    /**
     * Request code for ReleaseActiveUnitsActivity, which is opened only for role "5".
     */
    private val SELECT_UNIT: Int = 5

    /**
     * Its result sets address and parea straight from the extras and leaves lat and lng as they
     * were.
     */
    private val ADDRESSRESULTCODE = 10001

    /**
     * Request code for UnitScopeActivity; its result sets unitIds and rebuilds vono.
     */
    val RESULT_UNITSCOPE_CODE = 10002

    /**
     * 上报类型
     * */
    var reportTypeStr: String = ""
    /**
     * city and country come from the location callback or the map result and are used only to
     * build parea.
     */
    private var city = ""
    private var country = ""
    /**
     * Shown in editAddress and sent as vpaddress; doUpload refuses to post while it is empty.
     */
    private var address = ""
    /**
     * lat and lng are kept as strings and treated as BD09 by doUpload, which converts them before
     * sending; a value that is empty or not positive blocks the upload.
     */
    private var lat = ""
    private var lng = ""
    /**
     * Both are "yyyy-MM-dd HH" strings; the end picker accepts only an end later than both the
     * start and the current time.
     */
    var startTimeStr = ""
    var endTimeStr = ""
    /**
     * Sent as vpobject: "2" for the unit-based role "5", "1" for an area id longer than 10
     * characters, and "3" for a shorter area id.
     */
    var vproject = ""
    /**
     * Built as "city,district"; for example, city A and district B give "A,B". The
     * ADDRESSRESULTCODE result replaces it with its own parea extra.
     */
    private var parea = ""
    /**
     * Sent as vono, and checkInput requires it. It holds the area id alone or area plus unit ids;
     * for example, zzAreaIdScope "X" with unitIds "u1,u2" gives "X,u1,u2".
     */
    var vono = ""
    /**
     * The chosen area: getAllScope puts its name first in selectScope, and the id is the prefix of
     * vono.
     */
    var zzAreaNameScope = ""
    var zzAreaIdScope = ""
    /**
     * Comma-joined ids from UnitScopeActivity, kept so a later area choice can rebuild vono with
     * them.
     */
    var unitIds = ""

    override fun getContentViewId() = R.layout.activity_upload_vol_active

    /**
     * Shows the consent tip, builds both grids, fills defaults from userBean, then starts location
     * at once or asks for the permissions first.
     */
    override fun initView() {

        val dialog = CommTipDialog(mContext, "平安江西志愿活动专注于平安建设相关，请不要发表与此无关的内容如环境卫生整治，无偿献血，亲子活动，文艺会演等，否则将影响您的综治考评得分,感谢您的支持。")
        // The tip has only a confirm button, so the user can only agree to close it.
        dialog.setShowCancle(false)
        dialog.setSureText("同意")
        dialog.show()

        val topTip = "  " + "温馨提示：平安江西志愿活动专注于平安建设相关，请不要发表与此无关的内容如环境卫生整治，无偿献血，亲子活动，文艺会演等，否则将影响您的综治考评得分,感谢您的支持。"
        val tipSpannableString = SpannableString(topTip)
        var imageSpan = CenterAlignImageSpan(mContext, R.drawable.fqhd_ico1, 1)
        // The text starts with two spaces: index 0 is replaced by the icon span, and indices 1 to
        // 6 (the second space and the five-character heading) are made bold.
        tipSpannableString.setSpan(StyleSpan(Typeface.BOLD), 1, 7, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        tipSpannableString.setSpan(imageSpan, 0, 1, 1)
        binding.toptip.setLineSpacing(12f, 1f)
        binding.toptip.setText(tipSpannableString)

        binding.header.title.setText(getString(R.string.pub_vol))

        picAdapter = object : CommonAdapter<LocalMedia>(mContext, R.layout.report_pic_item, picList) {
            override fun convert(holder: ViewHolder, media: LocalMedia, position: Int) {
                // 加载图片进来
                Glide.with(mContext).load(media.path).apply(RequestOptions().fitCenter().placeholder(R.drawable.placeholder).diskCacheStrategy(DiskCacheStrategy.ALL)).into(holder.getView<ImageView>(R.id.fiv))
                // Removes the item at the position bound when this cell was converted, then
                // notifies the removal and a change from that position on, so later cells rebind
                // with their new positions.
                holder.setOnClickListener(R.id.iv_del, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        picList.removeAt(position)
                        notifyItemRemoved(position)
                        val itemCount: Int = picList.size
                        notifyItemRangeChanged(position, itemCount)
                    }
                })
                // Tapping a cell previews that item through showContent.
                holder.setOnClickListener(R.id.report_pic_item, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        showContent(picList[position], position)
                    }
                })
            }
        }
        binding.recycler.layoutManager = GridLayoutManager(mContext, 3)
        binding.recycler.adapter = picAdapter

        if (userBean != null) {
            binding.editLxr.setText(userBean!!.vname)
            binding.editLxphone.setText(userBean!!.vmobile)

            // Role "5" recruits by unit: the user's vnature becomes the only chip and vunit
            // becomes vono.
            if ("5" == userBean!!.roleId) {
                vproject = "2"
                selectScope.add(userBean!!.vnature)
                vono = userBean!!.vunit
                addScopeItem(buildScopeItem(userBean!!.vnature))
            } else if ("4" == userBean!!.roleId) {
                if (userBean!!.varea != null && userBean!!.varea.length > 10) {
                    vproject = "1"
                    zzAreaNameScope = userBean!!.orgname
                    selectScope.add(userBean!!.orgname)
                    addScopeItem(buildScopeItem(userBean!!.orgname))
                    binding.addScope.visibility = View.GONE
                    vono = userBean!!.vcommunity
                } else if (userBean!!.manageArea != null) {
                    vproject = "3"
                    zzAreaNameScope = userBean!!.manageArea
                    selectScope.add(userBean!!.manageArea)
                    addScopeItem(buildScopeItem(userBean!!.manageArea))
                    vono = userBean!!.varea
                }
            }
            // Keeps the area id in step with vono so a later unit choice can be appended to it;
            // for role "5" it holds the unit id.
            zzAreaIdScope = vono
        }

        binding.recyclerType.itemAnimator = DefaultItemAnimator()
        binding.recyclerType.layoutManager = GridLayoutManager(mContext, 3)
        binding.recyclerType.isNestedScrollingEnabled = false
        adapter = object : CommonAdapter<String>(mContext, R.layout.mien_search_item, listtype) {
            override fun convert(holder: ViewHolder, s: String, position: Int) {
                holder.setText(R.id.item, s)
                // Each cell is coloured only by comparing its text with reportTypeStr.
                if (reportTypeStr == s) {
                    holder.setTextColor(R.id.item, getResColor(R.color.white))
                    holder.setBackgroundRes(R.id.item, R.drawable.active_type_selected)
                } else {
                    holder.setTextColor(R.id.item, getResColor(R.color.gray))
                    holder.setBackgroundRes(R.id.item, R.drawable.active_type_unselected)
                }
                holder.setOnClickListener(R.id.item, object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Tapping the selected type clears the choice, and tapping another type
                        // replaces it; notifyDataSetChanged then redraws the cell that was
                        // selected before as unselected.
                        if (reportTypeStr == s) {
                            reportTypeStr = ""
                            holder.setTextColor(R.id.item, getResColor(R.color.gray))
                            holder.setBackgroundRes(R.id.item, R.drawable.active_type_unselected)
                        } else {
                            reportTypeStr = s
                            holder.setTextColor(R.id.item, getResColor(R.color.white))
                            holder.setBackgroundRes(R.id.item, R.drawable.active_type_selected)
                        }
                        adapter?.notifyDataSetChanged()
                    }
                })
            }
        }
        binding.recyclerType.adapter = adapter

        // Location starts only when every permission in pers is held; otherwise the result arrives
        // through onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mContext, *pers)) {
            requestLocation()
        } else {
            EasyPermissions.requestPermissions(this, getString(R.string.need_get_address), 0, *pers)
        }

    }

    override fun initBundleData() {}

    override fun initEvent() {

        binding.header.back.setOnClickListener {
            finish()
        }

        // 开始时间
        binding.editStarttime.setOnClickListener {
            // Hides the keyboard so it does not cover the picker.
            hideSoftKeyBoard(binding.editStarttime.windowToken)
            // The picker shows only year, month, day and hour, so each choice is formatted as
            // "yyyy-MM-dd HH".
            TimePickerBuilder(mContext, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    val millis = date.time
                    val startTime = DateUtils.transLongToStringDate(millis.toString(), "yyyy-MM-dd HH")
                    if (!TextUtils.isEmpty(endTimeStr)) {
                        // compareDate returning 1 is treated as a start after the chosen end and
                        // rejected; any other result keeps the new start.
                        if (DateUtils.compareDate(startTime, endTimeStr, "yyyy-MM-dd HH") == 1) {
                            showToast("开始日期必须早于结束日期")
                            return
                        }
                    }
                    startTimeStr = startTime
                    binding.editStarttime.setText(startTimeStr)
                }
            }).setLabel("年", "月", "日", "时", "", "").setType(booleanArrayOf(true, true, true, true, false, false)).build().show()
        }

        // 结束时间
        binding.editEndtime.setOnClickListener {

            // The end cannot be picked until a start exists, because the end check compares
            // against startTimeStr.
            if (TextUtils.isEmpty(startTimeStr)) {
                showToast("请先选择活动开始时间")
                return@setOnClickListener
            }

            hideSoftKeyBoard(binding.editEndtime.windowToken)
            // 结束时间
            TimePickerBuilder(mContext, object : OnTimeSelectListener {
                override fun onTimeSelect(date: Date, v: View?) {
                    val millis: Long = date.time
                    val startTime = DateUtils.transLongToStringDate(millis.toString(), "yyyy-MM-dd HH")
                    val date = Date()


                    // The end is checked against the current time in milliseconds before any
                    // formatting.
                    if (millis <= date.time) {
                        showToast("活动结束时间必须大于当前时间")
                        return
                    }

                    if (!TextUtils.isEmpty(startTime)) {
                        if (!TextUtils.isEmpty(startTimeStr)) {
                            // An end equal to the start string, or one that compareDate ranks
                            // earlier (-1), is rejected; for example, a start and an end in the
                            // same hour fail here.
                            if (startTime == startTimeStr || DateUtils.compareDate(startTime, startTimeStr, "yyyy-MM-dd HH") == -1) {
                                showToast("开始日期必须早于结束日期")
                                return
                            }
                        }
                    }
                    endTimeStr = startTime
                    binding.editEndtime.setText(endTimeStr)
                }
            }).setLabel("年", "月", "日", "时", "", "").setType(booleanArrayOf(true, true, true, true, false, false)).build().show()

        }

        binding.saveBtn.setOnClickListener {
            doUpload()
        }

        binding.reportType.setOnClickListener {

            ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(true)
                .apply {
                    for (i in 0 until reportTypeArr.size) {
                        this.addSheetItem(reportTypeArr[i], ActionSheetDialog.SheetItemColor.Blue, object : ActionSheetDialog.OnSheetItemClickListener {
                            override fun onClick(which: Int) {
                                // The sheet's which is 1-based, so the first item maps to
                                // reportTypeArr[0].
                                reportTypeStr = reportTypeArr[which - 1]
                                binding.reportType.setText(reportTypeStr)
                                adapter?.notifyDataSetChanged()
                            }

                        })
                    }
                }
                .show()
        }

        binding.locationLl.setOnClickListener {
            startActivityForResult(Intent(mContext, MapActivity::class.java), MAPRESULTCODE)
        }

        // Caps the count at 5000: typing "6000" becomes "5000". Text that does not parse as an
        // Int, such as "99999999999", is cleared. Calling setText here triggers the watcher again,
        // and it stops because "5000" and "" need no further change.
        binding.editPersonnum.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                if (s.isEmpty()) return
                try {
                    if (s.toString().toInt() > 5000) {
                        binding.editPersonnum.setText("5000")
                    }
                } catch (e: Exception) {
                    binding.editPersonnum.setText("")
                }
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })

        // Role "5" picks units on a separate screen, which receives the current names; every other
        // role, including a null user, gets the area or unit sheet.
        binding.addScope.setOnClickListener {
            //跳转选择单位
            if ("5" == userBean?.roleId) {
                var intent = Intent(mContext, ReleaseActiveUnitsActivity::class.java)
                intent.putExtra("units", selectScope.toTypedArray())
                startActivityForResult(intent, SELECT_UNIT)
            } else {
                initScopeActionSheetDialog()
            }
        }

        binding.fmLayout.setOnClickListener {
            initActionSheetDialog()
        }

        binding.doubt.setOnClickListener {
            startActivity(Intent(mContext, DoubtActivity::class.java))
        }

        binding.editDesc.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable) {
                // Shows the character count followed by the "/字数" label.
                binding.count.setText("${s.length}/字数")
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            }
        })
    }

    /**
     * listtype is filled here and not in initView, so the type adapter built there shows these
     * items from the start.
     */
    override fun initData() {
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        listtype.add("维护公共安全")
        listtype.add("组织治安巡逻")
        listtype.add("化解矛盾纠纷")
        listtype.add("关爱特殊群体")
        listtype.add("开展平安宣传")
        listtype.add("其他志愿活动")
    }


    /**
     * 获取定位
     */
    private fun requestLocation() {
        bdLocationUtils?.let {
            it.stopLocation()
            lifecycle.removeObserver(it)
        }
        bdLocationUtils = BDLocationUtils(mContext, object : BDLocationUtils.LocationResultCallback {
            // Each fix overwrites address, coordinates, city, district and parea, and shows the
            // address.
            override fun locationResult(location: BDLocation) {
                address = location.addrStr
                lat = location.latitude.toString()
                lng = location.longitude.toString()
                city = location.city
                country = location.district

                LogUtils.e("city : $city country : $country")
                // parea is rebuilt from the new city and district; for example, city A and
                // district B give "A,B".
                parea = city + "," + country
                binding.editAddress.setText(address)
            }
        })
        lifecycle.addObserver(bdLocationUtils!!)
    }

    /**
     * pictureToVideo sorts the item into video or image: a video plays from its path, an image
     * opens the preview over all of picList at this position, and any other result does nothing.
     */
    internal fun showContent(media: LocalMedia, position: Int) {
        val pictureType = media.pictureType
        when (PictureMimeType.pictureToVideo(pictureType)) {
            PictureConfig.TYPE_VIDEO -> {
                PictureSelector.create(this@UploadVolActiveActivity).externalPictureVideo(media.path)
            }
            PictureConfig.TYPE_IMAGE -> PictureSelector.create(this@UploadVolActiveActivity).externalPicturePreview(position, picList)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // Coming back from the system settings screen, location starts only if every permission is
        // now held.
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            val hasPermissions = EasyPermissions.hasPermissions(this, *pers)
            LogUtils.e(if (hasPermissions) "权限被开启" else "未授予权限")
            if (hasPermissions) {
                requestLocation()
            }
        } else if (requestCode == Camea_OK || requestCode == Pic_OK) {
            val obtainMultipleResult: MutableList<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            // A cancelled or empty result keeps the previous photo; a non-empty one replaces the
            // whole list.
            if (obtainMultipleResult != null && obtainMultipleResult.size > 0) {
                picList.clear()
                picList.addAll(obtainMultipleResult)
                picAdapter?.notifyDataSetChanged()
            }
        } else if (requestCode == MAPRESULTCODE) {
            // Missing extras become empty strings; an empty lat or lng later makes doUpload offer
            // the map again.
            if (data != null) {

                val cityTemp = data.getStringExtra("city") ?: ""
                val areaTemp = data.getStringExtra("area") ?: ""
                val addressTemp = data.getStringExtra("address") ?: ""

                binding.editAddress.setText(addressTemp)
                address = addressTemp

                var latTemp = data.getStringExtra("lat")
                var lngTemp = data.getStringExtra("lng")

                lat = latTemp ?: ""
                lng = lngTemp ?: ""
                city = cityTemp
                country = areaTemp

                LogUtils.e("lat : $lat lng : $lng address : ${addressTemp}city : $cityTemp area : $areaTemp")
                parea = cityTemp + "," + areaTemp
            }
        } else if (requestCode == SELECT_UNIT) {
            // orgName is split on commas for the chips, so an empty orgName yields one empty name.
            // vproject is not changed here.
            if (data == null) return
            val orgId = data.getStringExtra("orgId") ?: ""
            val orgName = data.getStringExtra("orgName") ?: ""
            vono = orgId
            selectScope.clear()
            selectScope.addAll(orgName.split(","))
            clearScope()
            selectScope.forEach { name ->
                addScopeItem(buildScopeItem(name))
            }
        } else if (requestCode == ADDRESSRESULTCODE) {
            // Replaces only the address text and parea.
            if (data != null) {
                val result = data.getStringExtra("address") ?: ""
                val pareaTemp = data.getStringExtra("parea") ?: ""
                LogUtils.e("result : $result pareaTemp : $pareaTemp")
                binding.editAddress.setText(result)
                address = result
                parea = pareaTemp
            }
        } else if (requestCode == RESULT_UNITSCOPE_CODE) {
            if (data != null) {
                val orgId = data.getStringExtra("orgId") ?: ""
                val orgName = data.getStringExtra("orgName") ?: ""
                // A non-empty orgId appends the units to the area id; for example, zzAreaIdScope
                // "X" and orgId "u1" give vono "X,u1". An empty orgId drops all units and leaves
                // only the area id.
                if (!TextUtils.isEmpty(orgId)) {
                    unitIds = orgId
                    vono = zzAreaIdScope + "," + orgId
                    selectZzUnitScope.clear()
                    selectZzUnitScope.addAll(orgName.split(","))
                    getAllScope()
                } else {
                    unitIds = ""
                    vono = zzAreaIdScope
                    selectZzUnitScope.clear()
                    getAllScope()
                }

            }
        }
    }

    /**
     * Reached from the missing-location dialog in doUpload; after a choice, the user must tap save
     * again.
     */
    private fun goChooseAddress() {
        startActivityForResult(Intent(mContext, MapActivity::class.java), MAPRESULTCODE)
    }

    /**
     * Rebuilds the chips from scratch with the area name first, even when it is empty, followed by
     * any unit names.
     */
    internal fun getAllScope() {
        selectScope.clear()
        selectScope.add(zzAreaNameScope)
        selectZzUnitScope.forEach { unit -> selectScope.add(unit) }
        clearScope()
        selectScope.forEach { name -> addScopeItem(buildScopeItem(name)) }
    }

    private fun initActionSheetDialog() {
        ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(true)
            .apply {
                for (i in 0 until fileFrom.size) {
                    this.addSheetItem(fileFrom[i], ActionSheetDialog.SheetItemColor.Blue, object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            getFile(which)
                        }

                    })
                }

            }
            .show()
    }

    private fun initScopeActionSheetDialog() {
        ActionSheetDialog(mContext).builder().setCancelable(false).setCanceledOnTouchOutside(true)
            .apply {
                for (i in 0 until scopeFrom.size) {
                    this.addSheetItem(scopeFrom[i], ActionSheetDialog.SheetItemColor.Blue, object : ActionSheetDialog.OnSheetItemClickListener {
                        override fun onClick(which: Int) {
                            if (which == 1) {
                                var areaLevelDialog = AreaLevelDialog(mContext)
                                areaLevelDialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                                    override fun onResult(data: Bundle) {
                                        val name = data.getString("orgName") ?: ""
                                        val id = data.getString("orgId") ?: ""
                                        zzAreaNameScope = name
                                        zzAreaIdScope = id
                                        getAllScope()

                                        // An area id longer than 10 characters selects vpobject
                                        // "1"; a shorter or empty id selects "3".
                                        vproject = if (!TextUtils.isEmpty(id) && id.length > 10) {
                                            "1"
                                        } else {
                                            "3"
                                        }
                                        // Keeps any units already chosen after the new area id.
                                        vono = if (TextUtils.isEmpty(unitIds)) {
                                            zzAreaIdScope
                                        } else {
                                            zzAreaIdScope + "," + unitIds
                                        }
                                    }
                                })
                                // The dialog receives the current user, which may be null.
                                areaLevelDialog.showDialog(userBean)
                            } else if (which == 2) {
                                var intent = Intent(mContext, UnitScopeActivity::class.java);
                                startActivityForResult(intent, RESULT_UNITSCOPE_CODE)
                            }
                        }

                    })
                }
            }
            .show()
    }

    /**
     * Maps the 1-based which value of the media sheet to a picker; any other value does nothing.
     */
    private fun getFile(which: Int) {
        when (which) {
            1 -> takePic()
            2 -> gallery()
        }
    }

    //从图库选择
    private fun gallery() {
        // Picks a single compressed image from the gallery, with the current picList preselected;
        // the result returns under Pic_OK.
        PictureSelector.create(this@UploadVolActiveActivity).openGallery(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .maxSelectNum(1)
            .minSelectNum(1)
            .isCamera(false)
            .imageSpanCount(5)
            .compress(true)
            .isZoomAnim(true)
            .synOrAsy(true) //开启异步压缩
            .glideOverride(120, 120)
            .selectionMedia(picList)
            .minimumCompressSize(100)
            .forResult(Pic_OK)
    }

    //拍照
    private fun takePic() {
        // Captures one photo with the camera, without compression; the result returns under
        // Camea_OK.
        PictureSelector.create(this).openCamera(PictureMimeType.ofImage())
            .theme(R.style.picture_default_style)
            .minSelectNum(1)
            .compress(false)
            .selectionMode(PictureConfig.MULTIPLE)
            .isCamera(false)
            .glideOverride(120, 120)
            .selectionMedia(picList)
            .imageSpanCount(5)
            .maxSelectNum(1)
            .isZoomAnim(true)
            .synOrAsy(true) //开启异步压缩
            .minimumCompressSize(100)
            .forResult(Camea_OK)
    }

    /**
     * Returns the message for the first check that fails, in field order, or "" when all pass;
     * doUpload treats any non-blank result as an error.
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

        // The watcher keeps this text numeric and at most 5000, so toInt has a number to read; for
        // example, "2" fails this check and "3" passes.
        if (personNum.toInt() < 3) {
            return "招募人数不能少于3个"
        }

        if (TextUtils.isEmpty(activeDesc)) {
            return "请输入活动描述信息"
        }

        // The caller has already trimmed the text, so this counts the characters between the first
        // and last non-space character.
        if (activeDesc.trim().length < 20) {
            return "为了活动顺利开展，请您尽量详细描述活动详情(至少20字)"
        }

        if (TextUtils.isEmpty(lxrStr)) {
            return "请输入活动联系人"
        }

        if (TextUtils.isEmpty(lxnumStr)) {
            return "请输入活动联系人号码"
        }

        // Only the length is checked, so any 11 characters pass.
        if (lxnumStr.length != 11) {
            return "请输入正确手机号码"
        }

        // The scope is checked last, so for a user with no default scope this message appears only
        // after every other field is valid.
        if (TextUtils.isEmpty(vono)) {
            return "请选择活动招募范围"
        }

        return ""
    }

    private fun doUpload() {
        var activeName = binding.editName.text.toString().trim()
        var personNum = binding.editPersonnum.text.toString().trim()
        var activeDesc = binding.editDesc.text.toString().trim()
        var lxr = binding.editLxr.text.toString().trim()
        var lxphone = binding.editLxphone.text.toString().trim()

        val errorMsg = checkInput(activeName, personNum, activeDesc, lxr, lxphone)
        if (errorMsg.isNotBlank()) {
            showToast(errorMsg)
            return
        }
        // An empty value or a coordinate that is not positive stops the post. Confirming the
        // dialog opens MapActivity, and the user must tap save again afterwards.
        if (TextUtils.isEmpty(address) || TextUtils.isEmpty(lat) || TextUtils.isEmpty(lng) || lat.toDouble() <= 0.0 || lng.toDouble() <= 0.0) {
            val dialog = CommTipDialog(mContext, "未获取到位置信息，是否手动选择?")
            dialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                override fun onConfim(isConfim: Boolean) {
                    if (isConfim) {
                        goChooseAddress()
                    }
                }
            })
            dialog.show()
            return
        }

        // Disabled before the request so a second tap cannot post the same activity twice. It is
        // re-enabled on success just before finishing, and after any failure so it can be sent again.
        binding.saveBtn.setEnabled(false);
        // Turns each selected media path into a File; the list has zero or one item.
        val fiels = ArrayList<File>()
        picList.forEach { media ->
            fiels.add(File(media.path))
        }

        // A LinkedHashMap keeps the form fields in insertion order.
        val params = LinkedHashMap<String, String>()
        val dlat = if (lat.isNullOrBlank()) 0.0 else lat.toDouble()
        val dlng = if (lng.isNullOrBlank()) 0.0 else lng.toDouble()
        LogUtils.e("转换前坐标 : lat ： $lat lng : $lng")
        // The posted lat and lng are the values converted from BD09 to GPS84, not the raw strings.
        val gps = PositionUtil.bd09_To_Gps84(dlat, dlng)

        params["lat"] = gps.lat.toString()
        params["lng"] = gps.lng.toString()
        params["vpname"] = activeName
        params["vpaddress"] = address
        params["vpclass"] = reportTypeStr
        // vpcontacts carries the user id, while contact and telephone carry the name and number
        // typed in the form.
        params["vpcontacts"] = userBean?.userid ?: ""
        params["vpnumber"] = personNum
        params["vpresume"] = activeDesc
        params["vpbegin"] = startTimeStr
        params["vpend"] = endTimeStr
        params["roleid"] = userBean?.roleId ?: ""
        params["contact"] = lxr
        params["telephone"] = lxphone
        params["parea"] = parea
        params["vpobject"] = vproject
        params["vono"] = vono

        LogUtils.e("params : $params")

        // The lambdas run in this order: request, error handler, start hook, finally hook; the
        // finally hook runs after both success and failure.
        rxLifeScope.launch({
            // Posts the form with every selected file under the "file" part, and the parser turns
            // the reply into a String.
            var response = RxHttp.postForm("volunteer/api/activity/releaseActivity").addAll(params).addFile("file", fiels).toParser(object : ResponseParser<String>() {}).await()
            // StringUtils.isOKStr decides success; any other reply text is shown to the user as
            // is.
            if (StringUtils.isOKStr(response)) {
                // 响应成功则发布完成
                showToast("活动发布成功 ")
                // Sends the "upload_active" event before finishing so that subscribers can react
                // to the new activity.
                EventBus.getDefault().post(MessageEvent("upload_active"))
                binding.saveBtn.setEnabled(true)
                finish()
            } else {
                showToast(response)
                binding.saveBtn.setEnabled(true)
            }
        }, {
            binding.saveBtn.setEnabled(true)
            showToast(it.getMsg())
            LogUtils.e("请求出现错误：code:${it.getCode()}" + " msg:" + it.getMsg())
        }, {
            LogUtils.e("开始网络请求")
            // This dialog is the activity's dialog property, not the local confirm dialog above.
            // It is shown only when it is not already showing and isActive() holds.
            if (dialog?.isShowing != true) {
                dialog?.apply {
                    if (isActive())
                        this.show()
                }
            }
        }, {
            LogUtils.e("网络请求完成")
            // The finally hook dismisses the loading dialog after both success and failure.
            if (dialog?.isShowing == true) {
                dialog?.dismiss()
            }
        })
    }

    /**
     * A null token means there is no window to hide the keyboard from, so nothing happens.
     */
    internal fun hideSoftKeyBoard(token: IBinder?) {
        if (token != null) {
            val im = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * Forwarding the result to EasyPermissions is what leads to onPermissionsGranted or
     * onPermissionsDenied being called.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forward results to EasyPermissions
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * Called with the granted subset, so location starts even when only part of pers was granted.
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        super.onPermissionsGranted(requestCode, list)
        requestLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        super.onPermissionsDenied(requestCode, list)
        // Only a permanent denial opens the settings dialog; its return arrives in
        // onActivityResult as DEFAULT_SETTINGS_REQ_CODE. The second setTitle call replaces the
        // first.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list))
            AppSettingsDialog.Builder(this).setTitle("权限申请").setRationale("上报功能需要获取您的手机部分权限,否则可能无法正常使用。是否去设置中开启?").setTitle("提示").setPositiveButton("确定").setNegativeButton("取消").build().show()
    }


    //清空范围
    private fun clearScope() {
        // Removes every chip view; the caller refills the layout from selectScope afterwards.
        binding.scopeLayout.removeAllViews()
    }

    //添加一个范围item
    private fun addScopeItem(view: View) {
        binding.scopeLayout.addView(view)
    }

    //构建一个范围item
    private fun buildScopeItem(content: String): View {
        // Inflates a TextView layout holding one scope name; the view is not attached until
        // addScopeItem adds it.
        return (LayoutInflater.from(mContext).inflate(R.layout.scope_item, null) as TextView).apply { text = content }
    }

    companion object {
        /** Key for FunctionsManger under which a list screen registers its reload after publishing. */
        const val NAME_NPNR = "UploadVolActiveActivity_npnr"
    }
}
