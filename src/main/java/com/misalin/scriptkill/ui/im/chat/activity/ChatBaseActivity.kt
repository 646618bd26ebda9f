/*
 * Base chat screen that hosts a message-list fragment and an input fragment and routes input
 * events to the list. init runs initIntent, initView, initChatFragment, initListener and initData
 * in that order, so the conversation ID is read before the fragments get it in their arguments;
 * onNewIntent reruns only the intent, fragment and data steps. Posting to userIdsLiveData makes
 * the observer load user info and relations for subclasses to show. Typed text and gallery images
 * go to the chat fragment for sending, and each pause marks the conversation read and posts a
 * session refresh event.
 */
package com.misalin.scriptkill.ui.im.chat.activity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.hyphenate.chat.EMConversation
import com.hyphenate.easeui.modules.chat.EaseChatInputMenu
import com.hyphenate.easeui.modules.chat.interfaces.ChatInputMenuListener
import com.hyphenate.easeui.utils.EaseCompat
import com.hyphenate.easeui.utils.EaseFileUtils
import com.misalin.base.common.BaseVmActivity
import com.misalin.base.util.EventBusUtil
import com.misalin.scriptkill.R
import com.misalin.scriptkill.databinding.ActivityChatBinding
import com.misalin.scriptkill.ui.im.IMHelper
import com.misalin.scriptkill.ui.im.chat.IMConstant
import com.misalin.scriptkill.ui.im.chat.IMsgClickListener
import com.misalin.scriptkill.ui.im.chat.fragment.ChatFragment
import com.misalin.scriptkill.ui.im.chat.fragment.InputFragment
import com.misalin.scriptkill.ui.im.chat.viewmodel.ChatBaseViewModel
import com.misalin.scriptkill.util.EVENT_REFRESH_SESSION
import java.io.File

open class ChatBaseActivity<VH : ChatBaseViewModel> : BaseVmActivity<VH, ActivityChatBinding>(),
    IMsgClickListener, ChatInputMenuListener {

    /**
     * Read from the intent extra; stays null if the extra is absent and is passed on to the
     * fragment as is.
     */
    protected var mConversationId: String? = null
    protected var mChatFragment: ChatFragment? = null
    private var mInputFragment: InputFragment? = null
    /**
     * Looked up in initData and used in onPause to mark messages read; null until initData runs.
     */
    private var mConversation: EMConversation? = null

    override fun init(savedInstanceState: Bundle?) {
        super.init(savedInstanceState)
        initIntent()
        initView()
        initChatFragment()
        initListener()
        initData()
    }

    /**
     * 收到新的Intent时重新读取会话参数并刷新
     */
    override fun onNewIntent(intent: Intent?) {
        // A null intent is ignored. Otherwise it replaces the old one, both fragments are rebuilt
        // and the conversation is looked up again.
        super.onNewIntent(intent)
        if (intent != null) {
            setIntent(intent)
            initIntent()
            initChatFragment()
            initData()
        }
    }

    open fun initView() {

    }

    override fun observe() {
        super.observe()
        // Runs whenever user IDs are posted, and requests both user info and relation data for
        // them.
        viewModel.userIdsLiveData.observe(this) {
            viewModel.chatUserRepository.getUserInfo(it)
            viewModel.getUsersRelation(it)
        }

    }

    open fun initIntent() {
        mConversationId = intent.getStringExtra(IMConstant.EXTRA_CONVERSATION_ID)
    }

    /**
     * 初始化frag
     */
    private fun initChatFragment() {
        // Each call creates new fragment instances; replace swaps out any earlier pair in the same
        // containers, which lets onNewIntent rebuild the screen.
        mChatFragment = ChatFragment(viewModel)
        mInputFragment = InputFragment(this)
        val bundle = Bundle()
        bundle.putString(IMConstant.EXTRA_CONVERSATION_ID, mConversationId)
        // mChatType is a property initializer, so it already holds its single-chat default when
        // init calls this.
        bundle.putInt(IMConstant.EXTRA_CHAT_TYPE, mChatType)
        mChatFragment?.arguments = bundle
        // 添加 fragment
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_chat, mChatFragment!!, "chat")
            .commit()
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.fl_input, mInputFragment!!, "input")
            .commit()
    }

    open fun initListener() {

    }

    open fun initData() {
        mConversation = IMHelper.getInstance().getChatManager()
            .getConversation(mConversationId)
    }

    protected var mChatType: Int = IMConstant.CHATTYPE_SINGLE

    override fun sendMsg(text: String) {
        mChatFragment?.sendMsg(text)
    }

    override fun onPause() {
        super.onPause()
        // Runs on every pause, so unread messages are cleared and EVENT_REFRESH_SESSION is posted
        // even when the app only goes to the background.
        mConversation?.markAllMessagesAsRead()
        EventBusUtil.sendEvent(EVENT_REFRESH_SESSION, null)
    }

    /**
     * IM col start
     */
    override fun onExpressionClicked(emojicon: Any?) {

    }

    override fun onChatExtendMenuItemClick(itemId: Int, view: View?) {
        // Only the picture item is handled; other extend-menu items do nothing.
        if (itemId == R.id.extend_item_picture) {
            selectPicFromLocal()
        }
    }

    override fun onPressToSpeakBtnTouch(v: View?, event: MotionEvent?): Boolean {
        // Returning false leaves the touch unconsumed, and no recording starts here.
        return false
    }

    /**
     * IM col end
     */

    protected open fun selectPicFromLocal() {
        EaseCompat.openImage(this, REQUEST_CODE_LOCAL)
    }

    /**
     * Request code 3 ties the gallery launch in selectPicFromLocal to the check in
     * onActivityResult.
     */
    private val REQUEST_CODE_LOCAL = 3

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored entirely, and the extend panel is left as it
        // is.
        if (resultCode == RESULT_OK) {
            // Closes the input menu's extend panel before sending, but only when the input
            // fragment's view can be found.
            if (mInputFragment?.vb?.easeInputMenu?.findViewById<View>(R.id.easeInputMenu) != null) {
                (mInputFragment?.vb?.easeInputMenu?.findViewById<View>(R.id.easeInputMenu) as EaseChatInputMenu).hideExtendContainer()
            }
            if (requestCode == REQUEST_CODE_LOCAL) {
                //发送本地图片
                onActivityResultForLocalPhotos(data)
            }
        }
    }

    protected open fun onActivityResultForLocalPhotos(data: Intent?) {
        if (data != null) {
            val selectedImage = data.data
            if (selectedImage != null) {
                val filePath = EaseFileUtils.getFilePath(this, selectedImage)
                // An existing file path is sent as a parsed path. Otherwise the content URI's
                // permission is saved and the URI itself is sent.
                if (!TextUtils.isEmpty(filePath) && File(filePath).exists()) {
                    mChatFragment?.sendImageMsg(Uri.parse(filePath))
                } else {
                    EaseFileUtils.saveUriPermission(this, selectedImage, data)
                    mChatFragment?.sendImageMsg(selectedImage)
                }
            }
        }
    }

    override fun onSendMessage(content: String?) {
        // Null content is dropped, while empty text is still passed on.
        if (content != null) {
            mChatFragment?.sendMsg(content)
        }
    }

    override fun onTyping(s: CharSequence?, start: Int, before: Int, count: Int) {
    }


}
