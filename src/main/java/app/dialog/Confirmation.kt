/*
 * Plain data class of four strings, with generated equality and copy.
 */
package app.dialog

data class Confirmation(
    val title: String,
    val body: String,
    val confirmedText: String,
    val declinedText: String
)
