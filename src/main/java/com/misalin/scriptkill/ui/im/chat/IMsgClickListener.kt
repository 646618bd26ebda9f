/*
 * Declares the one callback that carries typed text out to be sent; ChatBaseActivity implements it
 * by passing the text to its chat fragment.
 */
package com.misalin.scriptkill.ui.im.chat

interface IMsgClickListener {
    fun sendMsg(text: String)
}
