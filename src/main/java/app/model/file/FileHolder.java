/*
 * Holds one File, which must be non-null when it is constructed.
 */
package app.model.file;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

public final class FileHolder {
    public File file;

    public FileHolder(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        this.file = file;
    }

    public final File getFile() {
        return this.file;
    }
}
