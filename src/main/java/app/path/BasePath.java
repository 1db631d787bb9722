package app.path;

import java.util.List;

/** An immutable path of segments. */
public abstract class BasePath {
    public final List<String> segments;

    protected BasePath(List<String> segments) {
        this.segments = segments;
    }
}
