/*
 * Search screen that shows three pages (scripts, shops, users) in a ViewPager tied to a TabLayout.
 * Text from the search view reaches doSearch, which hands it to whichever page is current. The
 * filter icon, shown only on the script page, opens a bottom dialog. The dialog's choice is
 * remembered in mTopicId and mNum and applied to the script page. init builds the views, then
 * attaches listeners, then requests the topic list the filter dialog offers.
 */
package com.misalin.scriptkill.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import com.misalin.base.common.BaseFragment
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.util.DialogUtil
import com.misalin.base.view.model.Topic
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivitySearchBinding
import com.misalin.scriptkill.ui.main.scriptshop.ScriptSelectFragment
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel
import com.misalin.scriptkill.view.SearchView

class SearchActivity : BaseVmActivity<ScriptViewModel, ActivitySearchBinding>(),
        SearchView.OnSearchClickListener {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, SearchActivity::class.java))
        }
    }

    /**
     * titles and fragmentList are filled in the same order, so index 0 is the script page; the
     * filter callback and the onPageSelected check both rely on that.
     */
    private val titles: MutableList<String> = ArrayList()
    private val fragmentList: MutableList<BaseFragment> = ArrayList()
    var mAdapter: FragmentPagerAdapter? = null
    var mTopicId = "0"  //方便下次进入保持上次的筛选不变
    var mNum = 0        //方便下次进入保持上次的筛选不变

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initListener()
        initData()
    }

    private fun initView(){
        titles.add("剧本")
        titles.add("店铺")
        titles.add("用户")
        fragmentList.add(ScriptSelectFragment.newInstance(false))
        fragmentList.add(ShopSearchFragment.newInstance())
        fragmentList.add(UserSearchFragment.newInstance())
        mAdapter = FragmentAdapter(supportFragmentManager, titles, fragmentList)
        // With three pages, a limit of 3 keeps every page alive, so each page's results survive
        // switching tabs.
        vb.viewPager.offscreenPageLimit = 3
        vb.viewPager.adapter = mAdapter
        vb.tablayout.setupWithViewPager(vb.viewPager)
        vb.tablayout.setTabsFromPagerAdapter(mAdapter)
        vb.tablayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The selected tab gets a black custom TextView. applyDimension with
                // COMPLEX_UNIT_PX returns its input unchanged, so 21f becomes a text size of 21sp.
                val textView = TextView(this@SearchActivity)
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PX, 21f, resources.displayMetrics))
                textView.setTextColor(resources.getColor(R.color.black))
                textView.text = tab?.text
                tab?.customView = textView
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                // Clearing the custom view returns an unselected tab to the TabLayout's default
                // look.
                tab?.customView = null
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
        vb.viewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {

            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                    position: Int,
                    positionOffset: Float,
                    positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // The filter only applies to scripts. INVISIBLE rather than GONE keeps the icon's
                // space, so the search bar does not shift between pages.
                if (position == 0) {
                    vb.ivFilter.visibility = View.VISIBLE
                } else {
                    vb.ivFilter.visibility = View.INVISIBLE
                }
            }
        })
    }

    private fun initListener(){
        vb.ivFilter.clickThrottleFirst{
            // The unrestricted entry always comes first. Loaded topics follow it, and if the topic
            // list has not arrived yet, only that entry is offered.
            val topicList = arrayListOf<Topic>()
            topicList.add(Topic("不限", 0))
            viewModel.topicListLiveData.value?.list?.let{
                topicList.addAll(it)
            }
            DialogUtil.showBottomScriptFilter(this@SearchActivity, mTopicId, mNum,
                topicList, listOf(0, 4, 5, 6, 7, 8, 9, 10)){
                // The choice is applied only when page 0 is a ScriptSelectFragment. It is stored
                // so the dialog reopens with it, then a search runs with empty keywords; a null
                // topicId is passed as an empty string.
                val fragment = mAdapter?.getItem(0)
                if(fragment is ScriptSelectFragment){
                    mTopicId = it.topicId.toString()
                    mNum = it.num
                    fragment.scriptSearch("", it.topicId ?: "", it.num)
                }

            }
        }
        vb.searchView.setListener(this)
    }

    private fun initData(){
        viewModel.getScriptTopicList()
    }

    /**
     * Dispatches on the type of the current page's fragment. A keyword search on the script page
     * resets the filter to "0" and 0, so the dialog next opens unrestricted.
     */
    override fun doSearch(text: String) {
        when(val fragment = mAdapter?.getItem(vb.viewPager.currentItem)){
            is ScriptSelectFragment -> {
                mTopicId = "0"
                mNum = 0
                fragment.scriptSearch(text)
            }
            is ShopSearchFragment -> fragment.searchShop(text)
            is UserSearchFragment -> fragment.searchUser(text)
        }
    }
}
