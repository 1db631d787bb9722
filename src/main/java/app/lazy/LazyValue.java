package app.lazy;

import app.functions.Producer;

/** A value computed by its producer on first use, then kept. */
public final class LazyValue {
    private Producer producer;
    private Object value;

    public LazyValue(Producer producer) {
        this.producer = producer;
    }

    public synchronized Object getValue() {
        if (producer != null) {
            value = producer.invoke();
            producer = null;
        }
        return value;
    }
}
