package com.misalin.base.common

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import com.misalin.base.databinding.ActivityBaseWebViewBinding

/** Shows one web page: the title is the page's title, the toolbar's back closes the screen. */
class BaseWebViewActivity : BaseVmActivity<BaseViewModel, ActivityBaseWebViewBinding>() {

    lateinit var webView: WebView

    override fun init(savedInstanceState: Bundle?) {
        webView = WebView(this)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = object : WebViewClient() {
            override fun onPageFinished(view: WebView, url: String?) {
                vb.toolbar.title = view.title
            }
        }
        vb.llContainer.addView(webView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        vb.toolbar.setNavigationOnClickListener { onBackPressed() }
        webView.loadUrl(intent.getStringExtra(KEY_URL) ?: return)
    }

    override fun onBackPressed() {
        if (webView.canGoBack()) webView.goBack() else super.onBackPressed()
    }

    companion object {
        const val KEY_URL = "key_url"
        fun start(context: Context, url: String) {
            context.startActivity(Intent(context, BaseWebViewActivity::class.java).putExtra(KEY_URL, url)
                .apply { if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK) })
        }
    }
}
