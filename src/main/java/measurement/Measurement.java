/*
 * Builds a measurement host whose parts all refer to it: a Logger with warn, verbose and error
 * channels, a Store over the measurement preference file, and Link and Events objects that keep a
 * back-reference to the host. Events writes each event through the host's verbose channel. This
 * works because field initializers run in declaration order, so log exists before events is
 * created.
 */
package measurement;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

// The measurement host: its logger, preference store, deep-link component and event logger.
public class Measurement {
    public final Context context;
    public final Logger log = new Logger();
    public final Store store;
    public final Link linkComponent = new Link(this);
    public final Events events = new Events(this);

    public Measurement(Context context) {
        this.context = context;
        // The store is built in the constructor body, after the field initializers, so Link and
        // Events already exist when it is set. Mode 0 is Context.MODE_PRIVATE.
        store = new Store(context.getSharedPreferences("com.google.android.gms.measurement.prefs", 0));
    }

    public static void checkLog(Logger log) {
        checkReady(log);
    }

    public static void checkReady(Object component) {
        // Throws when the component is null, and checkLog sends a Logger through the same check.
        if (component == null) throw new IllegalStateException("Component not created");
    }

    public static final class Logger {
        public final Channel warn = new Channel(Log.WARN);
        public final Channel verbose = new Channel(Log.VERBOSE);
        public final Channel error = new Channel(Log.ERROR);
    }

    public static final class Channel {
        private final int priority;

        Channel(int priority) {
            this.priority = priority;
        }

        public void log(String message) {
            // Every channel writes under the tag FA, at the priority it was built with.
            Log.println(priority, "FA", message);
        }

        public void logWith(String message, Object arg) {
            log(message + ": " + arg);
        }

        public void logPair(Object arg1, Object arg2, String message) {
            // The message is printed first: logPair(1, 2, "x") logs "x: 1, 2".
            log(message + ": " + arg1 + ", " + arg2);
        }

        public void logTriple(String message, Object arg1, Object arg2, Object arg3) {
            log(message + ": " + arg1 + ", " + arg2 + ", " + arg3);
        }
    }

    public static final class Store {
        public final Flag deepLinkFetched;

        Store(SharedPreferences prefs) {
            deepLinkFetched = new Flag(prefs, "deep_link_retrieval_complete");
        }
    }

    public static final class Flag {
        private final SharedPreferences prefs;
        private final String key;

        Flag(SharedPreferences prefs, String key) {
            this.prefs = prefs;
            this.key = key;
        }

        public void set(boolean value) {
            // apply returns at once and writes in the background, so the value may not be on disk
            // yet.
            prefs.edit().putBoolean(key, value).apply();
        }
    }

    public static final class Link {
        public final Measurement host;

        Link(Measurement host) {
            this.host = host;
        }
    }

    public static final class Events {
        private final Measurement host;

        Events(Measurement host) {
            this.host = host;
        }

        public void logEvent(String origin, String name, Bundle params) {
            host.log.verbose.log("Logging event: origin=" + origin + ", name=" + name + ", params=" + params);
        }
    }
}
