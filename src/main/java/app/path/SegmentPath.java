/*
 * Splits a slash-separated string into its non-empty segments and joins them back with single
 * slashes.
 */
package app.path;

import java.util.ArrayList;
import java.util.List;

/** A resource path such as "User/a@b.c", one segment per "/"-separated part. */
public final class SegmentPath extends BasePath {
    private SegmentPath(List<String> segments) {
        super(segments);
    }

    public static SegmentPath parse(String path) {
        ArrayList<String> segments = new ArrayList<>();
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                segments.add(segment);
            }
        }
        return new SegmentPath(segments);
    }

    public BasePath withSegments(List<String> segments) {
        // Copies the list, so later changes to the caller's list do not reach the new path.
        return new SegmentPath(new ArrayList<>(segments));
    }

    public String canonical() {
        return String.join("/", segments);
    }
}
