package com.pelbetra.amrut.sarovarapp.crashHandler.provider;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import cat.ereza.customactivityoncrash.CustomActivityOnCrash;

/**
 * An empty ContentProvider that installs CustomActivityOnCrash when the app starts.
 */
public class CaocInitProvider extends ContentProvider {
    /**
     * CustomActivityOnCrash is installed when this ContentProvider is being started.
     *
     * @return false
     */
    @Override
    public boolean onCreate() {
        CustomActivityOnCrash.install(getContext());
        return false;
    }

    /**
     * Dummy method for the ContentProvider to work properly, returning null
     *
     * @param uri dummy parameter
     * @param projection dummy parameter
     * @param selection dummy parameter
     * @param selectionArgs dummy parameter
     * @param sortOrder dummy parameter
     * @return null
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * Dummy method for the ContentProvider to work properly, returning null
     *
     * @param uri dummy parameter
     * @return null
     */
    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Dummy method for the ContentProvider to work properly, returning null
     *
     * @param uri dummy parameter
     * @param values dummy parameter
     * @return null
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    /**
     * Dummy method for the ContentProvider to work properly, returning 0
     *
     * @param uri dummy parameter
     * @param selection dummy parameter
     * @param selectionArgs dummy parameter
     * @return 0
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    /**
     * Dummy method for the ContentProvider to work properly, returning 0
     *
     * @param uri dummy parameter
     * @param values dummy parameter
     * @param selection dummy parameter
     * @param selectionArgs dummy parameter
     * @return 0
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }
}
