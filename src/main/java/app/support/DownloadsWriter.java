/*
 * Creates entries in the shared external files collection and opens output streams to them.
 * createDownloadStream deletes any entry with the same display name, inserts a new one and opens
 * it. If any step throws, it repeats the same steps with an explicit file path in a downloads
 * folder. Before either stream is opened, saveUri deletes the entry remembered from the last call
 * and stores the new URI in private preferences, so only the latest file is tracked. The static
 * fields hold state shared by the download helpers.
 */
package app.support;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.OutputStream;
import java.util.LinkedHashSet;

import kotlin.jvm.internal.Ref;

import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

public final class DownloadsWriter {
    public static final LinkedHashSet savedUris = new LinkedHashSet<>();
    /** Bytes written so far by the running download, shared by download and awaitCancel. */
    public static final Ref.LongRef downloaded = new Ref.LongRef();
    /** Downloads into shared storage (DownloadFile), reporting percentages; gives the file or null. */
    public static final FileDownload download = new FileDownload();
    /** Waits until the download ends or stalls for 7 s (PendingDownloadWatcher). */
    public static final DownloadWatch awaitCancel = new DownloadWatch();

    public static final OutputStream createDownloadStream(Activity activity, String fileName, String mimeType) throws Exception {
        ContentResolver resolver = activity.getContentResolver();
        Uri uri = null;

        try {
            ContentValues contentValues = new ContentValues();
            contentValues.put("_display_name", fileName);
            contentValues.put("mime_type", mimeType);
            // An external file entry with this name is deleted before the insert.
            resolver.delete(MediaStore.Files.getContentUri("external"), "_display_name = ?", new String[]{fileName});
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues);
            if (uri == null) {
                // Throwing here sends control to the catch block, so a null insert also gets the
                // second attempt.
                throw new Exception();
            }
            saveUri(activity, uri);
            return resolver.openOutputStream(uri);
        } catch (Exception e) {
            // retry with an explicit file path in the downloads folder
            ContentValues contentValues2 = new ContentValues();
            contentValues2.put("_display_name", fileName);
            contentValues2.put("mime_type", mimeType);
            // The _data column gives the entry an explicit file path built by buildDownloadPath.
            contentValues2.put("_data", buildDownloadPath(activity, fileName));
            resolver.delete(MediaStore.Files.getContentUri("external"), "_display_name = ?", new String[]{fileName});
            uri = resolver.insert(MediaStore.Files.getContentUri("external"), contentValues2);
            if (uri == null) {
                // A null insert or any exception on this second attempt reaches the caller.
                // Nothing further is tried.
                throw new Exception();
            }
            saveUri(activity, uri);
            return resolver.openOutputStream(uri);
        }
    }

    public static String buildDownloadPath(Activity activity, String fileName) {
        String dir;
        // API 30 and up use the public Downloads directory. Older versions use the app's own
        // external Downloads directory, and checkNotNull throws if that directory is unavailable.
        if (Build.VERSION.SDK_INT >= 30) {
            dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath();
        } else {
            File externalFilesDir = activity.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
            Intrinsics.checkNotNull(externalFilesDir);
            dir = externalFilesDir.getPath();
        }
        // Example: fileName "report.pdf" gives the chosen directory path followed by
        // "/report.pdf".
        return dir + '/' + fileName;
    }

    // removes the previously saved file and remembers the new one
    public static void saveUri(Activity activity, Uri uri) {
        SharedPreferences prefs = activity.getSharedPreferences("LOAD_MANAGER_PREFS", Context.MODE_PRIVATE);

        String uriString = prefs.getString("LOAD_MANAGER_PREFS_URI", "");
        ContentResolver resolver = activity.getContentResolver();


        // The "" default and the blank check mean nothing is deleted on first use. Only a stored,
        // non-blank URI is removed.
        if (uriString != null) {
            if (!StringsKt.isBlank(uriString)) {
                resolver.delete(Uri.parse(uriString), null, null);
            }
        }
        // apply stores the new URI without blocking, so this URI is the one deleted on the next
        // call.
        prefs.edit().putString("LOAD_MANAGER_PREFS_URI", uri.toString()).apply();
    }
}
