/*
 * Lists two numbered constants and an UNRECOGNIZED sentinel of -1, whose number cannot be read.
 */
package app.firestore.remote;

import com.google.protobuf.j0_2;

public enum ChangeKind implements j0_2 {
    SERVER_VALUE_UNSPECIFIED(0),
    REQUEST_TIME(1),
    UNRECOGNIZED(-1);

    public final int number;
    ChangeKind(int number) {
            this.number = number;
        }
    @Override
    public final int d() {
            // The sentinel has no wire number, so callers must filter it out first.
            if (this == ChangeKind.UNRECOGNIZED) {
                throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
            }
            return this.number;
        }
}
