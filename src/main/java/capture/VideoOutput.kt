package capture

/** Where a recording is written: a file path. */
class VideoOutput private constructor(val path: String) {
    companion object {
        @JvmStatic
        fun create(path: String?): VideoOutput {
            require(!path.isNullOrBlank()) { "no output path" }
            return VideoOutput(path)
        }
    }
}
