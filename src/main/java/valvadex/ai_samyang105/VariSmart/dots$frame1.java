/*
 * Holds one p$row_of search. dots.lambda79 stores the topic in $topic and hands lambda$Fn79 to
 * yailForRange, which calls it once per row number from 1 to the table length. Kawa's call path
 * reaches matchTopic by selector 2, through match1 and then apply1.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

/**
 * Closure frame of procedure p$row_of (dots.lambda79): its loop body compares each light's reply topic with the
 * captured topic and keeps the matching row number in g$found_row.
 */
public class dots$frame1 extends ModuleBody {
  Object $topic;
  final ModuleMethod lambda$Fn79 = new ModuleMethod(this, 2, null, 4097);

  Object matchTopic(Object number) throws Throwable {
    // Rebuilds the reply topic p$subscribe listens on: row item 2 plus "_RX", e.g. id A1 gives
    // A1_RX.
    Object replyTopic = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(dots.row(number, 2), "_RX"), dots.TT, "join");
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(replyTopic, $topic), dots.AA, "=") == Boolean.FALSE) {
      return Values.empty;
    }
    // A match stores the row number, so when several rows match, g$found_row ends with the last
    // one.
    return runtime.addGlobalVarToCurrentFormEnvironment(dots.G_FOUND, number);
  }

  @Override
  public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
    return proc.selector == 2 ? matchTopic(arg1) : super.apply1(proc, arg1);
  }

  @Override
  public int match1(ModuleMethod proc, Object arg1, CallContext callContext) {
    if (proc.selector != 2) {
      return super.match1(proc, arg1, callContext);
    }
    // Records the single argument in value1 with pc 1, from which the call proceeds to apply1.
    callContext.value1 = arg1;
    callContext.proc = proc;
    callContext.pc = 1;
    return 0;
  }
}
