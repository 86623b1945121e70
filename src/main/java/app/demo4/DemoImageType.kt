package app.demo4

/**
 * The files that belong to a demo: its video (a zip), its thumbnail and its SMF.
 */
enum class DemoImageType {
    Video, Thumbnail, Smf
}
