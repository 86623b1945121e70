package app.settings7

enum class ParseResult2 {
    No, Yes
}
