/*
 * Holds the two parts of one operation. PATTERN matches a run of 1 to 900 characters from its
 * character class.
 */
package app.instanceid;

import java.util.regex.Pattern;

/**
 * One queued topic operation, stored as "operation!topic".
 */
public final class TokenEntry {
    public static final Pattern PATTERN = Pattern.compile("[a-zA-Z0-9-_.~%]{1,900}");

    public final String operation;
    public final String topic;

    public TokenEntry(String operation, String topic) {
        this.operation = operation;
        this.topic = topic;
    }
}
