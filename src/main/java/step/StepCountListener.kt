/*
 * Callback that receives the new step count together with a StepCountView.
 */
package step

import com.bx.bxui.step.StepCountView

interface StepCountListener {

    fun onStepCountChanged(newStepCount: Int, currentView: StepCountView)
}
