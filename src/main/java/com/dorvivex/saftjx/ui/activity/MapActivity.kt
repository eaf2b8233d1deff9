/*
 * Lets the user pick a place on a Baidu map and returns it to the calling screen as string extras:
 * country, province, city, area, street, address, lat and lng. initView creates the map and the
 * nearby-place list, and initEvent then attaches listeners to mBaiduMap, which is still null until
 * initView has run. Loading the map starts a device location fix, and dragging the map, the first
 * render, tapping a list row and a search result each reverse-geocode a point through
 * coordinateToAddress. The geocoder callback refills the shared poiList and the address fields
 * that the confirm button sends back.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.baidu.location.BDLocation
import com.baidu.mapapi.map.BaiduMap
import com.baidu.mapapi.map.MapStatusUpdateFactory
import com.baidu.mapapi.map.MyLocationConfiguration
import com.baidu.mapapi.map.MyLocationData
import com.baidu.mapapi.model.LatLng
import com.baidu.mapapi.search.core.PoiInfo
import com.baidu.mapapi.search.core.SearchResult
import com.baidu.mapapi.search.geocode.GeoCodeResult
import com.baidu.mapapi.search.geocode.GeoCoder
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.databinding.ActivityMapBinding
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils
import com.zhy.adapter.recyclerview.CommonAdapter
import com.zhy.adapter.recyclerview.base.ViewHolder

/**
 * @description: 地图位置选择
 */
class MapActivity : BaseActivity() {

    /**
     * The first access inflates the layout and also sets it as the content view, so reading
     * binding is what shows the screen.
     */
    private val binding: ActivityMapBinding by lazy {
        ActivityMapBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var mBaiduMap: BaiduMap? = null

    private var bdLocationUtils: BDLocationUtils? = null

    private var geocoder: GeoCoder? = null

    /**
     * When true, the next reverse-geocode result that refreshes the list also schedules one
     * delayed re-centre on the geocoded point; it is set back to true after a search result.
     */
    private var needHanderJob: Boolean = true

    /**
     * Makes the render callback geocode the map centre only on the first render.
     */
    private var isfristRender: Boolean = true

    private var country = ""
    private var province = ""
    private var city  = ""
    private var area  = ""
    private var street  = ""
    private var address = ""
    private var lat = ""
    private var lng  = ""
    /**
     * These hold the device fix, and 0.0 in either one is read as no fix yet; lat and lng above
     * are the strings for the chosen point that is sent back.
     */
    private  var  locationLng = 0.0
    private  var  locationLat = 0.0
    private val handler = Handler()

    private val poiList: ArrayList<PoiInfo> = ArrayList()
    private var mCenterLatLng: LatLng? = null
    var adapter: CommonAdapter<PoiInfo>? = null
    /**
     * Index of the checked list row; row 0 is the synthetic current-position entry that the
     * geocoder callback puts at the head of the list.
     */
    var selected = 0

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        binding.header.rightBtn.setOnClickListener {
            // Confirming is blocked until some step has filled address, whether the location fix,
            // a geocode or a row tap.
            if(TextUtils.isEmpty(address)){
                showToast("地址不能为空")
                return@setOnClickListener
            }
            val intent = Intent()
            intent.putExtra("country",country)
            intent.putExtra("province",province)
            intent.putExtra("city",city)
            intent.putExtra("area",area)
            intent.putExtra("street",street)
            intent.putExtra("address",address)
            intent.putExtra("lat",lat)
            intent.putExtra("lng",lng)
            // The caller receives result code 0 together with the string extras.
            setResult(0,intent)
            finish()
        }

        //获取定位中心位置
        mBaiduMap?.setOnMapLoadedCallback {
            requestLocation()
        }

        //bmapView拖动监听
        mBaiduMap?.setOnMapTouchListener {
            // A press resets the check to row 0, and the release geocodes the new map centre with
            // a list refresh, so after a drag the head row marks the dragged-to point.
            when(it.action){
                 MotionEvent.ACTION_DOWN->{
                     selected = 0
                 }
                 MotionEvent.ACTION_UP->{
                     mCenterLatLng = mBaiduMap?.mapStatus?.target;
                     mCenterLatLng?.let {
                         getAddressData(it,true)
                     }

                 }
            }
        }


        // The callback runs on every render, but the flag lets only the first one geocode the
        // initial centre.
        mBaiduMap?.setOnMapRenderCallbadk {
            if(!isfristRender){
                return@setOnMapRenderCallbadk
            }
            isfristRender = false
            mCenterLatLng = mBaiduMap?.mapStatus?.target;
            mCenterLatLng?.let {
                getAddressData(it,true)
            }
        }

        binding.location.setOnClickListener {
            moveMapToLoaction(locationLat,locationLng,true)
        }

        binding.header.rightImage.setOnClickListener {
            // Searching needs a device fix, because the fix coordinates are passed to the search
            // screen as its centre.
            if(locationLat == 0.0 || locationLng == 0.0){
                showToast("请等待获取位置信息")
                return@setOnClickListener
            }
            val intent = Intent(mContext ,POISerachActivity::class.java)
            intent.putExtra("lat",locationLat)
            intent.putExtra("lng",locationLng)
            // Request code 0 is the value that onActivityResult checks for.
            startActivityForResult(intent,0)
        }
    }

