/*
 * Joins EventSink and BinaryOperation into one type without adding methods.
 */
package unnamed;

public interface ServiceEventSink extends EventSink, BinaryOperation {
}
