package edge;

import theme.DarkDetector;

/** A system bar's scrim colours for light and dark mode, and how dark mode is detected. */
public final class SystemBarStyle {
    public final int lightScrim;
    public final int darkScrim;
    public final int nightMode;
    public final DarkDetector detector;

    public SystemBarStyle(int lightScrim, int darkScrim, int nightMode, DarkDetector detector) {
        this.lightScrim = lightScrim;
        this.darkScrim = darkScrim;
        this.nightMode = nightMode;
        this.detector = detector;
    }
}
