package com.misalin.refresh.kernel.listener

typealias OnRefreshListener = com.scwang.smart.refresh.layout.listener.OnRefreshListener
