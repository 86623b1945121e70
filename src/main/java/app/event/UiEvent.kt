package app.event

/**
 * The screens' own button events that an action stands for (the song setting arrangement's Done).
 */
enum class UiEvent {
    Done,
}
