/*
 * Implements the picture library's ImageEngine by passing each load, pause and resume request to
 * Glide for the given Context. One shared instance is built lazily through obtain(), because the
 * constructor is private. Plain loads keep Glide's default sizing, sized loads use the caller's
 * dimensions, grid thumbnails are center-cropped squares, and album covers are decoded as bitmaps
 * with rounded corners.
 */
package com.zalsarel.deepspeekznai.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.luck.picture.lib.engine.ImageEngine
import com.luck.picture.lib.utils.ActivityCompatHelper

/**
 * 基于 Glide 的 image loader 实现类。
 */
class GlideImageLoader private constructor() : ImageEngine {

    companion object {

        private var instance: GlideImageLoader? = null

        /**
         * The first null check skips the lock once the instance exists; the second, inside the
         * lock, stops two threads that both saw null from each creating an instance.
         */
        fun obtain(): GlideImageLoader =
            instance ?: synchronized(this) {
                instance ?: GlideImageLoader().also { instance = it }
            }
    }

    /**
     * With no override, Glide sizes the decoded image to the ImageView's measured size.
     */
    override fun loadImage(context: Context, url: String, imageView: ImageView) {

        // Every method here returns without touching Glide when ActivityCompatHelper.assertValidRequest(context) is false.
        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    /**
     * The override makes Glide decode to the given width and height in pixels instead of the
     * view's size.
     */
    override fun loadImage(context: Context, imageView: ImageView, url: String, width: Int, height: Int) {

        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        Glide.with(context)
            .load(url)
            .override(width, height)
            .into(imageView)
    }

    /**
     * centerCrop scales the image so that it fills the 200 by 200 square, then trims whatever
     * overflows.
     */
    override fun loadGridImage(context: Context, url: String, imageView: ImageView) {

        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // Uses a fixed 200 by 200 size rather than a caller-supplied one, unlike loadImage.
        Glide.with(context)
            .load(url)
            .override(200, 200)
            .centerCrop()
            .into(imageView)
    }

    /**
     * The 0.5f multiplier applies to the override, so the request decodes at 90 by 90 pixels.
     * asBitmap yields a single static frame, and the 8-pixel corners are rounded after the crop.
     */
    override fun loadAlbumCover(context: Context, url: String, imageView: ImageView) {

        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        // Passes fixed 180 by 180 and 0.5f, and combines CenterCrop() with RoundedCorners(8) in one transform call.
        Glide.with(context)
            .asBitmap()
            .load(url)
            .override(180, 180)
            .sizeMultiplier(0.5f)
            .transform(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    /**
     * Requests paused for this context stay held until resumeRequests is called with the same
     * context.
     */
    override fun pauseRequests(context: Context) {

        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        Glide.with(context).pauseRequests()
    }

    override fun resumeRequests(context: Context) {

        if (!ActivityCompatHelper.assertValidRequest(context)) {
            return
        }

        Glide.with(context).resumeRequests()
    }
}
