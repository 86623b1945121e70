/*
 * Yes/no setting with No at ordinal zero.
 */
package app.settings7

enum class GenreNameToggleSetting {
    No, Yes
}
