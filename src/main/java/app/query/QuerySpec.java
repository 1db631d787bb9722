package app.query;

import app.path.SegmentPath;

import java.util.Collections;
import java.util.List;

/** A query over the collection at path. */
public final class QuerySpec {
    /** The default: no filters and no orderings. */
    public static final List EMPTY = Collections.emptyList();

    public final SegmentPath path;

    public QuerySpec(SegmentPath path) {
        this.path = path;
    }
}
