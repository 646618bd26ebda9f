/*
 * Backs a profile setup screen: it holds form fields for nickname, description, gender, area,
 * birthday and marriage status, and publishes results through LiveData. Each action runs inside
 * the base class's launch block and turns a failed API response into an ApiException. Avatar
 * upload gets storage credentials from the server, uploads the file to KS3, reports the file and
 * then emits its URL. Saving checks the form, submits it, fetches and stores the user, and logs
 * into IM.
 */
package com.misalin.scriptkill.ui.login.profile

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import com.ksyun.ks3.services.Ks3Client
import com.misalin.base.common.BaseViewModel
import com.misalin.base.ext.requireNotNull
import com.misalin.base.net.ApiException
import com.misalin.scriptkill.net.HttpClient
import com.misalin.scriptkill.net.api.LoginApi
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.util.RequestUtils
import com.misalin.scriptkill.util.User
import com.misalin.scriptkill.util.UserManager
import java.io.File

class SetUserProfileVm:BaseViewModel() {
    /**
     * Sent with the header-info, modify and user-info requests, so it must be set before any of
     * them run.
     */
    var modInfoToken = ""
    var nick = ""
    var desc = ""
    var genderStr = ""
    /**
     * Maps the two accepted gender strings to 1 and 2; any other value gives 0, which
     * checkProfileComplete rejects.
     */
    fun getGender():Int{
        return when(genderStr){
            "男"->1
            "女"->2
            else->0
        }
    }
    var areas :Array<String> = arrayOf()
    var birthdays :Array<String> = arrayOf()
    /**
     * -1 means not chosen; checkProfileComplete needs a value of 0 or more.
     */
    var marrage :Int = -1
    val uploadHeadImageUrlLiveData = MutableLiveData<String>()
    val setUserProfileLiveData = MutableLiveData<Any>()
    val userInfoLiveData =  MutableLiveData<User>()
    /**
     * 上传头像至上传服务器
     */
    fun uploadHeadImage(activity:AppCompatActivity, file: File,width:Int,height:Int){
        launch({
            progressLiveData.value="上传中..."
            val headerImageInfo = HttpClient.retrofit.create(LoginApi::class.java).uploadHeaderInfo(width,height, modInfoToken)
            if (!headerImageInfo.isSuccess()) {
                throw ApiException(headerImageInfo)
            }
            val info = headerImageInfo.data
            val ks3Info = info?.ks3
            val ks3Client = Ks3Client(ks3Info?.ak, ks3Info?.sk,activity )
            ks3Client.endpoint = ks3Info?.region
            val uploadInfo = headerImageInfo.data!!
            val baseInfo = uploadInfo.info
            // Bucket and file name come from the server response; progress is sent with postValue,
            // unlike the other LiveData assignments.
            RequestUtils.uploadFileToKs(ks3Client, baseInfo.bucket, baseInfo.file_name, file) { progressNum: Int ->
                progressLiveData.postValue("上传中..." + progressNum + "%")
            }

            // Runs only after the upload call returns; the URL is published only if this report
            // succeeds.
            val reportUploadHeaderInfo = HttpClient.retrofit.create(LoginApi::class.java).reportUploadHeader(uploadInfo.info.file_name!!)
            if (reportUploadHeaderInfo.isFail()){
                throw ApiException(reportUploadHeaderInfo)
            }
            uploadHeadImageUrlLiveData.value = kotlin.requireNotNull(uploadInfo.info.url)
        },toast = true,progress = false)
    }

    fun saveUser(){
        launch({
            if (!checkProfileComplete()){
                throw IllegalStateException("请完善用户资料")
            }
            val loginApi = HttpClient.retrofit.create(LoginApi::class.java)
            // Area sends only entries 1 and 2, so ["a","b","c"] becomes "b-c"; birthdays
            // ["1990","01","02"] becomes "1990-01-02".
            val res = loginApi.userModify(nick,desc,getGender(),"${areas?.getOrNull(1)}-${areas?.getOrNull(2)}","${birthdays?.getOrNull(0)}-${birthdays?.getOrNull(1)}-${birthdays?.getOrNull(2)}",marrage,modInfoToken)
            if (res.isFail()){
                throw ApiException(res)
            }
            val user= res.data.requireNotNull()
            // The full user is fetched again, then the token and IM password from the modify
            // response are copied onto it before saving and the IM login.
            val saveUser = RequestUtils.requestUser(user.user_id)
            saveUser.token=user.token
            saveUser.hx_pwd=user.hx_pwd
            UserManager.saveUser(saveUser)
            IMHelper.getInstance().login(saveUser.user_id, saveUser.hx_pwd,null)
            setUserProfileLiveData.value = 1
        },toast = true,progress = true)
    }

    fun checkProfileComplete():Boolean{
        return !(nick.isNullOrBlank())&&getGender()>0&&!birthdays.isNullOrEmpty()&&!areas.isNullOrEmpty()&&marrage>=0
    }

/**
     * 通过修改资料令牌获取用户信息
     */
    fun requestUserInfoByModToken(){
        launch({
            val loginApi = HttpClient.retrofit.create(LoginApi::class.java)
            val res = loginApi.getUserInfo("", modInfoToken)
            if (res.isFail()){
                throw ApiException(res)
            }
            val user = res.data
            userInfoLiveData.value = user?.info.requireNotNull()
        },toast = false,progress = false)
    }

}
