/*
 * Stores message-notification switches in two separate places. The banner, chat-read and both
 * remind flags go through UserPreferences. The sound, shake and message-detail flags go through
 * saveBoolean into a SharedPreferences file named after the current user's uid. A value must be
 * read back from the same store it was written to. Only the banner flag has a getter here.
 */
package app.settings

import android.content.Context
import android.content.SharedPreferences
import app.user2.UserManager
import app.util2.UserPreferences
import com.velvatra.environment.EnvironmentService

object MessageSettings {
    /**
     * 联系人新消息提醒铃声设置
     */
    private const val NEW_MSG_SOUND = "new_msg_sound"
    /**
     * 联系人新消息提醒震动设置
     */
    private const val NEW_MSG_SHAKE = "new_msg_shake"

    private const val SHARED_KEY_SETTING_MESSAGEDETAIL = "shared_key_setting_messagedetail"

    private const val SHARED_KEY_SETTING_MSG_REMINDMESSAGEFREE = "setting_msg_remindmessageFree"
    private const val SHARED_KEY_SETTING_MSG_REMINDPRIVATEMESSAGE = "setting_msg_remindprivateMessage"

    private const val SHARED_KEY_SETTING_MSG_REMIND_BANNER = "remindBixinBanner"
    private const val SHARED_KEY_SETTING_MSG_DISPLAY_CHAT_READ = "displayChatRead"

    @JvmStatic
    fun isRemindBanner(): Boolean {
        // Returns false when the key was never set; the cast expects the stored value to be a
        // Boolean.
        return UserPreferences.getInstance().get(SHARED_KEY_SETTING_MSG_REMIND_BANNER, false) as Boolean
    }

    @JvmStatic
    fun setRemindBanner(isRemind: Boolean) {
        UserPreferences.getInstance().put(SHARED_KEY_SETTING_MSG_REMIND_BANNER, isRemind)
    }

    @JvmStatic
    fun setDisplayChatRead(isRemind: Boolean) {
        UserPreferences.getInstance().put(SHARED_KEY_SETTING_MSG_DISPLAY_CHAT_READ, isRemind)
    }

    @JvmStatic
    fun setNewMsgSoundEnabled(isEnabled: Boolean) {
        saveBoolean(NEW_MSG_SOUND, isEnabled)
    }

    @JvmStatic
    fun setNewMsgShakeEnabled(isEnabled: Boolean) {
        saveBoolean(NEW_MSG_SHAKE, isEnabled)
    }

    @JvmStatic
    fun setMessageDetailEnabled(isEnabled: Boolean) {
        saveBoolean(SHARED_KEY_SETTING_MESSAGEDETAIL, isEnabled)
    }

    /**
     * value 为 1 时表示开启
     */
    @JvmStatic
    fun setRemindMessageFree(value: Int) {
        // The Int is folded into a Boolean: 1 stores true, and any other value, such as 0 or 2,
        // stores false.
        UserPreferences.getInstance().put(SHARED_KEY_SETTING_MSG_REMINDMESSAGEFREE, value == 1)
    }

    /**
     * value 为 1 时表示开启
     */
    @JvmStatic
    fun setRemindPrivateMessage(value: Int) {
        UserPreferences.getInstance().put(SHARED_KEY_SETTING_MSG_REMINDPRIVATEMESSAGE, value == 1)
    }

    /**
     * 当前用户的 SharedPreferences
     */
    @JvmStatic
    fun getPreferences(): SharedPreferences {
        // The file name is the uid at the moment of the call, so after a user switch the same key
        // reads and writes a different file.
        return EnvironmentService.getInstance().context.getSharedPreferences(UserManager.getInstance().uid, Context.MODE_PRIVATE)
    }

    /**
     * SharedPreferences中存入boolean值
     */
    @JvmStatic
    fun saveBoolean(key: String, value: Boolean) {
        // apply updates the in-memory preferences at once and writes to disk asynchronously.
        getPreferences().edit().putBoolean(key, value).apply()
    }
}
