package parse;

import com.google.android.gms.common.api.internal.ParseAccumulator;
import model.FieldPath;

// Where a value is being parsed: the accumulator, the field path (null inside arrays) and whether
// the value is an array element.
public final class ParseScope {
    public final ParseAccumulator accumulator;
    public final FieldPath path;
    public final boolean insideArray;

    public ParseScope(ParseAccumulator accumulator, FieldPath path, boolean insideArray) {
        this.accumulator = accumulator;
        this.path = path;
        this.insideArray = insideArray;
    }

    // Set, merge-set and update are writes; arguments are not.
    public boolean isWrite() {
        return accumulator.dataSource >= 1 && accumulator.dataSource <= 3;
    }

    public RuntimeException error(String reason) {
        return new IllegalArgumentException("Invalid data. " + reason
                + (path == null || path.isEmpty() ? "" : " (found in field " + path + ")"));
    }
}
