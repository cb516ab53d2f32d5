/*
 * Element that ignores every message it receives.
 */
package com.elralix.gaia.elements

class GaiaLayoutElement(container: GaiaContainer) : GaiaElement(container){

    override fun onReceiveMessage(msgType: Any, msg: Any?) {

    }

}
