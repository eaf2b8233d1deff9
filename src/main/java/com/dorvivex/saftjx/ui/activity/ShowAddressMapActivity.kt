/*
 * Shows a single address on a Baidu map. The address arrives as the "add" intent extra and is
 * geocoded to coordinates. A marker built from a layout with the address text is then drawn at
 * that point. initBundleData fills address, initData creates the geocoder, and initView starts the
 * lookup; because the geocoder calls are null-safe, nothing is looked up unless initData has
 * already run. The coordinates it stores feed the recenter button and the POI search launch.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.BitmapDescriptorFactory
import com.baidu.mapapi.map.MapStatusUpdate
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeOption
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityShowAddressMapBinding
import com.dorvivex.saftjx.utils.LogUtils

class ShowAddressMapActivity : BaseActivity() {

    private var geocoder: GeoCoder? = null
    /**
     * Stays 0.0 until a geocode succeeds, and initEvent treats 0.0 as "no position yet".
     */
    private var locationLat = 0.0
    private var locationLng = 0.0
    private var mBaiduMap: BaiduMap? = null

    // Inflates the binding through its static inflate method and sets it as the content view
    private val binding: ActivityShowAddressMapBinding by lazy {
        // The first access to binding, such as from initView, performs the inflation and the
        // setContentView call.
        val inflated = ActivityShowAddressMapBinding::class.java
                .getMethod("inflate", LayoutInflater::class.java)
                .invoke(null, layoutInflater) as ActivityShowAddressMapBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * Empty when the intent carries no "add" extra.
     */
    private var address: String = ""

    override fun initView() {
        binding.header.title.text = getString(R.string.address)
        binding.header.rightBtn.text = getString(R.string.sure)
        binding.header.rightBtn.visibility = View.GONE
        binding.header.rightImage.visibility = View.GONE

        mBaiduMap = binding.bmapView.map
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomTo(20f))
        mBaiduMap?.isMyLocationEnabled = true
        // The same string is passed as both the city and the address of the geocode request.
        coordinateToAddress(address, address)
    }

    override fun initData() {
        geocoder = GeoCoder.newInstance()
    }

    override fun initEvent() {
        binding.header.back.setOnClickListener { finish() }
        // Before a geocode result arrives, both values are 0.0, so the map is moved to 0,0.
        binding.location.setOnClickListener { moveMapToLoaction(locationLat,locationLng) }
        binding.header.rightImage.setOnClickListener {
            // Either coordinate being exactly 0.0 is read as the geocode not having finished.
            if(locationLat == 0.0 || locationLng == 0.0){
                showToast("请等待获取位置信息")
            }else {
                val intent = Intent(mContext, POISerachActivity::class.java)
                intent.putExtra("lat", locationLat)
                intent.putExtra("lng", locationLng)
                // Request code 0.
                startActivityForResult(intent, 0)
            }
        }
    }

    /**
     * 获取UI传递参数
     */
    override fun initBundleData() {
        address = intent?.getStringExtra("add") ?: ""
    }

    private fun moveMapToLoaction(lat: Double, lng: Double) {
        //构造地图状态
        val mMapStatusUpdate: MapStatusUpdate? = MapStatusUpdateFactory.newLatLng(LatLng(lat, lng))
        mBaiduMap?.animateMapStatus(mMapStatusUpdate)
        // Runs right after the animation is started, so overlays are removed while the camera
        // moves.
        mBaiduMap?.clear()
    }

    override fun onResume() {
        super.onResume()
        binding.bmapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.bmapView.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        binding.bmapView.onDestroy()
        // The geocoder must be released here, after the map view has been destroyed.
        geocoder?.destroy()
    }

    //地址转经纬度
    private fun coordinateToAddress(city: String, add: String) {
        LogUtils.e("coordinateToAddress：")
        // The listener runs asynchronously once the geocode request returns.
        val listener = object : OnGetGeoCoderResultListener{
            override fun onGetGeoCodeResult(result: GeoCodeResult) {
                // On any error the coordinates stay 0.0 and no marker is shown, so the search
                // button keeps asking the user to wait.
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return
                }
                locationLat = result.location.latitude
                locationLng = result.location.longitude
                LogUtils.e("地理编码结果：$locationLat , $locationLng")
                // Only a successful result places the marker.
                showMyLocation(locationLat, locationLng)
            }
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {

            }
        }
        geocoder?.setOnGetGeoCodeResultListener(listener)
        geocoder?.geocode(GeoCodeOption().city(city).address(add))
    }

    private fun showMyLocation(latitude: Double, longitude: Double) {
        val locData: MyLocationData = MyLocationData.Builder()
                .accuracy(0f)
                .direction(100f)
                .latitude(latitude)
                .longitude(longitude)
                .build()
        mBaiduMap?.setMyLocationData(locData)

        //显示自定义图标，用View生成一个BitmapDescriptor
        val myLocationLayout: View = layoutInflater.inflate(R.layout.address_pop_layout, null)
        val mMarkerText = myLocationLayout.findViewById<View>(R.id.marker_text) as TextView
        mMarkerText.text = address
        val descriptor = BitmapDescriptorFactory.fromView(myLocationLayout)
        // FOLLOWING keeps the map centred on the location data, and false disables direction
        // display, so the 100f direction above is not drawn.
        val config = MyLocationConfiguration(MyLocationConfiguration.LocationMode.FOLLOWING, false, descriptor)
        mBaiduMap?.setMyLocationConfiguration(config)
    }

    override fun getContentViewId() = R.layout.activity_show_address_map
}
