package app.storage;

import kotlin.io.FileSystemException;

import java.io.File;
import kotlin.jvm.internal.Intrinsics;

public final class FileBackedStore extends FileSystemException {

    // Every variant is constructed the same way; the file is checked before the superclass runs.
    public FileBackedStore(File file, File testFile, String testContent, int variant) {
        super(requireFile(file), testFile, testContent);
    }

    /**
     * Runs inside the super(...) argument list, so the file goes through
     * Intrinsics.checkNotNullParameter before the
     * superclass constructor receives it.
     */
    private static File requireFile(File file) {
        Intrinsics.checkNotNullParameter(file, "file");
        return file;
    }
}
