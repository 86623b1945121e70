package jp.co.dalratix.smartpianist.model.global.configtables

/**
 * The files a demo is made of; each has its own download date in CNPDemoDataModel.
 */
enum class DemoDataFileType {
    movie,
    midi,
    thumb
}
