/*
 * Splits a price string across two TextViews: the part before the first 币 goes into tvPower, and
 * the rest, starting at that character, goes into tvPowerSymbol. setPriceText only delegates
 * inside its own AppMethodBeat bracket.
 */
package app.text3

import android.widget.TextView
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher

object   PriceTextHelper    {

    @JvmStatic
    fun   setPriceText(tvPower:       TextView?,tvPowerSymbol:       TextView?,priceTxt:       String?)   { AppMethodBeat.i(71129)
splitPriceText(tvPower,tvPowerSymbol,priceTxt)
AppMethodBeat.o(71129)
}

    @JvmStatic
    fun   splitPriceText(tvPower:       TextView?,tvPowerSymbol:       TextView?,priceTxt:       String?)   { val patchResult = PatchDispatcher.dispatch(arrayOf<Any?>(tvPower, tvPowerSymbol, priceTxt), null, true, 7212, 0)
if (patchResult.isSupported) { return }

 AppMethodBeat.i(71127)
        // Null or empty text leaves both views unchanged.
        if (priceTxt.isNullOrEmpty()){
            AppMethodBeat.o(71127)
            return
        }
        val commonIndex=if(priceTxt.contains("币"))priceTxt.indexOf("币") else 0;
        // For "100币" the index is 3, giving "100" and "币"; for "币100", or text without it, the
        // index is 0, so tvPower gets the whole string and tvPowerSymbol keeps its old text.
        if(commonIndex<=0){
            tvPower?.text=priceTxt
        }else{
            tvPower?.text=priceTxt?.substring(0,commonIndex)
            tvPowerSymbol?.text=priceTxt?.substring(commonIndex)
        }
        AppMethodBeat.o(71127)
}
	}
