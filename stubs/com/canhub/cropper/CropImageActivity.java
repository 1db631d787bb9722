// Stand-in (stubs/) for the Canhub crop screen: an Activity that registers result launchers.
package com.canhub.cropper;

import android.app.Activity;

import androidx.fragment.app.ActivityResultContract;

import f.g_2;

public class CropImageActivity extends Activity {
    public g_2 registerForActivityResult(ActivityResultContract contract, t6.g_2 callback) {
        return new g_2(this, contract, callback);
    }
}
