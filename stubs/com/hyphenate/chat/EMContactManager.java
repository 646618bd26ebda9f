// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.ArrayList;
import java.util.List;

/** Contacts are the signed-in user's friends in the backend stand-in. */
public class EMContactManager {
    @SuppressWarnings("unchecked")
    public void aysncGetAllContactsFromServer(EMValueCallBack<List<String>> callback) {
        String me = EMClient.getInstance().getCurrentUser();
        ImServer.IO.execute(() -> {
            if (me == null) { callback.onError(201, "not logged in"); return; }
            Object ids = ImServer.ask("friendIds", me);
            callback.onSuccess(ids instanceof List ? new ArrayList<>((List<String>) ids) : new ArrayList<>());
        });
    }
}
