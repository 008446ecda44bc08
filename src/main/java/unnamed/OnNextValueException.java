/*
 * Wraps a value whose emission failed in an unchecked exception. The message shows the value in a
 * readable form, and the stored field is kept Serializable: a non-serializable value is replaced
 * by its string form, or by the exception message if toString throws.
 */
package unnamed;

import java.io.Serializable;

public final class OnNextValueException extends RuntimeException {

    public final Serializable value;

    public OnNextValueException(Object value) {
        super("OnError while emitting onNext value: " + (value == null ? "null" : renderValue(value)));
        Object serializableValue = value;
        if (!(value instanceof Serializable)) {
            try {
                // String.valueOf calls the value's toString, which can throw; the caught
                // throwable's message, possibly null, is then stored instead.
                serializableValue = String.valueOf(value);
            } catch (Throwable e) {
                serializableValue = e.getMessage();
            }
        }
        this.value = (Serializable) serializableValue;
    }

    /**
     * Boxed primitives use toString, strings appear as they are, and enums appear by name; any
     * other object is shown as its class name plus ".class", for example
     * "java.util.ArrayList.class".
     */
    private static String renderValue(Object value) {
        if (PrimitiveTypes.WRAPPER_TYPES.contains(value.getClass())) {
            return value.toString();
        }
        if (value instanceof String) {
            return (String) value;
        }
        if (value instanceof Enum) {
            return ((Enum<?>) value).name();
        }
        // the plugin registry is consulted before falling back to the class name
        PluginRegistry.instance.getErrorHandler();
        return value.getClass().getName().concat(".class");
    }
}
