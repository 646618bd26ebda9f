package com.misalin.refresh.kernel.api

typealias RefreshLayout = com.scwang.smart.refresh.layout.api.RefreshLayout
typealias RefreshKernel = com.scwang.smart.refresh.layout.api.RefreshKernel
typealias RefreshHeader = com.scwang.smart.refresh.layout.api.RefreshHeader
