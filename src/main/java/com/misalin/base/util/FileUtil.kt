package com.misalin.base.util

import android.content.Context
import android.net.Uri
import com.blankj.utilcode.util.UriUtils
import java.io.File

object FileUtil {

    /** A file:// uri or a bare path as is; a content:// uri through utilcode. */
    fun uri2File(uri: Uri?): File? = when {
        uri == null -> null
        uri.scheme == null || uri.scheme == "file" -> uri.path?.let { File(it) }
        else -> UriUtils.uri2File(uri)
    }

    fun getFilePathByUri(context: Context, uri: Uri): String? = uri2File(uri)?.absolutePath
}
