// Stand-in (stubs/) for a shrunk transport clock: wall time or uptime, in ms.
package n6;

import android.os.SystemClock;

public final class m_2 {
    private final boolean uptime;

    public m_2(boolean uptime) {
        this.uptime = uptime;
    }

    public long a() {
        return uptime ? SystemClock.elapsedRealtime() : System.currentTimeMillis();
    }
}
