package comm.cchong.G7Annotation.Utils;

import java.lang.reflect.InvocationTargetException;

/**
 * Reflection helpers for IntentBuilder.
 */
public class ReflectUtils {

    /** Maps a wrapper class back to its primitive type; any other class is returned as it is. */
    public static Class<?> mappingBackToPrimaryClass(Class<?> cls) {
        if (cls == Integer.class) return int.class;
        if (cls == Long.class) return long.class;
        if (cls == Boolean.class) return boolean.class;
        if (cls == Double.class) return double.class;
        if (cls == Float.class) return float.class;
        if (cls == Short.class) return short.class;
        if (cls == Byte.class) return byte.class;
        if (cls == Character.class) return char.class;
        return cls;
    }

    public static Object invokeMethod(Object target, String name, Class<?>[] types, Object[] args)
            throws NoSuchMethodException, IllegalAccessException, InvocationTargetException {
        return target.getClass().getMethod(name, types).invoke(target, args);
    }
}
