package comm.cchong.G7Annotation.Utils;

import android.view.View;

import comm.cchong.G7Annotation.Annotation.ViewBinding;

import java.lang.reflect.Field;

/**
 * Sets each @ViewBinding field of the target, superclasses and private fields included, to the
 * view with its id under root.
 */
public class ViewBinder {

    public static void bindView(View root, Object target) {
        for (Class<?> c = target.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                ViewBinding binding = field.getAnnotation(ViewBinding.class);
                if (binding == null) continue;
                field.setAccessible(true);
                try {
                    field.set(target, root.findViewById(binding.id()));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
