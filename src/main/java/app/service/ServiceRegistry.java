package app.service;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds one implementation per service kind. A service is filed under the app.service base class
 * it extends, so get(ViewerService.class) returns the registered LessonActivityRouter.
 */
public class ServiceRegistry {
    private static final Map<Class<?>, Object> sServices = new ConcurrentHashMap<Class<?>, Object>();

    public static void register(Object service) {
        Class<?> kind = service.getClass();
        while (kind != null && !ServiceRegistry.class.getPackage().equals(kind.getPackage())) {
            kind = kind.getSuperclass();
        }
        sServices.put(kind == null ? service.getClass() : kind, service);
    }

    /** Returns null when no plugin of that kind is registered. */
    @SuppressWarnings("unchecked")
    public static <T> T get(Class<T> kind) {
        return (T) sServices.get(kind);
    }
}
