/*
 * Collects the address step of a registration: it reads phone, name, a value stored under "sex"
 * and password from its arguments, finds a position from device location, a map screen or a typed
 * address, and asks the server which community lies there. Every route stores address, lat and lng
 * and then calls getCommunity, which fills bean and orgIdSelectByUser, while a dialog picker can
 * set the city, county, street and community ids directly. The register button checks for an
 * address and a long enough community id, then doRegister posts everything and finishes the host
 * activity when the reply contains 成功. Location starts only once permission is held: right away in
 * initView, after the grant callback, or on return from app settings.
 */
package com.dorvivex.saftjx.ui.fragment

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.rxLifeScope
import com.baidu.location.BDLocation
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseFragment
import com.dorvivex.saftjx.bean.MyCommunityBean
import com.dorvivex.saftjx.databinding.RegisterAddressFragmentBinding
import com.dorvivex.saftjx.expansion.FragmentBindingDelegate
import com.dorvivex.saftjx.expansion.doHttpWorkEnd
import com.dorvivex.saftjx.expansion.doHttpWorkError
import com.dorvivex.saftjx.expansion.doHttpWorkStart
import com.dorvivex.saftjx.rxhttp.ResponseParser
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.ui.activity.ChooseAddressActivity
import com.dorvivex.saftjx.ui.activity.MapActivity
import com.dorvivex.saftjx.utils.DensityUtils
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.PositionUtil
import com.dorvivex.saftjx.utils.SharedPreferencesUtil
import com.dorvivex.saftjx.utils.StringUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils
import com.dorvivex.saftjx.widget.AreaLevelDialog
import com.dorvivex.saftjx.widget.CommTipDialog
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions
import rxhttp.toParser
import rxhttp.wrapper.param.RxHttp

/**
 * 注册地址信息
 */
