/*
 * Opens the album picker in one of two modes, chosen by the IS_CROP extra. In crop mode it reads
 * the UCrop output from the reply. In plain mode it reads the chosen Album. Each mode wraps the
 * caller's callback in one that checks the raw ActivityResult first.
 */
package com.misalin.scriptkill.util.launcher

import android.app.Activity
import android.content.Intent
import android.net.Uri

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContracts

import com.misalin.base.common.baseLauncher.BaseActivityResultLauncher
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.ui.mine.head.SelectAlbumActivity
import com.yalantis.ucrop.UCrop

class SelectAlbumLauncher(caller: ActivityResultCaller) :
    BaseActivityResultLauncher<Intent, ActivityResult>(caller, ActivityResultContracts.StartActivityForResult()) {
    companion object{
        const val IS_CROP = "is_crop"
        const val SELECTED_ALBUM = "selected_album"
    }
    /**
     * In crop mode the caller gets the cropped image's URI, width and height bundled into a
     * CropModel.
     */
    fun launchAndCrop(callback: ActivityResultCallback<UcropLauncher.CropModel>) {
        val intent = Intent(context, SelectAlbumActivity::class.java).apply {
            putExtra(IS_CROP, true)
        }
        val back = ActivityResultCallback<ActivityResult> {
            // If the result is not OK or has no data, the caller's callback is never called, so
            // callers get no signal on cancel.
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                val uri: Uri? = UCrop.getOutput(it.data!!)
                val width = UCrop.getOutputImageWidth(it.data!!)
                val height = UCrop.getOutputImageHeight(it.data!!)
                callback.onActivityResult(UcropLauncher.CropModel(uri, width, height))
            }
        }
        launch(intent, back)
    }

    fun launch(callback: ActivityResultCallback<Album?>) {
        val intent = Intent(context, SelectAlbumActivity::class.java).apply {
            putExtra(IS_CROP, false)
        }
        val back = ActivityResultCallback<ActivityResult> {
            if (it.resultCode == Activity.RESULT_OK && it.data != null) {
                // The Album can be null when the reply has no SELECTED_ALBUM extra, even though
                // the result was OK.
                callback.onActivityResult(it.data!!.getParcelableExtra<Album>(SELECTED_ALBUM))
            }
        }
        launch(intent, back)
    }

}