    override fun initView() {
        binding.load.showLoading()
        binding.header.title.text = getString(R.string.location_address)
        binding.header.rightBtn.text = getString(R.string.sure)
        binding.header.rightBtn.visibility = View.VISIBLE
        binding.header.rightImage.visibility = View.VISIBLE
        mBaiduMap = binding!!.bmapView.map
        mBaiduMap?.setMapStatus(MapStatusUpdateFactory.zoomTo(20f)) //设置缩放级别
        mBaiduMap?.isMyLocationEnabled = true //开启定位图层
        binding.recycler.itemAnimator = DefaultItemAnimator()
        binding.recycler.layoutManager = LinearLayoutManager(mContext)
        adapter = object:CommonAdapter<PoiInfo>(mContext,R.layout.location_item,poiList){
            override fun convert(holder: ViewHolder, o: PoiInfo, position: Int) {
                holder.setText(R.id.unit,o.name)
                holder.setText(R.id.address,o.address)
                // Only the row whose index equals selected shows the check mark.
                if(position == selected)
                    holder.setVisible(R.id.location_check,true)
                else
                    holder.setVisible(R.id.location_check,false)

                // A tap re-centres on the place, refreshes the check marks and geocodes with
                // changeData false, so the list stays while the region fields and lat/lng follow
                // the place. For example, name "Park" with address "No.1 Road" gives "No.1
                // Road(Park)", but row 0 uses its name alone because that name already holds the
                // full address.
                holder.setOnClickListener(R.id.location_item){
                    selected = position
                    val update = MapStatusUpdateFactory.newLatLng(o.location)
                    mBaiduMap?.animateMapStatus(update)
                    mBaiduMap?.clear()
                    this.notifyDataSetChanged()
                    getAddressData(o.location,false)
                    address = if(position == 0) o.name else o.address + "(" + o.name + ")"
                }
            }
        }
        binding.recycler.adapter = adapter
    }


    override fun initBundleData() {

    }

    override fun initData() {
        //创建geocoder实例
        geocoder = GeoCoder.newInstance()
    }

    override fun getContentViewId(): Int {
        return R.layout.activity_map
    }

     /**
      * Animates the map to the point and clears its overlays; needGetAddress geocodes the point
      * and rebuilds the list.
      */
     fun moveMapToLoaction(lat:Double,lng:Double,needGetAddress:Boolean){
         val location = LatLng(lat,lng)
         val status = MapStatusUpdateFactory.newLatLng(location)
         mBaiduMap?.animateMapStatus(status);
         mBaiduMap?.clear()
         if(needGetAddress) getAddressData(location, true)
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
        // Drops any pending delayed re-centre so it cannot run after the map view is destroyed.
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
        binding.bmapView.onDestroy()
        geocoder?.destroy()
    }


    private fun requestLocation(){
        // Runs on each map load and registers the utility as a lifecycle observer, which delivers
        // fixes to resultCallback.
        bdLocationUtils = BDLocationUtils(mContext,resultCallback)
        lifecycle.addObserver(bdLocationUtils!!)
    }

