/*
 * Handles one entry of the global list Lit1216. It stores that entry as $one_setting_content and,
 * when the entry's item at position Lit21 equals global Lit1224, loops over its cells with
 * Screen1$frame22$1frame24 as the body. processSetting builds a Screen1$frame22$1frame23 frame for
 * the loop's working values and a Continuation that lets the body stop the loop early.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;

public class Screen1$frame22 extends ModuleBody
{
  /**
   * Buffer that non-matching cells are appended to by the loop body; processSetting never resets
   * it, so it grows across calls.
   */
  Object $print_all_BBS_content;
  Object $one_setting_content;
  
  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    if (method.selector == 74) {
      return processSetting(value);
    }
    return super.apply1(method, value);
  }
  
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 74)
    {
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
  
  Object processSetting(Object number) throws Throwable
  {
    Screen1$frame22$1frame23 closureEnv = new Screen1$frame22$1frame23();
    closureEnv.staticLink = this;
    // Uses number as a 1-based index into the global list; the loop body later reads this row
    // through its staticLink chain.
    this.$one_setting_content = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1216, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit1261, "select list item");
    if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.$one_setting_content, Screen1.Lit21), Screen1.Lit1262, "select list item"), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit1224, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1263, "=") != Boolean.FALSE)
    {
      // Resets the loop's working values on the new frame, so each processSetting call starts from
      // an empty list and empty strings.
      closureEnv.$fontColor_List = runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.Empty, LList.Empty, "make a list");
      closureEnv.$fontColor = "";
      closureEnv.$single_column = "";
      Continuation yailBreak = new Continuation(CallContext.getInstance());
      try
      {
        Screen1$frame22$1frame24 loopFrame = new Screen1$frame22$1frame24();
        loopFrame.staticLink = closureEnv;
        loopFrame.yailBreak = yailBreak;
        // Iterates from Lit19 up to the row's length in steps of Lit21, calling processItem with
        // each index.
        Object result = runtime.yailForRange(loopFrame.itemMethod, Screen1.Lit19, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.$one_setting_content), Screen1.Lit1324, "length of list"), Screen1.Lit21);
        // Marks the continuation as used once the loop has finished without a break.
        yailBreak.invoked = true;
        return result;
      }
      catch (Throwable e)
      {
        // A yailBreak call from processItem arrives here as a thrown exception. handleException
        // turns it into the value that was passed, and any other exception is thrown again.
        return Continuation.handleException(e, yailBreak);
      }
    }
    // A row whose key does not match produces no buttons and no buffered text.
    return Values.empty;
  }
  
  final ModuleMethod settingMethod = new ModuleMethod(this, 74, null, 4097);
}
