// Stand-in (stubs/) for a shrunk transport encoded payload.
package n6;

import k6.c_2;

public final class l_2 {
    public final c_2 a;
    public final byte[] b;

    public l_2(c_2 encoding, byte[] bytes) {
        a = encoding;
        b = bytes;
    }
}
