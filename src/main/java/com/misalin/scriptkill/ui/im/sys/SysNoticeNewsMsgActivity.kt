/*
 * Hosts two tabs in a ViewPager, with NewsMsgFragment first and SysNoticeFragment second, and
 * picks the starting tab from the "tab" extra. startActivity writes that extra, and init builds
 * the pager and reads the extra when the activity is created. onNewIntent reads it again when a
 * new intent is delivered to the existing instance.
 */
package com.misalin.scriptkill.ui.im.sys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.scriptkill.databinding.ActivitySysNoticeBinding
import com.misalin.scriptkill.ui.search.FragmentAdapter

/**
 * 消息通知
 */
class SysNoticeNewsMsgActivity : BaseVmActivity<BaseViewModel, ActivitySysNoticeBinding>() {

    private var fragmentAdapter: FragmentPagerAdapter? = null
    /**
     * Titles are matched to fragmentList by index, so their order must follow the order in which
     * init adds the fragments.
     */
    private val titles: ArrayList<String> = arrayListOf("互动", "系统通知")
    private val fragmentList: ArrayList<Fragment> = arrayListOf()


    companion object {
        const val TAB = "tab"

        fun startActivity(context: Context,tab: String="0") {
            val intent = Intent(context, SysNoticeNewsMsgActivity::class.java)
            intent.putExtra(TAB, tab)
            context.startActivity(intent)
        }
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        val stringExtra = intent?.getStringExtra(TAB)
        // Only the exact string "1" selects the second tab. "0", any other value or a missing
        // extra selects the first.
        if (TextUtils.equals("1", stringExtra)) {
            vb.viewPager.currentItem = 1
        } else {
            vb.viewPager.currentItem = 0
        }
    }
    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)

        fragmentList.add(NewsMsgFragment.newInstance())
        fragmentList.add(SysNoticeFragment.newInstance())
        fragmentAdapter = FragmentAdapter(supportFragmentManager, titles, fragmentList)
        with(vb) {
            viewPager.adapter = fragmentAdapter
            tabLayout.setupWithViewPager(viewPager)
            tabLayout.setTabsFromPagerAdapter(fragmentAdapter!!)
        }
        // Read after the adapter is attached, so the page index set here already exists.
        val stringExtra = intent.getStringExtra(TAB)
        if (TextUtils.equals("1", stringExtra)) {
            vb.viewPager.currentItem = 1
        } else {
            vb.viewPager.currentItem = 0
        }
    }

}
