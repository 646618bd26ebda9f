/*
 * Binds each SysNoticeInfo into an adapter_item_sys_notice row for a BaseQuickAdapter list that
 * also mixes in LoadMoreModule for paging. convert fills the title, content and time text and
 * loads the avatar image. It then attaches a click handler that reads redirect_type to choose the
 * screen to open, passing pg_id or redirect_url where that screen needs one.
 */
package com.misalin.scriptkill.ui.im.sys.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.misalin.base.common.BaseWebViewActivity
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.sys.model.SysNoticeInfo
import com.misalin.scriptkill.ui.main.game.CouponListActivity
import com.misalin.scriptkill.ui.main.scriptshop.ScriptDetailActivity
import com.misalin.scriptkill.ui.mine.member.MemberInfoActivity
import com.misalin.scriptkill.ui.mine.moment.MomentDetailActivity

class SysNoticeAdapter :
    BaseQuickAdapter<SysNoticeInfo, BaseViewHolder>(R.layout.adapter_item_sys_notice),
    LoadMoreModule {
    
    override fun convert(holder: BaseViewHolder, item: SysNoticeInfo) {
        // The default head drawable serves as both placeholder and error image, so the avatar view
        // always ends up with some picture.
        holder.itemView.findViewById<ImageView>(R.id.ivAvatar).loadImage(
            context = holder.itemView.context,
            url = "",
            options = ImageOptions().apply {
                this.fitCenter = true
                this.placeholder = R.drawable.ic_head_default
                this.error = R.drawable.ic_head_default
            }
        )
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = item.title
        holder.itemView.findViewById<TextView>(R.id.tvContent).text = item.content
        // op_time counts seconds while millis2String expects milliseconds, hence the scaling; for
        // example 1_700 seconds becomes 1_700_000 ms.
        holder.itemView.findViewById<TextView>(R.id.tvTime).text =
            TimeUtils.millis2String(item.op_time * 1000)
        
        holder.itemView.clickThrottleFirst {
            // Any redirect_type other than 1 to 6 matches no branch, so the tap does nothing.
            when (item.redirect_type) {
                1 -> { //剧本详情
                    // A null pg_id leaves the click lambda early, so no screen opens; types 2 and
                    // 3 do the same for their ids.
                    ScriptDetailActivity.start(holder.itemView.context, item.pg_id ?: return@clickThrottleFirst)
                }
                2 -> { //动态详情
                    MomentDetailActivity.start(holder.itemView.context, item.pg_id ?: return@clickThrottleFirst)
                }
                3 -> { //跳转至指定活动
                    BaseWebViewActivity.start(holder.itemView.context, item.redirect_url ?: return@clickThrottleFirst)
                }
                4 -> { //会员中心
                    // Types 4 and 5 need no id and always navigate.
                    MemberInfoActivity.start(holder.itemView.context)
                }
                5 -> { //卡券列表
                    CouponListActivity.start(holder.itemView.context)
                }
                6 -> { //群聊
                    // Type 6 skips the chat when pg_id is null, which has the same effect as the
                    // early returns above.
                    item.pg_id?.let {
                        IMHelper.getInstance().startChatActivity(holder.itemView.context,
                            it, IMConstant.CHATTYPE_GROUP)
                    }
                }
            }
        }
    }
}
