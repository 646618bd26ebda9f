/*
 * Shows the order screen for one game and works out what the user pays before sending the pay
 * request. initData reads the game id and asks GameViewModel for order info. When that info
 * arrives, refreshUi fills the views and seeds the price fields: platform price, recommended
 * coupons and the membership offer. Member toggle, coupon picker and pay-type taps change those
 * fields and call calculateTotalPay, which rewrites needPayMoney and the amount labels. The pay
 * button sends the current state to getGamePayInfo, and a successful result opens the game's group
 * chat and closes the screen.
 */
package com.misalin.scriptkill.ui.main.game

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.format
import com.misalin.base.ext.getPercentParseToDiscount
import com.misalin.base.ext.getPercentParseToDiscountDecimal
import com.misalin.base.ext.lllog
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.requireNotEmpty
import com.misalin.base.ext.toastCenter
import com.misalin.base.util.DialogUtil
import com.misalin.base.util.Event
import com.misalin.base.util.EventBusUtil
import com.misalin.scriptkill.databinding.ActivityPrepareGameOrderBinding
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.main.game.model.GameOrderInfo
import com.misalin.scriptkill.ui.main.game.viewmodel.GameViewModel
import com.misalin.scriptkill.ui.main.game.viewmodel.SelectImage
import com.misalin.scriptkill.ui.mine.member.MemberInfoActivity
import com.misalin.scriptkill.ui.mine.member.OpenMemberActivity
import com.misalin.scriptkill.util.EVENT_OPEN_MEMBER_SUCCESS
import com.misalin.scriptkill.util.EVENT_REFRESH_SESSION
import com.misalin.scriptkill.util.ImUtil
import com.misalin.scriptkill.util.PAY
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.util.launcher.CouponListLauncher
import com.misalin.scriptkill.util.launcher.SelectAlbumLauncher
import com.misalin.scriptkill.util.launcher.SelectPhotoLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import java.math.BigDecimal
import java.math.RoundingMode

class PrepareGameOrderActivity : BaseVmActivity<GameViewModel, ActivityPrepareGameOrderBinding>() {
    private var gameOrderInfo: GameOrderInfo? = null
    /**
     * True only when the user is not yet a member and the member checkbox is checked. It adds
     * openMemberMoney and applies memberCouponDiscount in calculateTotalPay, and is sent as 1 or
     * 0.
     */
    private var isOpenMember = false
    /**
     * Its metaId goes into the pay request, with "0" sent when nothing was chosen.
     */
    private var selectedImage: SelectImage? = null
    private var mGameId: String = ""

    private var platformPrice = BigDecimal.ZERO         //平台基础价格
    private var discountMoney = BigDecimal.ZERO         //可抵扣费用
    private var openMemberMoney = BigDecimal.ZERO       //开通会员费用
    private var memberCouponDiscount = BigDecimal.ZERO  //会员优惠券抵扣
    private var usedCouponIds = mutableListOf<String>() //使用的优惠券ID

    private var needPayMoney = BigDecimal.ZERO           //需要支付的费用
    /**
     * The setter keeps both checkboxes in step, and any value other than ALIPAY checks WeChat.
     */
    private var payType = PAY.ALIPAY   //支付方式
        set(value) {
            field = value
            vb.chkAlipay.isChecked = value == PAY.ALIPAY
            vb.chkWechat.isChecked = value != PAY.ALIPAY
        }

    /**
     * A null image or null url hides the photo view instead of loading it.
     */
    private fun setSelectedImage(value: SelectImage?) {
        this.selectedImage = value
        val url = value?.url
        if (url == null) {
            vb.ivPhoto.isGone = true
        } else {
            vb.ivPhoto.isVisible = true
            vb.ivPhoto.loadImage(this, url)
        }
    }

    val selectPhotoLauncher = SelectPhotoLauncher(this)   //选择拍照及相册
    val selectAlbumLauncher = SelectAlbumLauncher(this)   //选择拍照及相册
    private val couponListLauncher = CouponListLauncher(this)

    override fun registerEventBus(): Boolean {
        return true
    }

