package com.misalin.base.view.skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/** Skeleton.bind(list or view).load(layout)…build() gives a screen; show() and hide() swap it in and out. */
object Skeleton {
    fun bind(recyclerView: RecyclerView?) = RecyclerViewBuilder(recyclerView!!)
    fun bind(view: View?) = ViewBuilder(view!!)

    class RecyclerViewBuilder(private val rv: RecyclerView) {
        private var layout = 0
        private var count = 10
        private var frozen = true
        private var adapter: RecyclerView.Adapter<*>? = null
        fun load(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun count(count: Int) = apply { this.count = count }
        fun frozen(frozen: Boolean) = apply { this.frozen = frozen }
        fun adapter(adapter: RecyclerView.Adapter<*>) = apply { this.adapter = adapter }
        fun shimmer(shimmer: Boolean) = this
        fun build(): SkeletonScreen = RecyclerViewSkeletonScreen(rv, adapter, layout, count, frozen)
    }

    class ViewBuilder(private val view: View) {
        private var layout = 0
        fun load(@LayoutRes layout: Int) = apply { this.layout = layout }
        fun shimmer(shimmer: Boolean) = this
        fun build(): SkeletonScreen = ViewSkeletonScreen(view, layout)
    }

    private class RecyclerViewSkeletonScreen(
        private val rv: RecyclerView, private val real: RecyclerView.Adapter<*>?,
        private val layout: Int, private val count: Int, private val frozen: Boolean,
    ) : SkeletonScreen {
        private val skeleton = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun getItemCount() = count
            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object :
                RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(layout, parent, false)) {}
        }

        override fun show() {
            rv.adapter = skeleton
            if (!rv.isComputingLayout && frozen) rv.suppressLayout(true)
        }

        override fun hide() {
            rv.suppressLayout(false)
            rv.adapter = real
        }
    }

    private class ViewSkeletonScreen(private val view: View, private val layout: Int) : SkeletonScreen {
        private var skeleton: View? = null

        override fun show() {
            val parent = view.parent as? ViewGroup ?: return
            if (skeleton != null) return
            val s = LayoutInflater.from(view.context).inflate(layout, parent, false).also { skeleton = it }
            val index = parent.indexOfChild(view)
            parent.removeView(view)
            parent.addView(s, index, view.layoutParams)
        }

        override fun hide() {
            val s = skeleton ?: return
            val parent = s.parent as? ViewGroup ?: return
            val index = parent.indexOfChild(s)
            parent.removeView(s)
            parent.addView(view, index, view.layoutParams)
            skeleton = null
        }
    }
}
