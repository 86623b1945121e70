package app.dialog

/** A message for the user about an error the app can't go on from; it has no button. */
data class Event(
    val title: String,
    val body: String,
)
