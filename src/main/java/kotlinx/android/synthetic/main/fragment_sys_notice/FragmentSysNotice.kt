// The synthetic view properties (kotlin-android-extensions, gone from Kotlin 2) that users of fragment_sys_notice read.
package kotlinx.android.synthetic.main.fragment_sys_notice

import androidx.fragment.app.Fragment
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.misalin.scriptkill.R

val Fragment.refresh: SmartRefreshLayout get() = requireView().findViewById(R.id.refresh)
