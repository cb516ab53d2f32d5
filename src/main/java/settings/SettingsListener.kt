package settings

/**
 * Told of each session setting change IMSettingsManager makes.
 */
interface SettingsListener {
    fun onResult(result: RequestResult)
}
