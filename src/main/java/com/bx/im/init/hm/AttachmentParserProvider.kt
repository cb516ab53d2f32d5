/*
 * Supplies HMInit's lazy attachment parser field: each invoke builds a new CustomAttachmentParser,
 * and the Lazy keeps the first.
 */
package com.bx.im.init.hm

import com.bx.soraka.trace.core.AppMethodBeat

object AttachmentParserProvider : Function0<HMInit.CustomAttachmentParser> {
    override fun invoke(): HMInit.CustomAttachmentParser {
        AppMethodBeat.i(168132)
        val parser = HMInit.CustomAttachmentParser()
        AppMethodBeat.o(168132)
        return parser
    }
}
