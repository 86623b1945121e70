package app.settings7

enum class DecodingUtil {
    No, Yes
}
