/*
 * Shows a web page whose address, header title and push id arrive as intent extras, in a WebView
 * with JavaScript enabled. When the page asks for a file, the chooser callback is stored and a
 * system picker is started, and onActivityResult later hands the picked Uris back through that
 * stored callback. When a push id is present, initData sends it to the server, and on success an
 * event carrying that id is posted on EventBus.
 */
package com.dorvivex.saftjx.ui.activity

import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebView
import com.dorvivex.saftjx.R
import com.dorvivex.saftjx.base.BaseActivity
import com.dorvivex.saftjx.bean.MoreDynamiscEvent
import com.dorvivex.saftjx.databinding.ActivityWebViewBinding
import com.dorvivex.saftjx.expansion.doHttpWork
import com.dorvivex.saftjx.rxhttp.ResultCallback
import com.dorvivex.saftjx.utils.LogUtils
import org.greenrobot.eventbus.EventBus

class WebViewActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets its root as the content view, so nothing is
     * shown until some method touches binding.
     */
    private val binding: ActivityWebViewBinding by lazy {
        ActivityWebViewBinding.inflate(layoutInflater).apply {
            setContentView(root)
        }
    }

    private var url = ""
    private var pushId = ""
    private var titleStr = ""
    /**
     * Holds the page's pending file request between onShowFileChooser and onActivityResult; it is
     * null when no request is open.
     */
    private var filePathCallback: ValueCallback<Array<Uri>>? = null

    override fun initEvent() {
        binding.header.back.setOnClickListener {
            finish()
        }
    }

    override fun initBundleData() {
        intent?.let {
            // A missing extra becomes an empty string, so the fields are never null.
            url = it.getStringExtra("url") ?: ""
            pushId = it.getStringExtra("pushId") ?: ""
            titleStr = it.getStringExtra("title") ?: ""
        }
    }

    /**
     * Needs initBundleData to have run first, otherwise url and titleStr are still empty.
     */
    override fun initView() {
        // An empty or missing title falls back to the default header text.
        binding.header.title.text = if (TextUtils.isEmpty(titleStr)) "详情" else titleStr
        binding.webview.loadUrl(url)
        val webSeting = binding.webview.settings
        //如果访问的页面中要与Javascript交互，则website必须设置支持Javascript
        webSeting.javaScriptEnabled = true
        webSeting.useWideViewPort = true
        webSeting.javaScriptCanOpenWindowsAutomatically = true
        binding.webview.webChromeClient = object : WebChromeClient() {
            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                println(title)
            }

            override fun onShowFileChooser(
                webView: WebView,
                valueCallback: ValueCallback<Array<Uri>>,
                fileChooserParams: FileChooserParams
            ): Boolean {
                super.onShowFileChooser(webView, valueCallback, fileChooserParams)
                val intent = Intent(Intent.ACTION_GET_CONTENT)
                intent.addCategory(Intent.CATEGORY_OPENABLE)
                intent.type = "*/*" //设置mime类型
                // An earlier request that is still open is answered with null so that it ends
                // before the new callback replaces it.
                filePathCallback?.onReceiveValue(null)
                filePathCallback = valueCallback
                // The request code must match the check in onActivityResult, or the callback is
                // never answered.
                startActivityForResult(Intent.createChooser(intent, "选择文件"), 2019)
                // Returning true tells the WebView that this client will answer the callback
                // itself.
                return true
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 2019) {
            // parseResult turns the result code and data into an Uri array, or null when the pick
            // was cancelled, and the callback is cleared so it is answered only once.
            filePathCallback?.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data))
            filePathCallback = null
        }
    }

    override fun initData() {
        setReadStatus()
    }

    private fun setReadStatus() {
        // Without a push id, no request is sent and no event is posted.
        if (TextUtils.isEmpty(pushId)) return

        val map: MutableMap<String, String> = mutableMapOf()
        map["pushId"] = pushId
        LogUtils.e("params : $map")
        val callback = object : ResultCallback<String> {
            override fun result(t: String) {
                // Runs only when the request reports success.
                EventBus.getDefault().post(MoreDynamiscEvent(pushId))
            }
        }

        doHttpWork<String>("volunteer/api/pushinfo/updateById", map, callback)
    }

    override fun getContentViewId() = R.layout.activity_web_view
}
