package com.misalin.refresh.kernel

import android.content.Context
import android.util.AttributeSet

/** The served SmartRefreshLayout kernel under the name the layouts and bindings use. */
class SmartRefreshLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    com.scwang.smart.refresh.layout.SmartRefreshLayout(context, attrs)
