/*
 * Lets the user edit their profile: it loads a stored UserBean, fills the form, colors each
 * required label red or black as its field becomes valid, and posts the edited fields to the
 * server. An address either comes from the map picker with coordinates or from the address
 * chooser, which geocodes it through a Baidu GeoCoder. Both paths end in getCommunity, which asks
 * the server for the community at those coordinates and sets communitycode. The action sheet, the
 * SelectUnitActivity result and SubUnitEvent all set selectUnitOrgId and selectUnitName, and these
 * override the stored unit on save. A successful save posts a MessageEvent and either opens
 * MainActivity or finishes.
 */
package com.dorvivex.saftjx.ui.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.RadioButton

import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MessageEvent
import com.dorvivex.saftjx.bean.MyCommunityBean
import com.dorvivex.saftjx.bean.SubUnitEvent
import com.dorvivex.saftjx.bean.UserBean
import com.dorvivex.saftjx.databinding.ActivityMyInfoBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.expansion.getColor
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PositionUtil
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.widget.ActionSheetDialog
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.dorvivex.saftjx.widget.CommTipDialog
import com.dorvivex.saftjx.widget.SkillSelectDialog

import org.greenrobot.eventbus.EventBus

/**
 * 个人信息编辑
 */

class MyInfoActivity : BaseActivity() {
    /**
     * The first access to binding also calls setContentView with the inflated root. Every view
     * read through binding therefore belongs to that root.
     */
    val binding by lazy { ActivityMyInfoBinding.inflate(layoutInflater).apply {
        setContentView(root)
    } }
    private var userBean : UserBean? =null
    /**
     * Starts as the stored address. It is replaced by either address picker and is always sent as
     * vaddress on save.
     */
    private var vaddress: String = ""
    /**
     * vlat and vlng are set only by the map picker result (request code 0). After the address
     * chooser they stay as they were, so the geocoded coordinates reach getCommunity but are never
     * sent with the save.
     */
    private var vlat: String = ""
    private var vlng: String = ""
    private var isSinglePointLogin = false  //  判断是否是单点登录进行的个人信息编辑
    // 是否带着参数进来，非空时直接进入单位选择界面
    private var unitFlag = ""

    var vspecialty = ""
    var politicalFlag = 0 // 0 群众 1 团员  2 党员
    var orgNameSelectByUser = ""
    /**
     * Seeded from userBean.vcommunity. It is replaced by the community dialog or by a getCommunity
     * result. getright and checkright treat it as valid only when it has at least 10 characters.
     */
    private var communitycode = ""
    /**
     * Request code for ChooseAddressActivity. It must differ from 0 (map picker) and 1 (unit
     * selection), because onActivityResult tells the three apart only by this code.
     */
    private var ADDRESSRESULTCODE = 10001

    override fun getContentViewId(): Int {
        return R.layout.activity_my_info
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }

        // Request code 0 routes the result to the map-pick branch of onActivityResult, which also
        // triggers the community lookup.
        binding.editLocation.setOnClickListener { startActivityForResult(Intent(mContext, MapActivity::class.java), 0) }

        binding.saveBtn.setOnClickListener {
            updataInfo()
        }

        binding.zzmm.setOnClickListener {

            ActionSheetDialog(mContext)
                .builder()
                .setCancelable(false)
                .setCanceledOnTouchOutside(true).apply {
                    for (i in 0 until politicalArr.size) {
                        addSheetItem(politicalArr[i], ActionSheetDialog.SheetItemColor.Blue,
                            ActionSheetDialog.OnSheetItemClickListener { which ->
                                // 0是边框 下面是弹框条目数据
                                politicalFlag = which - 1
                                // The dialog numbers items from 1, so the index is shifted down by
                                // one. Choosing the third item gives which = 3, politicalFlag = 2
                                // and the text 党员. Only the zzmm text, not politicalFlag, is sent
                                // on save.
                                binding.zzmm.text = politicalArr[politicalFlag]
                            })
                    }
                }.show()
        }

