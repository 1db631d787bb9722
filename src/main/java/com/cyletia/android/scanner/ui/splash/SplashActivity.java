package com.cyletia.android.scanner.ui.splash;

import android.app.Activity;

/** The splash screen; app-open ads are never shown over it. */
public class SplashActivity extends Activity {
}
