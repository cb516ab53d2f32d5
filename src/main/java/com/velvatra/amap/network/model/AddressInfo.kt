/*
 * Holds an address as five nullable strings, with hand-written toString, hashCode and equals in
 * place of the data-class ones. Each method first passes its arguments to
 * PatchDispatcher.dispatch. When the PatchResult is supported, the method returns that result cast
 * to its own return type instead of running the body. Otherwise the body runs between
 * AppMethodBeat.i and AppMethodBeat.o with one shared number, and o is called before every return.
 */
package com.velvatra.amap.network.model

import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import com.velvatra.avenger.base.PatchResult
import java.io.Serializable

/**
 * Serializable lets instances go through Java serialization; the fields are var, so an instance
 * used as a hash key must not be changed while stored.
 */
data class AddressInfo(
    var country: String?,//国家：中国
    var province: String?,//省：广东省
    var city: String?,//城市:广州市
    var district: String?,//区域:养眼区
    var simpleCity: String?,
) : Serializable {
    override fun toString(): String {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6838, 1)
        if (result.isSupported) {
            return result.result as String
        }
        AppMethodBeat.i(34815);
        var addressInfo = "AddressInfo(country=$country, province=$province, city=$city, district=$district, simpleCity=$simpleCity)";
        AppMethodBeat.o(34815);
        return addressInfo;
    }

    override fun hashCode(): Int {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(), this, false, 6838, 2)
        if (result.isSupported) {
            return result.result as Int
        }
        AppMethodBeat.i(34818);
        // Folds the fields in declaration order, multiplying by 31 before each add and using 0 for
        // null; with only simpleCity set the result is simpleCity.hashCode(), and with all fields
        // null it is 0.
        var i = (((((((country?.hashCode() ?: 0) * 31 + (province?.hashCode() ?: 0))*31
                + (city?.hashCode() ?: 0))*31 
                + (district?.hashCode() ?: 0))*31
                + (simpleCity?.hashCode() ?: 0))));
        AppMethodBeat.o(34818);
        return i;
    }

    override fun equals(other: Any?): Boolean {
        val result: PatchResult = PatchDispatcher.dispatch(arrayOf<Any?>(other), this, false, 6838, 3)
        if (result.isSupported) {
            return result.result as Boolean
        }
        AppMethodBeat.i(34819);
        if (this === other) {
            AppMethodBeat.o(34819);
            return true;
        }
        if (other !is AddressInfo) {
            AppMethodBeat.o(34819);
            return false;
        }

        // Fields are compared with ==, so two nulls count as equal, which matches the 0 that
        // hashCode uses for null.
        if (country != other.country) {
            AppMethodBeat.o(34819);
            return false;
        }
        if (province != other.province) {
            AppMethodBeat.o(34819);
            return false;
        }
        if (city != other.city) {
            AppMethodBeat.o(34819);
            return false;
        }
        if (district != other.district) {
            AppMethodBeat.o(34819);
            return false;
        }
        if (simpleCity != other.simpleCity) {
            AppMethodBeat.o(34819);
            return false;
        }
        AppMethodBeat.o(34819);
        return true;
    }
}
