/*
 * Reads a JSON file of MIDI notes and turns it into MusicPitch entries timed in milliseconds.
 * readFileText joins the file's lines without separators, and Gson maps that text to MidiVO. Each
 * note's start and end, given in seconds, become a start time and a duration.
 */
package com.zalvozo.songroom.util

import com.zalvozo.songroom.widget.pitchview.model.MusicPitch
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader

object ParsePitchUtil {

    fun getMusicPitch(file: File?): List<MusicPitch> {
        val pitches = ArrayList<MusicPitch>()
        val midText = readFileText(file)
        // If the file is empty, Gson returns null for empty input, and the safe calls then give an
        // empty list.
        val musicPitch = Gson().fromJson(midText, MidiVO::class.java)
        musicPitch?.midi_notes?.forEach {
            // For example, start 1.25 and end 2.0 give start 1250 and duration 2000 - 1250 = 750.
            // Each value is cut off, not rounded, when it becomes a Long.
            val start = (it.start * 1000).toLong()
            val duration = (it.end * 1000).toLong() - start
            pitches.add(MusicPitch(start, duration, it.pitch))
        }
        return pitches
    }

    data class MidiVO(val midi_notes: List<MidiNote>)

    data class MidiNote(
            val end: Double,
            val pitch: Int,
            val start: Double
    )

    /**
     * An IOException, for example from a missing file, is printed. The function then returns
     * whatever text it read before the failure, which may be an empty string.
     */
    fun readFileText(file: File?): String {
        val builder = StringBuilder()
        try {
            val isr = InputStreamReader(FileInputStream(file))
            val br = BufferedReader(isr)
            try {
                while (true) {
                    // readLine removes line breaks, which changes nothing for JSON because line
                    // breaks there are only whitespace between tokens.
                    val line = br.readLine() ?: break
                    builder.append(line)
                }
            } finally {
                br.close()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return builder.toString()
    }
}