    /**
     * Listeners are wired before the request goes out, so every later data delivery finds them in
     * place.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initData() {
        mGameId = intent.getStringExtra("gameId").requireNotEmpty()
        requestOrderInfo()
    }

    private fun initView() {
        //监听开通会员按钮的点击事件
        vb.chkMember.setOnCheckedChangeListener { buttonView, isChecked ->
            isOpenMember = isChecked
            // This also fires when refreshUi checks the box for non-members, so totals are
            // recomputed then too.
            calculateTotalPay()
        }
        // The property initializer does not run the custom setter, so the checkboxes are synced
        // once here.
        vb.chkAlipay.isChecked = payType == PAY.ALIPAY
        vb.chkWechat.isChecked = payType == PAY.WECHAT

        //点击alipay
        vb.llAlipay.clickThrottleFirst {
            payType = PAY.ALIPAY
        }
        //点击wechat pay
        vb.llWechat.clickThrottleFirst {
            payType = PAY.WECHAT
        }
        //点击使用优惠券
        vb.tvDiscount.clickThrottleFirst {
            // Gives the coupon list the current price and the ids already chosen, so it can show
            // them as selected.
            val intent = Bundle()
            intent.putString("key_price", platformPrice.toPlainString())
            intent.putStringArrayList("key_select_coupon_ids", ArrayList(usedCouponIds))
            couponListLauncher.launch(intent) {
                if (it != null) {
                    // The returned list replaces the whole selection, and discountMoney is rebuilt
                    // from zero; a null result keeps everything as it was.
                    usedCouponIds.clear()
                    usedCouponIds.addAll(it.map { it.couponId })
                    discountMoney = BigDecimal.ZERO
                    for (coupon in it) {
                        // A type 1 coupon takes its share of the price left after coupons earlier
                        // in the list. Example: price 100, a type 2 coupon of 10 first, then a
                        // type 1 coupon whose parsed value is 0.9: onePrice 90, factor 0.1, so 9
                        // is added and discountMoney is 19. The list order therefore changes the
                        // result.
                        if (coupon.couponType == 1) {//打折
                            val onePrice = platformPrice.minus(discountMoney)
                            val discount =
                                BigDecimal.ONE.minus(getPercentParseToDiscountDecimal(coupon.discount))
                            discountMoney = discountMoney.plus(onePrice.times(discount))
                        }
                        if (coupon.couponType == 2) {//满减
                            discountMoney = discountMoney.plus(BigDecimal(coupon.money))
                        }
                    }
                    calculateTotalPay()
                }

            }
        }
        //图片更换
        vb.btnChangePhoto.clickThrottleFirst {
            // Option 0 uploads a new photo through the view model, and the result comes back via
            // uploadAlbumLiveData. Option 1 uses an existing album item directly.
            DialogUtil.showBottomAction(this, listOf("本地上传", "从我的相册选择"), 1) {
                when (it) {
                    0 -> {
                        selectPhotoLauncher.launchSingle {
                            it?.let {
                                viewModel.uploadFiles(this, it)
                            }
                        }
                    }

                    1 -> {
                        selectAlbumLauncher.launch {
                            it.lllog()
                            if (it == null) return@launch
                            // The id falls back to "0", the same value the pay request uses when
                            // no image is set.
                            val id = it?.meta_id ?: "0"
                            val url = it?.url ?: ""
                            setSelectedImage(SelectImage(id, url))
                        }
                    }
                }
            }
        }
    }

    override fun observe() {
        super.observe()
        // Each delivery, including the reload after membership opens, stores the info and
        // re-renders the whole screen.
        viewModel.gameOrderInfoLiveData.observe(this) {
            this.gameOrderInfo = it
            refreshUi(it)
        }
        viewModel.errorLiveData.observe(this) {
            toastCenter(format(it))
        }

        viewModel.orderPayResult.observe(this) {
            if (it) {
                toastCenter("支付成功")
                // Only with a non-null group_id does it open the chat, stamp the conversation
                // time, post EVENT_REFRESH_SESSION, set RESULT_OK and finish. Without one, the
                // screen stays open after the toast.
                gameOrderInfo?.game?.group_id?.let { groupId ->
                    IMHelper.getInstance().startChatActivity(
                        this@PrepareGameOrderActivity,
                        groupId,
                        IMConstant.CHATTYPE_GROUP
                    )
                    ImUtil.putConversationTime(groupId, System.currentTimeMillis())

                    //支付成功后，发送一个Event事件
                    EventBusUtil.sendEvent(
                        EVENT_REFRESH_SESSION,
                        groupId
                    )
                    setResult(RESULT_OK)
                    finish()
                }

            } else {
                toastCenter("支付未完成")
            }
        }

        viewModel.uploadAlbumLiveData.observe(this) {
            setSelectedImage(SelectImage(it.metaId, it.url))
        }
    }

    //刷新UI
    private fun refreshUi(gameOrderInfo: GameOrderInfo) {
        vb.ivScriptCover.loadImage(this, gameOrderInfo.script.cover)
        // The photo shows the game's cover, but selectedImage stays null, so "0" is sent unless
        // the user picks an image.
        vb.ivPhoto.loadImage(this, gameOrderInfo.gameUser.gameCover)

        vb.tvScriptTitle.text = gameOrderInfo.script.name

        vb.tvScriptType.text =
            gameOrderInfo.script.topicList.joinToString("、") { it.name }
        vb.tvScriptTime.text =
            "发车时间：${gameOrderInfo.game.showDate} ${gameOrderInfo.game.showTime}"
        vb.tvNum.text =
            "${gameOrderInfo.script.maleNum + gameOrderInfo.script.femaleNum}人(${gameOrderInfo.script.maleNum}男${gameOrderInfo.script.femaleNum}女)"

        //默认性别赋值
        val isMale = gameOrderInfo.user.sex == 1
        // With reversal on, both gender buttons stay and child 0 or 1 is pre-checked by the user's
        // sex. Otherwise only the button for the user's own sex is shown and checked.
        if (gameOrderInfo.game.reversalStatus == 1) {
            vb.rgGender.check(vb.rgGender.getChildAt(if (isMale) 0 else 1).id)
        } else {
            if (isMale) {
                vb.rbMale.isVisible = true
                vb.rbFemale.isGone = true
                vb.rbMale.isChecked = true
            } else {
                vb.rbMale.isGone = true
                vb.rbFemale.isVisible = true
                vb.rbFemale.isChecked = true
            }
        }
        //如果性别逆转了显示逆转信息
        vb.tvReversal.isVisible = gameOrderInfo.game.reversalStatus == 1

        vb.tvPhone.text = gameOrderInfo.user.phone

        // toPrice shows a toast and finishes the screen if the text is not a number, yielding
        // zero.
        platformPrice = gameOrderInfo.game.platformPrice.toPrice("平台")
        vb.tvPrice.text =
            "￥${platformPrice.setScale(2, RoundingMode.UP).toPlainString()}"

        // The recommended coupons replace any earlier selection, so a reload resets coupons the
        // user picked by hand.
        discountMoney = gameOrderInfo.couponRec.maxCouponMoney.toPrice("优惠")
        usedCouponIds = gameOrderInfo.couponRec.couponIdList.toMutableList()

        // For members, openMemberMoney is left untouched, but it has no effect because
        // isOpenMember is false.
        if (gameOrderInfo.user.v) {
            isOpenMember = false
            vb.viewOpenMember.isGone = true
        } else {
            isOpenMember = true
            // Checking the box may fire the listener before the member prices below are set; the
            // calculateTotalPay call after this block recomputes with the final values.
            vb.chkMember.isChecked = true
            //会员权益设置
            openMemberMoney = gameOrderInfo.member.memberInfo.monthMemberPrice.toPrice("会员")
            memberCouponDiscount =
                getPercentParseToDiscountDecimal(gameOrderInfo.member.couponInfo.discount)
            gameOrderInfo.member.let {
                vb.tvMemberTitle.text = it.memberInfo.title

                vb.tvMemberInfo.text = it.memberInfo.info

                vb.tvMemberOriginPrice.paintFlags =
                    Paint.STRIKE_THRU_TEXT_FLAG or Paint.ANTI_ALIAS_FLAG

                vb.tvMemberOriginPrice.text =
                    "￥${
                        it.memberInfo.originMonthMemberPrice.toPrice("会员")
                            .setScale(2, RoundingMode.UP).toPlainString()
                    }"
                vb.tvMemberPayAmount.text =
                    "￥${
                        it.memberInfo.monthMemberPrice.toPrice("会员")
                            .setScale(2, RoundingMode.UP).toPlainString()
                    }"

                vb.tvCouponDiscount.text = getPercentParseToDiscount(it.couponInfo.discount)

                vb.tvCouponNum.text = "${it.couponInfo.couponNum}"
                vb.tvCouponExtra.text =
                    "本单可用 | ${it.couponInfo.couponTime}天有效 | 不限商家"

                vb.tvMemberMore.setOnClickListener {
                    toOpenMemberActivity()
                }
            }


        }

        calculateTotalPay()

        vb.btnPay.clickThrottleFirst {
            // Gender is sent as 1 for male and 2 otherwise, and pay type as 1 for WeChat and 2 for
            // Alipay. Amounts are strings with 2 decimals rounded up, and the member price is
            // "0.00" when membership is not being opened.
            viewModel.getGamePayInfo(
                this,
                mGameId,
                selectedImage?.metaId ?: "0",
                if (vb.rbMale.isChecked) 1 else 2,
                usedCouponIds.joinToString(","),
                if (isOpenMember) 1 else 0,
                if (payType == PAY.WECHAT) 1 else 2,
                platformPrice.setScale(2, RoundingMode.UP).toPlainString(),
                if (isOpenMember) openMemberMoney.setScale(2, RoundingMode.UP)
                    .toPlainString() else "0.00",
                needPayMoney.setScale(2, RoundingMode.UP).toPlainString()
            )
        }
    }

    private fun toOpenMemberActivity() {
        // Fetches the user again, copies the current token onto the result before saving it, then
        // opens the member info screen for members or the open-member screen for others.
        lifecycleScope.launch(Dispatchers.Main) {
            runCatching {
                showLoading()
                val result = RequestUtils.requestUser(UserManager.currentUser?.user_id).let {
                    it.token = UserManager.currentUser?.token
                    UserManager.saveUser(it)
                    return@let it
                }
                return@runCatching result
            }.onSuccess {
                dismissLoading()
                if (it.v) {//是会员
                    MemberInfoActivity.start(this@PrepareGameOrderActivity)
                } else {//不是会员
                    OpenMemberActivity.start(this@PrepareGameOrderActivity)
                }
            }.onFailure {
                dismissLoading()
                toastCenter("获取用户信息失败")
            }
        }


    }


    @Subscribe
    fun onOpenMemberSuccess(event: Event<Unit>) {
        // Reloads the order so refreshUi sees the new membership and hides the offer.
        if (event.code == EVENT_OPEN_MEMBER_SUCCESS) {
            requestOrderInfo()
        }
    }

    /**
     * Parses the receiver as a BigDecimal; on failure it shows a toast with type in the message
     * and finishes the activity, but still returns zero to the caller.
     */
    private fun String.toPrice(type: String = ""): BigDecimal {
        val catch = runCatching {
            BigDecimal(this)
        }.getOrNull()
        if (catch != null) {
            return catch
        }
        toastCenter("获取" + type + "价格失败!")
        finish()
        return BigDecimal.ZERO
    }

