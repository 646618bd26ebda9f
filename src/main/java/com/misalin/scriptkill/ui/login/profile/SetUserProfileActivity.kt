/*
 * Collects a user's profile (avatar, gender, nickname, marital status, area, birthday and
 * description) and asks the view model to save it. Each picker callback or nickname edit writes
 * its value into the view model and then calls checkComplete, which gates the finish button.
 * initData stores the token from the intent and requests existing user info, which observe uses to
 * prefill the fields. A saved profile closes the activities after LoginActivity.
 */
package com.misalin.scriptkill.ui.login.profile

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.KeyboardUtils
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.defaultImageOptions
import com.misalin.base.ext.loadImage
import com.misalin.base.ext.requireNotNull
import com.misalin.base.util.FileUtil
import com.misalin.scriptkill.databinding.ActivitySetUserProfileBinding
import com.misalin.scriptkill.ui.login.LoginActivity
import com.misalin.scriptkill.util.Utils
import com.misalin.scriptkill.util.launcher.SelectPhotoLauncher
import com.misalin.scriptkill.view.picker.Area
import com.misalin.scriptkill.view.picker.PickerUtil

/**
 * 完善个人信息
 */
class SetUserProfileActivity: BaseVmActivity<SetUserProfileVm, ActivitySetUserProfileBinding>() {
    companion object{

        /**
         * Extra key that start writes the token under and initData reads back, where a missing
         * token becomes an empty string.
         */
        const val MOD_INFO_TOKEN = "modInfoToken"
        fun start(context: Context,modInfoToken: String?){
            context.startActivity(Intent(context,SetUserProfileActivity::class.java).apply {
                putExtra(MOD_INFO_TOKEN,modInfoToken)
            })
        }
    }

    private val selectPhotoLauncher = SelectPhotoLauncher(this)

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView(){
        vb.ivHeadImage.clickThrottleFirst {
            // If the cropped uri cannot be turned into a file, requireNotNull throws with its
            // message instead of uploading; otherwise the crop width and height go with the file.
            selectPhotoLauncher.launchSingleCrop {
                val file = FileUtil.uri2File(it.uri)
                viewModel.uploadHeadImage(this,requireNotNull(file){"获取文件失败"},it.width,it.height)
            }
        }
        vb.llGender.clickThrottleFirst {
            // Gender keeps the chosen label text itself; the picker's second value is ignored.
            PickerUtil.selectGender(this,viewModel.genderStr){ str, _ ->
                vb.tvGender.text = str
                viewModel.genderStr = str
                checkComplete()
            }
        }
        vb.etNickName.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // A null Editable is stored as an empty string, so the completeness check sees no
                // nickname.
                viewModel.nick = s?.toString()?:""
                checkComplete()
            }
        })
        vb.llMarriage.clickThrottleFirst {
            PickerUtil.selectMarriage(this,viewModel.marrage) { str, code ->
                vb.tvMarriage.text = str
                // Unlike gender, marriage stores the picker's code, and the label only goes to the
                // view.
                viewModel.marrage = code
                checkComplete()
            }
        }
        vb.llArea.clickThrottleFirst {
            PickerUtil.selectArea(this,viewModel.areas){ province: Area, area: Area?, town: Area?->
                viewModel.areas = arrayOf(province.name,area?.name?:"",town?.name?:"")
                // When the second level has no name, only the province name is shown.
                vb.tvArea.text = if (area?.name.isNullOrEmpty()) province.name else "$area-$town"
                checkComplete()
            }
        }

        vb.llBirthday.clickThrottleFirst {
            PickerUtil.selectBirthday(this,viewModel.birthdays){ year: String, month: String, day: String ->
                viewModel.birthdays = arrayOf(year,month,day)
                // The same year-month-day form that the userInfoLiveData observer splits on "-".
                vb.tvBirthday.text = "$year-$month-$day"
                checkComplete()
            }
        }
        vb.etDesc.addTextChangedListener(object : TextWatcher{
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }

            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                // The description does not call checkComplete, so editing it never changes the
                // finish button.
                viewModel.desc = text.toString()
            }
        })
        vb.tvFinish.clickThrottleFirst {
            viewModel.saveUser()
        }

        // A reported keyboard height of 100 or less is treated as closed, and both text fields
        // lose focus.
        KeyboardUtils.registerSoftInputChangedListener(this) { height -> // height代表键盘的高度
            if (height <= 100) {
                // 键盘关闭 在Activity中的操作
                vb.etDesc.clearFocus()
                vb.etNickName.clearFocus()
            }
        }
    }

    fun checkComplete(){
        // Runs after every field change, after the avatar loads and after user info is applied.
        vb.tvFinish.isEnabled = viewModel.checkProfileComplete()
    }

    private fun initData(){
        viewModel.modInfoToken = intent.getStringExtra(MOD_INFO_TOKEN)?:""
        viewModel.requestUserInfoByModToken()
    }

    override fun observe() {
        super.observe()
        viewModel.uploadHeadImageUrlLiveData.observe(this){
            vb.ivHeadImage.loadImage(context = this, url = it, options = defaultImageOptions.apply { circleCrop = true })
            vb.tvHeadImageHint.text = "点击更换头像"
            checkComplete()
        }

        viewModel.setUserProfileLiveData.observe(this){
            // Any emitted save result closes the activities after LoginActivity.
            Utils.finishActivitiesAfter(LoginActivity::class.java)
        }

        viewModel.userInfoLiveData.observe(this){

            vb.etNickName.setText(it.nick)
            vb.etDesc.setText(it.desc)

            // Only sex codes 1 and 2 map to labels; any other value leaves gender unset.
            if (it.sex == 1 || it.sex == 2){
                val str = if (it.sex == 1) "男" else "女"
                vb.tvGender.text = str
                viewModel.genderStr = str
            }

            if (!it.header.isNullOrEmpty()){
                // Setting the avatar LiveData runs the observer above, which loads the image and
                // rechecks completeness.
                viewModel.uploadHeadImageUrlLiveData.value = it.header
            }
            val birthday = it.birthday
            if (!birthday.isNullOrEmpty()){
                val birthdays = birthday.split("-")
                // Birthday is applied only for exactly three parts, for example "1995-06-01"
                // splits into "1995", "06" and "01".
                if (birthdays.size == 3){
                    viewModel.birthdays = birthdays.toTypedArray()
                    vb.tvBirthday.text = "${birthdays[0]}-${birthdays[1]}-${birthdays[2]}"
                }
            }
            checkComplete()

        }
    }
}
