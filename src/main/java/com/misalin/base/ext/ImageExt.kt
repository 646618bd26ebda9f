package com.misalin.base.ext

import android.app.Activity
import android.content.Context
import android.net.Uri
import android.widget.ImageView
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.CenterInside
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.load.resource.bitmap.FitCenter
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions

/** A fresh instance on every read, so callers may change it. */
val defaultImageOptions: ImageOptions
    @JvmName("defaultImageOptions") get() = ImageOptions()

fun getDefaultImageOptions(): ImageOptions = ImageOptions()

fun ImageView.loadImage(context: Context?, url: Any?, options: ImageOptions? = null) =
    loadImage(null, null, context, url, options)

/** Loads url (a String, Uri, File, resource id…) with Glide; the other source and option names are callers' aliases. */
fun ImageView.loadImage(
    fragment: Fragment? = null, activity: Activity? = null, context: Context? = null,
    url: Any? = null, options: ImageOptions? = null,
    uri: Uri? = null, path: String? = null, imageUrl: String? = null, mUrl: String? = null, process: String? = null,
    imageOptions: ImageOptions? = null, default: ImageOptions? = null,
) {
    val manager = when {
        fragment != null -> Glide.with(fragment)
        activity != null -> Glide.with(activity)
        context != null -> Glide.with(context)
        else -> Glide.with(this)
    }
    val o = options ?: imageOptions ?: default ?: ImageOptions()
    var ro = RequestOptions()
    if (o.centerCrop) ro = ro.centerCrop()
    if (o.centerInside) ro = ro.centerInside()
    if (o.fitCenter) ro = ro.fitCenter()
    if (o.circleCrop) ro = ro.circleCrop()
    if (o.cornersRadius > 0) {
        val crop = when {
            o.circleCrop -> CircleCrop()
            o.fitCenter -> FitCenter()
            o.centerInside -> CenterInside()
            o.centerCrop -> CenterCrop()
            else -> null
        }
        ro = if (crop != null) ro.transform(crop, RoundedCorners(o.cornersRadius))
        else ro.transform(RoundedCorners(o.cornersRadius))
    }
    if (o.placeholder != 0) ro = ro.placeholder(o.placeholder)
    if (o.error != 0) ro = ro.error(o.error)
    if (o.fallback != 0) ro = ro.fallback(o.fallback)
    manager.load(url ?: uri ?: path ?: imageUrl ?: mUrl ?: process).apply(ro).into(this)
}
