package converter

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * Stores the emoji id list of a keyword row as a JSON array.
 */
object EmojiIdsConverter {

    @JvmStatic
    @TypeConverter
    fun encode(ids: List<String>?): String? = if (ids == null) null else Gson().toJson(ids)

    @JvmStatic
    @TypeConverter
    fun decode(json: String?): MutableList<String>? {
        if (json.isNullOrEmpty()) {
            return null
        }
        return Gson().fromJson(json, object : TypeToken<MutableList<String>>() {}.type)
    }
}
