package jp.co.dalratix.smartpianist.parametercontroller.song.pdf

interface BralaNoList {
    /** The version of the list, which the PDF catalogue on the server is asked for. */
    val version: ListVersion

    /** The PDF songs. */
    val songs: List<BralaNo>

    val listVersion: ListVersion
        get() = version
}
