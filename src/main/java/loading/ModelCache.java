package loading;

import java.util.LinkedHashMap;
import java.util.Map;

// Least recently used models are dropped once more than maxSize are kept.
public final class ModelCache extends LinkedHashMap<Object, Object> {
    private final long maxSize;

    public ModelCache(long maxSize) {
        super(16, 0.75f, true);
        this.maxSize = maxSize;
    }

    @Override
    protected boolean removeEldestEntry(Map.Entry<Object, Object> eldest) {
        return size() > maxSize;
    }
}
