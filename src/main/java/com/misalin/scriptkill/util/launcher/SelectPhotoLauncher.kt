/*
 * Opens the photo picker screen in three ways: single pick, single pick with crop, and multi pick
 * up to a given count. Each way sets extras on the same screen's intent. Each wraps the caller's
 * callback so it is called only on RESULT_OK, turning the raw result into a typed value first.
 */
package com.misalin.scriptkill.util.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

import com.luck.picture.lib.entity.LocalMedia
import com.misalin.base.common.baseLauncher.BaseActivityResultLauncher
import com.misalin.scriptkill.ui.login.SelectPhotoActivity
import com.yalantis.ucrop.UCrop

class SelectPhotoLauncher(caller: ActivityResultCaller) :
    BaseActivityResultLauncher<Intent, ActivityResult>(caller, ActivityResultContracts.StartActivityForResult()) {

    fun launchSingle(callback: ActivityResultCallback<LocalMedia?>) {
        val intent = Intent(context, SelectPhotoActivity::class.java).apply {
            putExtra("maxSelectCount", 1)
        }
        val back = ActivityResultCallback<ActivityResult> {
            if (it.resultCode == Activity.RESULT_OK) {
                // On an OK result the callback always runs. It gets null when there is no data,
                // when the list extra is missing, or when the list is empty; otherwise it gets the
                // first item.
                callback.onActivityResult(it.data?.getParcelableArrayListExtra<LocalMedia>("localMedia")?.firstOrNull())
            }
        }
        launch(intent, back)
    }

    /**
     * A crop reply is read through UCrop helpers. Unlike launchSingle, an OK result with no data
     * skips the callback entirely.
     */
    fun launchSingleCrop(callback: ActivityResultCallback<UcropLauncher.CropModel>) {
        val intent = Intent(context, SelectPhotoActivity::class.java).apply {
            putExtra("maxSelectCount", 1)
            putExtra("isCrop", true)
        }
        val back = ActivityResultCallback<ActivityResult> {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val uri: Uri? = UCrop.getOutput(it.data!!)
                val width = UCrop.getOutputImageWidth(it.data!!)
                val height = UCrop.getOutputImageHeight(it.data!!)
                callback.onActivityResult(UcropLauncher.CropModel(uri, width, height))
            }
        }
        launch(intent, back)
    }

    fun launchMulti(
        maxSelectCount: Int,
        callback: ActivityResultCallback<List<LocalMedia>?>,
    ) {
        val intent = Intent(context, SelectPhotoActivity::class.java).apply {
            putExtra("maxSelectCount", maxSelectCount)
        }
        val back = ActivityResultCallback<ActivityResult> {
            if (it.resultCode == Activity.RESULT_OK) {
                // The list is passed on as is, and is null when there is no data or no extra.
                callback.onActivityResult(it.data?.getParcelableArrayListExtra<LocalMedia>("localMedia"))
            }
        }
        launch(intent, back)
    }
}
