/*
 * Exercises two generated message classes through their single dispatch method n, which answers an
 * index constant from MethodIndex. It also exercises their accessors, oneof case and enum
 * numbering. For each message the test checks every index: memoized initialization, message info,
 * a new mutable instance, the default instance and a cached parser. Index 99 must throw
 * UnsupportedOperationException.
 */
package app.firestore.remote;

import static dispatch.MethodIndex.*;
import static org.junit.Assert.*;

import com.google.protobuf.*;
import messaging.*;
import org.junit.Test;
import proto.NumberedEnum;

public class ProtoMessagesTest {
    @Test
    public void methodIndexesAnswered() throws Exception {
        for (f0_2 msg : new f0_2[] {PipelineWrapper.getDefaultInstance(), DocumentRemoval.getDefaultInstance()}) {
            // Reading the memoized flag gives byte 1, and the setter index returns null.
            assertEquals((byte) 1, msg.n(GET_MEMOIZED_IS_INITIALIZED));
            assertNull(msg.n(SET_MEMOIZED_IS_INITIALIZED));
            q1_2 info = (q1_2) msg.n(BUILD_MESSAGE_INFO);
            assertSame(msg, info.defaultInstance);
            // Each String in the info objects must name a declared field of the message class. If
            // one does not, getDeclaredField throws and the test fails.
            for (Object o : info.objects) {
                if (o instanceof String) msg.getClass().getDeclaredField((String) o);
            }
            Object fresh = msg.n(NEW_MUTABLE_INSTANCE);
            assertNotSame(msg, fresh);
            assertSame(msg.getClass(), fresh.getClass());
            assertSame(msg, msg.n(GET_DEFAULT_INSTANCE));
            Object parser = msg.n(GET_PARSER);
            // A second GET_PARSER call returns the identical parser, and that parser points back
            // at the default instance.
            assertSame(parser, msg.n(GET_PARSER));
            assertSame(msg, ((e0_2) parser).defaultInstance);
            assertThrows(UnsupportedOperationException.class, () -> msg.n(99));
        }
    }

    @Test
    public void messagesAndEnums() {
        PipelineWrapper w = (PipelineWrapper) PipelineWrapper.newBuilder().b;
        // A fresh message reports case 2 and returns the default PipelineType. After
        // setPipelineType it reports case 1 and returns the set object.
        assertEquals(2, w.getPipelineTypeCase());
        assertSame(PipelineType.getDefaultInstance(), w.getStructuredPipeline());
        var t = new PipelineType();
        PipelineWrapper.setPipelineType(w, t);
        assertEquals(1, w.getPipelineTypeCase());
        assertSame(t, w.getStructuredPipeline());
        DocumentRemoval r = DocumentRemoval.getDefaultInstance();
        // The default removal has an empty document, the shared default read time and an empty
        // list of removed target ids.
        assertEquals("", r.getDocument());
        assertSame(b2_2.B(), r.getReadTime());
        assertTrue(r.getRemovedTargetIdsList().isEmpty());
        assertEquals(1, ChangeKind.REQUEST_TIME.d());
        assertEquals(0, ChangeKind.SERVER_VALUE_UNSPECIFIED.d());
        // d throws for UNRECOGNIZED, while the other constants return their numbers.
        assertThrows(IllegalArgumentException.class, ChangeKind.UNRECOGNIZED::d);
        for (NumberedEnum[] values : new NumberedEnum[][] {EventType.values(), MessageType.values(), OsType.values()}) {
            // In these three enums every constant's number equals its position in values().
            for (int i = 0; i < values.length; i++) assertEquals(i, values[i].getNumber());
        }
    }
}
