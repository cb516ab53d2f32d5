/*
 * Fills a ThemeBubble's resource paths from files stored under a directory named after its theme
 * id. applyThemeFiles checks the directory and hands each non-empty file's name and absolute path
 * to applyResource. applyResource stores the path in the field whose prefix matches the name. Each
 * method brackets its work with AppMethodBeat.i and o using one id, so every return path calls o
 * first.
 */
package theme

import com.bx.im.repository.model.ThemeBubble
import com.bx.soraka.trace.core.AppMethodBeat
import java.io.File

object BubbleThemeLoader {

    // Assigns every non-empty file in <outDir>/<themeId> to the bubble resource its name starts with.
    fun applyThemeFiles(theme: ThemeBubble, outDir: String?): Boolean {
        AppMethodBeat.i(171639)
        if (outDir.isNullOrEmpty() || theme.themeId.isNullOrEmpty()) {
            AppMethodBeat.o(171639)
            return false
        }
        val articleDir = File(outDir, theme.themeId)
        if (!articleDir.exists() || !articleDir.isDirectory) {
            AppMethodBeat.o(171639)
            return false
        }
        // This becomes true once at least one file matches a resource.
        var success = false
        val files = articleDir.listFiles()
        if (files.isNullOrEmpty()) {
            AppMethodBeat.o(171639)
            return false
        }
        for (file in files) {
            // Zero-length files are skipped.
            if (file.length() > 0 && applyResource(theme, file.name, file.absolutePath)) {
                success = true
            }
        }
        AppMethodBeat.o(171639)
        return success
    }

    fun applyResource(theme: ThemeBubble, name: String, path: String): Boolean {
        AppMethodBeat.i(171641)
        // The first matching prefix wins, so "my_left.svga" sets myLeftSideAnimation. A later file
        // with the same prefix overwrites the earlier path.
        val applied = when {
            name.startsWith("staticBackgroundImage") -> { theme.staticBackgroundImage = path; true }
            name.startsWith("dynamicBackgroundImage") -> { theme.dynamicBackgroundImage = path; true }
            name.startsWith("my_left") -> { theme.myLeftSideAnimation = path; true }
            name.startsWith("other_right") -> { theme.otherRightSideAnimation = path; true }
            name.startsWith("audioAnimation") -> { theme.audioAnimation = path; true }
            else -> false
        }
        AppMethodBeat.o(171641)
        return applied
    }
}
