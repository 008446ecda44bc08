/*
 * Kotlin function contract exposing how many arguments the function accepts.
 */
package unnamed;

public interface ArityFunction extends kotlin.jvm.internal.FunctionBase {
    int getArity();
}
