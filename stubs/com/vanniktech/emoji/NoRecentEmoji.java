// Stand-in for emoji 0.8.0's NoRecentEmoji, which the served emoji 0.6.0 lacks: a RecentEmoji that keeps nothing.
package com.vanniktech.emoji;

import com.vanniktech.emoji.emoji.Emoji;
import java.util.Collection;
import java.util.Collections;

public final class NoRecentEmoji implements RecentEmoji {
    public static final NoRecentEmoji INSTANCE = new NoRecentEmoji();

    private NoRecentEmoji() {
    }

    @Override public Collection<Emoji> getRecentEmojis() {
        return Collections.emptyList();
    }

    @Override public void addEmoji(Emoji emoji) {
    }

    @Override public void persist() {
    }
}
