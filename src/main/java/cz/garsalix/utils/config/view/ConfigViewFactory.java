/*
 * Wraps a typesafe Config in a dynamic proxy so that an interface marked with @ConfigView reads
 * its values through annotated getter methods. Each call on the proxy goes to one handler. A
 * method named by RawConfigAware's constant returns the wrapped config. Otherwise the handler
 * finds the method's nested ConfigView annotation, reads its path and picks the matching Config
 * getter by the annotation's simple name. Nested views and view lists call create again on
 * sub-configs, each with its own proxy.
 */
package cz.garsalix.utils.config.view;

import com.typesafe.config.Config;
import cz.garsalix.utils.config.view.annotation.ConfigView;
import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.util.stream.Collectors;

/**
 * Creates {@link ConfigView} views of typesafe config
 */
public class ConfigViewFactory {

	/**
	 * Creates a view of config
	 * @param view view interface
	 * @param config wrapped config
	 * @param <T> view type
	 * @return view
	 */
	public static <T> T create(Class<T> view, Config config) {
		// The check happens before any proxy exists, so a bad interface fails at creation rather
		// than on its first call.
		if (!view.isAnnotationPresent(ConfigView.class)) {
			throw new IllegalArgumentException(view + " lacks @ConfigView");
		}
		return view.cast(Proxy.newProxyInstance(view.getClassLoader(), new Class<?>[] {view}, (proxy, method, args) -> {
			// This matches on name alone, ahead of any annotation lookup, so such a method needs
			// no path.
			if (method.getName().equals(RawConfigAware.GET_RAW_CONFIG_METHOD_NAME)) {
				return config;
			}
			for (Annotation annotation : method.getAnnotations()) {
				Class<?> type = annotation.annotationType();
				// Annotations declared anywhere other than inside ConfigView are skipped.
				if (type.getDeclaringClass() != ConfigView.class) {
					continue;
				}
				// The path element is read reflectively because each nested annotation is its own
				// type.
				String path = (String) type.getMethod("path").invoke(annotation);
				switch (type.getSimpleName()) {
				case "String": return config.getString(path);
				case "StringList": return config.getStringList(path);
				case "Boolean": return config.getBoolean(path);
				case "Integer": return config.getInt(path);
				case "Long": return config.getLong(path);
				case "Double": return config.getDouble(path);
				case "Duration": return config.getDuration(path);
				case "Bytes": return config.getBytes(path);
				case "TypesafeConfig": return config.getConfig(path);
				case "Map": return config.getObject(path).unwrapped();
				case "ViewList":
					// The element class is the first type argument of the declared return type,
					// for example Root in List<Root>.
					Class<?> element = (Class<?>) ((ParameterizedType) method.getGenericReturnType()).getActualTypeArguments()[0];
					return config.getConfigList(path).stream()
							.map(item -> create(element, item)).collect(Collectors.toList());
				// The return type must itself carry @ConfigView, or the recursive create throws
				// IllegalArgumentException.
				case "View": case "Configuration": return create(method.getReturnType(), config.getConfig(path));
				}
			}
			// Methods with no recognised annotation end up here, including Object methods such as
			// toString, which the proxy also routes through this handler.
			throw new UnsupportedOperationException(method.toString());
		}));
	}

}
