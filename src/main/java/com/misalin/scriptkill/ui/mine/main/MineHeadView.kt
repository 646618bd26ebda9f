/*
 * Renders a profile header for one user, their first album photos, and the taps that open login,
 * edit, settings, album, avatar preview and membership screens. refreshUserInfo stores the shown
 * user and sets isCurrentUser, which the photos setter and the click handlers read, so it should
 * run before photos is assigned for the hint and upload prompt to match. The photo row starts
 * under a skeleton placeholder that is shown when inflation finishes and hidden each time photos
 * is set. The membership tap refetches the logged-in user and picks a screen from the result's v
 * flag.
 */
package com.misalin.scriptkill.ui.mine.main

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.shape.RoundedCornerTreatment
import com.google.android.material.shape.ShapeAppearanceModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.toastCenter
import com.misalin.base.view.skeleton.Skeleton
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.databinding.LayoutMineHeadBinding
import com.misalin.scriptkill.databinding.ViewMineHeadUploadPhotoBinding
import com.misalin.scriptkill.R
import com.misalin.scriptkill.ui.discovery.UserAlbumActivity
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.ui.mine.edit.MineInfoEditFragment
import com.misalin.scriptkill.ui.mine.head.HeadImagePreviewActivity
import com.misalin.scriptkill.ui.mine.member.MemberInfoActivity
import com.misalin.scriptkill.ui.mine.member.OpenMemberActivity
import com.misalin.scriptkill.ui.mine.myAlbums.AlbumAllActivity
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity
import com.misalin.scriptkill.ui.mine.settings.SettingActivity
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.view.FilterShapedImageView
import java.util.Calendar
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class MineHeadView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    /**
     * Inflates the header layout and attaches it to this LinearLayout at construction, so every vb
     * view exists before any setter or callback runs.
     */
    private val vb = LayoutMineHeadBinding.inflate(LayoutInflater.from(context), this, true)
    /**
     * Invoked by the upload button that appears only when the viewed user is the logged-in user
     * and has no photos.
     */
    var onUploadClicked: (() -> Unit)? = null
    private var currentUser: User? = null
    /**
     * Lazy, so the skeleton is bound to the photo container on first use, which is onFinishInflate
     * or the first photos assignment.
     */
    private val skeletonScreen by lazy { Skeleton.bind(vb.llPhotoContainer as View).load(R.layout.item_mine_post_skeleton).build() }

    private fun onImageClick(index: Int) {
        // The last flag tells the album viewer whether the shown profile belongs to the logged-in
        // user; it is compared on user_id each time rather than read from isCurrentUser.
        CheckAlbumActivity.start(context, photos, index,currentUser?.user_id == UserManager.currentUser?.user_id)
    }

    /** 是否是当前用户 */
    private var isCurrentUser = false

    /**
     * Assigning this rebuilds the photo row from scratch; the stored list stays complete, and
     * CheckAlbumActivity receives it in full even though at most five thumbnails are drawn.
     */
    var photos: List<Album> = emptyList()
        set(value) {
            field = value
            // The hint depends on isCurrentUser as last set by refreshUserInfo, not on the list.
            vb.tvPhotoHint.isVisible = isCurrentUser
            if (value.isNotEmpty()) {
                vb.llPhotos.isVisible = true
                vb.viewPhotoDivider.isVisible = true
                vb.llPhotoContainer.removeAllViews()
                val wh = ConvertUtils.dp2px(61.5f)
                // take(5) limits the row to five thumbnails; index is the position within the full
                // list, so a tap opens the matching album entry.
                for ((index, data) in value.take(5).withIndex()) {
                    val iv = FilterShapedImageView(context)
                    iv.strokeColor = ColorStateList.valueOf(Color.parseColor("#979797"))
                    iv.strokeWidth = 1f
                    iv.scaleType = ImageView.ScaleType.CENTER_CROP
                    val shapePathModel = ShapeAppearanceModel.builder()
                    shapePathModel.setAllCornerSizes(ConvertUtils.dp2px(6f).toFloat())
                    shapePathModel.setAllCorners(RoundedCornerTreatment())
                    iv.shapeAppearanceModel = shapePathModel.build()
                    // Each thumbnail is a 61.5dp square with 4dp on every side.
                    val lp = LayoutParams(wh, wh)
                    lp.setMargins(
                        ConvertUtils.dp2px(4f),
                        ConvertUtils.dp2px(4f),
                        ConvertUtils.dp2px(4f),
                        ConvertUtils.dp2px(4f)
                    )
                    iv.layoutParams = lp
                    iv.loadImage(context = context, url = data.url)
                    iv.clickThrottleFirst { onImageClick(index) }
                    vb.llPhotoContainer.addView(iv)
                }
            } else {
                if (isCurrentUser) {
                    vb.llPhotos.isVisible = true
                    // Inflated without attaching so the container can be cleared first and the
                    // root added explicitly.
                    val uploadBinding = ViewMineHeadUploadPhotoBinding.inflate(
                        LayoutInflater.from(context),
                        vb.llPhotoContainer,
                        false
                    )
                    vb.llPhotoContainer.removeAllViews()
                    uploadBinding.btnUpload.clickThrottleFirst {
                        onUploadClicked?.invoke()
                    }
                    vb.llPhotoContainer.addView(uploadBinding.root)
                } else {
                    // Another user's empty album hides both the row and its divider; the own-empty
                    // case leaves the divider visibility unchanged.
                    vb.llPhotos.isVisible = false
                    vb.viewPhotoDivider.isVisible = false
                }
            }
            // Runs in every branch, so any assignment, including an empty list, removes the
            // placeholder.
            skeletonScreen.hide()
        }

    fun refreshUserInfo(user: User?, showTopAction: Boolean = false) {
        currentUser = user
        // A null user is still stored, but the displayed fields and isCurrentUser keep their
        // previous values.
        if (user == null) return
        isCurrentUser = user.user_id == UserManager.currentUser?.user_id
        vb.viewUseAction.isVisible = showTopAction

        vb.headView.setHead(user.header, user.v, false)
        if (user.v) {
            vb.ivVip.setImageResource(R.drawable.ic_vip_on)
        } else {
            vb.ivVip.setImageResource(R.drawable.ic_vip_off)
        }
        vb.tvArea.text = user.city

        user.birthday?.also {
            // 出生格式是：yyyy-MM-dd
            val year = it.substringBefore("-").toIntOrNull()
            if (year != null) {
                val curYear = Calendar.getInstance().get(Calendar.YEAR)
                // Plain year difference, so the value does not account for whether the birthday
                // has passed this year.
                val age = curYear - year
                vb.tvGenderAge.text = "$age"
            }
        }

        val genderDrawable = when (user.sex) {
            1 -> ContextCompat.getDrawable(context, R.drawable.ic_male)
            2 -> ContextCompat.getDrawable(context, R.drawable.ic_famale)
            else -> null
        }
        // setCompoundDrawables draws using the drawable's own bounds, so they are set to its
        // intrinsic minimum size first; sex values other than 1 or 2 show no icon.
        genderDrawable?.setBounds(0, 0, genderDrawable.minimumWidth, genderDrawable.minimumHeight)

        // Value is in pixels, not dp.
        vb.tvGenderAge.compoundDrawablePadding = 5
        vb.tvGenderAge.setCompoundDrawables(genderDrawable, null, null, null)
        (vb.tvGenderAge.background as GradientDrawable).setColor(if (user.sex == 2) Color.parseColor("#FBA0BF") else Color.parseColor("#25D2EC"))
        vb.tvEmotion.text = user.getEmotionStr()
        vb.tvDesc.text = user.desc
        // Selecting the text view lets a marquee ellipsize, if configured in the layout, scroll
        // the description.
        vb.tvDesc.isSelected = true
        vb.tvPinInfo.text = "拼车次数：${user.game_num}  逃跑率：${user.game_f_rate}%"
        vb.tvNick.text = user.nick
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Only runs when the view is inflated from XML; a view built in code shows no skeleton
        // until photos is set.
        skeletonScreen.show()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Listeners are set on each attach, replacing the previous ones, and read currentUser and
        // isCurrentUser at tap time.
        vb.ivEdit.clickThrottleFirst {
            if (!UserManager.isLogin) {
                LoginActivity.start(context)
            } else {
                // The edit dialog needs a fragment manager, so the tap does nothing when the
                // context is not an AppCompatActivity.
                if (context is AppCompatActivity) {
                    MineInfoEditFragment.newInstance()
                        .show((context as AppCompatActivity).supportFragmentManager, "")
                }
            }
        }
        vb.ivSetting.clickThrottleFirst {
            SettingActivity.start(context)
        }
        vb.llPhotos.clickThrottleFirst {
            if (isCurrentUser) {
                AlbumAllActivity.start(context)
            } else {
                // Passes the viewed user's id, which is null if refreshUserInfo has not received a
                // user.
                UserAlbumActivity.start(context, currentUser?.user_id)
            }
        }
        vb.headView.clickThrottleFirst {
            HeadImagePreviewActivity.start(
                context,
                currentUser?.header,
                currentUser?.user_id == UserManager.currentUser?.user_id
            )
        }
        vb.ivVip.clickThrottleFirst {
            vipClick()
        }
    }

    /**
     * Always checks membership for the logged-in user, not the user shown in the header.
     */
    private fun vipClick() {
        val activity = context
        GlobalScope.launch(Dispatchers.Main) {
            // runCatching turns any exception from the request into the failure branch, which
            // dismisses the loading dialog and shows a toast.
            runCatching {
                if (activity is BaseVmActivity<*, *>) {
                    activity.showLoading()
                }
                RequestUtils.requestUser(UserManager.currentUser?.user_id).apply {
                    // The fetched user replaces the stored one, so the token and hx_pwd from the
                    // current record are copied onto it before saving.
                    token = UserManager.currentUser?.token
                    hx_pwd=UserManager.currentUser?.hx_pwd
                    UserManager.saveUser(this)
                }
            }.onSuccess {
                if (activity is BaseVmActivity<*, *>) {
                    activity.dismissLoading()
                }
                // Routes on the freshly fetched v flag, not the one shown by ivVip.
                if (it.v) {
                    MemberInfoActivity.start(activity)
                } else {
                    OpenMemberActivity.start(activity)
                }
            }.onFailure {
                if (activity is BaseVmActivity<*, *>) {
                    activity.dismissLoading()
                }
                "获取用户信息失败".toastCenter()
            }
        }
    }
}
