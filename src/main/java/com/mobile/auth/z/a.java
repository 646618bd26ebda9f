/*
 * Runs one access-code request guarded by a timeout. The entry method stores a new handler holding
 * the listener, arms a one-thread scheduler that fires after the given milliseconds, then starts
 * the request with a fresh requestKey. The timer and the result callback share requestHandler and
 * the scheduler, and both lock this instance. A response with resultCode 1 and JSON code "0" is
 * turned with requestKey into the JSON passed on as success; every other outcome is passed on as a
 * message.
 */
package com.mobile.auth.z;

import android.content.Context;
import android.text.TextUtils;

import com.mobile.auth.ab.c;
import com.mobile.auth.ab.d;

import java.net.URLDecoder;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;

public class a {

    /**
     * Null once the current request has reported; both the timer and the callback test it under
     * the lock.
     */
    private b requestHandler;
    /**
     * Generated anew by each request and read back in the callback to turn the response data with
     * com.mobile.auth.y.a.b.
     */
    private String requestKey;
    private ScheduledExecutorService scheduler;

    /**
     * shutdownNow drops the pending timeout task, and nulling the field makes later calls do
     * nothing.
     */
    private void shutdownScheduler() {
        try {
            if (scheduler != null) {
                scheduler.shutdownNow();
                scheduler = null;
            }
        } catch (Exception exception) {
            // A failed shutdown is ignored
        } catch (Throwable e) {
            try {
                com.mobile.auth.gatewayauth.a.a(e);
            } catch (Throwable e1) {
                com.mobile.auth.gatewayauth.a.a(e1);
            }
        }
    }

    /**
     * timeout is in milliseconds. The handler and its listener are set before the timer is armed,
     * so the timer's identity check compares against this call's handler.
     */
    public void a(final Context context, int timeout, int secretType, com.mobile.auth.x.a listener) {
        try {
            final b handler = new b();
            this.requestHandler = handler;
            this.requestHandler.a(listener);

                try {
                    // Stops any scheduler left from an earlier call so its timer no longer runs.
                    shutdownScheduler();
                    scheduler = Executors.newScheduledThreadPool(1);
                    // Reports a timeout if no result has arrived in time
                    scheduler.schedule(new Runnable() {
                        @Override
                        public void run() {
                        try {
                            // Timeout and result both lock this instance and clear requestHandler.
                            // Whichever gets the lock first reports. The other then finds null and
                            // does nothing. A timer of an earlier request finds a different handler
                            // and also does nothing.
                            synchronized (a.this) {
                                if (a.this.requestHandler != null && a.this.requestHandler == handler) {
                                    c.a(context, "1005", "");
                                    a.this.requestHandler.a("请求超时");
                                    a.this.requestHandler = null;
                                    shutdownScheduler();
                                }
                            }
                        } catch (Throwable e) {
                            try {
                                com.mobile.auth.gatewayauth.a.a(e);
                            } catch (Throwable e1) {
                                com.mobile.auth.gatewayauth.a.a(e1);
                            }
                        }

                        }
                    }, timeout, TimeUnit.MILLISECONDS);
                    // Sent only after the timer is armed, so the timeout also covers a request
                    // whose callback never arrives.
                    requestAccessCode(context, secretType);
                } catch (Exception e) {
                    // If arming the timer throws, the request is never sent and this call reports
                    // nothing to the listener.
                    d.b(e.getMessage());
                    return;
                }
        } catch (Throwable e) {
            try {
                com.mobile.auth.gatewayauth.a.a(e);
            } catch (Throwable e1) {
                com.mobile.auth.gatewayauth.a.a(e1);
            }
        }
    }

    private void requestAccessCode(final Context context, int secretType) {
        try {
            c.a(context, "1002", "");
            this.requestKey = com.mobile.auth.y.a.a();
            com.mobile.auth.aa.b.a().a(context, secretType, this.requestKey, new com.mobile.auth.aa.c() {
                @Override
                public void a(int resultCode, String result) {
                    try {
                        synchronized (a.this) {
                            // Null means the timer has already reported, so the late result is
                            // dropped.
                            if (a.this.requestHandler == null) {
                                return;
                            }
                            // Cancels the timer before reporting so it cannot report too.
                            shutdownScheduler();
                            // Only resultCode 1 parses result as JSON; other codes use result
                            // itself as the message, or a network-failure text when it is empty.
                            if (resultCode == 1) {
                                try {
                                    JSONObject jsonObject = new JSONObject(result);
                                    String code = jsonObject.optString("code");
                                    String message = jsonObject.optString("msg");
                                    String data = jsonObject.optString("data");
                                    // For code "0", data is transformed with this request's key,
                                    // URL-decoded as UTF-8, and its accessCode read. Any other
                                    // code, such as "1", sends msg and the raw data to the
                                    // handler's b method.
                                    if ("0".equals(code)) {
                                        String decryCPResultJson = URLDecoder.decode(
                                                com.mobile.auth.y.a.b(data, a.this.requestKey), "UTF-8");
                                        String accessCode = new JSONObject(decryCPResultJson).optString("accessCode");
                                        c.a(context, "1003", accessCode);
                                        a.this.requestHandler.a(message, decryCPResultJson);
                                    } else {
                                        c.a(context, "1004", "");
                                        a.this.requestHandler.b(message, data);
                                    }
                                } catch (Exception e2) {
                                    a.this.requestHandler.a("PC数据解析异常(" + result + ")");
                                }
                            } else if (TextUtils.isEmpty(result)) {
                                a.this.requestHandler.a("网络请求失败");
                            } else {
                                a.this.requestHandler.a(result);
                            }
                            // Cleared after every branch so a timer that still fires finds null.
                            a.this.requestHandler = null;
                        }
                    } catch (Throwable e) {
                        try {
                            com.mobile.auth.gatewayauth.a.a(e);
                        } catch (Throwable e1) {
                            com.mobile.auth.gatewayauth.a.a(e1);
                        }
                    }
                }
            });
        } catch (Throwable e) {
            try {
                com.mobile.auth.gatewayauth.a.a(e);
            } catch (Throwable e1) {
                com.mobile.auth.gatewayauth.a.a(e1);
            }
        }
    }
}
