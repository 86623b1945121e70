/*
 * Yes/no setting; reordering the entries would change their ordinals.
 */
package app.settings7

enum class ArtistNameToggleSetting {
    No, Yes
}
