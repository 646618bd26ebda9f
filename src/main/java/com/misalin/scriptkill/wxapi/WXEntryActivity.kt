/*
 * Subclasses Umeng's WXCallbackActivity unchanged, adding no behavior of its own.
 */
package com.misalin.scriptkill.wxapi

import com.umeng.socialize.weixin.view.WXCallbackActivity

class WXEntryActivity : WXCallbackActivity()
