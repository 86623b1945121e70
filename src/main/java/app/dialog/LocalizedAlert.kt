package app.dialog

/** A message for the user with one button to close it. */
data class LocalizedAlert(
    val title: String,
    val body: String,
    val buttonText: String,
) {
    companion object {
        /** The alert under the names the analysis database notice builds it by. */
        operator fun invoke(caption: String, footer: String, button: String): LocalizedAlert =
            LocalizedAlert(caption, footer, button)
    }
}
