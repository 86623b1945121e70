package app.dialog

/** How the user answered a [Confirmation]. */
enum class ConfirmationResult {
    Confirmed,
    Declined,
}
