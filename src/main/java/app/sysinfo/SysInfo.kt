/*
 * Static helpers that read device facts: total memory from /proc/meminfo, CPU properties from
 * /proc/cpuinfo, the addresses a host name resolves to, and a throwable's stack trace as text. On
 * I/O or lookup errors they fall back to 1000, an empty or partial map, or an empty list.
 */
package app.sysinfo

import com.alibaba.fastjson.util.IOUtils
import com.bx.soraka.trace.core.AppMethodBeat
import com.velvatra.avenger.base.PatchDispatcher
import java.io.File
import java.io.IOException
import java.io.PrintWriter
import java.io.RandomAccessFile
import java.io.StringWriter
import java.net.InetAddress
import java.util.Scanner
import kotlin.math.roundToInt

object SysInfo {
    fun getTotalMemoryMb(): Int {
        val patch = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 8191, 2)
        if (patch.isSupported) return patch.result as Int
        AppMethodBeat.i(39756)
        // This default of 1000 is returned if the file cannot be opened or read.
        var memory = 1000
        var reader: RandomAccessFile? = null
        try {
            reader = RandomAccessFile("/proc/meminfo", "r")
            // Only the first line is parsed. For example, "MemTotal:   3882312 kB" is cut at "
            // kB", and its last space-separated token, 3882312, is divided by 1024 and rounded to
            // 3791.
            memory =
                reader.readLine().split(" kB")[0].split(" ").let { Integer.parseInt(it[it.size - 1]) }
            memory = (memory.toFloat() / 1024).roundToInt()
        } catch (e: IOException) {
            e.printStackTrace()
        } finally {
            IOUtils.close(reader)
        }
        AppMethodBeat.o(39756)
        return memory
    }

    fun getCpuInfo(): Map<String, String> {
        val patch = PatchDispatcher.dispatch(arrayOfNulls<Any>(0), this, false, 8191, 1)
        if (patch.isSupported) return patch.result as Map<String, String>
        AppMethodBeat.i(39752)
        val map: MutableMap<String, String> = HashMap()
        var scanner: Scanner? = null
        try {
            scanner = Scanner(File("/proc/cpuinfo"))
            while (scanner.hasNextLine()) {
                // Lines without ": " are skipped, and text after a second ": " is dropped. A
                // repeated key, such as one from each processor block, overwrites the earlier
                // value, so the map keeps the last value seen for each key.
                val props = scanner.nextLine().split(": ")
                if (props.size > 1) {
                    map[props[0].trim { it <= ' ' }] = props[1].trim { it <= ' ' }
                }
            }
        } catch (e: Exception) {
        } finally {
            IOUtils.close(scanner)
        }
        AppMethodBeat.o(39752)
        return map
    }

    fun stackTraceToString(e: Throwable): String {
        val patch = PatchDispatcher.dispatch(arrayOf<Any>(e), this, false, 8191, 0)
        if (patch.isSupported) return patch.result as String
        AppMethodBeat.i(39749)
        val sw = StringWriter()
        e.printStackTrace(PrintWriter(sw))
        val trace = sw.toString()
        AppMethodBeat.o(39749)
        return trace
    }

    fun resolveHost(host: String): ArrayList<String> {
        val patch = PatchDispatcher.dispatch(arrayOf<Any>(host), this, false, 8191, 3)
        if (patch.isSupported) return patch.result as ArrayList<String>
        AppMethodBeat.i(39759)
        val ips = ArrayList<String>()
        try {
            // Each resolved address is stored in its textual form; a host that cannot be resolved
            // is caught and yields an empty list.
            val addrs = InetAddress.getAllByName(host)
            if (addrs != null) {
                for (ia in addrs) {
                    ips.add(ia.hostAddress)
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
        AppMethodBeat.o(39759)
        return ips
    }
}
