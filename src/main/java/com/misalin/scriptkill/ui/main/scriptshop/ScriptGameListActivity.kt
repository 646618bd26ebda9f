/*
 * Shows a vertical list of games for either one script or one shop, depending on which id the
 * launching screen passed. start puts both ids into the Intent, and beforeInit copies them into
 * fields. init then fires the matching ScriptViewModel request, and observe subscribes to the
 * matching LiveData. A non-empty script id wins over the shop id on both sides.
 */
package com.misalin.scriptkill.ui.main.scriptshop

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.recyclerview.widget.LinearLayoutManager
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.ext.clickThrottleFirst
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityScriptGameListBinding
import com.misalin.scriptkill.ui.main.scriptshop.adapter.ScriptGameAdapter
import com.misalin.scriptkill.ui.main.scriptshop.viewmodel.ScriptViewModel

class ScriptGameListActivity : BaseVmActivity<ScriptViewModel, ActivityScriptGameListBinding>() {


    private val mAdapter = ScriptGameAdapter()

    companion object {
        // Both ids default to empty, so start(a, shop_id = "7") leads to the shop request, while
        // any non-empty script_id leads to the script request.
        fun start(activity: Activity, script_id: String = "", shop_id: String = "") {
            val intent = Intent(activity, ScriptGameListActivity::class.java)
            intent.putExtra("shop_id", shop_id)
            intent.putExtra("script_id", script_id)
            activity.startActivity(intent)
            activity.overridePendingTransition(R.anim.slide_bottom_in, R.anim.no_anim)
        }
    }

    private var mScriptId = ""
    private var mShopId = ""
    override fun beforeInit() {
        mScriptId = intent.getStringExtra("script_id").toString()
        mShopId = intent.getStringExtra("shop_id").toString()
    }

    override fun init(savedInstanceState: Bundle?) {

        vb.recyclerView.layoutManager = LinearLayoutManager(this)
        vb.recyclerView.adapter = mAdapter

        // This is the same emptiness test that observe uses, and the two must stay in step;
        // otherwise the result of the request lands in a LiveData that nothing watches.
        if (TextUtils.isEmpty(mScriptId)) {
            viewModel.getShopGameList(shop_id = mShopId)
        } else {
            viewModel.getScriptGameList(script_id = mScriptId)
        }

        initListener()
    }

    override fun observe() {
        super.observe()
        if (TextUtils.isEmpty(mScriptId)) {
            viewModel.shopGameListLiveData.observe(this) {
                // A result with a null list is ignored, so the adapter keeps whatever it showed
                // before.
                val list = it.list ?: return@observe
                mAdapter.setData(list)
            }
        } else {
            viewModel.scriptGameListLiveData.observe(this) {
                val list = it.list ?: return@observe
                mAdapter.setData(list)
            }
        }

    }

    private fun initListener() {
        vb.ivBack.clickThrottleFirst {
            finish()
        }
    }
}
