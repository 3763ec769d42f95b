package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Arrays;

/**
 * Stand-in for the device's MediaStore (the "media" authority), the files collection as the app uses it. It
 * replaces Robolectric's FakeMediaProvider, which deletes single rows only (throwing when none match) and keeps files
 * elsewhere. Rows live in SQLite, their ids never given out twice (as on a device); a file lies in the public
 * Downloads folder under its display name.
 */
public final class MediaFiles extends ContentProvider {
    private final SQLiteDatabase db = SQLiteDatabase.create(null);

    @Override
    public boolean onCreate() {
        db.execSQL("CREATE TABLE files (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, mime_type TEXT, _data TEXT)");
        return true;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        dir.mkdirs();
        values.put("_data", new File(dir, values.getAsString("_display_name")).getPath());
        return ContentUris.withAppendedId(uri, db.insert("files", null, values));
    }

    /** An item URI narrows the selection to its row. */
    @Override
    public Cursor query(Uri uri, String[] columns, String selection, String[] args, String order) {
        String id = uri.getLastPathSegment();
        if (!id.matches("\\d+")) return db.query("files", columns, selection, args, null, null, order);
        String[] all = args == null ? new String[1] : Arrays.copyOf(args, args.length + 1);
        all[all.length - 1] = id;
        return db.query("files", columns, selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?", all, null, null, order);
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        int deleted = 0;
        try (Cursor rows = query(uri, new String[]{"_id", "_data"}, selection, args, null)) {
            while (rows.moveToNext()) {
                new File(rows.getString(1)).delete();
                deleted += db.delete("files", "_id = ?", new String[]{rows.getString(0)});
            }
        }
        return deleted;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        try (Cursor row = query(uri, new String[]{"_data"}, null, null, null)) {
            if (!row.moveToFirst()) throw new FileNotFoundException(uri.toString());
            return ParcelFileDescriptor.open(new File(row.getString(0)), ParcelFileDescriptor.parseMode(mode));
        }
    }

    @Override
    public String getType(Uri uri) {
        throw new UnsupportedOperationException();
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        throw new UnsupportedOperationException();
    }
}
