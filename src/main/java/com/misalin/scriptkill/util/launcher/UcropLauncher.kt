/*
 * Starts the crop screen with a source URI, a target URI and an aspect ratio, and passes the raw
 * ActivityResult back. CropModel is the shape other launchers use to hand the crop output to their
 * callers.
 */
package com.misalin.scriptkill.util.launcher

import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

import com.misalin.base.common.baseLauncher.BaseActivityResultLauncher
import com.misalin.scriptkill.ui.login.UCropActivity
import com.yalantis.ucrop.UCrop

import java.io.Serializable

class UcropLauncher(caller: ActivityResultCaller) :
    BaseActivityResultLauncher<Intent, ActivityResult>(caller, ActivityResultContracts.StartActivityForResult()) {

    /**
     * ratio holds the x and y parts of the aspect ratio and defaults to 1:1. For example,
     * arrayOf(16f, 9f) asks for 16:9.
     */
    fun launch(inputUri: Uri, outputUri: Uri, ratio: Array<Float> = arrayOf(1f, 1f), callback: ActivityResultCallback<ActivityResult>) {
        val intent = Intent(context, UCropActivity::class.java).apply {
            putExtra(UCrop.EXTRA_INPUT_URI, inputUri)
            putExtra(UCrop.EXTRA_OUTPUT_URI, outputUri)
            // getOrNull gives null when the array is too short. The cast to Serializable? selects
            // the putExtra overload that accepts a nullable boxed Float.
            putExtra(UCrop.EXTRA_ASPECT_RATIO_X, ratio.getOrNull(0) as Serializable?)
            putExtra(UCrop.EXTRA_ASPECT_RATIO_Y, ratio.getOrNull(1) as Serializable?)
        }
        launch(intent, callback)
    }


    data class CropModel (val uri: Uri?, val width: Int, val height: Int)
}
