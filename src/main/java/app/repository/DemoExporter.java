/*
 * Contract that exports a DemoJsonList into a raw List, taking a writeCsv flag and allowed to
 * throw FailedWriteFile.
 */
package app.repository;

import com.dalratix.sp_front.core.state.demo.DemoRepoError;

import java.util.List;

public interface DemoExporter {
    List export(DemoJsonList demoJsonList, boolean writeCsv) throws DemoRepoError.FailedWriteFile;
}
