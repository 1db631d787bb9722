/*
 * Builder that hands the given message straight to its superclass.
 */
package app.firestore.remote;

import com.google.protobuf.d0_2;
import com.google.protobuf.f0_2;

public final class PipelineBuilderB extends d0_2 {
    public PipelineBuilderB(f0_2 message) {
        super(message);
    }
}
