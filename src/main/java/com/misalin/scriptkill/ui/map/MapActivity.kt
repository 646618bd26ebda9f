/*
 * Shows one shop as a marker on an AMap 2D map and hands navigation off to an installed external
 * map app. start() puts the Shop in the Intent under "shop", and init() reads it back, forwards
 * the saved state to the MapView, then builds the marker and wires the buttons. The MapView also
 * needs its onResume and onPause calls, which the overrides forward. The guide button offers only
 * apps that isInstallByread finds, and the chosen index decides which URI intent is launched.
 */
package com.misalin.scriptkill.ui.map

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.amap.api.maps2d.AMap
import com.amap.api.maps2d.CameraUpdateFactory
import com.amap.api.maps2d.model.BitmapDescriptorFactory
import com.amap.api.maps2d.model.CameraPosition
import com.amap.api.maps2d.model.LatLng
import com.amap.api.maps2d.model.Marker
import com.amap.api.maps2d.model.MarkerOptions
import com.gyf.immersionbar.ImmersionBar
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityMapBinding
import com.misalin.scriptkill.ui.main.home.model.Shop
import java.net.URISyntaxException

class MapActivity : BaseVmActivity<BaseViewModel, ActivityMapBinding>() {

    /**
     * Null when the Intent carries no "shop" extra; every read uses ?. so the screen still opens,
     * with fallback values.
     */
    private var mShop: Shop? = null

    override fun init(savedInstanceState: Bundle?) {
        // Must run with the saved state before getMap() is used in initView.
        vb.mapView.onCreate(savedInstanceState)
        // The key matches the one written in start().
        mShop = intent.getParcelableExtra("shop")
        initView()
        initListener()
    }

    override fun onResume() {
        super.onResume()
        vb.mapView.onResume()
    }

    override fun onPause() {
        super.onPause()
        vb.mapView.onPause()
    }

    private fun initView() {
        val statusBarHeight = ImmersionBar.getStatusBarHeight(this)
        val titleBarParams = vb.flTitleBar.layoutParams as FrameLayout.LayoutParams
        // Pushes the title bar below the status bar; the cast only holds while the bar's parent is
        // a FrameLayout.
        titleBarParams.topMargin = statusBarHeight

        val mark = MarkerOptions()
        // Each coordinate falls back on its own, so a missing latitude alone still uses the shown
        // default latitude.
        val aMapLatLng = LatLng(
            mShop?.latitude?.toDouble() ?: 39.906901,
            mShop?.longitude?.toDouble() ?: 116.397972
        )
        mark.position(aMapLatLng)
        mark.title(mShop?.full_name ?: "北京")
        mark.draggable(false)
        mark.icon(
            BitmapDescriptorFactory.fromBitmap(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.bg_location_mark
                )
            )
        )
        // Set before addMarker so that the info window opened on the next line already uses the
        // custom layout.
        vb.mapView.getMap().setInfoWindowAdapter(InfoWindowAdapter(this))
        vb.mapView.getMap().addMarker(mark).showInfoWindow()
        // Waits for the map to load before centring, with zoom 15, tilt 0 and bearing 0.
        vb.mapView.getMap().setOnMapLoadedListener {
            vb.mapView.getMap().moveCamera(
                CameraUpdateFactory.newCameraPosition(
                    CameraPosition(
                        aMapLatLng,
                        15f,
                        0f,
                        0f
                    )
                )
            )
        }
        vb.tvName.text = mShop?.full_name
        vb.tvLocation.text = mShop?.address
    }

    class InfoWindowAdapter(private val context: Context) : AMap.InfoWindowAdapter {
        override fun getInfoWindow(marker: Marker?): View {
            // Inflates a fresh view on each call, with a null root; a null marker or title leaves
            // the text empty.
            val infoWindow = LayoutInflater.from(context).inflate(R.layout.dialog_location_info, null)
            infoWindow.findViewById<TextView>(R.id.tvLocation).text = marker?.title
            return infoWindow
        }

        /**
         * Only returns an empty TextView, because getInfoWindow already supplies the whole window.
         */
        override fun getInfoContents(marker: Marker?): View {
            return TextView(context)
        }
    }

    private fun initListener() {
        vb.ivBack.clickThrottleFirst {
            finish()
        }

        vb.ivGuide.clickThrottleFirst {
            // The order of the labels matters, because the dialog reports the tapped position as
            // an index into this list.
            val guideApps = ArrayList<String>()
            if (isInstallByread("com.autonavi.minimap")) {
                guideApps.add("高德")
            }
            if (isInstallByread("com.baidu.BaiduMap")) {
                guideApps.add("百度")
            }
            // When neither package is installed, a toast is shown and no dialog opens.
            if (guideApps.isEmpty()) {
                toastCenter("未安装地图应用")
                return@clickThrottleFirst
            }
            val buttonGroups = guideApps
            DialogUtil.showBottomAction2(this, buttonGroups) {
                // Any label other than the first one goes to guideByBaidu; for example, with only
                // the second app installed the list is [second], index 0 fails the check and Baidu
                // is used.
                if (TextUtils.equals(guideApps[it], "高德")) {
                    guideByGaode()
                } else {
                    guideByBaidu()
                }
            }
        }
    }

    /**
     * 百度导航, intent方式跳转百度地图客户端导航功能(URI方式)
     */
    internal fun guideByBaidu() {
        try {
            val uri = "intent://map/direction?origin=我的位置" +
                    "&destination=latlng:${mShop?.latitude},${mShop?.longitude}|name:${mShop?.full_name}" +
                    "&src=yourCompanyName|yourAppName#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end"
            // A malformed URI throws URISyntaxException here, which is only printed.
            val intent = Intent.getIntent(uri)

            // Checked again before launching; if the package is missing, nothing happens.
            if (isInstallByread("com.baidu.BaiduMap")) {
                startActivity(intent)
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            toastCenter("未安装该应用")
        }
    }

    /**
     * 高德导航
     */
    internal fun guideByGaode() {
        try {
            val uri =
                "androidamap://route?sourceApplication=softname&sname=我的位置&dlat=${mShop?.latitude}&dlon=${mShop?.longitude}&dname=${mShop?.full_name}&dev=0&t=1"
            // Parsed the same way as the Baidu URI; the shop fields go straight into the query
            // string.
            val intent = Intent.getIntent(uri)

            if (isInstallByread("com.autonavi.minimap")) {
                startActivity(intent)
            }
        } catch (e: URISyntaxException) {
            e.printStackTrace()
        } catch (e: ActivityNotFoundException) {
            toastCenter("未安装该应用")
        }
    }

    private fun isInstallByread(packageName: String): Boolean {
        return try {
            // The returned info is discarded; only whether the call throws decides the result.
            packageManager.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES)
            true
        } catch (e: PackageManager.NameNotFoundException) {
            false
        }
    }

    companion object {
        fun start(context: Context, shop: Shop) {
            val intent = Intent(context, MapActivity::class.java)
            // Shop must be Parcelable for this overload, matching getParcelableExtra in init().
            intent.putExtra("shop", shop)
            context.startActivity(intent)
        }
    }
}
