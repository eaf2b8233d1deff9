/*
 * A city picker that loads a city list from the city.json asset, shows it in a ListView under two
 * header rows (hot, then located city), and returns the chosen name and code to the caller with
 * result code 1 before finishing. A side letter bar jumps to pinyin groups through alphaIndexer
 * and sections, which the adapter builds, and briefly shows a floating overlay letter added
 * straight to the window. After location permission is granted, a location helper reports the
 * current city, whose code is looked up in cityMap. setAdapter reads cityBeans, so initData must
 * have filled it before initView runs.
 */
package com.dorvivex.saftjx.ui.activity

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.AdapterView
import android.widget.BaseAdapter
import android.widget.TextView
import com.baidu.location.BDLocation
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.CityBean
import com.dorvivex.saftjx.databinding.ActivityCityListBinding
import com.dorvivex.saftjx.databinding.CityLocateLayoutBinding
import com.dorvivex.saftjx.databinding.PublicCityhotHeaderPaddingBlankBinding
import com.dorvivex.saftjx.utils.LogUtils
import com.dorvivex.saftjx.utils.location.BDLocationUtils
import com.dorvivex.saftjx.widget.LetterListView
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import java.lang.reflect.Type
import java.util.LinkedHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

class CityListActivity : BaseActivity() {

    // 通过反射调用 inflate 创建绑定，并设置为内容视图
    val binding: ActivityCityListBinding by lazy {
        // The first read of binding inflates the layout and also makes it the content view, so the
        // first access decides when the view is set.
        val inflated = ActivityCityListBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityCityListBinding
        setContentView(inflated.root)
        inflated
    }

    /**
     * 城市列表
     */
    private var cityBeans: List<CityBean>? = null
    private var adapter: BaseAdapter? = null
    /**
     * Inflated with cityList as the parent only for layout params and without attaching; initView
     * adds both as list header views.
     */
    private val hotBinding: PublicCityhotHeaderPaddingBlankBinding by lazy {
        PublicCityhotHeaderPaddingBlankBinding.inflate(
            layoutInflater,
            binding.cityList,
            false
        )
    }
    private val cityBinding: CityLocateLayoutBinding by lazy {
        CityLocateLayoutBinding.inflate(
            layoutInflater,
            binding.cityList,
            false
        )
    }

    /**
     * Stays empty until a location result with a city arrives, and the locate header ignores
     * clicks while it is empty.
     */
    private var locationCity = ""
    private var locationCode = ""
    /**
     * Maps city names from string resources to codes; the location result is looked up here by its
     * exact city text.
     */
    private val cityMap = mutableMapOf<String, String>()

    override fun getContentViewId(): Int {
        return R.layout.activity_city_list
    }

    override fun initBundleData() {

    }

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
        binding!!.letter.setOnTouchingLetterChangedListener(object : LetterListView.OnTouchingLetterChangedListener{

            override fun onTouchingLetterChanged(s: String) {
                if (alphaIndexer != null) {
                    // Values are list-section positions: 0 for the location entry and i + 1 for
                    // the first city at index i of each pinyin group.
                    val position = alphaIndexer!![s]
                    if (position != null) {
                        val pos = position.toInt()
                        // Position 0 scrolls to the top (the hot header); otherwise pos + 1 turns
                        // the 1-based city index into a ListView position past both headers, e.g.
                        // a group starting at city 3 has pos 4 and selects row 5 = 3 + 2.
                        binding!!.cityList.setSelection(if (pos == 0) 0 else pos + 1) // 指定选中项
                        if (pos > 0) {
                            if (overlay != null) {
                                // sections shares alphaIndexer's numbering, so sections[pos] is
                                // the letter of the group just selected.
                                overlay!!.text = sections?.get(pos)
                            }
                            if (overlay != null) {
                                overlay!!.visibility = View.VISIBLE
                            }
                            // Cancelling the earlier hide job keeps the overlay visible while the
                            // user keeps moving along the bar; only the last touch's 1500 ms timer
                            // hides it.
                            hideJob?.cancel()
                            hideJob = CoroutineScope(Dispatchers.Main + Job()).launch {
                                delay(1500)
                                if (overlay != null) {
                                    overlay!!.visibility = View.GONE
                                }
                            }
                        }
                    }
                }
            }
        })

        // Returns the located city with its code, which is empty when the city is not a key of
        // cityMap.
        cityBinding.location.setOnClickListener {
            if (!TextUtils.isEmpty(locationCity)) {
                val data = Intent()
                data.putExtra("city", locationCity)
                data.putExtra("code", locationCode)
                setResult(1, data)
                finish()
            }
        }

