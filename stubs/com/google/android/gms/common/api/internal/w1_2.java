// Stand-in (stubs/) for Firestore's ParseAccumulator: b the source (1 set, 2 merge-set, 3 update, 4 argument, 5 array argument), c the touched field paths, d the field transforms.
package com.google.android.gms.common.api.internal;

import java.util.ArrayList;
import java.util.HashSet;

public class w1_2 {
    public int b;
    public HashSet<Object> c = new HashSet<>();
    public ArrayList<Object> d = new ArrayList<>();

    public w1_2(int b) {
        this.b = b;
    }
}