        binding.skilltv.setOnClickListener {
            // The dialog receives the current skill text. The callback writes the chosen string
            // both to vspecialty and to skilltv, and updataInfo reads it back from skilltv.
            SkillSelectDialog(mContext, binding.skilltv.text.toString()).apply {
                setCallBack(object : SkillSelectDialog.CallBack {
                    override fun callback(skill: String) {
                        vspecialty = skill
                        binding.skilltv.text = vspecialty
                    }
                })
            }.show()
        }

        binding.community.setOnClickListener {
            val areaLevelDialog = AreaLevelDialog(mContext)
            areaLevelDialog.setResultCallback(object : AreaLevelDialog.ResultCallback{
                override fun onResult(bundle: Bundle) {
                    // A missing cmId or cmName becomes an empty string. An empty code then fails
                    // the length-10 rule, so getright turns the community label red.
                    communitycode = bundle.getString("cmId") ?: ""
                    orgNameSelectByUser = bundle.getString("cmName") ?: ""
                    binding.community.text = orgNameSelectByUser
                    // Recolors immediately, because communitycode was just replaced.
                    getright()
                }
            })
            areaLevelDialog.showDialog(null)
        }

        // 选择单位
        binding.companyName.setOnClickListener {
            // Role "5" is blocked here, before the unit sheet opens. Its stored unit is then kept
            // on save unless SubUnitEvent sets a selection.
            if ("5" == userBean?.roleId) {
                showToast("单位管理员无法更换单位")
                return@setOnClickListener
            }

            initImageActionSheetDialog()
        }

        // 姓名输入框监听 监听姓名输入状态，当名称发生变化时，变更底部按钮状态
        binding.name.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {

            }

