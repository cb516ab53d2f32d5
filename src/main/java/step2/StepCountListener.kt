/*
 * Callback that receives the current step count along with the view that counted it.
 */
package step2

import com.mt.mtui.step.StepCountView

interface StepCountListener {

    fun onStepCounted(currentCount: Int, stepCountView: StepCountView)
}
