package com.xs.vmpnp.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

/**
 * The content provider that the loaded driver reaches (p1, p6-p9). What it serves belongs to the
 * driver, so this one is plain: it starts and holds no rows.
 */
public class PnpContentProvider extends ContentProvider {
    @Override
    public boolean onCreate() {
        // Returning true reports a successful start, which keeps the provider available.
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Returns an empty cursor rather than null, with the asked columns, or no columns when
        // projection is null.
        return new MatrixCursor(projection == null ? new String[0] : projection);
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        // No row is ever stored, so there is no uri to return.
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Holds no rows, so 0 rows are ever deleted or updated.
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
