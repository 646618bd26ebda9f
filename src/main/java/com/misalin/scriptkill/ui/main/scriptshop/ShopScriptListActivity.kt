/*
 * Shows the scripts of one shop in a two-column grid. The shop id comes from the Intent extra
 * "shopId" written by start, and initView reads it before initData uses it. The request for page 1
 * is made once, and each result from shopScriptListLiveData replaces the whole adapter list.
 */
package com.misalin.scriptkill.ui.main.scriptshop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.GridLayoutManager
import com.misalin.base.common.BaseVmActivity
import com.misalin.scriptkill.databinding.ActivityShopScriptListBinding
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ScriptSelectAdapter
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel

class ShopScriptListActivity :
    BaseVmActivity<ScriptViewModel, ActivityShopScriptListBinding>() {
    private var mShopId = ""
    private var mPage = 1
    /**
     * Built with false, the same flag that ScriptSelectFragment passes when it is not in selection
     * mode.
     */
    private val mAdapter = ScriptSelectAdapter(false)

    override fun init(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    companion object {
        fun start(activity: Activity, shopId: String) {
            val intent = Intent(activity, ShopScriptListActivity::class.java)
            intent.putExtra("shopId", shopId)
            activity.startActivity(intent)
        }
    }

    private fun initView() {
        mShopId = intent.getStringExtra("shopId").toString()
        vb.recyclerView.layoutManager = GridLayoutManager(this, 2)
        vb.recyclerView.adapter = mAdapter

    }

    private fun initData() {
        viewModel.getShopScriptList(mPage, mShopId)
    }


    override fun observe() {
        super.observe()
        viewModel.shopScriptListLiveData.observe(this) {
            mAdapter.setList(it.list)
        }
    }

}
