package app.repository

/**
 * The realm configuration maker as RealmConfigFactory and RealmExporter name it: RealmOpener.
 */
typealias RealmConfigMaker = RealmOpener
