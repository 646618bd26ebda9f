/*
 * A bottom-sheet dialog shows the signed-in user's profile and lets them edit nickname,
 * description, area, birthday and relationship status. onViewCreated fills the views from
 * UserManager.currentUser and seeds the picker fields areas, birthdays and marrage. The pickers
 * then update both those fields and the visible text. saveInfo reads its values back from the
 * views, not the fields, checks that required ones are filled, and only when something differs
 * calls the modify API, updates and saves the cached user, and posts an update event.
 */
package com.misalin.scriptkill.ui.mine.edit

import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.KeyboardUtils
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.format
import com.misalin.base.ext.toastCenter
import com.misalin.base.net.ApiException
import com.misalin.base.net.IApi
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.FragmentMineInfoEditBinding
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.util.eventUpdateUser
import com.misalin.scriptkill.util.UserManager
import com.misalin.scriptkill.view.picker.PickerUtil
import kotlinx.coroutines.launch
import java.util.Calendar

class MineInfoEditFragment : BottomSheetDialogFragment() {
    companion object {
        fun newInstance() = MineInfoEditFragment()
    }

    /**
     * Assigned in onCreateView, so reading it any earlier throws.
     */
    internal lateinit var vb: FragmentMineInfoEditBinding

    /**
     * Holds province, city and district names in that order, as passed to and returned by the area
     * picker.
     */
    var areas = arrayOf<String>()
    var birthdays = arrayOf<String>()
    /**
     * Starts at -1 and is set only by the marriage picker, not from the user's stored emotion.
     */
    var marrage = -1

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        vb = FragmentMineInfoEditBinding.inflate(inflater, container, false)
        return vb.root
    }

    override fun onStart() {
        super.onStart()
        // The sheet behavior belongs to the container that wraps the root view, hence the parent.
        // With skipCollapsed the sheet opens fully and goes straight from expanded to hidden.
        BottomSheetBehavior.from(vb.root.parent as View).apply {
            state = BottomSheetBehavior.STATE_EXPANDED
            skipCollapsed = true
            isHideable = true
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Drop input focus once the soft keyboard is hidden
        KeyboardUtils.registerSoftInputChangedListener(requireActivity().window) { height ->
            if (height <= 100) {
                vb.etNick.clearFocus()
                vb.etDesc.clearFocus()
            }
        }

        val user = UserManager.currentUser
        if (user != null) {
            vb.ivHead.setHead(user.header, user.v, false)
            vb.ivNameVip.isVisible = user.v
            vb.tvUserArea.text = user.city
            vb.tvUserDesc.text = user.desc
            // The year is the part before the first dash, and the age shown is the current year
            // minus it. A missing or non-numeric year leaves the text unchanged.
            user.birthday?.substringBefore("-")?.toIntOrNull()?.let {
                val currentYear = Calendar.getInstance().get(Calendar.YEAR)
                vb.tvUserGenderAge.text = "${currentYear - it}"
            }

            // Sex 1 picks the male icon and 2 the female icon. Any other value leaves no icon.
            var sexIcon: Drawable? = null
            if (user.sex == 1) {
                sexIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_male)
            } else if (user.sex == 2) {
                sexIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_famale)
            }

            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon would not show.
            sexIcon?.setBounds(0, 0, sexIcon.minimumWidth, sexIcon.minimumHeight)
            vb.tvUserGenderAge.compoundDrawablePadding = 5
            vb.tvUserGenderAge.setCompoundDrawables(sexIcon, null, null, null)

            // The layout background must be a GradientDrawable for this cast. It turns pink for
            // sex 2 and cyan for every other value.
            vb.tvUserGenderAge.background.run {
                this as GradientDrawable
                val color = if (user.sex == 2) {
                    Color.parseColor("#FBA0BF")
                } else {
                    Color.parseColor("#25D2EC")
                }
                setColor(color)
            }

            vb.tvUserEmotion.text = user.getEmotionStr()
            vb.tvUserNick.text = user.nick
            vb.tvArea.text = user.city
            vb.tvEmotion.text = user.getEmotionStr()
            vb.etDesc.setText(user.desc)
            vb.tvPinInfo.text = "拼车次数：${user.game_num}  逃跑率：${user.game_f_rate}%"
            vb.etNick.setText(user.nick)
            vb.tvBirthday.text = user.birthday

            birthdays = user.birthday?.split("-")?.toTypedArray() ?: arrayOf()
            // City parts are read back to front to seed the area picker
            val cityParts = user.city?.split("-").orEmpty().asReversed()
            // Reversing and then reading indices 2, 1, 0 restores the original order for three
            // parts: "A-B-C" gives [A, B, C]. Two parts "A-B" give ["", A, B], and a null city
            // gives three empty strings.
            areas = arrayOf(cityParts.getOrNull(2) ?: "", cityParts.getOrNull(1) ?: "", cityParts.getOrNull(0) ?: "")
            // A single part is treated as the province rather than the district.
            if (cityParts.size == 1) {
                areas = arrayOf(cityParts.first(), "", "")
            }

            vb.tvPhone.text = user.phone
        }

        vb.llMarriage.clickThrottleFirst {
            // The current index is passed so that reopening the picker preselects the last choice.
            PickerUtil.selectMarriage(requireContext(), marrage) { title, pos ->
                vb.tvEmotion.text = title
                marrage = pos
            }
        }
        vb.llArea.clickThrottleFirst {
            PickerUtil.selectArea(requireContext(), areas) { province, city, area ->
                areas = arrayOf(province.name, city?.name.orEmpty(), area?.name.orEmpty())
                // With no city name only the province is shown. Otherwise the city and area values
                // are joined with a dash.
                val content = if (city?.name.isNullOrEmpty()) {
                    province.name
                } else {
                    "$city-$area"
                }
                vb.tvArea.text = content
            }
        }

        vb.llBirthday.clickThrottleFirst {
            PickerUtil.selectBirthday(requireContext(), birthdays) { year, month, day ->
                birthdays = arrayOf(year, month, day)
                vb.tvBirthday.text = "$year-$month-$day"
            }
        }
        vb.btnSave.clickThrottleFirst {
            saveInfo()
        }
    }

    private fun saveInfo() {
        // Every exception in the block, whether a check failure, a missing user or an
        // ApiException, reaches onFailure. That path shows the formatted message and hides loading
        // but keeps the sheet open.
        lifecycleScope.launch {
            var isChanged = false
            runCatching {
                val myInfo = UserManager.currentUser ?: error("获取用户信息失败！请退出重新登录")
                val nick = vb.etNick.text.toString()
                val desc = vb.etDesc.text.toString()
                val area = vb.tvArea.text.toString()
                val birthday = vb.tvBirthday.text.toString()
                val emotionStr = vb.tvEmotion.text.toString()
                // Any label not in this list maps to -1.
                val emotion = listOf("保密", "单身", "热恋", "已婚").indexOf(emotionStr)

                // This throws for the first empty field, for example "昵称不能为空" when the nickname is
                // blank. The description may be empty.
                checkNotEmpty(
                    listOf(nick, area, birthday, emotionStr),
                    listOf("昵称", "地区", "生日", "感情状态")
                )

                isChanged =
                    myInfo.nick != nick || myInfo.desc != desc
                            || myInfo.city != area || myInfo.birthday != birthday
                            || myInfo.emotion != emotion

                // Loading is shown only when a request will be sent and the host is a
                // BaseVmActivity.
                if (activity is BaseVmActivity<*, *> && isChanged) {
                    (activity as BaseVmActivity<*, *>).showLoading()
                }

                if (isChanged) {
                    val api = HttpClient.retrofit.create(LoginApi::class.java)
                    // Sex is sent unchanged from the cached user, because this sheet does not edit
                    // it.
                    val response: IApi = api.userModify(nick, desc, myInfo.sex, area, birthday, emotion)
                    if (response.isFail()) {
                        throw ApiException(response)
                    }

                    // The cached user changes only after a non-failing response, so a failed
                    // request leaves it as it was.
                    myInfo.apply {
                        this.nick = nick
                        this.desc = desc
                        this.city = area
                        this.birthday = birthday
                        this.emotion = emotion
                    }
                    UserManager.saveUser(myInfo)
                    eventUpdateUser(myInfo)
                }
            }.onSuccess {
                if (activity is BaseVmActivity<*, *>) {
                    (activity as BaseVmActivity<*, *>).dismissLoading()
                }
                // With no changes the sheet simply closes, without a toast.
                if (isChanged) {
                    toastCenter("修改成功！")
                }
                // This allows dismissal even if the host state was saved while the coroutine was
                // suspended.
                dismissAllowingStateLoss()
            }.onFailure { e ->
                val error = format(e)
                toastCenter(error)
                if (activity is BaseVmActivity<*, *>) {
                    (activity as BaseVmActivity<*, *>).dismissLoading()
                }
            }
        }
    }

    /**
     * Hints pair with values by index. A missing hint yields the prefix "null" in the message.
     */
    fun checkNotEmpty(list: List<String>, hint: List<String>) {
        list.forEachIndexed { index, item ->
            if (item.isEmpty()) {
                val msg = hint.getOrNull(index) + "不能为空"
                error(msg)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set before the dialog is created, which happens after onCreate.
        setStyle(STYLE_NORMAL, R.style.AppBottomSheet)
    }

    override fun onDestroyView() {
        // The activity may already be detached here, so the window is looked up with safe calls.
        activity?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
        super.onDestroyView()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This closes any keyboard left open by the edit fields once the sheet is gone.
        KeyboardUtils.hideSoftInput(requireActivity())
    }
}
