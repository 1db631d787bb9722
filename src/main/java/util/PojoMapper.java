/*
 * Converts values recursively, depth first, so each map value, collection element, getter result
 * and field value goes through the same rules. Map keys are kept as they are. Any reflective
 * failure stops the whole conversion with an IllegalArgumentException that names the type.
 */
package util;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Turns a POJO, Map or Collection into plain Maps, Lists and values: a bean becomes a Map of its
// public getters and fields, an enum its name. Values, arrays and sentinels pass unchanged.
public final class PojoMapper {
    public static Object toPlain(Object o, MapperOptions options) {
        // Arrays come back as the same array object, with their elements left unconverted.
        if (o == null || o instanceof String || o instanceof Number || o instanceof Boolean
                || o instanceof Character || o instanceof Date || o.getClass().isArray()
                || o instanceof firestore.FieldValue || o instanceof firestore.DocumentReference
                || o instanceof pipeline.Expression) {
            return o;
        }
        if (o instanceof Enum) return ((Enum<?>) o).name();
        if (o instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            // LinkedHashMap keeps the source map's iteration order, and null values stay null.
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) map.put(e.getKey(), toPlain(e.getValue(), options));
            return map;
        }
        if (o instanceof Collection) {
            List<Object> list = new ArrayList<>();
            // Any Collection, sets included, becomes a List in its own iteration order.
            for (Object e : (Collection<?>) o) list.add(toPlain(e, options));
            return list;
        }
        Map<String, Object> bean = new LinkedHashMap<>();
        try {
            // getMethods returns methods in no particular order, so the order of getter keys can
            // vary.
            for (Method m : o.getClass().getMethods()) {
                String n = m.getName();
                // p is the prefix length: getName gives 3 and key name, isActive gives 2 and key
                // active. A method named just get or is fails the length check.
                int p = n.startsWith("get") ? 3 : n.startsWith("is") ? 2 : 0;
                // Methods declared by Object are excluded, so getClass never adds a class entry.
                if (p > 0 && n.length() > p && m.getParameterCount() == 0 && !Modifier.isStatic(m.getModifiers())
                        && m.getDeclaringClass() != Object.class) {
                    // Only the first letter after the prefix is lowered, so getURL becomes uRL.
                    // Methods starting with is are taken whatever their return type.
                    bean.put(Character.toLowerCase(n.charAt(p)) + n.substring(p + 1), toPlain(m.invoke(o), options));
                }
            }
            // Fields are read after getters, so a field with a getter's key overwrites that value
            // but keeps the getter's earlier position.
            for (Field f : o.getClass().getFields()) {
                if (!Modifier.isStatic(f.getModifiers())) bean.put(f.getName(), toPlain(f.get(o), options));
            }
        } catch (ReflectiveOperationException e) {
            // Also catches a getter that throws, because invoke wraps that in
            // InvocationTargetException, which is a ReflectiveOperationException.
            throw new IllegalArgumentException("Could not serialize object of type " + o.getClass().getName(), e);
        }
        return bean;
    }
}
