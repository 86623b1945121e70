/*
 * Builds a new MigrationTestPresenter per call from service-locator dependencies plus freshly
 * created file storage and zip extraction helpers.
 */
package app.autofire

import app.migration2.MigrationTestPresenter
import com.dalratix.sp_front.osutility.OsFileStorage
import com.dalratix.sp_front.osutility.ZipExtractor

class MigrationTestPresenterFactory(private val container: FeatureContainer) : () -> MigrationTestPresenter {
    override fun invoke(): MigrationTestPresenter {
        // serviceLocator is invoked once for each of the two arguments, so it runs twice per
        // build.
        return MigrationTestPresenter(
            container.serviceLocator.invoke().fileDownloader(),
            container.serviceLocator.invoke().deviceMonitor,
            OsFileStorage(),
            ZipExtractor()
        )
    }
}