            override fun afterTextChanged(s: Editable) {
                // Runs on every edit, so the name label turns red or black as the length moves in
                // and out of 2 to 4.
                getright() // 基本信息各项字段是否完善
            }
        })
        // 性别变更监听，监听性别选择状态，当性别发生变化时，变更底部按钮状态
        binding.rbsex.setOnCheckedChangeListener { _, _ ->
            getright() // 基本信息各项字段是否完善
        }

        // 选择地址
        binding.edit.setOnClickListener {
            goChooseAddress()
        }

        binding.change.setOnClickListener {
            // The phone field is not edited here. Changes to the number go through
            // ModifyPhoneActivity.
            startActivity(Intent(mContext, ModifyPhoneActivity::class.java))
        }

    }

    /**
     * The order must match the politicalFlag codes (0, 1, 2), because the sheet maps item
     * positions into this array.
     */
    val politicalArr = arrayOf("群众", "团员", "党员")

    override fun initBundleData() {
        if (intent != null) {
            isSinglePointLogin = intent.getBooleanExtra("isSinglePointLogin", false)
            LogUtils.e("isSinglePointLogin : $isSinglePointLogin")
            // A non-empty value makes initView open unit selection straight away.
            unitFlag = intent.getStringExtra("unit") ?: ""
        }
    }

    /**
     * Fills the form only if initData already loaded userBean. Otherwise the fields stay empty and
     * the final getright marks them red.
     */
    override fun initView() {
        binding.header.title.setText(getString(R.string.my_info)) // 标题设置

        LogUtils.e(userBean.toString())
        if (userBean != null) {
            binding.name.setText(StringUtils.getNotNullString(userBean?.vname).trim { it <= ' ' })
            binding.community.text = userBean?.orgname
            binding.phone.setText(userBean?.vmobile)
            binding.editLocation.setText(userBean?.vaddress)
            binding.community.text = userBean?.orgname

            // Only the exact values 男 or 女 check a radio button. Any other stored value leaves
            // both unchecked, and sex then fails validation.
            if ("男" == userBean?.vsex) {
                binding.rbsex.check(R.id.rbman)
            } else if ("女" == userBean?.vsex) {
                binding.rbsex.check(R.id.rbwoman)
            }



            binding.skilltv.text = StringUtils.getNotNullString(userBean?.vspecialty)

            binding.zzmm.text = StringUtils.getNotNullString(userBean?.vpolitical)

            // The unit field shows vnature when it is present and falls back to vunit, so the
            // displayed name may come from either field.
            if (TextUtils.isEmpty(userBean?.vnature)) {
                binding.companyName.text = StringUtils.getNotNullString(userBean?.vunit)

            } else {
                binding.companyName.text = StringUtils.getNotNullString(userBean?.vnature)
            }



        }

        if (!TextUtils.isEmpty(unitFlag)) {
            // Uses request code 1, so the result is handled exactly like a choice made from the
            // unit sheet.
            startActivityForResult(Intent(mContext, SelectUnitActivity::class.java), 1) // 进入单位选择页面
        }


        getright()
    }

    override fun initData() {
        // Reads the profile saved under "user_key". If it is null, the seeds below become empty
        // strings.
        userBean = SharedPreferencesUtil.getBean(mContext, "user_key", UserBean::class.java)
        communitycode = userBean?.vcommunity?:""
        vaddress = userBean?.vaddress ?: ""
        // Created here and destroyed in onDestroy. coordinateToAddress does nothing while it is
        // null.
        mGeoCoder = GeoCoder.newInstance()
    }


    private fun goChooseAddress() {
        startActivityForResult(Intent(mContext, ChooseAddressActivity::class.java), ADDRESSRESULTCODE)
    }

    private fun initImageActionSheetDialog() {
        ActionSheetDialog(mContext)
            .builder()
            .setCancelable(false)
            .setCanceledOnTouchOutside(true).apply {
                for (i in 0 until imageFrom.size) {
                    addSheetItem(imageFrom[i], ActionSheetDialog.SheetItemColor.Blue,
                        ActionSheetDialog.OnSheetItemClickListener {
                            // Items are numbered from 1 here as well, so 1 is 选择单位. Any other item
                            // (暂无单位) clears both the selection and the text, and save then sends
                            // empty vunit and vnature.
                            if (it == 1) {
                                // 进入单位选择页面
                                val intent = Intent(mContext, SelectUnitActivity::class.java)
                                startActivityForResult(intent, 1)
                            } else {
                                binding.companyName.text = ""
                                selectUnitName = ""
                                selectUnitOrgId = ""
                            }
                        })
                }
            }.show()
    }

    private val imageFrom = arrayOf("选择单位","暂无单位")

    private var selectUnitOrgId = "" // 用户选择的所属单位id
    private var selectUnitName = "" // 用户选择的所属单位名称

    @SuppressLint("CheckResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Takes the address and the BD-09 coordinates from the map picker, recolors, and looks up
        // the community from those coordinates.
        if (requestCode == 0) {// 地图选点返回
            if (data != null) {
                val gContry = data.getStringExtra("country")
                val gProvince = data.getStringExtra("province")
                val gCity = data.getStringExtra("city")
                val gArea = data.getStringExtra("area")
                val gStreet = data.getStringExtra("street")
                val gAddress = data.getStringExtra("address")
                val gLat = data.getStringExtra("lat")
                val gLng = data.getStringExtra("lng")

                LogUtils.e("lat : $gLat lng : $gLng" + "country : " + gContry + "province : " + gProvince + "city : " + gCity
                        + "area : " + gArea + " street :　" + gStreet + " address : " + gAddress)

                vaddress = gAddress!!
                vlat = gLat!!
                vlng = gLng!!

                binding.editLocation.text = vaddress
                getright()
                getCommunity(vlat,vlng)
            }
        } else if (requestCode == 1) {// 单位名称选择
            if (data != null) {
                // The returned name and id become the selection that overrides the stored unit on
                // save.
                selectUnitName = data.getStringExtra("selectUnitName")!!
                selectUnitOrgId = data.getStringExtra("selectUnitOrgId")!!
                binding.companyName.text = selectUnitName
            }
        } else if (requestCode == ADDRESSRESULTCODE) {
            if (data != null) {
                val stringExtra = data.getStringExtra("address")
                LogUtils.e("result : $stringExtra")

                binding.editLocation.setText(stringExtra)
                vaddress = stringExtra!!
                // The same chosen address string is passed as both city and address to the
                // geocoder.
                coordinateToAddress(stringExtra, stringExtra)
            }
        }
    }

    /**
     * 地理编码
     */
    private fun coordinateToAddress(city: String, add: String) {
        LogUtils.e("coordinateToAddress：")
        mGeoCoder?.apply {

            // Each call replaces the listener, so only the latest request's handler stays
            // registered.
            setOnGetGeoCodeResultListener(object : OnGetGeoCoderResultListener {
                override fun onGetGeoCodeResult(geoCodeResult: GeoCodeResult) {
                    // When there is no result, the community and communitycode stay unchanged.
                    if (geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
                        //  没有检索到结果
                        return
                    }
                    // 获取地理编码结果
                    val lat: Double = geoCodeResult.location.latitude
                    val lng: Double = geoCodeResult.location.longitude

                    LogUtils.e("地理编码结果：$lat , $lng")
                    // The geocoded coordinates are not stored in vlat and vlng. They only drive
                    // the community lookup.
                    getCommunity(lat.toString() ,lng.toString())

                }

                override fun onGetReverseGeoCodeResult(reverseGeoCodeResult: ReverseGeoCodeResult) {

                }
            })

            // 发起地理编码请求(地址->经纬度)
            geocode(GeoCodeOption().city(city).address(add))
        }
    }

    private var mGeoCoder: GeoCoder? = null // 编码

    override fun onDestroy() {
        // Nulling the field after destroy makes any later coordinateToAddress call skip through
        // the safe call.
        mGeoCoder?.destroy()
        mGeoCoder = null
        super.onDestroy()
    }


    @SuppressLint("CheckResult")
    private fun updataInfo() {
        // checkright returns the first failing message, or "" when every rule passes. A failure
        // shows a dialog with no cancel button and stops the save.
        val checkright = checkright()
        if (!TextUtils.isEmpty(checkright)) {
            CommTipDialog(mContext, checkright).apply {
                setShowCancle(false)
            }.show()
            return
        }

        val phoneString = binding.phone.text.toString()
        val name = binding.name.text.toString().trim { it <= ' ' }
        val addrss = binding.editLocation.text.toString()
        val community = binding.community.text.toString()

        val organ = binding.companyName.text.toString()

        // Falls back to 男 when no radio button is checked or its text is empty.
        var sex = findViewById<RadioButton>(binding.rbsex.checkedRadioButtonId)?.let {
            if (!TextUtils.isEmpty(it.text)) it.text.toString() else "男"
        }
        if (sex.isNullOrEmpty()) sex = "男"
        val special = binding.skilltv.text.toString()
        var zzmmString = binding.zzmm.text.toString()

        if (phoneString.isEmpty()) {
            showToast("手机号必须要填写")
            return
        }
        if (name.isEmpty()) {
            showToast("真实姓名必须要填写")
            return
        }

        if (sex.isNullOrEmpty()) {
            showToast("性别必须要填写")
            return
        }
        if (addrss.isEmpty()) {
            showToast("居住区域不能为空")
            return
        }
        if (community.isEmpty()) {
            showToast("居住社区不能为空")
            return
        }

        var params = mutableMapOf<String, Any>()
        params?.put("vid", StringUtils.getNotNullString(userBean?.vid))
        params?.put("vmobile", StringUtils.getNotNullString(phoneString))
        params?.put("vname", StringUtils.getNotNullString(name))
        // vzone always carries the stored address, while vaddress below carries the current one.
        params?.put("vzone", StringUtils.getNotNullString(userBean?.vaddress))
        params?.put("vspecialty", StringUtils.getNotNullString(special))
        params?.put("vpolitical", StringUtils.getNotNullString(zzmmString))
        params?.put("vsex", StringUtils.getNotNullString(sex))

        // A selected unit id wins. Without one, an empty unit field sends "" and a non-empty field
        // resends the stored vunit. For example, picking 暂无单位 clears both the selection and the
        // text, giving "".
        if (!TextUtils.isEmpty(selectUnitOrgId)) {
            val str = selectUnitOrgId //String字符串
            params?.put("vunit", str)
        } else {
            // 　用户没有进行选择操作的值取userBean,单位选择操作后又修改后取空时传空，未修改取userBean中的值
            params?.put("vunit", if (TextUtils.isEmpty(organ)) "" else userBean?.vunit ?: "" )
        }

        // Follows the same rule as vunit, using selectUnitName and the stored vnature.
        if (!TextUtils.isEmpty(selectUnitName)) {
            params?.put("vnature", selectUnitName)
        } else {
            params?.put("vnature", if (TextUtils.isEmpty(organ)) "" else userBean?.vnature ?: "" )
        }

        params?.put("varea", StringUtils.getNotNullString(userBean?.varea))
//        如果地址发生选择操作就赋值选择的地址，未选择则取userBean中的地址
        params?.put("vaddress", vaddress)

        // 百度坐标转换为 GPS 坐标
        LogUtils.e("转换前坐标 : lat ： $vlat lng : $vlng")
        // Coordinates are converted from BD-09 to WGS-84 and sent only when both are non-empty,
        // that is, only after a map pick.
        if (!TextUtils.isEmpty(vlat) && !TextUtils.isEmpty(vlng)) {
            val bean = PositionUtil.bd09_To_Gps84(vlat.toDouble(), vlng.toDouble())
            params?.put("lat", bean.lat)
            params?.put("lng", bean.lng)
        }
        params?.put("vcommunity", communitycode)

        LogUtils.e("params : $params")
        object : ResultCallback<String> {
            override fun complete() {
                super.complete()
            }

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
            }

            @SuppressLint("CheckResult")
            override fun result(t: String) {
                // The server string is always shown. Only a string accepted by StringUtils.isOKStr
                // counts as success.
                showToast(t)
                if (StringUtils.isOKStr(t)) {
                    // Other screens listening for "myinfo_change" are told the profile changed.
                    // The activity then opens MainActivity when it was reached through single
                    // point login, and otherwise just closes.
                    EventBus.getDefault().post(MessageEvent("myinfo_change"))
                    if (isSinglePointLogin) {
                        gotoMain()
                    } else {
                        finish()
                    }
                }
            }
        }.let {
            doHttpWork("volunteer/api/userInfo/infoEdit", params, it)
        }
    }

    private fun gotoMain() {
        startActivity(Intent(mContext, MainActivity::class.java))
        // Finishing after the start removes this screen, so back does not return to the form.
        finish()
    }


    private fun getCommunity(lat: String, lng: String) {



        var params = mutableMapOf<String, Any>()
        // A blank latitude or longitude is treated as 0.0 before the BD-09 to WGS-84 conversion.
        // The server receives the converted values as plat and plon.
        val bean = PositionUtil.bd09_To_Gps84(if (lat.isNullOrBlank()) 0.0 else lat.toDouble(), if (lng.isNullOrBlank()) 0.0 else lng.toDouble())
        params?.put("plat", bean.lat)
        params?.put("plon", bean.lng)

        LogUtils.e("params : $params")
        object : ResultCallback<MyCommunityBean> {
            override fun complete() {
                super.complete()
            }

            override fun fail(code: Int, error: String) {
                super.fail(code, error)
            }

            @SuppressLint("CheckResult")
            override fun result(info: MyCommunityBean) {
                // getright is not called here, so the label colors reflect the new community code
                // only on its next call.
                binding.community.text = info.orgName
                communitycode = info.orgId
            }
        }.let {
            doHttpWork("volunteer/api/event/getCommunityByLaLng", params, it)
        }
    }



    /**
     * Uses the same rules as checkright but only recolors. A name like 张三 (2 characters) turns
     * black, while 张 or a five-character name turns red. Both methods must be changed together to
     * keep the colors and the save check in agreement.
     */
    fun getright() {
        var red = R.color.red.getColor()
        var black = R.color.black.getColor()
        // 名称格式判断
        val nameString = binding.name.text.toString()

        if (!TextUtils.isEmpty(nameString) && nameString.length >= 2 && nameString.length <= 4) {
            binding.nametext.setTextColor(black)
            binding.name.setTextColor(black)
        } else {
            binding.nametext.setTextColor(red)
            binding.name.setTextColor(red)
        }

        // 性别选择判断
        var sex = findViewById<RadioButton>(binding.rbsex.checkedRadioButtonId)?.let {
            if (!TextUtils.isEmpty(it.text)) it.text.toString() else ""
        }
        if (TextUtils.isEmpty(sex)) {
            binding.sextext.setTextColor(red)
            binding.rbman.setTextColor(red)
            binding.rbwoman.setTextColor(red)
        } else {
            binding.sextext.setTextColor(black)
            binding.rbman.setTextColor(black)
            binding.rbwoman.setTextColor(black)
        }

        // 地址选择、判断
        if (TextUtils.isEmpty(binding.editLocation.text.toString())) {
            binding.editLocation.setTextColor(red)
            binding.addtext.setTextColor(red)
        } else {
            binding.editLocation.setTextColor(black)
            binding.addtext.setTextColor(black)
        }

        // 社区判断
        // 1、非空  2、长度 >= 10
        if (TextUtils.isEmpty(communitycode) || communitycode.length < 10) {
            binding.commtext.setTextColor(red)
            binding.community.setTextColor(red)
        } else {
            binding.commtext.setTextColor(black)
            binding.community.setTextColor(black)
        }

    }


    /**
     * Checks name, sex, address and community, in that order. It returns only the first failure
     * message, or "" when all pass.
     */
    private fun checkright(): String {
        val nameString = binding.name.text.toString()// 名称格式判断

        // 姓名字段判断
        if (TextUtils.isEmpty(nameString) || nameString.length < 2 || nameString.length > 4) {
            return "姓名不能为空且不能小于两位，不能大于四位"
        }

        // 性别选择判断
        var sex = findViewById<RadioButton>(binding.rbsex.checkedRadioButtonId)?.let {
            if (!TextUtils.isEmpty(it.text)) it.text.toString() else ""
        }
        if (TextUtils.isEmpty(sex)) {
            return "性别不能为空"
        }

        // 地址选择、判断
        if (TextUtils.isEmpty(binding.editLocation.text.toString())) {
            return "居住区域不能为空"
        }

        // 社区判断 1、非空  2、长度 >= 10
        if (TextUtils.isEmpty(communitycode)  ||  communitycode.length < 10) {
            return "居住社区不能为空，且必须归属到乡镇(街道)下属社区"
        }

        return ""
    }

    /**
     * A SubUnitEvent sets the same selection fields as a unit result with request code 1. Other
     * events are passed to the base class only.
     */
    override fun onMessageEvent(event: MessageEvent) {
        super.onMessageEvent(event)
        when (event) {
            is SubUnitEvent -> {
                selectUnitOrgId = event.unitId
                selectUnitName = event.unitName
                binding.companyName.text = selectUnitName
            }
            else -> {
            }
        }
    }

}
