package app.firestore.remote;

import com.google.protobuf.b1_2;
import com.google.protobuf.u2_2;

import proto.Value;

public abstract class PipelineMetadata {
    // Default map entry with a string key and a message value
    public static final b1_2 STRING_MESSAGE_METADATA = new b1_2(u2_2.STRING, u2_2.MESSAGE, Value.getDefaultInstance());
}
