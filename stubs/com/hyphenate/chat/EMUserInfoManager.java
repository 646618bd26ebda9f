// Stand-in for the Hyphenate IM SDK 3.9.2 (served only with native libraries): only the members this app calls.
package com.hyphenate.chat;

import com.hyphenate.EMValueCallBack;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** User attributes come from the backend stand-in's users (nick, avatar, ext); unknown ids are left out. */
public class EMUserInfoManager {
    public void fetchUserInfoByAttribute(String[] userIds, EMUserInfo.EMUserInfoType[] attributes,
                                         EMValueCallBack<Map<String, EMUserInfo>> callback) {
        ImServer.IO.execute(() -> {
            List<EMUserInfo.EMUserInfoType> types = Arrays.asList(attributes);
            Map<String, EMUserInfo> r = new HashMap<>();
            for (String id : userIds) {
                Object u = ImServer.ask("imUser", id);
                if (!(u instanceof Map)) continue;
                Map<?, ?> m = (Map<?, ?>) u;
                EMUserInfo info = new EMUserInfo();
                info.setUserId(id);
                if (types.contains(EMUserInfo.EMUserInfoType.NICKNAME)) info.setNickName(str(m.get("nick")));
                if (types.contains(EMUserInfo.EMUserInfoType.AVATAR_URL)) info.setAvatarUrl(str(m.get("avatar")));
                if (types.contains(EMUserInfo.EMUserInfoType.EXT)) info.setExt(str(m.get("ext")));
                r.put(id, info);
            }
            callback.onSuccess(r);
        });
    }

    private static String str(Object o) { return o == null ? null : o.toString(); }
}
