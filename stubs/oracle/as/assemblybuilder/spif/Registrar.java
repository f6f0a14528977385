/* Stands in for the host that loads the extension; the real one cannot be had here. */
package oracle.as.assemblybuilder.spif;

public class Registrar<T> {
	private T instance;

	public T getSingletonInstance() {
		return instance;
	}

	public void register(T instance) {
		this.instance = instance;
	}
}
