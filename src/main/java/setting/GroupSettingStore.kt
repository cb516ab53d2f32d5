package setting

import com.bx.im.repository.model.GroupSettingInfo

/**
 * The latest settings loaded for each group, by group id; a load replaces what was held.
 */
object GroupSettingStore {
    private val settings = HashMap<String, GroupSettingInfo>()

    @JvmStatic
    @Synchronized
    fun update(info: GroupSettingInfo?) {
        val groupId = info?.groupId ?: return
        settings[groupId] = info
    }
}
