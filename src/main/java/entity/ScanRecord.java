/*
 * One saved scan: a row of table_scan or of table_favorite.
 */
package entity;

public final class ScanRecord {
    public String documentId;
    public String user;
    public String email;
    public String scannedText;
    public String imagePath;
    public long timeMillis;
}
