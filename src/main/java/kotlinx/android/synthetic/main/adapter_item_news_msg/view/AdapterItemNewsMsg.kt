// The synthetic view properties (kotlin-android-extensions, gone from Kotlin 2) that users of adapter_item_news_msg read.
package kotlinx.android.synthetic.main.adapter_item_news_msg.view

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.misalin.scriptkill.R
import com.misalin.scriptkill.view.HeadViewMiddle

/**
 * Every read runs a fresh findViewById over the receiver's subtree, with the view class taken from
 * the declared property type. Nothing is cached, so a bind method that reads one property several
 * times repeats the search. The receiver should be the inflated row that holds these ids.
 */
val View.ivAvatar: HeadViewMiddle get() = findViewById(R.id.ivAvatar)
val View.tvName: TextView get() = findViewById(R.id.tvName)
val View.tvTitle: TextView get() = findViewById(R.id.tvTitle)
val View.tvTime: TextView get() = findViewById(R.id.tvTime)
val View.tvContent: TextView get() = findViewById(R.id.tvContent)
val View.ivImage: ImageView get() = findViewById(R.id.ivImage)
val View.tvChat: TextView get() = findViewById(R.id.tvChat)
val View.tvIgnore: TextView get() = findViewById(R.id.tvIgnore)
val View.tvAgree: TextView get() = findViewById(R.id.tvAgree)
