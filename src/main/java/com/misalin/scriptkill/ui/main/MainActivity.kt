/*
 * Hosts the app's main tab screen: a ViewPager2 with four fragment pages, driven by a five-button
 * radio group whose publish button opens a picker instead of a page. Startup waits on the stored
 * privacy flag or its dialog before wiring the tabs and asking for location. Location permission
 * goes through explanation dialogs, PermissionX, or the app settings screen, and a granted fix is
 * forwarded to the home fragment. Activity results, EventBus tab events and a double-press back
 * exit are also handled here.
 */
package com.misalin.scriptkill.ui.main

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.view.WindowManager
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.blankj.utilcode.util.ConvertUtils
import com.permissionx.guolindev.PermissionX
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.common.BaseVmFragment
import com.misalin.base.common.DApp
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.lllog
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.Event
import com.misalin.base.util.SpUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityMainBinding
import com.misalin.scriptkill.ui.discovery.DiscoveryMainFragment
import com.misalin.scriptkill.ui.im.session.SessionFragment
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.main.home.HomeFragment
import com.misalin.scriptkill.ui.mine.main.MineFragment
import com.misalin.scriptkill.util.EVENT_TO_MAIN
import com.misalin.scriptkill.util.LocationUtil
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.view.picker.PickerUtil
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.Subscribe

/**
 * 首页Activity
 */
class MainActivity : BaseVmActivity<BaseViewModel, ActivityMainBinding>() {

    /**
     * Time of the last back press. Zero means none is pending, so the next press always shows the
     * toast.
     */
    var lastBackTime: Long = 0
    /**
     * True when the home tab has just been selected through the radio group. That selecting click
     * is then ignored, and only a later click on the already selected home tab calls
     * onHomeTabClick.
     */
    private var mHomeFirstSelectClick = true

    companion object {

        fun start(context: Context) {
            val intent = Intent(context, MainActivity::class.java)
            context.startActivity(intent)
        }

        fun schemeStart(context: Context, uri: String) {
            val intent = Intent(context, MainActivity::class.java)
            // The uri extra is read in init and opened as an ACTION_VIEW intent.
            intent.putExtra("uri", uri)
            context.startActivity(intent)
        }

        fun toMainActivity() {
            val intent = Intent(DApp.appContext, MainActivity::class.java)
            // NEW_TASK is required when starting from the application context. CLEAR_TASK leaves
            // this activity as the only one in the task.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            DApp.appContext.startActivity(intent)
        }

        fun toMainActivityAndLogin() {
            val intent = Intent(DApp.appContext, MainActivity::class.java)
            // initData reads this flag and opens LoginActivity once privacy consent is in place.
            intent.putExtra("toLogin", true)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            DApp.appContext.startActivity(intent)
        }

    }

    override fun getKeyboardMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    override fun registerEventBus(): Boolean {
        return true
    }

