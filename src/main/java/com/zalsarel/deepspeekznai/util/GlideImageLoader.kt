package com.zalsarel.deepspeekznai.util

import android.content.Context
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import y3.f_2

/**
 * 基于 Glide 的 image loader 实现类。
 */
class GlideImageLoader private constructor() : f_2 {

    companion object {

        private var instance: GlideImageLoader? = null

        /**
         * Lazily creates one shared instance under a lock; the constructor is private, so this is
         * the only way to get one.
         */
        fun obtain(): GlideImageLoader =
            instance ?: synchronized(this) {
                instance ?: GlideImageLoader().also { instance = it }
            }
    }

    override fun a(context: Context, url: String, imageView: ImageView) {

        // Every method here returns without touching Glide when i4.a_2.a(context) is false.
        if (!i4.a_2.a(context)) {
            return
        }

        Glide.with(context)
            .load(url)
            .into(imageView)
    }

    override fun f(context: Context, imageView: ImageView, url: String, width: Int, height: Int) {

        if (!i4.a_2.a(context)) {
            return
        }

        Glide.with(context)
            .load(url)
            .b0(width, height)
            .into(imageView)
    }

    override fun e(context: Context, url: String, imageView: ImageView) {

        if (!i4.a_2.a(context)) {
            return
        }

        // Uses a fixed 200 by 200 size rather than a caller-supplied one, unlike f.
        Glide.with(context)
            .load(url)
            .b0(200, 200)
            .j()
            .into(imageView)
    }

    override fun d(context: Context, url: String, imageView: ImageView) {

        if (!i4.a_2.a(context)) {
            return
        }

        // Passes fixed 180 by 180 and 0.5f, and combines CenterCrop() with RoundedCorners(8) in one p0 call.
        Glide.with(context)
            .j()
            .load(url)
            .b0(180, 180)
            .j0(0.5f)
            .p0(CenterCrop(), RoundedCorners(8))
            .into(imageView)
    }

    override fun b(context: Context) {

        if (!i4.a_2.a(context)) {
            return
        }

        Glide.with(context).s()
    }

    override fun c(context: Context) {

        if (!i4.a_2.a(context)) {
            return
        }

        Glide.with(context).t()
    }
}
