/*
 * Checks the ModelComponentFactory providers through a ComponentRuntime. The runtime registers an
 * ML context, the AutoML manager factory, an ML context component factory and a kind-7 remote
 * model source. Lookups build components from other registered components. The AutoML manager is
 * built only when the given app is the live default instance. AppInstance.initialize and a
 * reflective swap of the static instance field let the test break each condition in turn.
 */
package app.mlmodel;

import static org.junit.Assert.*;

import android.content.Context;
import app.automl.AutoMlModelManager;
import app.remotemodel.RemoteModelSource;
import com.google.android.gms.ads.internal.ComponentRuntime;
import com.google.android.gms.internal.firebase_ml.*;
import java.lang.reflect.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import platform.AppInstance;

@RunWith(RobolectricTestRunner.class)
public class ModelComponentFactoryTest {
    static ComponentRuntime container(AppInstance app) {
        return new ComponentRuntime().add(zzqn.class, new zzqn(app)).add(zzqo.zza.class, new zzqo.zza())
                .add(AutoMlModelManager.class, ModelComponentFactory.AUTO_ML_MANAGER)
                .add(MlContextComponent.class, ModelComponentFactory.ML_CONTEXT_COMPONENT)
                .add(RemoteModelSource.class, new ModelComponentFactory(7));
    }

    @Test // kinds 0, 1, other; kind 0 only for the live "[DEFAULT]" app
    public void createsEachKindThroughTheContainer() throws Exception {
        AppInstance app = AppInstance.getInstance();
        ComponentRuntime c = container(app);
        // The remote source's manager provider and a direct lookup give the same object, so the
        // runtime builds one manager and shares it.
        Object manager = ((RemoteModelSource) c.get(RemoteModelSource.class)).modelManager.get();
        assertTrue(manager instanceof AutoMlModelManager);
        assertSame(manager, c.get(AutoMlModelManager.class));
        // The context component is handed the same zzqn registered in the runtime.
        assertSame(c.get(zzqn.class), ((MlContextComponent) c.get(MlContextComponent.class)).mlContext);
        Context ctx = RuntimeEnvironment.getApplication();
        AppInstance.initialize(ctx);
        // After initialize replaces the live instance, building a manager for the earlier app
        // throws IllegalStateException.
        assertThrows(IllegalStateException.class, () -> container(app).get(AutoMlModelManager.class));
        Constructor<AppInstance> make = AppInstance.class.getDeclaredConstructor(Context.class, String.class);
        Field live = AppInstance.class.getDeclaredField("instance");
        make.setAccessible(true);
        live.setAccessible(true);
        // The private constructor creates an app named other. It is made the live instance, so
        // only its name stops the manager from being built.
        AppInstance other = make.newInstance(ctx, "other");
        live.set(null, other);
        assertEquals("FirebaseAutoMLModelManager doesn't support Nondefault FirebaseApp",
                assertThrows(IllegalArgumentException.class, () -> container(other).get(AutoMlModelManager.class)).getMessage());
        // Initializing again replaces the app named other in the static field, so later tests see
        // a default app.
        AppInstance.initialize(ctx);
    }
}
