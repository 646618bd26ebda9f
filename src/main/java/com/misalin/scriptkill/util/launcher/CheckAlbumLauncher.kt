/*
 * Opens the album viewer screen with a list of albums, a starting index and a flag, and returns
 * the strings that screen sends back. The nested contract turns an InputParam into the intent and
 * reads the reply into a list. The launch helper packs its plain arguments into InputParam and
 * adds a custom enter animation before handing off to the base launcher.
 */
package com.misalin.scriptkill.util.launcher

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.app.ActivityOptionsCompat

import com.misalin.base.common.baseLauncher.BaseActivityResultLauncher
import com.misalin.scriptkill.R
import com.misalin.scriptkill.base.model.Album
import com.misalin.scriptkill.ui.mine.myAlbums.CheckAlbumActivity

class CheckAlbumLauncher(caller: ActivityResultCaller) :
    BaseActivityResultLauncher<CheckAlbumLauncher.InputParam, List<String>>(caller, CheckAlbumResultContract()) {
    class CheckAlbumResultContract : ActivityResultContract<InputParam, List<String>>() {
        override fun createIntent(context: Context, input: InputParam): Intent {
            return Intent(context, CheckAlbumActivity::class.java).apply {
                // The list is copied into an ArrayList because the parcelable-list extra only
                // takes that type; the caller's list is left as it is.
                putParcelableArrayListExtra("key_album_models", ArrayList(input.list))
                putExtra("key_album_index", input.currentPosition)
                putExtra("key_show_more", input.showMoreAction)
            }
        }

        /**
         * A cancelled or failed result gives an empty list, not null, so callers can always
         * iterate over it.
         */
        override fun parseResult(resultCode: Int, intent: Intent?): List<String> {
            if (resultCode != Activity.RESULT_OK) return emptyList()
            // The reply is read as a string array and turned into a List; if either the intent or
            // the extra is missing, the result is also an empty list.
            return intent?.getStringArrayExtra("KEY_ALBUM_DEL_LIST")?.toList()?: emptyList()
        }
    }

    /**
     * Callers pass the fields separately; this overload builds InputParam and attaches animation
     * options built from the base class's context.
     */
    fun launch(currentPosition: Int, list: List<Album>, showMoreAction: Boolean, callback: ActivityResultCallback<List<String>>) {
        launch(InputParam(currentPosition, list, showMoreAction), ActivityOptionsCompat.makeCustomAnimation(context, R.anim.a5,
            R.anim.no_anim), callback)
    }

    data class InputParam(val currentPosition: Int, val list: List<Album>, val showMoreAction: Boolean)
}