    //计算应付
    private fun calculateTotalPay() {
        // For non-members the pay is price minus the coupon deduction. When opening membership,
        // the member coupon's cut, price times one minus memberCouponDiscount, is also subtracted.
        // Example: price 100, discountMoney 10, memberCouponDiscount 0.8 gives 90 minus 20, which
        // is 70.
        needPayMoney = if (isOpenMember) {
            val discountOldPrice =
                platformPrice.subtract(discountMoney)
            val discountNewPrice =
                platformPrice.multiply(BigDecimal.ONE.minus(memberCouponDiscount))
            discountOldPrice.subtract(discountNewPrice)
        } else {
            platformPrice.subtract(discountMoney)
        }
        // Deductions can exceed the price, so the result is floored at zero.
        if (needPayMoney < BigDecimal.ZERO) {
            needPayMoney = BigDecimal.ZERO
        }

        // Rounding first to 4 places HALF_UP, then to 2 places UP, means 12.34004 becomes 12.3400
        // and then 12.34, while 12.34501 becomes 12.3450 and then 12.35.
        needPayMoney = needPayMoney.setScale(4, RoundingMode.HALF_UP)
            .setScale(2, RoundingMode.UP)



        // Taken before the member fee is added, so the saved amount counts only deductions.
        // Example: price 100, pay 70, saved 30; a fee of 15 then makes the total 85.
        val discountPrice = platformPrice.minus(needPayMoney)



        if (isOpenMember) {
            needPayMoney += openMemberMoney
        }

        vb.tvDiscount.text =
            "-￥${discountPrice.setScale(2, RoundingMode.HALF_UP).toPlainString()}"
        vb.tvSavedAmount.text =
            "已优惠￥${discountPrice.setScale(2, RoundingMode.HALF_UP).toPlainString()}"
        vb.tvPayAmount.text = "应付￥${needPayMoney.setScale(2, RoundingMode.HALF_UP).toPlainString()}"
    }


    private fun requestOrderInfo() {
        viewModel.prepareOrderInfo(mGameId)
    }


    companion object {

        /**
         * Both starters put gameId under the "gameId" key that initData reads; a null id is passed
         * through as is.
         */
        fun startActivityForResult(activity: Activity, gameId: String?, requestCode: Int) {
            val intent = Intent(activity, PrepareGameOrderActivity::class.java)
            intent.putExtra("gameId", gameId)
            activity.startActivityForResult(intent, requestCode)
        }

        fun start(context: Context, gameId: String?) {
            val intent = Intent(context, PrepareGameOrderActivity::class.java)
            intent.putExtra("gameId", gameId)
            context.startActivity(intent)
        }

    }
}
