package app.helpers;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Map;
import java.util.NoSuchElementException;

public final class Helpers {
    /** The value mapped to key; a key that is absent throws. */
    public static Object getValue(Map map, Object key) {
        Object value = map.get(key);
        if (value == null && !map.containsKey(key)) {
            throw new NoSuchElementException("Key " + key + " is missing in the map.");
        }
        return value;
    }

    /** The rate dialog's preference file. */
    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("android_rate_pref_file", Context.MODE_PRIVATE);
    }
}
