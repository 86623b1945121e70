/*
 * Binary choice matching the shape of Articulation1Support: No first, Yes second.
 */
package app.settings7

enum class Articulation2Support {
    No, Yes
}