class RegisterAddressInfoFragment : BaseFragment() {
    private val binding by FragmentBindingDelegate(RegisterAddressFragmentBinding::class.java)
    /**
     * Both fine and coarse location; hasPermissions is true only when every entry is granted.
     */
    private val pers = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )
    /**
     * Request codes that tell the map result from the manual-address result in onActivityResult;
     * the settings request code is tested first there, so these must differ from it and from each
     * other.
     */
    private val MAPRESULTCODE = 10000
    private val ADDRESSRESULTCODE = 10001
    private var phone = ""
    private var name = ""
    private var sex = ""
    private var pwd = ""
    /**
     * Last resolved position from whichever source ran most recently; lat and lng are kept as text
     * and stay empty until known, in which case getCommunity and doRegister read them as 0.0.
     */
    private var address = ""
    private var lat = ""
    private var lng = ""
    /**
     * Set either by the community dialog or by getCommunity when the server's orgId has more than
     * 10 characters; the register button needs at least 10.
     */
    private var orgIdSelectByUser = ""
    /**
     * Only the community dialog writes these three, so they keep their values across later
     * location results and, when non-empty, win over bean's ids in doRegister.
     */
    private var citySelectByUser = ""
    private var countySelectByUser = ""
    private var streetSelectByuser = ""
    private var bdLocationUtils: BDLocationUtils? = null
    /**
     * Created with the fragment and destroyed and nulled in onDestroy, after which the safe calls
     * in coordinateToAddress do nothing.
     */
    private var geocoder: GeoCoder? = GeoCoder.newInstance()
    /**
     * Last community accepted by getCommunity; while null, doRegister starts the four region ids
     * as empty strings.
     */
    private var bean: MyCommunityBean? = null

    companion object {
        /**
         * The idcard argument is stored under the "sex" key, read back into sex and sent as vsex.
         */
        fun newInstance(phone: String, name: String, idcard: String, pwd: String) =
            RegisterAddressInfoFragment().apply {
                arguments = Bundle().apply {
                    putString("phone", phone)
                    putString("name", name)
                    putString("sex", idcard)
                    putString("pwd", pwd)
                }
            }
    }

    override fun initData() {}

    override fun initHttpData() {
    }

    override fun getContentView(): View {
        return LayoutInflater.from(mContext)
            .inflate(R.layout.register_address_fragment, null)
    }

    override fun initBundleData() {
        // Missing arguments or keys leave the fields as empty strings.
        arguments?.let {
            phone = it.getString("phone") ?: ""
            name = it.getString("name") ?: ""
            sex = it.getString("sex") ?: ""
            pwd = it.getString("pwd") ?: ""
        }
        LogUtils.e("phone : ${phone}name : ${name}sex : ${sex}")
    }

    override fun initView() {
        // Without permission, the request result comes back through onRequestPermissionsResult,
        // which forwards it to onPermissionsGranted or onPermissionsDenied.
        if (EasyPermissions.hasPermissions(mContext, *pers)) requestLocation() else {
            EasyPermissions.requestPermissions(this, "需要获取您位置信息", 0, *pers)
        }
        //处理drawable
        val dp15 = DensityUtils.dp2px(mContext, 15f)
        val drawable1 = resources.getDrawable(R.drawable.fqhd_ico1, resources.newTheme())
        drawable1.setBounds(0, 0, dp15, dp15)
        binding.tiptv.setCompoundDrawables(drawable1, null, null, null)
        val drawable2 = resources.getDrawable(R.drawable.zc_icox1, resources.newTheme())
        drawable2.setBounds(0, 0, dp15, dp15)
        binding.editAddress.setCompoundDrawables(drawable2, null, null, null)
        val drawable3 = resources.getDrawable(R.drawable.zc_icox2, resources.newTheme())
        drawable3.setBounds(0, 0, dp15, dp15)
        binding.community.setCompoundDrawables(drawable3, null, null, null)
    }

    private fun requestLocation() {
        // Each call replaces the BDLocationUtils with a new one registered as a lifecycle observer,
        // so the location client follows the fragment's lifecycle.
        bdLocationUtils?.let {
            it.stopLocation()
            lifecycle.removeObserver(it)
        }
        bdLocationUtils = BDLocationUtils(mContext, resultCallback)
       lifecycle.addObserver(bdLocationUtils!!)
    }

    /**
     * Automatic route to getCommunity; fixes with an empty address string are ignored, and a later
     * fix overwrites any address chosen on the map or typed in.
     */
    private val resultCallback: BDLocationUtils.LocationResultCallback =
        object : BDLocationUtils.LocationResultCallback {
            override fun locationResult(location: BDLocation) {
                if (!TextUtils.isEmpty(location.addrStr)) {
                    binding.editAddress.setText(location.addrStr)
                    address = location.addrStr
                    lat = "" + location.latitude
                    lng = "" + location.longitude
                    getCommunity(lat, lng)
                    LogUtils.e("lat : $lat lng : $lng address : $address")
                }
            }
        }

    override fun initEvent() {
        binding.locationLl.setOnClickListener {
            val intent = Intent(mContext, MapActivity::class.java)
            startActivityForResult(intent, MAPRESULTCODE)
        }
        binding.register.setOnClickListener {
            // With no address, the dialog only offers the manual entry screen; registering waits
            // until some route has filled address.
            if (TextUtils.isEmpty(address)) {
                val dialog = CommTipDialog(mContext, "未获取到位置信息，是否手动输入?")
                dialog.setCommTipListener(object : CommTipDialog.CommTipListener {
                    override fun onConfim(isConfim: Boolean) {
                        if (isConfim) {
                            goChooseAddress()
                        }
                    }
                })
                dialog.show()
            } else {
                // For example a 12-character id goes on to doRegister, while an empty or
                // 9-character id only shows the toast.
                if (TextUtils.isEmpty(orgIdSelectByUser) || orgIdSelectByUser.length < 10) {
                    showToast("未获取到您所在地的社区信息，请手动选择社区")
                } else {
                    doRegister()
                }
            }
        }
        binding.community.setOnClickListener {
            val areaLevelDialog = AreaLevelDialog(mContext)
            areaLevelDialog.setResultCallback(object : AreaLevelDialog.ResultCallback {
                override fun onResult(data: Bundle) {
                    // Missing bundle keys become empty strings, and an empty value later leaves
                    // bean's id in place in doRegister.
                    orgIdSelectByUser = data.getString("cmId") ?: ""
                    citySelectByUser = data.getString("cId") ?: ""; countySelectByUser = data.getString("aId") ?: ""; streetSelectByuser = data.getString("sId") ?: ""
                    val orgNameSelectByUser = data.getString("cmName")
                    LogUtils.e("orgNameSelectByUser : $orgNameSelectByUser orgIdSelectByUser : $orgIdSelectByUser")
                    binding.community.setText(data.getString("pName") + data.getString("cName") + data.getString("aName") + data.getString("sName") + orgNameSelectByUser)
                }
            })
            areaLevelDialog.showDialog(null)
        }
        binding.edit.setOnClickListener {
            LogUtils.e("address : " + binding.editAddress.text.toString())
            goChooseAddress()
        }
    }

    private fun goChooseAddress() {
        val intent = Intent(mContext, ChooseAddressActivity::class.java)
        startActivityForResult(intent, ADDRESSRESULTCODE)
    }

    /**
     * 上传注册
     */
    private fun doRegister() {
        // Form fields for the register call; the password goes into the request but not into the
        // log below.
        val httpParams: MutableMap<String, Any?> = mutableMapOf("telephone" to phone)
        httpParams["vname"] = name
        httpParams["vsex"] = sex
        httpParams["password"] = pwd
        httpParams["vaddress"] = address
        //百度坐标转84坐标系
        val latD = if (!TextUtils.isEmpty(lat)) lat!!.toDouble() else 0.0
        val lngD = if (!TextUtils.isEmpty(lng)) lng!!.toDouble() else 0.0
        LogUtils.e("转换前坐标 : lat ： $lat lng : $lng")
        val gps = PositionUtil.bd09_To_Gps84(latD, lngD)
        httpParams["lat"] = gps.lat
        httpParams["lng"] = gps.lng
        // Region ids start from the server's community and are then replaced field by field: for
        // example bean.cityId "A" with citySelectByUser empty sends vcity "A", while a picked city
        // sends the picked id.
        if (bean != null) {
            httpParams["vcity"] = StringUtils.getNotNullString(bean?.cityId)
            httpParams["vcounty"] = StringUtils.getNotNullString(bean?.countryId)
            httpParams["vstreet"] = StringUtils.getNotNullString(bean?.streetId)
            httpParams["vcommunity"] = StringUtils.getNotNullString(bean?.orgId)
        } else {
            httpParams["vcity"] = ""
            httpParams["vcounty"] = ""
            httpParams["vstreet"] = ""
            httpParams["vcommunity"] = ""
        }
        //以下参数以用户选择的社区为主
        if (!TextUtils.isEmpty(citySelectByUser)) {
            httpParams["vcity"] = citySelectByUser
        }
        if (!TextUtils.isEmpty(countySelectByUser)) {
            httpParams["vcounty"] = countySelectByUser
        }
        if (!TextUtils.isEmpty(streetSelectByuser)) {
            httpParams["vstreet"] = streetSelectByuser
        }
        if (!TextUtils.isEmpty(orgIdSelectByUser)) {
            httpParams["vcommunity"] = orgIdSelectByUser
        }
        // Subtracting the "password" key gives a copy of the map without it, so the password is
        // not written to the log.
        LogUtils.e("params : ${httpParams - "password"}")
        // Used for the normal reply and also passed to the error and end helpers; any reply text
        // is shown, and one containing 成功 saves the phone under phone_key and closes the host
        // activity.
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                showToast("" + t)
                if (t.contains("成功")) {
                    SharedPreferencesUtil.putString(mContext, "phone_key", phone)
                    activity?.finish()
                }
            }
        }
        // The block awaits the form post parsed as a String and hands it to callback; failure,
        // start and end are handled by the doHttpWork helpers.
        rxLifeScope.launch({
            val t = RxHttp.postForm("volunteer/api/userInfo/register")
                .addAll(httpParams).toParser(object : ResponseParser<String>() {}).await()
            callback.result(t)
        }, doHttpWorkError(
            this,
            true,
            callback
        ),
            doHttpWorkStart(this, true),
            doHttpWorkEnd(this, callback)
        )
    }

    /**
     * 获取社区信息
     */
    private fun getCommunity(lati: String?, lngi: String?) {
        //百度坐标转84坐标系
        val httpParams = mutableMapOf<String, String>()
        // Same empty-to-0.0 rule as doRegister; the converted point is sent as plon and plat text.
        val latD = if (!TextUtils.isEmpty(lati)) lati!!.toDouble() else 0.0
        val lngD = if (!TextUtils.isEmpty(lngi)) lngi!!.toDouble() else 0.0
        LogUtils.e("转换前坐标 : lat ： $lati lng : $lngi")
        val gps = PositionUtil.bd09_To_Gps84(latD, lngD)
        httpParams["plon"] = "" + gps.lng
        httpParams["plat"] = "" + gps.lat
        LogUtils.e("params : $httpParams")
        val callback = object : ResultCallback<MyCommunityBean> {
            override fun result(t: MyCommunityBean) {
                // Display text joins city, county, street and community names with nothing between
                // them.
                val sb = StringBuilder()
                sb.append(StringUtils.getNotNullString(t?.cityName))
                sb.append(StringUtils.getNotNullString(t?.countryName))
                sb.append(StringUtils.getNotNullString(t?.streetName))
                sb.append(StringUtils.getNotNullString(t?.orgName))
                // Only an orgId of 11 or more characters is accepted; otherwise the failure text
                // is shown and the earlier orgIdSelectByUser and bean stay as they were.
                if (t.orgId.length > 10) {
                    binding.community.setText("" + sb.toString())
                    orgIdSelectByUser = t.orgId
                    bean = t
                } else {
                    binding.community.setText("社区获取失败")
                }
            }
        }
        // Each call launches its own request, so two quick location results can both arrive and
        // the later reply wins.
        rxLifeScope.launch({
            val t = RxHttp.postForm("volunteer/api/event/getCommunityByLaLng").addAll(httpParams)
                .toParser(object : ResponseParser<MyCommunityBean>() {}).await()
            callback.result(t)
        }, doHttpWorkError(
            this,
            true,
            callback
        ),
            doHttpWorkStart(this, true),
            doHttpWorkEnd(this, callback)
        )
    }

    /**
     * 拿到结果后根据城市和详细地址完成网络请求
     */
    private fun coordinateToAddress(city: String, add: String) {
        // Turns a typed address into coordinates with the Baidu GeoCoder, then feeds them through
        // the same getCommunity path as the other routes.
        LogUtils.e("coordinateToAddress：")
        val listener: OnGetGeoCoderResultListener = object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult) {
                // On a null result or any geocoding error it returns quietly, leaving lat and lng
                // from the previous source.
                if (result == null || result!!.error !== SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                val lat = result!!.getLocation()!!.latitude
                val lng = result!!.getLocation()!!.longitude
                LogUtils.e("地理编码结果：" + lat + " , " + lng)
                // The fragment's fields are named explicitly because the local lat and lng hide
                // them.
                this@RegisterAddressInfoFragment.lat = "" + lat; this@RegisterAddressInfoFragment.lng = "" + lng
                getCommunity("" + lat, "" + lng)
            }

            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {}
        }
        // The listener is set before geocode so the asynchronous result reaches this call's
        // listener; each call replaces the previous one.
        geocoder?.setOnGetGeoCodeResultListener(listener)
        geocoder?.geocode(GeoCodeOption().city(city).address(add))
    }

    /**
     * 来自权限设置、地图或地址输入页的结果
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        //来自权限设置界面
        if (requestCode == AppSettingsDialog.DEFAULT_SETTINGS_REQ_CODE) {
            val has = EasyPermissions.hasPermissions(mContext, *pers)
            LogUtils.e(if (has) "权限被开启" else "未授予权限")
            if (has) requestLocation()
        } else if (requestCode == MAPRESULTCODE) {
            //来自地图页
            data?.let {
                // The map screen returns address, lat and lng together, so getCommunity can run at
                // once without geocoding.
                val addr = it.getStringExtra("address") ?: ""
                binding.editAddress.setText(addr)
                address = addr
                lat = it.getStringExtra("lat") ?: ""
                lng = it.getStringExtra("lng") ?: ""
                getCommunity(lat, lng)
                LogUtils.e("lat : $lat lng : $lng address : $addr")
            }
        } else if (requestCode == ADDRESSRESULTCODE) {//来自手动输入地址页
            data?.let {
                val result = it.getStringExtra("address") ?: ""
                LogUtils.e("result : $result")
                binding.editAddress.setText(result)
                address = result
                // The typed text is passed as both the city and the address, and coordinates come
                // only from the geocoding result.
                coordinateToAddress(result, result)
            }
        }
    }

    //权限代理
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("onRequestPermissionsResult")
        // Forwarding to EasyPermissions is what makes it call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    /**
     * 权限申请结果处理
     */
    override fun onPermissionsGranted(requestCode: Int, list: List<String>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")
        // Starts location whenever this callback reports granted permissions, replacing any
        // earlier location client.
        requestLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")
        // Only a permanent denial opens the settings dialog, whose return is rechecked in
        // onActivityResult; after a plain denial, the map and manual entry routes still work.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, list)) {
            AppSettingsDialog.Builder(this)
                .setTitle("权限申请")
                .setRationale("需要获取您的位置信息来确定所在社区，是否去设置中开启?")
                .build()
                .show()
        }
    }

    override fun onDestroy() {
        // The geocoder is released before super and nulled so any later geocoding call is skipped.
        geocoder?.destroy()
        geocoder = null
        super.onDestroy()
    }

}
