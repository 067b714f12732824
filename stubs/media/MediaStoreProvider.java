/*
 * Stands in for the device's MediaStore provider (authority "media") under Robolectric: the phone's photo
 * library. Rows live in an in-memory sqlite table, each image's bytes in a file of the app's cache dir.
 * Only what the app calls: insert, query (projection, selection, order), delete, openFile for read and write;
 * every change notifies the content observers of the collection.
 */
package media;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;

public final class MediaStoreProvider extends ContentProvider {
    private SQLiteDatabase db;

    @Override
    public boolean onCreate() {
        db = SQLiteDatabase.create(null);
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT,"
                + " date_added INTEGER, date_modified INTEGER, datetaken INTEGER, mime_type TEXT,"
                + " bucket_id INTEGER, bucket_display_name TEXT, width INTEGER, height INTEGER, orientation INTEGER)");
        return true;
    }

    /** The row id of an item uri (.../images/media/7), or -1 for the collection. */
    private static long idOf(Uri uri) {
        try {
            return ContentUris.parseId(uri);
        } catch (RuntimeException e) {
            return -1;
        }
    }

    /** The collection uri: an item uri without its id. */
    private static Uri collectionOf(Uri uri) {
        if (idOf(uri) < 0) return uri;
        String path = uri.getPath();
        return uri.buildUpon().path(path.substring(0, path.lastIndexOf('/'))).build();
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Glide asks the thumbnails collection first; this phone holds no thumbnails, so it reads the image.
        if (uri.getPath().contains("/thumbnails")) return new MatrixCursor(projection);
        long id = idOf(uri);
        if (id >= 0) {
            selection = selection == null ? "_id = " + id : "(" + selection + ") AND _id = " + id;
        }
        Cursor cursor = db.query("images", projection, selection, selectionArgs, null, null, sortOrder);
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // As a phone's provider does, a row inserted without date_added gets the time of the insert (seconds).
        if (!values.containsKey("date_added")) values.put("date_added", System.currentTimeMillis() / 1000);
        long id = db.insert("images", null, values);
        if (id < 0) return null;
        getContext().getContentResolver().notifyChange(uri, null);
        return ContentUris.withAppendedId(collectionOf(uri), id);
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        long id = idOf(uri);
        int count = db.delete("images", "_id = ?", new String[]{String.valueOf(id)});
        fileOf(id).delete();
        if (count > 0) getContext().getContentResolver().notifyChange(collectionOf(uri), null);
        return count;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("the app does not update media rows");
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    private File fileOf(long id) {
        return new File(new File(getContext().getCacheDir(), "media"), id + "");
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        long id = idOf(uri);
        try (Cursor row = query(uri, new String[]{"_id"}, null, null, null)) {
            if (id < 0 || row.getCount() == 0) throw new FileNotFoundException(uri.toString());
        }
        File file = fileOf(id);
        file.getParentFile().mkdirs();
        ParcelFileDescriptor fd = ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
        if (!mode.equals("r")) getContext().getContentResolver().notifyChange(collectionOf(uri), null);
        return fd;
    }
}
