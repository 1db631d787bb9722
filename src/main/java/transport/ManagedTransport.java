package transport;

import rpc.CallStatus;

/** A transport that can be shut down: no new streams, the open ones finish. */
public interface ManagedTransport {
    void shutdown(CallStatus status);
}
