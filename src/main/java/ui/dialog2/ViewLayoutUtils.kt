/*
 * Static helpers that set a view's percent width and horizontal bias inside a ConstraintLayout
 * parent, or change only its top or bottom padding.
 */
package ui.dialog2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class ViewLayoutUtils {

    companion object {

        @JvmStatic
        fun setWeightAndBias(view: View, weightVal:Float, biasVal:Float) {
            var parent = view.parent
            // A view whose parent is not a ConstraintLayout is left unchanged.
            if(parent is ConstraintLayout){

                val constraintSet = ConstraintSet()

                // Cloning copies the parent's current constraints, so applyTo changes only this
                // view's width percent and bias.
                constraintSet.clone(parent)

                constraintSet.constrainPercentWidth(view.id, weightVal)

                constraintSet.setHorizontalBias(view.id, biasVal)

                constraintSet.applyTo(parent)
            }
        }

        @JvmStatic
        fun setTopPadding(view: View, endVal: Int){
            // Returns early when the top padding already equals endVal; otherwise start, end and
            // bottom are passed through unchanged.
            if(endVal != view.paddingTop){
                view.setPaddingRelative(view.paddingStart, endVal, view.paddingEnd, view.paddingBottom)
            }
        }

        @JvmStatic
        fun setBottomPadding(view: View, endVal: Int){
            if(endVal != view.paddingBottom){
                view.setPaddingRelative(view.paddingStart, view.paddingTop, view.paddingEnd, endVal)
            }
        }

    }

}
