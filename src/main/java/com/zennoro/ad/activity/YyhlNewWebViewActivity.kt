/*
 * Displays a web page whose address arrives in the launching intent's "REQUEST_URL" extra.
 * onCreate inflates the binding and makes both buttons close the screen. It finishes on a missing
 * or invalid URL. Otherwise it configures the WebView's settings and cookie policy, attaches the
 * page and chrome clients and starts loading. Back presses walk the WebView's history before
 * leaving the activity.
 */
package com.zennoro.ad.activity

import sdk.ad.ui.web.PageWebViewClient
import sdk.ad.ui.databinding.YyhlNewWebViewBinding
import android.os.Bundle
import android.view.View
import android.webkit.CookieManager
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity

class YyhlNewWebViewActivity : AppCompatActivity() {
    /**
     * Assigned at the start of onCreate; onBackPressed and onDestroy read it, so they depend on
     * onCreate having run.
     */
    lateinit var binding: YyhlNewWebViewBinding
    var webSettings: WebSettings? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = YyhlNewWebViewBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Both buttons do the same thing: they simply close this screen.
        binding.yyDownloadBtn.setOnClickListener {
            finish()
        }

        binding.yyClose.setOnClickListener {
            finish()
        }
        // A missing extra takes the else branch below and closes the screen without loading
        // anything.
        val requestUrl = intent.getStringExtra("REQUEST_URL")
        if (requestUrl != null) {
            val isValidUrl = URLUtil.isValidUrl(requestUrl)
            // finish() does not stop onCreate, so the return is what keeps an invalid address such
            // as "abc" from reaching loadUrl.
            if (!isValidUrl){
                Toast.makeText(this,"无效的URL",Toast.LENGTH_SHORT).show()
                finish()
                return
            }
            if (binding.yyWebView != null) {
                webSettings = binding.yyWebView!!.settings
                if (webSettings != null) {
                    webSettings?.useWideViewPort = true //将图片调整到适合webview的大小
                    webSettings?.loadWithOverviewMode = true // 缩放至屏幕的大小

                    webSettings?.setSupportZoom(true) //支持缩放
                    webSettings?.builtInZoomControls = true //设置内置的缩放控件
                    webSettings?.setTextZoom(100)
                    webSettings?.setDisplayZoomControls(false) //隐藏原生的缩放控件
                    webSettings?.supportMultipleWindows()
                    //启用数据库
                    webSettings?.setDomStorageEnabled(true)
                    webSettings?.setDatabaseEnabled(true)
                    webSettings?.setAllowFileAccess(true)
                    // Local files may be opened, but pages loaded from file URLs cannot read other
                    // files or other origins.
                    webSettings?.allowFileAccessFromFileURLs = false
                    webSettings?.allowUniversalAccessFromFileURLs = false
                    webSettings?.javaScriptCanOpenWindowsAutomatically = true
                    webSettings?.loadsImagesAutomatically = true //支持自动加载图片
                    webSettings?.defaultTextEncodingName = "utf-8"
                    webSettings?.setSavePassword(false)
                    //cookie
                    CookieManager.getInstance().setAcceptCookie(true)
                    // Secure pages may not load insecure resources.
                    webSettings?.mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
                    val cookieManager = CookieManager.getInstance()
                    // Third-party cookies are enabled only for this WebView, while the file-scheme
                    // switch below is static and applies to every WebView in the process.
                    cookieManager.setAcceptThirdPartyCookies(binding.yyWebView, true)
                    CookieManager.setAcceptFileSchemeCookies(true)
                    webSettings?.cacheMode = WebSettings.LOAD_DEFAULT
                    //如果访问的页面中有Javascript，则webview必须设置支持Javascript
                    webSettings?.javaScriptEnabled = true
                    //告诉js启用支持window.open
                    webSettings?.javaScriptCanOpenWindowsAutomatically = true
                    binding.yyWebView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
                }
            }
            val settings = binding.yyWebView!!.settings
            // The clients are attached after all settings and before loadUrl, so the first
            // navigation already uses them.
            binding.yyWebView!!.webViewClient = PageWebViewClient()
            binding.yyWebView!!.webChromeClient = WebChromeClient()
            binding.yyWebView!!.loadUrl(requestUrl)
        } else {
            finish()
        }
    }

    override fun onBackPressed() {
        // With a history of A then B, the first back press returns to A and the second leaves the
        // activity.
        if (binding.yyWebView.canGoBack()) {
            binding.yyWebView!!.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        binding.yyWebView
        super.onDestroy()
    }
}
