// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import android.net.Uri;

/** The image travels in memory, so its local Uri also serves as the thumbnail on both sides. */
public class EMImageMessageBody extends EMMessageBody {
    private final Uri localUri;

    public EMImageMessageBody(Uri imageUri) { this.localUri = imageUri; }

    public Uri thumbnailLocalUri() { return localUri; }
}
