/*
 * Two-state support enum; reordering would swap its ordinals.
 */
package app.settings7

enum class SongReverbDepthSupport {
    No, Yes
}