     /**
      * Fills every returned field from the device fix, so confirming before any geocode sends the
      * fix itself, and shows the location marker in following mode.
      */
     private val resultCallback = object : BDLocationUtils.LocationResultCallback {
        override fun locationResult(location: BDLocation) {
            address = location.getAddrStr()
             country = location.country
            province = location.province
            area = location.district
            street = location.street
            city  = location.city
             lat = "${location.latitude}"
             lng = "${location.longitude}"
            locationLat = location.latitude
            locationLng = location.longitude
            val locData = MyLocationData.Builder()
                .accuracy(0f)// 设置定位数据的精度信息，单位：米
                .direction(100f) // 此处设置开发者获取到的方向信息，顺时针0-360
                .latitude(location.latitude)
                .longitude(location.longitude).build()
            mBaiduMap?.setMyLocationData(locData)
            val mCurrentMode = MyLocationConfiguration.LocationMode.FOLLOWING
            val config = MyLocationConfiguration(mCurrentMode, false, null)
            mBaiduMap?.setMyLocationConfiguration(config)
        }
    }


     fun getAddressData(latlng:LatLng,changeData:Boolean){
        coordinateToAddress(latlng,changeData)
    }

    /**
     * The geocoder is shared and its listener is replaced on each call, so results are handled by
     * the listener from the latest call; the result arrives asynchronously.
     */
    private fun coordinateToAddress(ptCenter: LatLng,changeData:Boolean) {
        val listener1 = object : OnGetGeoCoderResultListener {
            override fun onGetGeoCodeResult(result: GeoCodeResult) {
            }
            override fun onGetReverseGeoCodeResult(result: ReverseGeoCodeResult) {
                // The loading view is hidden even when the lookup fails, and a failed lookup
                // leaves every field unchanged.
                binding.load.showContent()
                if (result.error != SearchResult.ERRORNO.NO_ERROR) {
                    return//检索失败或者请求非法
                }
                // This local list shadows the field and is copied into it only when changeData is
                // set.
                val poiList: MutableList<PoiInfo> = result.poiList ?: ArrayList()
                if(changeData){
                    val poiInfo = PoiInfo()
                    poiInfo.location = result.location
                    poiInfo.name = result.address
                    poiInfo.address = "[当前位置]"
                    // The head entry stores the full address as its name and a current-position
                    // label as its address, which is why a tap on row 0 uses the name alone.
                    poiList.add(0,poiInfo)
                    address = result.address
                    if(needHanderJob){
                        // One second later this moves the map to the geocoded point without
                        // geocoding again.
                        handler.postDelayed(Runnable {
                            moveMapToLoaction(poiInfo.location.latitude,poiInfo.location.longitude,false)
                        },1000)
                        needHanderJob = false
                    }
                    if(poiList.size > 0){
                        // The contents are replaced in place because the adapter holds a reference
                        // to this same list object.
                        this@MapActivity.poiList.clear()
                        this@MapActivity.poiList.addAll(poiList)
                        adapter?.notifyDataSetChanged()
                    }
                    LogUtils.e("加上当前位置，poiList ： ${this@MapActivity.poiList.size}个")
                }
                // The region fields and coordinates are updated whether or not the list was
                // rebuilt.
                country = result.addressDetail.countryName
                city = result.addressDetail.city
                province = result.addressDetail.province
                area = result.addressDetail.district
                street = result.addressDetail.street
                lat = "${result.location.latitude}"
                lng = "${result.location.longitude}"

                LogUtils.e("onGetReverseGeoCodeResult  : $country$province$city$street$area" + " detailAddress : $address")
            }
        }
        geocoder?.setOnGetGeoCodeResultListener(listener1)
        geocoder?.reverseGeoCode(ReverseGeoCodeOption().location(ptCenter))
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A search result resets the check to row 0, allows one more delayed re-centre and
        // geocodes the chosen point with a list refresh; a missing coordinate defaults to 0.0.
        if(requestCode == 0 && data != null){
             selected = 0
             val  lat = data.getDoubleExtra("lat",0.0)
             val  lng = data.getDoubleExtra("lng",0.0)
            needHanderJob = true
            moveMapToLoaction(lat,lng,true)
        }
    }

}
