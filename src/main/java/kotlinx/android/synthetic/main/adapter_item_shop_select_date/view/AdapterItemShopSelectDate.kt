// The synthetic view properties (kotlin-android-extensions, gone from Kotlin 2) that users of adapter_item_shop_select_date read.
package kotlinx.android.synthetic.main.adapter_item_shop_select_date.view

import android.view.View
import android.widget.TextView
import com.misalin.scriptkill.R

val View.tvWeek: TextView get() = findViewById(R.id.tvWeek)
val View.tvDate: TextView get() = findViewById(R.id.tvDate)
