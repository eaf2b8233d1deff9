/*
 * Configures process-wide libraries once, when the app process starts. The init block sets the
 * SmartRefreshLayout defaults before onCreate runs. onCreate then stores the application context
 * and disk cache path in the companion object and registers a network callback. It also sets up
 * the Baidu map SDK with BD09LL coordinates, the Glide loader for NineGridView, Bugly upgrade
 * checks and RxHttp. Both companion fields are lateinit, so reading them before onCreate throws
 * UninitializedPropertyAccessException.
 */
package com.dorvivex.saftjx.appliction

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.ConnectivityManager
import android.widget.ImageView
import com.baidu.mapapi.CoordType
import com.baidu.mapapi.SDKInitializer
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.utils.CommonUtil
import com.dorvivex.saftjx.utils.DateUtils
import com.dorvivex.saftjx.utils.EncyUtils
import com.dorvivex.saftjx.utils.NetworkCallbackImpl
import com.lzy.ninegrid.NineGridView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.footer.ClassicsFooter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.tencent.bugly.Bugly
import com.tencent.bugly.beta.Beta
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import rxhttp.wrapper.param.RxHttp

class SafeJxApplication : Application() {

    companion object {
        lateinit var context: Context
        //地址缓存
        lateinit var cacheDir: String
    }

    /**
     * An init block runs during construction, before onCreate, so the header and footer creators
     * are in place before any SmartRefreshLayout is inflated.
     */
    init {
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, layout -> ClassicsHeader(context) }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout -> ClassicsFooter(context).setDrawableSize(20f) }
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned first because the cache path lookup on the next line reads this companion
        // field.
        context = this

        // The Companion prefix is needed because the Application itself has getCacheDir(), which a
        // bare cacheDir would resolve to, and that property is a read-only File.
        Companion.cacheDir = CommonUtil.getDiskCachePath(context)

        networkWatcher()

        //init bmapApiKey
        SDKInitializer.initialize(this)
        //设置使用的坐标类型
        SDKInitializer.setCoordType(CoordType.BD09LL)

        //九宫格初始化
        NineGridView.setImageLoader(GlidImageLoader())

        initBugly()

        initRxHttp()
    }

    /**
     * initialize Bugly
     */
    private fun initBugly(){
        // 设置是否为开发设备
        Bugly.setIsDevelopmentDevice(this, false)
        // 调整更新弹窗样式
        Beta.upgradeDialogLayoutId = R.layout.update_layout

        // 启动时自动初始化
        Beta.autoInit = true
        // 自动检查更新
        Beta.autoCheckUpgrade = true
        // 设置更新周期为 每隔一分钟检查更新策略
        Beta.upgradeCheckPeriod = 1 * 60 * 1000L
        // The Beta fields above are assigned before this call so they are already set when Bugly
        // initializes; the last argument turns debug mode off.
        Bugly.init(this, "YOUR_BUGLY_APP_ID", false)
    }

    /**
     * initialize RxHttp
     */
    private fun initRxHttp(){
        //RxHttp初始化
        val okHttpClient = OkHttpClient.Builder()
            .connectTimeout(15L, TimeUnit.SECONDS)
            .readTimeout(60L, TimeUnit.SECONDS)
            .writeTimeout(60L, TimeUnit.SECONDS)
            .build()
        // The second argument false keeps RxHttp debug logging off.
        RxHttp.init(okHttpClient, false)

        //全局参数添加
        RxHttp.setOnParamAssembly { p ->
            //每次请求参数, 都会添加到这里来
            var dateStr = DateUtils.getCurrentYMD("yyyy-MM-dd")
            p.addHeader("access-token", EncyUtils.md5("pajxvisit"+dateStr))
            p

        }
    }

    /**
     * 网络监视
     */
    private fun networkWatcher(){
        val networkCallback = NetworkCallbackImpl()
        // The request is built with no added criteria, so the callback is registered for the
        // builder's default capabilities.
        val request = android.net.NetworkRequest.Builder().build()
        val networkService = getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        networkService?.registerNetworkCallback(request, networkCallback)

    }


    /**
     * 九宫格图片
     */
    private class GlidImageLoader : NineGridView.ImageLoader {
        override fun onDisplayImage(context: Context, imageView: ImageView, url: String) {
            // DiskCacheStrategy.ALL caches both the fetched original and the fitCenter-resized
            // result, and the placeholder shows until loading finishes.
            Glide.with(context).load(url).apply(
                RequestOptions()
                    .fitCenter()
                    .placeholder(R.drawable.placeholder)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
            ).into(imageView)
        }

        /**
         * The url is ignored: each call decodes the placeholder drawable again through Bugly's
         * stored application context and returns that bitmap.
         */
        override fun getCacheImage(url: String): Bitmap {
            val bitmap = BitmapFactory.decodeResource(
                Bugly.applicationContext.resources,
                R.drawable.placeholder
            )
            return bitmap
        }

    }
}
