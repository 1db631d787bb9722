// Stand-in (stubs/) for an R8-outlined StringBuilder helper.
package com.mbridge.msdk.advanced.signal;

public final class c_2 {
    public static StringBuilder j(String a, String b, String c, String d, String e) {
        return new StringBuilder(a).append(b).append(c).append(d).append(e);
    }
}
