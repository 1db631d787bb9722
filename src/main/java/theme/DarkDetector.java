package theme;

import android.content.res.Configuration;
import android.content.res.Resources;

/** Tells whether the bars are dark: kind 2 always, kind 3 when the configuration is in night mode. */
public final class DarkDetector {
    public final int kind;

    public DarkDetector(int kind) {
        this.kind = kind;
    }

    public boolean isDark(Resources resources) {
        if (kind == 2) {
            return true;
        }
        return (resources.getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK) == Configuration.UI_MODE_NIGHT_YES;
    }
}
