/*
 * Pairs an action tag with an optional callback that receives a PopupWindow and a String.
 */
package app.im.convert2

import android.widget.PopupWindow

data class ActionBean(val actionTag:String?,val callBack:((PopupWindow,String)->Unit)?=null)
