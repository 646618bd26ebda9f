/*
 * Crops one image with uCrop's gesture crop view and overlay, returning the cropped file's URI and
 * geometry to the caller. start() packs the input and output URIs and an aspect ratio into
 * uCrop-keyed extras and launches the activity for a result. init binds the views, applies overlay
 * and ratio options, loads the image, then lays a full-screen blocking view over everything. A
 * shared clickable flag on that view gates touch input: it opens after loading for non-GIF images
 * and closes again while saving. The save callback writes the result extras and closes the screen.
 */
package com.misalin.scriptkill.ui.login

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.webkit.MimeTypeMap
import android.widget.RelativeLayout
import com.gyf.immersionbar.ImmersionBar
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.tools.PictureFileUtils
import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.base.ext.toastCenter
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityUcropBinding
import com.yalantis.ucrop.callback.BitmapCropCallback
import com.yalantis.ucrop.view.GestureCropImageView
import com.yalantis.ucrop.view.OverlayView
import com.yalantis.ucrop.view.TransformImageView

class UCropActivity : BaseVmActivity<BaseViewModel, ActivityUcropBinding>() {
    /**
     * Full-screen view added last, so while clickable it swallows every touch before it reaches
     * the crop view.
     */
    private lateinit var mBlockingView: View
    private lateinit var mGestureCropImageView: GestureCropImageView
    private lateinit var mOverlayView: OverlayView
    /**
     * initView must run first, because setImageData and processOptions use the lateinit views it
     * assigns.
     */
    override fun init(savedInstanceState: Bundle?) {
        initView()
        val intent = intent
        setImageData(intent)
        addBlockingView()
    }

    private fun initView() {
        mGestureCropImageView = vb.ucrop.cropImageView
        mOverlayView = vb.ucrop.overlayView
        mGestureCropImageView.setTransformImageListener(transformImageListener)
        vb.tvCancel.clickThrottleFirst {
            onBackPressed()
        }
        vb.tvConfirm.clickThrottleFirst {
            cropAndSaveImage()
        }
    }

    private fun setImageData(intent: Intent) {
        // These keys match the ones written by start() and read back by callers of setResultUri,
        // so all three must change together.
        val inputUri: Uri? = intent.getParcelableExtra("com.yalantis.ucrop.InputUri")
        val outputUri: Uri? = intent.getParcelableExtra("com.yalantis.ucrop.OutputUri")
        // Options are applied before the URI check, so the target ratio is set before setImageUri
        // loads the image.
        processOptions(intent)
        if (inputUri != null && outputUri != null) {
            try {
                val onTouch = isOnTouch(inputUri)
                // Rotation stays off; scaling only for non-GIF images
                mGestureCropImageView.isRotateEnabled = false
                // For a GIF, isOnTouch is false, so pinch scaling stays off and the blocking view
                // later stays clickable.
                mGestureCropImageView.isScaleEnabled = onTouch
                mGestureCropImageView.setImageUri(inputUri, outputUri)
            } catch (e: Exception) {
                onBackPressed()
            }
        } else {
            toastCenter("获取图片失败")
            onBackPressed()
        }
    }

