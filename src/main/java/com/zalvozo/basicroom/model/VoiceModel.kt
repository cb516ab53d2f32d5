/*
 * Holds a voice type and a duration. The sound-touch, equalizer, user-defined effect, reverb and
 * type reads each go to the current VoiceType, so replacing it through setMVoiceType changes every
 * later result. The constructor, setMVoiceType and the delegating getters are bracketed by
 * AppMethodBeat enter and exit calls with matching ids. The duration accessors and getMVoiceType
 * are not.
 */
package com.zalvozo.basicroom.model

import com.bx.soraka.trace.core.AppMethodBeat

class VoiceModel {
    private var mVoiceType: VoiceType
    /**
     * Stored exactly as given, with no range check.
     */
    private var mDuration = 0

    constructor(voiceType: VoiceType, duration: Int) {
        AppMethodBeat.i(97951);
        mVoiceType = voiceType
        mDuration = duration
        AppMethodBeat.o(97951);
    }

    fun getSoudTouch(): Int {
        AppMethodBeat.i(97947);
        var result = mVoiceType.getSoudTouch()
        AppMethodBeat.o(97947);
        return result
    }

    fun setMVoiceType(voiceType: VoiceType) {
        AppMethodBeat.i(97945);
        mVoiceType = voiceType
        AppMethodBeat.o(97945);
    }

    fun getMVoiceType(): VoiceType {
        return mVoiceType
    }

    fun getMDuration(): Int {
        return mDuration
    }

    fun setMDuration(mDuration: Int) {
        this.mDuration = mDuration
    }

    fun getEqualizerStyle(): Int {
        AppMethodBeat.i(97948);
        var result = mVoiceType.getEqualizerStyle()
        AppMethodBeat.o(97948);
        return result
    }

    fun getUserDefineEffect(): Int {
        AppMethodBeat.i(97949);
        var result = mVoiceType.getUserDefineEffect()
        AppMethodBeat.o(97949);
        return result
    }

    fun getReverbStyle(): Int {
        AppMethodBeat.i(97950);
        var result = mVoiceType.getReverbStyle()
        AppMethodBeat.o(97950);
        return result
    }

    fun getType(): Int {
        AppMethodBeat.i(97946);
        var result = mVoiceType.getType()
        AppMethodBeat.o(97946);
        return result
    }
}
