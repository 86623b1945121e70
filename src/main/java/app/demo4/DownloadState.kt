/*
 * Names the states of the media download status that DemoState holds.
 */
package app.demo4

enum class DownloadState {
    Idle, DownloadAndLoading, Loading, Completed, Error;

    companion object
}
