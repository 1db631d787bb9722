/*
 * Holds one ML context object in a final field set at construction.
 */
package app.mlmodel;

import com.google.android.gms.internal.firebase_ml.zzqn;

public class MlContextComponent {
    public final zzqn mlContext;

    public MlContextComponent(zzqn mlContext) {
        this.mlContext = mlContext;
    }
}
