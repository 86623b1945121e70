package app.settings7

enum class MessageDecoder4 {
    No, Yes
}
