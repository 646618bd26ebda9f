/*
 * Fragment on the shared view-model fragment base, typed with the plain base view model and its
 * generated layout binding.
 */
package com.misalin.scriptkill

import com.misalin.base.common.BaseViewModel
import com.misalin.base.common.BaseVmFragment
import com.misalin.scriptkill.databinding.FragmentTestBinding

class TestFragment : BaseVmFragment<BaseViewModel, FragmentTestBinding>() {
    companion object {
        fun newInstance(): TestFragment {
            val fragment = TestFragment()
            return fragment
        }
    }
}
