package storage;

import java.util.ArrayList;
import java.util.List;

/** A shared list of scans, replaced whole after every database change. */
public final class ScanList {
    public List items = new ArrayList();

    public void implementScanListChanged(List list) {
        items = list;
    }
}
