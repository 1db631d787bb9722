// Stand-in (stubs/) for the AndroidX ActivityResultContracts: kind 4 StartActivityForResult, any other kind PickVisualMedia.
package androidx.fragment.app;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.MediaStore;

import activityresult.ResultValue;

import picker.ImageMediaType;

import result.MediaRequest;

public class ActivityResultContract {
    public final int kind;

    public ActivityResultContract(int kind) {
        this.kind = kind;
    }

    public Intent createIntent(Context context, Object input) {
        if (kind == 4) {
            return (Intent) input;
        }
        String type = ((MediaRequest) input).mediaType instanceof ImageMediaType ? "image/*" : "*/*";
        Intent intent = new Intent(Build.VERSION.SDK_INT >= 33 ? MediaStore.ACTION_PICK_IMAGES : Intent.ACTION_OPEN_DOCUMENT);
        return intent.setType(type);
    }

    public Object parseResult(int resultCode, Intent data) {
        if (kind == 4) {
            return new ResultValue(resultCode, data);
        }
        // Only the intent's data URI is read here. AndroidX PickVisualMedia also falls back to the
        // first clip-data URI.
        return resultCode == -1 && data != null ? data.getData() : null;
    }
}
