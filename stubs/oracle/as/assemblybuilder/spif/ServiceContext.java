/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.spif;

import java.util.HashMap;
import java.util.Map;

public class ServiceContext {
	private final Map<Class<?>, Registrar<?>> registrars = new HashMap<>();

	@SuppressWarnings("unchecked")
	public <T> Registrar<T> createRegistrar(Class<T> type) {
		return (Registrar<T>) registrars.computeIfAbsent(type, t -> new Registrar<Object>());
	}
}
