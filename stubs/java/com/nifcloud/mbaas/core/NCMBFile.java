// Stand-in for the NIFCLOUD mbaas SDK's file (see NCMB): its bytes are read from <folder>/files/<name>.
package com.nifcloud.mbaas.core;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class NCMBFile {
    private final String fileName;

    /**
     * The data argument is dropped in this stub, unlike the SDK's file, which keeps it; here the
     * bytes only come from the local folder.
     */
    public NCMBFile(String fileName, byte[] data) {
        this.fileName = fileName;
    }

    public void fetchInBackground(FetchFileCallback callback) {
        NCMB.EXECUTOR.execute(() -> {
            File folder = NCMB.folder();
            if (folder == null) {
                callback.done(null, NCMB.offline());
                return;
            }
            File files = new File(folder, "files");
            File file = new File(files, fileName);
            if (!file.isFile() || !file.toPath().normalize().startsWith(files.toPath())) {
                callback.done(null, new NCMBException("E404001", "No such file."));
                return;
            }
            try {
                callback.done(Files.readAllBytes(file.toPath()), null);
            } catch (IOException e) {
                callback.done(null, new NCMBException("E500001", e.getMessage()));
            }
        });
    }
}
