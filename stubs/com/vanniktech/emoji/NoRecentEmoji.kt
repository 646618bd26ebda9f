// Stand-in for emoji 0.8.0's NoRecentEmoji, which the served emoji 0.6.0 lacks: a RecentEmoji that keeps nothing.
package com.vanniktech.emoji

import com.vanniktech.emoji.emoji.Emoji

object NoRecentEmoji : RecentEmoji {
    /** CommentDialog names the instance as NoRecentEmoji.INSTANCE. */
    val INSTANCE: NoRecentEmoji get() = this

    override fun getRecentEmojis(): Collection<Emoji> = emptyList()

    override fun addEmoji(emoji: Emoji) {}

    override fun persist() {}
}
