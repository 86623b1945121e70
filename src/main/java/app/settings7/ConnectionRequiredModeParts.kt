/*
 * Two entries, No then Yes, with no ConnectionRequired constant.
 */
package app.settings7

enum class ConnectionRequiredModeParts {
    No, Yes
}