    override fun init(savedInstanceState: Bundle?) {
        // An absent or empty uri is skipped. Any exception from startActivity is caught so that
        // init still continues.
        intent.getStringExtra("uri")?.takeIf { !TextUtils.isEmpty(it) }?.let {
            try {
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse(it)
                )
                startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        initView()
        // initData and requestLocation run right away only when the privacy flag is stored.
        // Otherwise they run from the dialog's callback.
        if (SpUtil.get("privacy", false)) {
            initData()
            requestLocation()
        } else {
            DialogUtil.showPrivacyDialog(this) {
                initData()
                requestLocation()
            }
        }
    }

    /**
     * getIntent is not replaced here, so extras on the new intent are not read. Only the location
     * request and the tab icons are redone.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        if (SpUtil.get("privacy", false)) {
            requestLocation()
        }
        initView()
    }

    private fun requestLocation() {
        // This covers three cases: the first request ever, a denial the system would explain, and
        // a denial with no rationale. Only the last one offers the app settings screen.
        if (checkCallingOrSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            if (SpUtil.get("first_request", true)) {
                DialogUtil.showLocationDialog(this) {
                    location()
                }
            } else if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                )
            ) {
                DialogUtil.showLocationDialog(this) {
                    location()
                }
            } else {
                DialogUtil.showLocationDialog(this, "去设置") {
                    getAppDetailSettingIntent()
                }
            }
        } else {
            location()
        }
    }

    private fun getAppDetailSettingIntent() {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
        intent.data = Uri.parse("package:$packageName")
        // Request code 100 is matched in onActivityResult, which retries location after the
        // settings screen returns.
        startActivityForResult(intent, 100)
    }

    private fun location() {
        PermissionX.init(this)
            .permissions(Manifest.permission.ACCESS_FINE_LOCATION)
            .request { allGranted, _, _ ->
                SpUtil.put("first_request", false)
                if (allGranted) {
                    LocationUtil(this) {
                        onReceiveLocation = {
                            homeFragment()?.onLocationFinish(it)
                            "接收到位置更新：$it".lllog()
                        }
                    }.requestOnceAmapLocation()
                }
            }
    }

    private fun initView() {
        // Swiping is off, so pages change only through the tab bar.
        vb.viewPager.isUserInputEnabled = false

        val textViews =
            arrayOf<TextView>(vb.rbMain, vb.rbDiscovery, vb.rbPublish, vb.rbChat, vb.rbMine)
        val tabIcons = arrayOf(
            R.drawable.tab_main,
            R.drawable.tab_discovery,
            R.drawable.tab_publish,
            R.drawable.tab_chat,
            R.drawable.tab_mine
        )

        // i walks tabIcons in step with textViews, so both arrays must keep the same length and
        // order.
        var i = 0
        textViews.forEach {
            val drawable = ContextCompat.getDrawable(this, tabIcons[i++])
            // setCompoundDrawables draws using the drawable's own bounds, so a fixed 33dp square
            // is set first.
            drawable?.setBounds(0, 0, ConvertUtils.dp2px(33f), ConvertUtils.dp2px(33f))
            it.setCompoundDrawables(null, drawable, null, null)
        }

    }

    private fun initData() {
        //标识要登录
        if (intent.getBooleanExtra("toLogin", false)) {
            LoginActivity.start(this)
        }

        vb.viewPager.apply {
            // Each position returns the existing instance from mFragments rather than creating a
            // new fragment.
            adapter = object : FragmentStateAdapter(this@MainActivity) {
                override fun getItemCount() = mFragments.size

                override fun createFragment(position: Int): Fragment {
                    return mFragments[position]
                }
            }
        }

        // 发布按钮不对应页面，其后的标签页下标减一
        vb.rgTab.setOnCheckedChangeListener { group, checkedId ->
            val position = group.children.indexOfFirst { it.id == checkedId }
            if ((position == 3 || position == 4) && !UserManager.isLogin) {
                LoginActivity.start(this@MainActivity)
                // Re-checking the first tab fires this listener again with position 0. That
                // switches to page 0 and re-arms mHomeFirstSelectClick.
                vb.rgTab.check(vb.rgTab.getChildAt(0).id)
                return@setOnCheckedChangeListener
            }
            vb.viewPager.setCurrentItem(if (position == 0 || position == 1) position else position - 1, false)
            // The check change is delivered while the click is being handled, before rbMain's
            // click listener runs. That listener then clears the flag instead of treating the
            // click as a repeat tap.
            if (position == 0) {
                mHomeFirstSelectClick = true
            }
        }

        // Throttled against rapid repeat taps. Publish never changes the page.
        vb.rbPublish.clickThrottleFirst {
            PickerUtil.showBottomPublish(this)
        }

        vb.rbMain.setOnClickListener {
            if (!mHomeFirstSelectClick) {
                homeFragment()?.onHomeTabClick()
            }
            mHomeFirstSelectClick = false
        }

        // This initial check runs the listener above, which selects page 0.
        vb.rgTab.check(vb.rgTab.getChildAt(0).id)
    }

    override fun onBackPressed() {
        // Two presses within 1000 ms exit. For example, a press at 5000 shows the toast, and a
        // press at 5800 goes on to super.onBackPressed.
        if (System.currentTimeMillis() - lastBackTime > 1000) {
            lastBackTime = System.currentTimeMillis()
            toastCenter("再按一次返回键退出应用~")
            return
        }
        lastBackTime = 0
        super.onBackPressed()
    }


    /**
     * Built when the activity is constructed, before init runs. List order is the page index used
     * by the adapter.
     */
    private val mFragments: List<BaseVmFragment<out BaseViewModel, out ViewBinding>> = listOf(
        HomeFragment.newInstance(),
        DiscoveryMainFragment.newInstance(),
        SessionFragment.newInstance(),
        MineFragment.newInstance()
    )

    /**
     * Prefers a HomeFragment attached to the fragment manager, such as one recreated on restore.
     * It falls back to the list instance.
     */
    private fun homeFragment(): HomeFragment? =
        supportFragmentManager.fragments.filterIsInstance<HomeFragment>().firstOrNull()
            ?: mFragments[0] as? HomeFragment

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Code 100 comes from the settings screen. Location is retried whatever the result.
        if (requestCode == 100) {
            location()
        }
        // Only a successful home selection goes to HomeFragment. Every other result, including
        // code 100, goes to UMShareAPI.
        if (requestCode == HomeFragment.SELECT_HOME_REQUEST && resultCode == Activity.RESULT_OK) {
            homeFragment()?.onActivityResult(data)
        } else {
            UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
        }
    }

    @Subscribe
    fun checkTab(event: Event<Int>) {
        when (event.code) {
            EVENT_TO_MAIN -> {
                val position = event.data
                position?.let {
                    vb.rgTab.check(vb.rgTab.getChildAt(position).id)
                }
            }
        }
    }

}
