/*
 * A content provider that serves one fixed file: whatever Uri it is asked for, openFile opens
 * newImage.jpg in the app's internal files folder, creates it when it is absent, and uses the
 * access mode the caller passed. Query, insert, update and delete are not supported and return
 * null or zero.
 */
package com.vellalix.naturephotoeditors;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/**
 * Hands the camera the file files/newImage.jpg to write the captured picture into; MainActivity
 * reads that file back when the capture returns.
 */
public class MyFileContentProvider extends ContentProvider {

    /**
     * The Uri handed to other apps; only its authority matters, since openFile ignores the Uri it
     * is given.
     */
    public static final Uri CONTENT_URI = Uri.parse("content://com.vellalix.naturephotoeditors.camera/newImage.jpg");

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = new File(getContext().getFilesDir(), "newImage.jpg");
        try {
            // Creates an empty file when none exists, so opening it to read does not fail; an
            // existing file is left as it is.
            file.createNewFile();
        } catch (IOException e) {
            // The IOException is rethrown as FileNotFoundException, the only checked exception
            // openFile may throw.
            throw new FileNotFoundException(e.getMessage());
        }
        // parseMode turns mode strings such as "w" or "rw" into open flags and throws
        // IllegalArgumentException for an unknown mode.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    @Override
    public String getType(Uri uri) {
        return "image/jpeg";
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
