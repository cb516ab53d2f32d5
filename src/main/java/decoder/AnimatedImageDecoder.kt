package decoder

import com.github.penfeizhou.animation.FrameAnimationDrawable
import com.github.penfeizhou.animation.apng.APNGDrawable
import com.github.penfeizhou.animation.apng.decode.APNGParser
import com.github.penfeizhou.animation.gif.GifDrawable

/**
 * Decodes a downloaded animated picture (an APNG, else a GIF) into a drawable that plays its
 * frames.
 */
object AnimatedImageDecoder {

    @JvmStatic
    fun decode(path: String): FrameAnimationDrawable<*> =
        if (APNGParser.isAPNG(path)) APNGDrawable.fromFile(path) else GifDrawable.fromFile(path)
}
