/*
 * One Factory type whose kind field picks what create builds from the Container,
 * which it always casts to ComponentRuntime. Kind 0 fetches the AppInstance through zzqn, calls checkNotDeleted
 * on it, passes Preconditions.checkArgument a test that its name equals "[DEFAULT]", and returns a new
 * AutoMlModelManager. Kind 1 wraps the zzqn component in MlContextComponent. Every other kind
 * wraps a DeferredRef for AutoMlModelManager in RemoteModelSource. The three constants are shared
 * instances for kinds 0, 1 and 2.
 */
package app.mlmodel;

import com.google.android.gms.ads.internal.ComponentRuntime;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.internal.firebase_ml.zzqn;
import com.google.android.gms.internal.firebase_ml.zzqo;

import app.automl.AutoMlModelManager;
import app.inject.DeferredRef;
import app.remotemodel.RemoteModelSource;

import components.Container;
import components.Factory;

import platform.AppInstance;

public final class ModelComponentFactory implements Factory {
    public static final ModelComponentFactory AUTO_ML_MANAGER = new ModelComponentFactory(0);
    public static final ModelComponentFactory ML_CONTEXT_COMPONENT = new ModelComponentFactory(1);
    public static final ModelComponentFactory REMOTE_MODEL_SOURCE = new ModelComponentFactory(2);
    public final int kind;

    public ModelComponentFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(Container component) {
        // Only 0 and 1 are matched explicitly, so any other kind value, not just 2, builds a
        // RemoteModelSource.
        switch (kind) {
            case 0: {
                ComponentRuntime container = (ComponentRuntime) component;
                AppInstance mlKitApp = ((zzqn) container.get(zzqn.class)).zzos();
                mlKitApp.checkNotDeleted();
                Preconditions.checkArgument(mlKitApp.name.equals("[DEFAULT]"),
                        "FirebaseAutoMLModelManager doesn't support Nondefault FirebaseApp");
                zzqn mlContext = (zzqn) container.get(zzqn.class);
                zzqo catalog = (zzqo) ((zzqo.zza) container.get(zzqo.zza.class)).get(5);
                return new AutoMlModelManager();
            }
            case 1: {
                return new MlContextComponent((zzqn) ((ComponentRuntime) component).get(zzqn.class));
            }
            default: {
                DeferredRef remoteModelAdapter = ((ComponentRuntime) component).getDeferred(AutoMlModelManager.class);
                return new RemoteModelSource(remoteModelAdapter);
            }
        }
    }
}
