/*
 * Declares one method that maps a ContentResolver and a name to a String.
 */
package lookup;

import android.content.ContentResolver;

public interface Resolver {
    String a(ContentResolver resolver, String name);
}
