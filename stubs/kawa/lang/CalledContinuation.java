// Part of the Kawa stand-in: what Continuation.apply1 throws to leave a loop; it carries the value and
// the continuation it belongs to.
package kawa.lang;

public class CalledContinuation extends RuntimeException {
  final Object value;
  final Continuation continuation;

  CalledContinuation(Object value, Continuation continuation) {
    super(null, null, false, false);
    this.value = value;
    this.continuation = continuation;
  }
}
