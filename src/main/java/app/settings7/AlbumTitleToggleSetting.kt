/*
 * Yes/no setting with No at ordinal zero, the first entry values() returns.
 */
package app.settings7

enum class AlbumTitleToggleSetting {
    No, Yes
}
