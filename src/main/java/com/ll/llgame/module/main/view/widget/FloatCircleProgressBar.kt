/*
 * A circular download progress indicator that shows a game's thumbnail as a disc inside the ring.
 * setSoftData must be called first: it creates the helper, subscribes this view to download events
 * under both package keys, and starts loading the thumbnail. Download events update the ring value
 * and a task id stored in LoginStore, and an ending state clears that id and hides the view.
 * onDraw paints the thumbnail through a BitmapShader scaled to the circle's diameter, or paints a
 * gray disc.
 */
package com.ll.llgame.module.main.view.widget

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Shader
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import download.DownloadTask
import info.SoftInfo as DownloadProgressBarHelper
import com.ll.jiaoyi.R
import com.ll.llgame.view.widget.CircleProgress
import proto.SoftData
import util.DensityUtil
import ji.LoginStore
import imageloader.BitmapLoadCallback
import imageloader.ImageLoaderProvider
import listener.DownloadStateListener
import download.DownloadListenerRegistry

class FloatCircleProgressBar : CircleProgress, DownloadStateListener {

    /**
     * Created by applyShader; because it is lateinit, getShader throws if called before then.
     */
    private lateinit var shader: BitmapShader
    private var sourceBitmap: Bitmap? = null
    /**
     * Must be set by setSoftData before any download event arrives, since onTaskChanged reads it.
     */
    private lateinit var mDownloadProgressBarHelper: DownloadProgressBarHelper

    /**
     * Subtracted from the ring's radius so the image disc sits 3dp inside it.
     */
    private val margin = DensityUtil.dpToPx(context, 3.0f)
    private var needsShaderUpdate = true
    private val paint = Paint()
    constructor(
        context: Context?,
        attrs: AttributeSet?
    ) : super(context, attrs) {

    }

    override fun onTaskChanged(task: DownloadTask?) {
        // Events for other packages give an empty id and are ignored.
        val taskId = mDownloadProgressBarHelper.matchPackageName(task!!.packageName)
        if (TextUtils.isEmpty(taskId)) {
            return
        }
        // states 2 and 4 report progress, states 3 and 6 end the task
        when (task.state) {
            2, 4 -> {
                // Only the first progressing task records its id; others leave it alone until an
                // ending state resets it to empty.
                if (LoginStore.getString("KEY_PURCHASE_AMOUNT_TASK_ID") == "") {
                    LoginStore.putString("KEY_PURCHASE_AMOUNT_TASK_ID", taskId)
                }
                // Percent of bytes done; for example, 25 of 200 units gives 12.5.
                val progress = task.currentSize * 1.0f / task.totalSize * 100f
                setValue(progress)
            }

            3 -> {
                LoginStore.putString("KEY_PURCHASE_AMOUNT_TASK_ID", "")
                visibility = View.GONE
            }

            6 -> {
                LoginStore.putString("KEY_PURCHASE_AMOUNT_TASK_ID", "")
                visibility = View.GONE
            }

            else -> {

            }
        }
    }

    fun getMDownloadProgressBarHelper(): DownloadProgressBarHelper {
        return this.mDownloadProgressBarHelper
    }

    fun getShader(): BitmapShader {
        return this.shader
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val bitmap = sourceBitmap
        if (bitmap != null && needsShaderUpdate) {
            applyShader(bitmap)

            paint.isAntiAlias = true
            paint.setShader(shader)
            // The radius minus margin keeps the image disc inside the ring stroke.
            canvas?.drawCircle(
                centerPoint.x * 1.0f,
                centerPoint.y * 1.0f,
                radius - margin,
                paint
            )
            needsShaderUpdate = false
        } else {
            paint.color = resources.getColor(R.color.common_gray)
            canvas?.drawCircle(
                centerPoint.x * 1.0f,
                centerPoint.y * 1.0f,
                radius - margin,
                paint
            )
        }
    }

    fun applyShader(bitmap: Bitmap) {
        val matrix = Matrix()
        val scaled = scaleBitmap(bitmap)
        shader = BitmapShader(scaled, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
        // Moves the shader origin by the padding so the bitmap's top-left corner lines up with the
        // content area; CLAMP stretches the edge pixels beyond the scaled image.
        matrix.postTranslate(paddingStart + 0f, paddingTop + 0f)
        shader.setLocalMatrix(matrix)

    }

    fun scaleBitmap(bitmap: Bitmap): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val rw: Float
        val rh: Float

        // Makes the shorter side equal to the diameter and keeps the aspect ratio. For example,
        // with radius 40 and a 300x150 image, the diameter is 80, so the height becomes 80 and the
        // width 300 * 80 / 150 = 160.
        if (w > h) {
            rw = w * (getRadius() * 2 / h)
            rh = getRadius() * 2

        } else {
            rw = getRadius() * 2
            rh = h * (getRadius() * 2 / w)
        }

        val ret = Bitmap.createScaledBitmap(bitmap, rw.toInt(), rh.toInt(), false)
        return ret
    }

    fun loadBitmap(imgUrl: String?) {
        // Returns early when there is no url or a bitmap is already held, so the first loaded
        // image is kept.
        if (TextUtils.isEmpty(imgUrl) || sourceBitmap != null) {
            return
        }
        ImageLoaderProvider.getInstance().loadBitmap(imgUrl, object : BitmapLoadCallback {
            override fun onBitmapLoaded(bitmap: Bitmap?) {
                // A null result leaves sourceBitmap unset; the callback does not invalidate, so a
                // loaded image appears on the next redraw.
                if (bitmap != null) {
                    sourceBitmap = bitmap
                }
            }
        })
    }

    fun setMDownloadProgressBarHelper(downloadProgressBarHelper: DownloadProgressBarHelper) {
        this.mDownloadProgressBarHelper = downloadProgressBarHelper
    }

    fun setShader(shader: BitmapShader) {
        this.shader = shader
    }

    fun setSoftData(softData: SoftData) {
        mDownloadProgressBarHelper = DownloadProgressBarHelper(softData)
        // Both the normal and speed-up package keys send events to onTaskChanged.
        DownloadListenerRegistry.getInstance().addTaskListener(mDownloadProgressBarHelper.packageKey(), this)
        DownloadListenerRegistry.getInstance().addTaskListener(mDownloadProgressBarHelper.speedUpPackageKey(), this)
        loadBitmap(softData.base.thumbnail.url)
    }

}