        binding.cityList.setOnItemClickListener(object : AdapterView.OnItemClickListener {
            override fun onItemClick(
                parent: AdapterView<*>?,
                view: View?,
                position: Int,
                id: Long
            ) {
                // The list has two header views (hot, then locate), which pick no city, so row 2 is
                // city 0; the index is clamped to the last city, e.g. position 5 gives city 3.
                if (position - 2 < 0) return
                val index = if (position-2>= cityBeans?.size ?:0) ((cityBeans?.size ?:0) - 1) else position-2
                val city = cityBeans?.get(index)
                // 城市列表
                val data = Intent()
                data.putExtra("city", city?.name) // 城市名字
                // orgId comes from the JSON entry and is what the caller receives under "code".
                data.putExtra("code", city?.orgId) // 城市编码
                setResult(1, data)
                finish()
            }
        })

    }

    override fun initData() {
        cityBeans = getCitys()
        // Keys are resource strings, so they match location.city only when the resource text
        // equals the name reported by the location service.
        cityMap[getString(R.string.jiangxisheng)] = "36"
        cityMap[getString(R.string.nanchangshi)] = "3601"
        cityMap[getString(R.string.jingdezhenshi)] = "3602"
        cityMap[getString(R.string.pingxiangshi)] = "3603"
        cityMap[getString(R.string.jiujiangshi)] = "3604"
        cityMap[getString(R.string.xinyushi)] = "3605"
        cityMap[getString(R.string.yingtanshi)] = "3606"
        cityMap[getString(R.string.ganzhoushi)] = "3607"
        cityMap[getString(R.string.jianshi)] = "3608"
        cityMap[getString(R.string.yichunshi)] = "3609"
        cityMap[getString(R.string.fuzhoushi)] = "3610"
        cityMap[getString(R.string.shangraoshi)] = "3611"
    }

    override fun initView() {
        binding.header.title.text = getString(R.string.city_select)

        // Header order gives the offset of 2 used by the item click and letter-bar handlers: hot
        // is position 0 and locate is position 1.
        binding.cityList.addHeaderView(hotBinding.root)

        // 定位位置更新
        binding.cityList.addHeaderView(cityBinding.root)

        /** 初始化字母导航 */
        initOverlay()

        // 更新城市列表
        setAdapter(cityBeans)

        // When permission is missing, the result arrives through onRequestPermissionsResult, and
        // EasyPermissions then calls onPermissionsGranted, which starts location.
        if(EasyPermissions.hasPermissions(getMContext(),*pers)){
            requestLocation()
        }else{
            EasyPermissions.requestPermissions(this,getString(R.string.need_get_address),0, *pers)
        }

    }

    private var bdLocationUtils:BDLocationUtils? = null

    private fun requestLocation(){
        // As a lifecycle observer the helper follows the activity's lifecycle, and any city it
        // finds arrives in resultCallback.
        bdLocationUtils = BDLocationUtils(getMContext(), resultCallback)
        // 这里注册 一下,这样就可以 监听 activity流程变化 来自动做一些事
        lifecycle.addObserver(bdLocationUtils!!)
    }

    private val pers = arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Joins the file's lines into one string, dropping line breaks, then Gson parses it as a list
     * of CityBean; an IOException is only printed and parsing goes on with whatever text was read.
     */
    private fun getCitys(): List<CityBean> {
        val sb = StringBuilder()

        try {
            // 使用BufferedReader读取assets文件夹下的文件内容
            BufferedReader(InputStreamReader(assets.open("city.json"))).use { reader ->
                var line: String?
                while (reader.readLine().also { line = it } != null) {
                    sb.append(line)
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }

        val gson = Gson()
        // The TypeToken subclass keeps the generic element type, so Gson builds CityBean objects
        // instead of untyped maps.
        val type: Type = object : TypeToken<List<CityBean?>?>() {}.type
        val list: List<CityBean> = gson.fromJson(sb.toString(), type)
        return list
    }

    private var sections: Array<String?>? = null /* 存放存在的汉语拼音首字母 */
    var alphaIndexer: MutableMap<String, Int>? = null  /* 存放存在的汉语拼音首字母和与之对应的列表位置 */
    private var overlay: TextView? = null /* 浮动的字母*/
    private var hideJob: Job? = null

    /** 初始化字母导航 */
    private fun initOverlay() {
        val inflater = LayoutInflater.from(this)
        // Inflated without a parent because it goes straight onto the window; the not-touchable
        // and not-focusable flags let touches pass through to the list below, and onDestroy
        // removes it.
        overlay = inflater.inflate(R.layout.overlay, null) as TextView
        overlay!!.visibility = View.INVISIBLE
        val lp =
            WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE or WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT)
        windowManager?.addView(overlay, lp)
    }

    private val resultCallback = object : BDLocationUtils.LocationResultCallback{
        override fun locationResult(location: BDLocation) {
            // Results with no city are ignored, so the locate header keeps its progress indicator
            // until a city arrives.
            if(!TextUtils.isEmpty(location.city)){
                locationCity = location.city
                locationCode = cityMap[locationCity] ?: ""
                cityBinding.cityLocatingProgress.visibility = View.GONE
                cityBinding.cityLocateState.visibility = View.VISIBLE
                cityBinding.cityLocateState.text = locationCity
                LogUtils.e("--------------------------------------------------------定位成功：${location.city}")
            }
        }
    }

    /** 设置数据适配器  */
    private fun setAdapter(list: List<CityBean>?) {
        if (list != null) {
            adapter = ListAdapter(this, list)
            binding.cityList.adapter = adapter
        }
    }

    /**
     * Building this adapter also replaces the activity's alphaIndexer and sections, so the letter
     * bar always follows the list that was last set.
     */
    private inner class ListAdapter(context: Context, private val list: List<CityBean>) :
        BaseAdapter() {
        private val inflater: LayoutInflater

        init {
            // 第一个参数 “位置” 放在列表的第一位，不管数据有多少随机应变
            val locationStr = getString(R.string.location)
            this@CityListActivity.alphaIndexer = LinkedHashMap<String, Int>()
            // One slot per city plus the location slot; a slot gets a letter only where a new
            // group starts, e.g. pinyin [A, A, B] gives alphaIndexer {location:0, A:1, B:3} and
            // sections [location, A, null, B].
            this@CityListActivity.sections = arrayOfNulls<String>(list.size + 1)
            alphaIndexer!![locationStr] = 0
            sections!![0] = locationStr

            for (i in list.indices) {
                val currentStr = list[i].simplepinyin
                val previewStr =
                    (if ((i - 1) >= 0) list[i - 1].simplepinyin else " ")
                if (previewStr != currentStr) {
                    val name = list[i].simplepinyin
                    // If the same pinyin appears again in a later, non-adjacent run, that later
                    // run's position overwrites the earlier one.
                    alphaIndexer!![name] = i + 1
                    sections!![i + 1] = name
                }
            }
            this.inflater = LayoutInflater.from(context)
        }

        /**
         * Only cities are counted; the ListView adds its two headers itself, which is why click
         * positions are shifted by 2.
         */
        override fun getCount(): Int {
            return list.size
        }

        override fun getItem(position: Int): Any {
            return list[position]
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val target = inflater.inflate(R.layout.public_cityhot_item, null)
            val tvInfo: TextView? =
                target.findViewById<View?>(R.id.public_cityhot_item_textview) as TextView
            val alpha: TextView? = target.findViewById<View?>(R.id.alpha) as TextView
            if (tvInfo != null) {
                tvInfo.text = list[position].name
            }

            // 根据position获取拼音简写，与上一项不同时显示分组字母
            val currentStr = list[position].simplepinyin
            val previewStr =
                if ((position - 1) >= 0) list[position - 1].simplepinyin else " "

            // This is the same adjacent-row comparison the constructor uses, so a group letter
            // shows exactly on the rows that alphaIndexer points to.
            if (previewStr != currentStr) {
                if (alpha != null) {
                    alpha.visibility = View.VISIBLE
                }
                if (alpha != null) {
                    alpha.text = currentStr
                }
            } else {
                if (alpha != null) {
                    alpha.visibility = View.GONE
                }
            }
            return target
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the addView in initOverlay; the overlay belongs to the window, not to the
        // activity's view tree.
        windowManager?.removeView(overlay)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        LogUtils.e("onRequestPermissionsResult")
        // Passing the result to EasyPermissions makes it call onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode,permissions,grantResults,this)
    }

    override fun onPermissionsGranted(requestCode: Int, list: List<String?>) {
        super.onPermissionsGranted(requestCode, list)
        LogUtils.e("权限申请成功 list : $list")
        requestLocation()
    }

    override fun onPermissionsDenied(requestCode: Int, list: List<String?>) {
        super.onPermissionsDenied(requestCode, list)
        LogUtils.e("权限申请失败 list : $list")
        // Only a permanent denial offers the settings dialog; after a plain denial nothing else
        // happens and no location is requested.
        if(EasyPermissions.somePermissionPermanentlyDenied(this,list)){
            AppSettingsDialog.Builder(this)
                .setTitle("权限申请")
                .setRationale("需要获取您的位置信息来确定所在社区，是否去设置中开启?")
                .build().show()
        }
    }

}
