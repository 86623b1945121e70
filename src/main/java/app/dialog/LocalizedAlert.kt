package app.dialog

/** A message for the user with one button to close it. */
data class LocalizedAlert(
    val title: String,
    val body: String,
    val buttonText: String,
)
