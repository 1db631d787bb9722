/*
 * The scans database. One helper serves one table: table_scan for the scans and table_favorite for
 * the favorites, both with the columns of a ScanRecord and keyed by document_id.
 */
package database;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.database.sqlite.SQLiteStatement;

import entity.ScanRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * Each instance reads and writes only its own table, but onCreate creates both tables, so
 * whichever helper opens scanner.db first sets up both.
 */
public final class ScanDatabase extends SQLiteOpenHelper {
    public SQLiteDatabase db;
    public final String table;

    public ScanDatabase(Context context, String table) {
        // Version 1; onUpgrade is empty, so a raised version leaves the existing tables as they
        // are.
        super(context, "scanner.db", null, 1);
        this.table = table;
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        for (String name : new String[]{"table_scan", "table_favorite"}) {
            // document_id is the primary key, so SQLite rejects a second row with the same id.
            database.execSQL("CREATE TABLE " + name + " (document_id TEXT PRIMARY KEY, user TEXT, email TEXT, scanned_text TEXT, image_path TEXT, time_millis INTEGER)");
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
    }

    public void delete(ScanRecord record) {
        // The id is bound as a parameter; a record without an id matches nothing, since
        // document_id = NULL is never true.
        getWritableDatabase().execSQL("DELETE FROM " + table + " WHERE document_id = ?", new Object[]{record.documentId});
    }

    public boolean contains(ScanRecord record) {
        // With document_id as the primary key, the count is 0 or 1.
        SQLiteStatement statement = getReadableDatabase().compileStatement("SELECT COUNT(*) FROM " + table + " WHERE document_id = ?");
        DatabaseUtils.bindObjectToProgram(statement, 1, record.documentId);
        return statement.simpleQueryForLong() > 0;
    }

    // Newest first.
    public List<ScanRecord> getAll() {
        List<ScanRecord> list = new ArrayList<>();
        // The SELECT's column order fixes the indexes 0 to 5 read below, and the cursor is closed
        // even on failure.
        try (Cursor cursor = getReadableDatabase().rawQuery("SELECT document_id, user, email, scanned_text, image_path, time_millis FROM " + table + " ORDER BY time_millis DESC", null)) {
            while (cursor.moveToNext()) {
                ScanRecord record = new ScanRecord();
                record.documentId = cursor.getString(0);
                record.user = cursor.getString(1);
                record.email = cursor.getString(2);
                record.scannedText = cursor.getString(3);
                record.imagePath = cursor.getString(4);
                record.timeMillis = cursor.getLong(5);
                list.add(record);
            }
        }
        // An empty table gives an empty list, not null.
        return list;
    }
}
