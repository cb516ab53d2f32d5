/*
 * Decodes a GIF that arrives as an InputStream by reading the whole stream into a byte array,
 * wrapping it in a ByteBuffer and handing it to the ByteBuffer decoder supplied at construction.
 * The interface methods a and b cast their source to InputStream and forward to isGifStream and
 * decodeStream. The parser list and the array pool are used only by the check that decides whether
 * a stream is handled.
 */
package app.gif.decode;

import android.util.Log;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bx.soraka.trace.core.AppMethodBeat;

import j4.u_2;
import app.gif.decode.c;
import app.gif.decode.i_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public class StreamGifDecoder implements g4.g_2 {
    public final List<ImageHeaderParser> decoders;
    public final g4.g_2<ByteBuffer, c> gifDecoder;
    public final k4.b arrayPool;

    public StreamGifDecoder(List<ImageHeaderParser> parsers, g4.g_2<ByteBuffer, c> decoder,
                            k4.b byteArrayPool) {
        this.decoders = parsers;
        this.gifDecoder = decoder;
        this.arrayPool = byteArrayPool;
    }

    @Override
    public boolean a(@NonNull Object source, @NonNull g4.f options)
            throws IOException {
        AppMethodBeat.i(46511);
        // The source must be an InputStream; any other object fails here with ClassCastException.
        boolean result = isGifStream((InputStream) source, options);
        AppMethodBeat.o(46511);
        return result;
    }

    @Override
    public u_2 b(@NonNull Object source, int width, int height,
                 @NonNull g4.f options) throws IOException {
        AppMethodBeat.i(46510);
        u_2<c> resource = decodeStream((InputStream) source, width, height, options);
        AppMethodBeat.o(46510);
        return resource;
    }

    public u_2<c> decodeStream(@NonNull InputStream source, int width, int height,
                               @NonNull g4.f options) throws IOException {
        AppMethodBeat.i(46505);
        byte[] data = readStream(source);
        // A failed read yields null rather than an exception, so decoding returns null without
        // calling the GIF decoder.
        if (data == null) {
            AppMethodBeat.o(46505);
            return null;
        }
        // The buffer wraps the array directly and spans every byte that was read.
        ByteBuffer byteBuffer = ByteBuffer.wrap(data);
        u_2<c> resource = gifDecoder.b(byteBuffer, width, height, options);
        AppMethodBeat.o(46505);
        return resource;
    }

    // Reads the whole stream into memory; returns null when reading fails
    public static byte[] readStream(InputStream stream) {
        AppMethodBeat.i(46508);
        final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream(16384);
        try {
            // Reads in 16384-byte chunks until read reports -1. For example, a 40000-byte stream
            // arrives as 16384, 16384 and 7232 bytes. The stream is not closed here.
            byte[] buffer = new byte[16384];
            int n = 0;
            while ((n = stream.read(buffer)) != -1) {
                byteArrayOutputStream.write(buffer, 0, n);
            }
            byteArrayOutputStream.flush();
        } catch (IOException e) {
            if (Log.isLoggable("StreamGifDecoder", Log.WARN)) {
                Log.w("StreamGifDecoder", "Error reading data from stream", e);
            }
            AppMethodBeat.o(46508);
            return null;
        }
        final byte[] array = byteArrayOutputStream.toByteArray();
        AppMethodBeat.o(46508);
        return array;
    }

    public boolean isGifStream(@NonNull InputStream source, @NonNull g4.f options)
            throws IOException {
        AppMethodBeat.i(46504);
        // Handled only while the option is off and the header reports a GIF
        boolean result = !options.a(i_2.b).booleanValue()
                && g4.b.e(decoders, source, arrayPool)
                == ImageHeaderParser.ImageType.GIF;
        // Because && short-circuits, the source stream is passed to g4.b.e only while the option
        // is off.
        AppMethodBeat.o(46504);
        return result;
    }
}
