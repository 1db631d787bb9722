package widget;

import java.lang.reflect.Method;

// View.computeFitSystemWindows, looked up once by reflection below API 29.
public final class FitWindowsReflection {
    public static boolean tried;
    public static Method method;
}
