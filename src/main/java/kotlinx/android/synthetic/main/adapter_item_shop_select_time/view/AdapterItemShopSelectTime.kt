// The synthetic view properties (kotlin-android-extensions, gone from Kotlin 2) that users of adapter_item_shop_select_time read.
package kotlinx.android.synthetic.main.adapter_item_shop_select_time.view

import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import com.misalin.scriptkill.R

val View.tvTime: TextView get() = findViewById(R.id.tvTime)
val View.tvPrice: TextView get() = findViewById(R.id.tvPrice)
val View.tvSate: TextView get() = findViewById(R.id.tvSate)
val View.rbSelect: RadioButton get() = findViewById(R.id.rbSelect)
