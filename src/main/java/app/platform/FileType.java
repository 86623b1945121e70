/*
 * Maps each kind of file the app handles to the MIME type used to select it.
 */
package app.platform;

public enum FileType {

    Audio("*/*"), Backup("application/*"), Text("text/plain");

    public final String mimeType;

    FileType(String mimeType){
        this.mimeType = mimeType;
    }

    public static final FileType[] getAll(){
        return new FileType[]{Audio, Backup, Text};
    }

    public final String getMimeType() {
        return mimeType;
    }
}
