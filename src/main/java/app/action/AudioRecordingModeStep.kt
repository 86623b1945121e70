package app.action

/**
 * How one try to connect to an instrument went while the connection wizard fetches the access
 * points ([ConnectionWizardStep2SS]): a recoverable failure goes on to the next instrument.
 */
enum class AudioRecordingModeStep {
    Succeeded,
    Failed,
}
