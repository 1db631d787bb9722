/*
 * Handles successful tasks for a ScanActivity, with mode picking the case. Mode 0 receives
 * recognized text, saves it as a new row in table_scan under a random document id and refreshes
 * the shared scan list. Any other mode follows a successful remote image delete: it removes the
 * scan locally and from favorites, then closes the activity with RESULT_OK.
 */
package app.scan;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.google.android.gms.tasks.OnSuccessListener;
import com.cyletia.android.scanner.MyApplication;
import com.cyletia.android.scanner.R;
import com.cyletia.android.scanner.ui.scan.ScanActivity;

import database.ScanDatabase;

import entity.ScanRecord;

import java.util.UUID;

import recognition.Text;

public final class ScanSuccessListener implements OnSuccessListener {
    public final int mode;
    public final ScanActivity activity;

    public ScanSuccessListener(ScanActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object o) {
        switch (mode) {
            case 0:
                Text text = (Text) o;
                // A null result means nothing was recognized; only the toast is shown and no row
                // is written.
                if (text != null) {
                    activity.scan.scannedText = text.text;
                    // Each save takes a new random UUID, replacing any documentId the record held.
                    activity.scan.documentId = UUID.randomUUID().toString();
                    ScanDatabase database = activity.scanDb;
                    ScanRecord record = activity.scan;
                    try {
                        // The handle is kept in database.db so the finally block can close it.
                        database.db = database.getWritableDatabase();
                        ContentValues values = new ContentValues();
                        values.put("document_id", record.documentId);
                        values.put("user", record.user);
                        values.put("email", record.email);
                        values.put("scanned_text", record.scannedText);
                        values.put("image_path", record.imagePath);
                        values.put("time_millis", Long.valueOf(record.timeMillis));
                        database.db.insert("table_scan", null, values);
                    } catch (SQLiteException e) {
                        e.printStackTrace();
                        // Not saved: the user is told, and no image is stored for the scan.
                        record.documentId = null;
                        activity.showToast(e.getMessage());
                    } finally {
                        SQLiteDatabase openDb = database.db;
                        if (openDb != null && openDb.isOpen()) {
                            database.db.close();
                        }
                    }
                    // Runs after the insert, so the rebuilt list includes the new row.
                    MyApplication.scanList.implementScanListChanged(activity.scanDb.getAll());
                } else {
                    activity.showToast(activity.getString(R.string.toast_not_recognize_text));
                }
                activity.finishRecognition();
                break;
            default:
                activity.scanDb.delete(activity.scan);
                MyApplication.scanList.implementScanListChanged(activity.scanDb.getAll());
                // The favorite copy is removed, and the favorite list rebuilt, only when
                // favoriteDb holds this scan.
                if (activity.favoriteDb.contains(activity.scan)) {
                    activity.favoriteDb.delete(activity.scan);
                    MyApplication.favoriteList.implementScanListChanged(activity.favoriteDb.getAll());
                }
                activity.showToast(activity.getString(R.string.toast_removed));
                activity.hideLoading();
                activity.setResult(ScanActivity.RESULT_OK);
                activity.finish();
                break;
        }
    }
}
