/*
 * Shows each image URL string in the list as one picture row, loaded into ivScriptPic with
 * loadImage's default options because no ImageOptions are passed. The rows have no click handling.
 */
package com.misalin.scriptkill.ui.main.scriptshop.adapter

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.misalin.base.ext.newViewHolder
import com.misalin.base.ext.loadImage
import com.misalin.base.view.adapter.BaseAdapter
import com.misalin.scriptkill.R

class  ScriptPicAdapter : BaseAdapter<String>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return newViewHolder(R.layout.adapter_item_script_pic, parent, ViewHolder::class.java)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        holder.itemView.findViewById<ImageView>(R.id.ivScriptPic)
            .loadImage(context = holder.itemView.context, url = getItem(position))

    }
}
