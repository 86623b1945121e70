/*
 * Three entries: No, Yes and ConnectionRequired, at ordinals zero to two.
 */
package app.settings7

enum class PartValueMode {
    No, Yes, ConnectionRequired
}
