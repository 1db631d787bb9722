/*
 * Carries one generational work id, fixed at construction.
 */
package tokens;

import work.GenerationalId;

public final class StartToken {
    public final GenerationalId id;

    public StartToken(GenerationalId id) {
        this.id = id;
    }
}
