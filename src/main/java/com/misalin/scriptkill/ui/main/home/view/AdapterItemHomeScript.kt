/*
 * Fills one list entry for a game session from a ListItem: the script cover, title and show time,
 * a tag for a full or free session with the needed headcount, the shop name, and the users who
 * joined. A ViewPager of per-user game covers and a RecyclerView of user avatars are both built
 * from the item's user_list. Tapping an avatar moves the pager to that index. Each page change
 * rewrites the nickname and play stats and tells the avatar list which index to highlight. Click
 * handlers on the whole view, the pager overlay and the location label open the script, game and
 * map screens.
 */
package com.misalin.scriptkill.ui.main.home.view

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager

import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getDp2px
import com.misalin.base.ext.loadImage
import com.misalin.base.util.getDp
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.discovery.UserMainPageActivity
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.main.home.adapter.UserCoverAdapter
import com.misalin.scriptkill.ui.main.home.model.ListItem
import com.misalin.scriptkill.ui.main.home.model.UserListItem
import com.misalin.scriptkill.ui.map.MapActivity
import com.misalin.scriptkill.ui.main.scriptshop.ScriptDetailActivity

class AdapterItemHomeScript : ConstraintLayout {
    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)
    /**
     * Pager adapter with one page per joined user, each showing that user's game_cover. Every page
     * opens the same game, gameId, not a per-user one.
     */
    class UserGameCoverAdapter(val mData: List<UserListItem>, val gameId: String? = "") : PagerAdapter() {
        override fun getCount(): Int {
            return mData.size
        }

        // instantiateItem returns the ImageView itself as the page key, so identity comparison is
        // enough to match a view to its page.
        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view == `object`
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView =  ImageView(container.context)
            imageView.layoutParams = ViewPager.LayoutParams()
            // Pages are built fresh on each call, and the image is loaded centre-cropped from the
            // user at this position.
            imageView.loadImage(context = container.context, imageUrl = mData[position].game_cover, imageOptions = ImageOptions().apply {
                isCenterCrop = true
            })
            container.addView(imageView)
            // A click only opens the game detail when gameId is neither null nor empty, so with
            // the default "" tapping a page does nothing.
            imageView.clickThrottleFirst {
                if(!TextUtils.isEmpty(gameId)){
                    val gameIdInner = gameId
                    if (gameIdInner != null) {
                        GameDetailActivity.start(container.context,gameIdInner)
                    }
                }
            }
            return imageView
        }

        // Pairs with instantiateItem: the key object is the ImageView that was added to the
        // container, so the cast and removal undo that add.
        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(`object` as View)
        }

        override fun destroyItem(container: View, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
    }
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    ) {
    }
    /**
     * Rebinds every child on each call, so views reused for another item end up with no state left
     * from the previous binding.
     */
    fun bindData(listItem: ListItem) {
        findViewById<ImageView>(R.id.iv_script_cover).loadImage(context = context, imageUrl = listItem.script?.cover, imageOptions = ImageOptions().apply {
            isCenterCrop = true
            cornersRadius = getDp2px(41f)
        })
        findViewById<TextView>(R.id.tv_script_title).text = listItem.script?.name
        findViewById<TextView>(R.id.tv_script_time).text = listItem.show_date+" "+listItem.show_time
        // is_lock == 1 takes priority over is_free: a locked item shows the tag styled black on a
        // light background and hides the headcount, whatever is_free holds.
        if(listItem.is_lock == 1){
            findViewById<TextView>(R.id.tv_lock).visibility = VISIBLE
            findViewById<TextView>(R.id.tv_lock).text = "已满"
            findViewById<TextView>(R.id.tv_lock).setTextColor(resources.getColor(R.color.black))
            findViewById<TextView>(R.id.tv_lock).background = resources.getDrawable(R.drawable.bg_black_10_round_99)
            findViewById<TextView>(R.id.tvNeed).visibility = GONE
        }else{//未满时都显示所需人数，免费的另外显示免费标签
            if(listItem.is_free == 1){
                findViewById<TextView>(R.id.tv_lock).visibility = VISIBLE
                findViewById<TextView>(R.id.tv_lock).text = "免费"
                findViewById<TextView>(R.id.tv_lock).setTextColor(resources.getColor(R.color.white))
                findViewById<TextView>(R.id.tv_lock).background = resources.getDrawable(R.drawable.bg_black_80_round_99)
                findViewById<TextView>(R.id.tvNeed).visibility = VISIBLE
                // The headcount's right padding depends on the tag: 18dp while the free tag is
                // visible, 6dp when the tag is gone.
                findViewById<TextView>(R.id.tvNeed).updatePadding(right = getDp(18f).toInt())
                // Text is "Q", then the needed female count, then the needed male count. For
                // example, 2 and 3 give "Q2女3男".
                findViewById<TextView>(R.id.tvNeed).text = "Q"+listItem.need_female_num+"女"+listItem.need_male_num+"男"
            }
            else{
                findViewById<TextView>(R.id.tv_lock).visibility = GONE
                findViewById<TextView>(R.id.tvNeed).visibility = VISIBLE
                findViewById<TextView>(R.id.tvNeed).updatePadding(right = getDp(6f).toInt())
                findViewById<TextView>(R.id.tvNeed).text = "Q"+listItem.need_female_num+"女"+listItem.need_male_num+"男"
            }
        }
        val list = listItem.user_list
        // The pager, the avatar list and the page listener all index the same user_list, so
        // position n means the same user in all three.
        val adapter = UserGameCoverAdapter(listItem.user_list,listItem.game_id)
        findViewById<ViewPager>(R.id.vp_user_game_cover).adapter = adapter
        // The callback receives the tapped avatar's index. It animates the pager to that page,
        // which fires onPageSelected, and then opens that user's main page.
        val userCover = UserCoverAdapter {
            findViewById<ViewPager>(R.id.vp_user_game_cover).setCurrentItem(it, true)
            UserMainPageActivity.start(context,adapter.mData[it].user_id)
        }
        userCover.setData(list, true)
        val pageChangeListener = object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // No bounds check is needed here: position comes from the pager, whose page count
                // is list.size.
                val user = list[position]
                findViewById<TextView>(R.id.tv_user_nick).text = user.nick
                // %% prints a literal percent sign. For example, game_num 12 and game_f_rate 5
                // format as "拼本12次 | 跳车率：5%".
                findViewById<TextView>(R.id.tv_user_play_info).text = String.format("拼本%d次 | 跳车率：%d%%", user.game_num, user.game_f_rate)
                userCover.select(position)
            }
        }
        // The listener must be attached before the reset below so that the setCurrentItem(0) call
        // reaches it.
        findViewById<ViewPager>(R.id.vp_user_game_cover).setOnPageChangeListener(pageChangeListener)
        // A reused view may still sit on a later page. Moving it to page 0 fires the listener,
        // which fills the user text and highlight for the first user.
        if (findViewById<ViewPager>(R.id.vp_user_game_cover).currentItem != 0 && adapter.count > 0) {
            findViewById<ViewPager>(R.id.vp_user_game_cover).setCurrentItem(0)
        } else if (adapter.count > 0) {
            // When the pager is already on page 0, setCurrentItem would not report a change, so
            // the listener is called by hand to fill the user text. With no users, neither branch
            // runs and the user text is left untouched.
            pageChangeListener.onPageSelected(0)
        }
        findViewById<RecyclerView>(R.id.rc_user_cover).adapter = userCover
        // Total seats are female_num plus male_num, and missing script data counts as 0. For
        // example, 4 joined users with 3 female and 2 male seats show "4/5人本".
        val sex = (listItem.script?.female_num?:0) + (listItem.script?.male_num?:0)
        val joinNum = listItem.user_list.size
        findViewById<TextView>(R.id.tv_script_join_info).text = String.format("%d/%d人本", joinNum, sex)
        findViewById<TextView>(R.id.tv_location).text = listItem.shop?.full_name
        // Only opens the map when the item has a shop; otherwise the tap is ignored.
        findViewById<TextView>(R.id.tv_location).clickThrottleFirst {
            val shop = listItem.shop
            if(shop!=null){
                MapActivity.start(context,shop)
            }
        }
        // A tap anywhere on the entry outside the separately handled children opens the script
        // detail, but only when a script_id is present.
        clickThrottleFirst {
            val scriptId = listItem.script?.script_id
            if (scriptId != null) {
                ScriptDetailActivity.start(context,scriptId)
            }
        }
        // The overlay frame over the pager opens the game detail with game_id, without the empty
        // check that the pager pages apply.
        findViewById<FrameLayout>(R.id.vp_click).clickThrottleFirst {
            GameDetailActivity.start(context,listItem.game_id)
        }
    }
}
