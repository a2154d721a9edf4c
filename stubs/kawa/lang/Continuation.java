// Stand-in for Kawa's kawa.lang.Continuation, as the loops use it: apply1(v) leaves the loop it guards,
// and handleException gives back v for that continuation's own exit and rethrows anything else.
package kawa.lang;

import gnu.mapping.CallContext;
import gnu.mapping.Procedure;

public class Continuation extends Procedure {
  public boolean invoked;

  public Continuation(CallContext context) {}

  @Override
  public Object apply1(Object value) { throw new CalledContinuation(value, this); }

  @Override
  public Object applyN(Object[] args) { return apply1(args.length == 1 ? args[0] : gnu.mapping.Values.empty); }

  public static Object handleException(Throwable thrown, Continuation continuation) throws Throwable {
    if (thrown instanceof CalledContinuation && ((CalledContinuation) thrown).continuation == continuation) {
      continuation.invoked = true;
      return ((CalledContinuation) thrown).value;
    }
    throw thrown;
  }
}
