/*
 * A card showing a swipeable set of benefit images kept in step with a radio group of indicators.
 * The ViewPager2 adapter builds its own full-size ImageView pages in code instead of inflating a
 * layout. Each page change checks the radio button at the same index, and each checked button
 * moves the pager to its index. The two listeners therefore call each other, but both carry the
 * same index each time.
 */
package com.misalin.scriptkill.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ViewMemberPrivilegeBinding

class MemberPrivilegeView @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    CardView(context, attr) {

    private val vb = ViewMemberPrivilegeBinding.inflate(
        LayoutInflater.from(context),
        this
    )

    init {
        // Elevation and corner radius are given in dp and converted to pixels for the card.
        cardElevation = ConvertUtils.dp2px(2f).toFloat()
        radius = ConvertUtils.dp2px(6f).toFloat()

        val resList = mutableListOf<Int>()
        resList.add(R.drawable.vip_benifit1)
        resList.add(R.drawable.vip_benifit2)
        resList.add(0)

        // The layout id 0 is not inflated, because onCreateDefViewHolder below supplies the page
        // view itself.
        vb.vpPrivilege.adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(
            0, resList
        ) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                // The cast holds because every holder is created around a bare ImageView in
                // onCreateDefViewHolder.
                val imageView = holder.itemView as ImageView
                imageView.setImageResource(item)
            }

            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                val imageView = ImageView(context)
                imageView.scaleType = ImageView.ScaleType.FIT_XY
                // The pages must fill the ViewPager2 with MATCH_PARENT, with an 8 dp margin on
                // each side inset inside the page.
                imageView.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                ).apply {
                    val dp8 = ConvertUtils.dp2px(8f)
                    this.setMargins(dp8, dp8, dp8, dp8)
                }
                return BaseViewHolder(imageView)
            }
        }

        vb.vpPrivilege.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // Needs the radio group to have a child at every page position, since getChildAt
                // returns null past the last child.
                vb.rgPrivilege.check(vb.rgPrivilege.getChildAt(position).id)
            }
        })

        // Searches the children for the checked id, so the pager index follows the button's
        // position in the group.
        vb.rgPrivilege.setOnCheckedChangeListener { group, checkedId ->
            for (i in 0 until group.childCount) {
                if (group.getChildAt(i).id == checkedId) {
                    vb.vpPrivilege.currentItem = i
                }
            }
        }
    }
}
