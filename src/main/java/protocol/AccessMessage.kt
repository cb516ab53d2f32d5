package protocol

import java.io.ByteArrayOutputStream
import java.io.DataInputStream
import java.io.DataOutputStream
import java.io.IOException

/**
 * One frame of the Mercury long connection.
 *
 * On the wire (big-endian): int32 length of what follows, then
 * u8 head (245), u8 version (4), u16 command, u8 header count,
 * each header as u8 type, u16 length, data; then the body (the rest of the frame).
 */
class AccessMessage {
    var head: Int = HEAD
    var version: Int = VERSION
    var command: Int = 0
    var extendHeaders: List<MercuryHeader> = arrayListOf()
    var body: ByteArray? = null

    fun encode(): ByteArray {
        val frame = ByteArrayOutputStream()
        val out = DataOutputStream(frame)
        out.writeByte(head)
        out.writeByte(version)
        out.writeShort(command)
        out.writeByte(extendHeaders.size)
        for (header in extendHeaders) {
            out.writeByte(header.headerType)
            out.writeShort(header.headerData.size)
            out.write(header.headerData)
        }
        body?.let { out.write(it) }
        val bytes = frame.toByteArray()
        val whole = ByteArrayOutputStream(bytes.size + 4)
        DataOutputStream(whole).apply {
            writeInt(bytes.size)
            write(bytes)
        }
        return whole.toByteArray()
    }

    override fun toString(): String =
        "AccessMessage(command=$command, headers=$extendHeaders, body=${body?.let { String(it, Charsets.UTF_8) }})"

    companion object {
        const val HEAD = 245
        const val VERSION = 4
        /** Frames longer than this are refused as broken. */
        const val MAX_FRAME = 1 shl 20

        /** Reads one frame; null at the end of the stream. */
        @JvmStatic
        fun read(input: DataInputStream): AccessMessage? {
            val length = try {
                input.readInt()
            } catch (e: java.io.EOFException) {
                return null
            }
            if (length < 5 || length > MAX_FRAME) throw IOException("bad frame length $length")
            val bytes = ByteArray(length)
            input.readFully(bytes)
            val frame = DataInputStream(bytes.inputStream())
            val message = AccessMessage()
            message.head = frame.readUnsignedByte()
            if (message.head != HEAD) throw IOException("bad frame head ${message.head}")
            message.version = frame.readUnsignedByte()
            message.command = frame.readUnsignedShort()
            val count = frame.readUnsignedByte()
            val headers = ArrayList<MercuryHeader>(count)
            var used = 5
            repeat(count) {
                val type = frame.readUnsignedByte()
                val data = ByteArray(frame.readUnsignedShort())
                frame.readFully(data)
                headers.add(MercuryHeader(type, data))
                used += 3 + data.size
            }
            message.extendHeaders = headers
            message.body = bytes.copyOfRange(used, bytes.size)
            return message
        }
    }
}
