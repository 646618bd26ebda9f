/*
 * Binds game rows for a script or shop page into a RecyclerView that shows at most six rows. Each
 * row is built from a ListItem and shows a cover, a title, a status badge, a location and a nested
 * horizontal list of joined users. The caller passes the list and an optional Script and Shop
 * through setData, and those two fill in when a row's own cover or shop name is empty. Tapping the
 * location opens MapActivity. Tapping the row, or any user avatar (which is forwarded to the row's
 * click), opens GameDetailActivity for the row's game_id.
 */
package com.misalin.scriptkill.ui.main.scriptshop.adapter

import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.ImageOptions
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.getDp2px
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.newViewHolder
import com.misalin.base.listener.OnItemSelectedListener
import com.misalin.base.util.getDp
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.main.game.GameDetailActivity
import com.misalin.scriptkill.ui.main.home.model.ListItem
import com.misalin.scriptkill.ui.main.home.model.Shop
import com.misalin.scriptkill.ui.main.scriptshop.model.Script
import com.misalin.scriptkill.ui.map.MapActivity

/**
 * shopGame is fixed for the adapter's life and switches the row style: true hides the time and
 * uses a black title, false shows date plus time with a white title.
 */
class  ScriptGameAdapter(private val shopGame: Boolean = false) : BaseAdapter<ListItem>() {

    /**
     * Fallback sources read during every bind; both stay null until the three-argument setData
     * supplies them.
     */
    private var mScript: Script? = null
    private var mShop: Shop? = null
    fun setData(data: List<ListItem>, script: Script? = null, shop:Shop? = null) {
        // These are assigned before the list is handed on, so rows bound for the new data use the
        // matching fallbacks; calling it with only a list resets both to null.
        mScript = script
        mShop = shop
        setData(data)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.adapter_item_script_detail, parent, ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        holder.itemView.findViewById<TextView>(R.id.tv_script_time).visibility =
            if (shopGame) View.GONE else View.VISIBLE
        if (shopGame) {
            holder.itemView.findViewById<TextView>(R.id.tv_script_title)
                .setTextColor(Color.parseColor("#000000"))
        } else {
            holder.itemView.findViewById<TextView>(R.id.tv_script_time).text =
                item.show_date + " " + item.show_time
            holder.itemView.findViewById<TextView>(R.id.tv_script_title)
                .setTextColor(Color.parseColor("#ffffff"))
        }
        // The adapter-wide script cover wins when it is non-empty; otherwise the row's own script
        // cover is used, so with mScript null each row shows item.script?.cover.
        val cover = (if (TextUtils.isEmpty(mScript?.cover)) item.script?.cover else mScript?.cover)
        holder.itemView.findViewById<ImageView>(R.id.iv_script_cover).loadImage(
            context = holder.itemView.context,
            url = cover,
            options = ImageOptions().apply {
                centerCrop = true
                cornersRadius = getDp2px(41f)
            }
        )
        holder.itemView.findViewById<TextView>(R.id.tv_script_title).text = item.title
        // Rows are recycled, so each branch sets the visibility of both tv_lock and tvNeed
        // explicitly and no state carries over from the previous row; is_lock 1 takes precedence
        // over is_free 1.
        if (item.is_lock == 1) {
            holder.itemView.findViewById<TextView>(R.id.tv_lock).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_lock).text = "已满"
            holder.itemView.findViewById<TextView>(R.id.tv_lock).setTextColor(holder.itemView.context.resources.getColor(R.color.black))
            holder.itemView.findViewById<TextView>(R.id.tv_lock).setBackground(
                holder.itemView.context.resources.getDrawable(
                    R.drawable.bg_black_10_round_99
                )
            )
            holder.itemView.findViewById<TextView>(R.id.tvNeed).visibility = View.GONE
        } else if(item.is_free == 1){
            holder.itemView.findViewById<TextView>(R.id.tv_lock).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tv_lock).text = "免费"
            holder.itemView.findViewById<TextView>(R.id.tv_lock).setTextColor(holder.itemView.context.resources.getColor(R.color.white))
            holder.itemView.findViewById<TextView>(R.id.tv_lock).setBackground(
                holder.itemView.context.resources.getDrawable(
                    R.drawable.bg_black_80_round_99
                )
            )
            holder.itemView.findViewById<TextView>(R.id.tvNeed).visibility = View.VISIBLE
            // Right padding is set in both visible branches (18 dp with the badge shown, 6 dp
            // without) so a reused view never keeps the other value.
            holder.itemView.findViewById<TextView>(R.id.tvNeed).updatePadding(right = getDp(18F).toInt())
            holder.itemView.findViewById<TextView>(R.id.tvNeed).text =
                "Q${item.need_female_num}女${item.need_male_num}男"
        }else{
            holder.itemView.findViewById<TextView>(R.id.tv_lock).visibility = View.GONE
            holder.itemView.findViewById<TextView>(R.id.tvNeed).visibility = View.VISIBLE
            holder.itemView.findViewById<TextView>(R.id.tvNeed).updatePadding(right = getDp(6F).toInt())
            holder.itemView.findViewById<TextView>(R.id.tvNeed).text =
                "Q${item.need_female_num}女${item.need_male_num}男"
        }
        // The precedence here is the reverse of the cover: the row's own shop name wins, and
        // mShop's name is used only when that is null or empty.
        val location = if (TextUtils.isEmpty(item.shop?.full_name)) mShop?.full_name
        else item.shop?.full_name
        holder.itemView.findViewById<TextView>(R.id.tv_location).text = location
        // A new nested adapter is built on every bind, so the avatar list always matches this
        // row's user_list.
        val userCoverAdapter = ScriptGameUserAdapter()
        holder.itemView.findViewById<RecyclerView>(R.id.rc_user_cover).layoutManager =
            LinearLayoutManager(holder.itemView.context, RecyclerView.HORIZONTAL, false)
        holder.itemView.findViewById<RecyclerView>(R.id.rc_user_cover).adapter = userCoverAdapter
        userCoverAdapter.setData(item.user_list)
        holder.itemView.findViewById<TextView>(R.id.tv_location).clickThrottleFirst {
                // The row's own shop is preferred and mShop is used only when item.shop is null;
                // if both are null the tap does nothing.
                item.shop?.let {
                    MapActivity.start(holder.itemView.context, it)
                } ?: mShop?.let {
                    MapActivity.start(holder.itemView.context, it)
                }
        }
        userCoverAdapter.setSelectedListener(object : OnItemSelectedListener,
            com.misalin.scriptkill.view.picker.wheel.listener.OnItemSelectedListener {
            // Forwards an avatar tap to the row view, which runs the row's throttled click and
            // opens the game detail.
            override fun onItemClick(pos: Int) {
                holder.itemView.performClick()
            }

            override fun onItemSelected(index: Int) {}
        })
        holder.itemView.clickThrottleFirst {
            GameDetailActivity.start(holder.itemView.context, item.game_id)
        }
    }

    /**
     * Caps the visible rows at six: ten items show 6, four items show 4.
     */
    override fun getItemCount() = super.getItemCount().coerceAtMost(6)
}
