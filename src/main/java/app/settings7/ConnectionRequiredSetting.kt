/*
 * Three-state setting: No, Yes and ConnectionRequired, ordinals zero to two.
 */
package app.settings7

enum class ConnectionRequiredSetting {
    No, Yes, ConnectionRequired
}
