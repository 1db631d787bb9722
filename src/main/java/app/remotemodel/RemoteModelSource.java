/*
 * Holds a DeferredRef to a model manager, fixed at construction.
 */
package app.remotemodel;

import app.inject.DeferredRef;

public class RemoteModelSource {
    public final DeferredRef modelManager;

    public RemoteModelSource(DeferredRef modelManager) {
        this.modelManager = modelManager;
    }
}
