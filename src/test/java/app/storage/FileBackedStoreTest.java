/*
 * Builds one store over two files and a reason and expects the message "a.txt -> b.txt: in use". A
 * construction with a null file must throw NullPointerException.
 */
package app.storage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.File;

import org.junit.Test;

/** FileBackedStore is a kotlin.io.FileSystemException whose file is checked first. */
public class FileBackedStoreTest {
    @Test
    public void messageNamesBothFilesAndNullFileFails() {
        FileBackedStore store = new FileBackedStore(new File("a.txt"), new File("b.txt"), "in use", 0);
        assertEquals("a.txt -> b.txt: in use", store.getMessage());
        assertThrows(NullPointerException.class, () -> new FileBackedStore(null, null, null, 1));
    }
}
