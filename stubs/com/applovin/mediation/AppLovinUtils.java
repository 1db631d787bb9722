// Stand-in (stubs/) for the AppLovin mediation helpers: reads the zone id from the server parameters.
package com.applovin.mediation;

import android.os.Bundle;

public final class AppLovinUtils {
    public static String retrieveZoneId(Bundle serverParameters) {
        return serverParameters == null ? null : serverParameters.getString("zone_id");
    }
}