    private fun cropAndSaveImage() {
        // Re-blocks touches so the crop rectangle cannot move while the asynchronous save runs.
        mBlockingView.isClickable = true
        mGestureCropImageView.cropAndSaveImage(
            Bitmap.CompressFormat.JPEG,
            100,
            object : BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri, offsetX: Int, offsetY: Int,
                    imageWidth: Int, imageHeight: Int
                ) {
                    // The aspect ratio reported is the target ratio set in processOptions, not one
                    // measured from the saved image.
                    setResultUri(
                        resultUri, mGestureCropImageView.targetAspectRatio,
                        offsetX, offsetY, imageWidth, imageHeight
                    )
                    onBackPressed()
                }

                override fun onCropFailure(t: Throwable) {
                    onBackPressed()
                }
            })
    }

    private fun setResultUri(
        uri: Uri, resultAspectRatio: Float, offsetX: Int, offsetY: Int,
        imageWidth: Int, imageHeight: Int
    ) {
        // Besides the cropped URI and geometry, the incoming EditorImage flag (default false) is
        // passed straight back to the caller.
        setResult(
            RESULT_OK, Intent()
                .putExtra("com.yalantis.ucrop.OutputUri", uri)
                .putExtra("com.yalantis.ucrop.CropAspectRatio", resultAspectRatio)
                .putExtra("com.yalantis.ucrop.ImageWidth", imageWidth)
                .putExtra("com.yalantis.ucrop.ImageHeight", imageHeight)
                .putExtra("com.yalantis.ucrop.OffsetX", offsetX)
                .putExtra("com.yalantis.ucrop.OffsetY", offsetY)
                .putExtra(
                    "com.yalantis.ucrop.EditorImage",
                    intent.getBooleanExtra("com.yalantis.ucrop.EditorImage", false)
                )
        )
    }

    /**
     * 初始化沉浸式状态栏配置
     */
    override fun initImmersionBar() {
        ImmersionBar.with(this)
            .keyboardEnable(true, getKeyboardMode())
            .statusBarDarkFont(false)
            .navigationBarColor(R.color.white)
            .navigationBarDarkIcon(true)
            .init()
    }

    private fun addBlockingView() {
        if (!this::mBlockingView.isInitialized) {
            mBlockingView = View(this)
            val lp = RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            mBlockingView.layoutParams = lp
            mBlockingView.isClickable = true
        }
        // Runs even when setImageData has already called onBackPressed. The view is only created
        // on the first call, so it is never re-created.
        vb.root.addView(mBlockingView)
    }

    private val transformImageListener: TransformImageView.TransformImageListener =
        object : TransformImageView.TransformImageListener {
            override fun onLoadComplete() {
                // The animator starts on its own; the crop layout fades to full opacity over 300
                // ms.
                vb.ucrop.animate().alpha(1f).setDuration(300L)
                    .setInterpolator(AccelerateInterpolator())
                // Opens touch to the crop view only when the input is not a GIF, recomputing that
                // from the intent's input URI.
                mBlockingView.isClickable = !isOnTouch()
            }

            override fun onLoadFailure(e: Exception) {
                onBackPressed()
            }

            override fun onRotate(currentAngle: Float) {
            }

            override fun onScale(currentScale: Float) {
            }
        }

    private fun processOptions(intent: Intent) {
        // Border and frame colors are given as raw ARGB ints, while the dimmed and grid colors
        // come from resources.
        mOverlayView.setDimmedBorderColor(-1)
        mOverlayView.setDimmedStrokeWidth(
            intent.getIntExtra("com.yalantis.ucrop.CircleStrokeWidth", 1)
        )

        // Crop image view options
        mGestureCropImageView.setMaxScaleMultiplier(10F)
        mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(
            500L
        )

        // Overlay view options
        mOverlayView.freestyleCropMode = OverlayView.FREESTYLE_CROP_MODE_ENABLE
        mOverlayView.setDragSmoothToCenter(false)
        mOverlayView.setDragFrame(false)
        mOverlayView.setDimmedColor(resources.getColor(R.color.ucrop_color_default_dimmed))
        mOverlayView.setCircleDimmedLayer(
            false
        )

        mOverlayView.setShowCropFrame(true)

        mOverlayView.setCropFrameColor(-1)

        mOverlayView.setCropFrameStrokeWidth(
            resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_frame_stoke_width)
        )

        mOverlayView.setShowCropGrid(false)
        mOverlayView.setCropGridRowCount(2)
        mOverlayView.setCropGridColumnCount(2)
        mOverlayView.setCropGridColor(resources.getColor(R.color.ucrop_color_default_crop_grid))
        mOverlayView.setCropGridStrokeWidth(
            resources.getDimensionPixelSize(R.dimen.ucrop_default_crop_grid_stoke_width)
        )

        // Aspect ratio options
        val aspectRatioX = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioX", 0f)
        val aspectRatioY = intent.getFloatExtra("com.yalantis.ucrop.AspectRatioY", 0f)
        // Example: ratio [16f, 9f] gives 16/9 ≈ 1.78. A missing or non-positive side, such as [1f]
        // with no second value, sets 0f instead.
        if (aspectRatioX > 0 && aspectRatioY > 0) {
            mGestureCropImageView.targetAspectRatio = aspectRatioX / aspectRatioY
        } else {
            mGestureCropImageView.targetAspectRatio = 0f
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops pending crop-view animations, such as wrap-to-bounds, once the activity is no
        // longer visible.
        mGestureCropImageView.cancelAllAnimations()
    }

    /**
     * Reads the input URI again from the intent, so the answer matches the one used when the image
     * was loaded.
     */
    private fun isOnTouch(): Boolean = isOnTouch(intent.getParcelableExtra("com.yalantis.ucrop.InputUri"))

    // Touch gestures are allowed unless the image is a GIF
    private fun isOnTouch(inputUri: Uri?): Boolean {
        inputUri?.run {
            // For http URLs there is no resolver type, so GIF detection relies on the URL's
            // suffix.
            if (PictureMimeType.isHasHttp(inputUri.toString())) {

                val fileType = PictureMimeType.getLastImgType(inputUri.toString())
                return !PictureMimeType.isGifForSuffix(fileType)
            } else {
                val mimeType = getMimeTypeFromMediaContentUri(this@UCropActivity, inputUri)
                return !PictureMimeType.isGif(
                    if (mimeType.endsWith("image/*")) {
                        PictureMimeType.getImageMimeType(PictureFileUtils.getPath(this@UCropActivity,inputUri))
                    }else mimeType
                )
            }
        }
        return true
    }

    private fun getMimeTypeFromMediaContentUri(context: Context, uri: Uri):String{
        // Content URIs ask the ContentResolver; other schemes map the URL's lower-cased extension
        // through MimeTypeMap.
        val mimeType: String? =
            if (ContentResolver.SCHEME_CONTENT == uri.scheme) {
                context.contentResolver
                    .getType(uri)
            } else {
                val fileExtension = MimeTypeMap.getFileExtensionFromUrl(
                        uri.toString()
                    )
                MimeTypeMap.getSingleton().getMimeTypeFromExtension(fileExtension.lowercase())
            }
        // An unknown type falls back to "image/jpeg", which counts as non-GIF, so touch stays
        // enabled.
        return mimeType ?: "image/jpeg"
    }

    companion object {
        fun start(
            activity: Activity,
            ratio: Array<Float>,
            inputUri: Uri,
            outputUri: Uri
        ) {
            Intent(activity, UCropActivity::class.java).apply {
                putExtra("com.yalantis.ucrop.InputUri", inputUri)
                putExtra("com.yalantis.ucrop.OutputUri", outputUri)
                // getOrNull avoids an index error on short arrays. A missing entry leaves the
                // extra null, and processOptions then reads it as 0f.
                putExtra("com.yalantis.ucrop.AspectRatioX", ratio.getOrNull(0))
                putExtra("com.yalantis.ucrop.AspectRatioY", ratio.getOrNull(1))
                // Callers match this request code, 69, in onActivityResult to pick up the
                // RESULT_OK intent built by setResultUri.
                activity.startActivityForResult(this, 69)
            }
        }
    }
}
