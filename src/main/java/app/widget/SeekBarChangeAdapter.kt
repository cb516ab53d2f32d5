/*
 * Gives empty bodies to all three seek bar callbacks, so subclasses override only the ones they
 * need.
 */
package app.widget

import android.widget.SeekBar

abstract class SeekBarChangeAdapter : SeekBar.OnSeekBarChangeListener{
    override fun onProgressChanged(seek: SeekBar?, progress: Int, fromUser: Boolean) {

    }

    override fun onStartTrackingTouch(seek: SeekBar?) {

    }

    override fun onStopTrackingTouch(seek: SeekBar?) {

    }
}
