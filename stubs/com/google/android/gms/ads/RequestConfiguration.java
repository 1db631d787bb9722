// Stand-in (stubs/) for the Mobile Ads RequestConfiguration: the max ad content ratings, most permissive first.
package com.google.android.gms.ads;

import java.util.Arrays;
import java.util.List;

public class RequestConfiguration {
    public static final List<String> zza = Arrays.asList("MA", "T", "PG", "G");
}
