package app.image3

/**
 * The outcome of an image load handed to an ImageLoadCallback.
 */
interface ImageLoadResult
