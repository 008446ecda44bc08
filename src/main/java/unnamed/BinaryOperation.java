/*
 * A two-argument callback over plain objects that also serves as a Kotlin Function2.
 */
package unnamed;

public interface BinaryOperation extends kotlin.jvm.functions.Function2<Object, Object, Object> {
    Object invoke(Object first, Object second);
}
