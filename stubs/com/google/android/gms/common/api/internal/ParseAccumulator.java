// Stand-in (stubs/) for Firestore's ParseAccumulator: its data source (1 set, 2 merge-set, 3 update, 4 argument, 5 array argument), the touched field paths (field mask) and the field transforms.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.HashSet;

public class ParseAccumulator {
    public int dataSource;
    public HashSet<Object> fieldMask = new HashSet<>();
    public ArrayList<Object> fieldTransforms = new ArrayList<>();

    public ParseAccumulator(int dataSource) {
        this.dataSource = dataSource;
    }
}
