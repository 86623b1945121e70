package app.di

/**
 * Makes a default file name from the current date and time.
 */
interface FileNameMaker {
    fun format(): String

    fun make(): String = format()
    fun makeFileName(): String = format()
    fun defaultName(): String = format()
}
