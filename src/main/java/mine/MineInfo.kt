/*
 * Holds a user's profile as mutable fields exposed directly to Java, with getters and setters for
 * some of them. Identity rests on uid alone. equals, hashCode and toString all ignore the other
 * fields, so two records with the same uid compare equal and collapse to one entry in sets or
 * maps, even when their nickname, avatar or other data differ.
 */
package mine

import com.bx.soraka.trace.core.AppMethodBeat

data class MineInfo(
        @JvmField var uid: String = ""
) {

    @JvmField var avatar: String? = null
    @JvmField var nickname: String? = null
    @JvmField var sign: String? = null
    @JvmField var city: String? = null
    @JvmField var hometown: String? = null
    @JvmField var age: Int = 0
    @JvmField var cover: String? = null
    @JvmField var bio: String? = null
    @JvmField var avatar2: String? = null

    init {
        AppMethodBeat.i(152602)
        AppMethodBeat.o(152602)
    }

    fun getNickname(): String? {
        return nickname
    }

    fun getCity(): String? {
        return city
    }

    fun getAge(): Int {
        return age
    }

    fun getCover(): String? {
        return cover
    }

    fun getBio(): String? {
        return bio
    }

    fun getSign(): String? {
        return sign
    }

    fun getHometown(): String? {
        return hometown
    }

    @JvmName("getUid")
    fun getUid(): String {
        return uid
    }

    fun getAvatar(): String? {
        return avatar
    }

    fun setCity(city: String?) {
        this.city = city
    }

    fun setSign(sign: String?) {
        this.sign = sign
    }

    fun setHometown(hometown: String?) {
        this.hometown = hometown
    }

    /**
     * Changing uid changes both equals and hashCode. An instance kept in a HashSet or used as a
     * HashMap key must be removed before this call and added again afterward, or later lookups
     * will miss it.
     */
    fun setUid(uid: String) {
        AppMethodBeat.i(152601)
        this.uid = uid
        AppMethodBeat.o(152601)
    }

    // Equality is based on uid only
    override fun equals(other: Any?): Boolean {
        AppMethodBeat.i(152610)
        val result = this === other || (other is MineInfo && other.uid == uid)
        AppMethodBeat.o(152610)
        return result
    }

    override fun hashCode(): Int {
        AppMethodBeat.i(152608)
        var result = uid.hashCode()
        AppMethodBeat.o(152608)
        return result
    }

    override fun toString(): String {
        AppMethodBeat.i(152607)
        var result = "MineInfo(uid=$uid)"
        AppMethodBeat.o(152607)
        return result
    }

}
