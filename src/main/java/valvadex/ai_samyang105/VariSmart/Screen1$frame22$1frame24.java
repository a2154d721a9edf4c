/*
 * Runs one step of a loop over the cells of a single row. A matching cell becomes a styled Button;
 * any other cell's text is appended to a running print buffer. Calls arrive through itemMethod,
 * which apply1 and match1 route to processItem by selector 73. processItem reads the row from the
 * grandparent frame's $one_setting_content and writes its working values into the parent frame's
 * $single_column, $fontColor and $fontColor_List. It hands its two condition tests to lambdas held
 * on a fresh Screen1$frame22$1frame24$1frame25. After styling a button it leaves the whole loop
 * through yailBreak instead of returning normally.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;
import kawa.standard.Scheme;

public class Screen1$frame22$1frame24 extends ModuleBody
{
  /**
   * Parent frame whose $single_column, $fontColor and $fontColor_List are overwritten on each
   * step. Its own staticLink holds the row and the print buffer, so both links must be set before
   * itemMethod is invoked.
   */
  Screen1$frame22$1frame23 staticLink;
  
  public Object apply1(ModuleMethod method, Object value) throws Throwable
  {
    // Selector 73 is the one given to itemMethod below; any other selector falls through to
    // ModuleBody's default handling.
    if (method.selector == 73) {
      return processItem(value);
    }
    return super.apply1(method, value);
  }
  
  // Escapes the enclosing for-range loop once a matching row has been handled
  Continuation yailBreak;
  
  public int match1(ModuleMethod method, Object value, CallContext context)
  {
    if (method.selector == 73)
    {
      // On a selector match the single argument and the method are stored in the call context, and
      // returning 0 reports that the call was accepted.
      context.value1 = value;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return super.match1(method, value, context);
  }
  
  /**
   * Handles the cell at 1-based position number. It copies that cell into $single_column, then
   * either builds a button and escapes the loop, or appends the cell to $print_all_BBS_content and
   * returns so the loop goes on.
   */
  Object processItem(Object number) throws Throwable
  {
    // A fresh frame on each call holds this step's number, so the delayed condition lambdas read
    // the current index rather than a later one.
    Screen1$frame22$1frame24$1frame25 frame = new Screen1$frame22$1frame24$1frame25();
    frame.staticLink = this;
    frame.$number = number;
    // Each instanceof Package test raises an "Unbound Variable" runtime error instead of passing
    // the value on. The same guard wraps most variable reads below.
    this.staticLink.$single_column = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$one_setting_content, frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number), Screen1.Lit1264, "select list item");
    // Short-circuit OR of the two lambdas on frame: the second runs only if the first yields
    // false, and any result other than false takes the button branch.
    if (runtime.processOrDelayed$V(new Object[] { frame.lambda$Fn282, frame.lambda$Fn283 }) != Boolean.FALSE)
    {
      // Adds the joined cell text to the global list Lit528 before the button is made, so the
      // list's new length is what the index expressions below compute from.
      runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(strings.string$Mnappend, LList.list1(this.staticLink.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$single_column), Screen1.Lit1268, "join")), Screen1.Lit1269, "add items to list");
      // Creates a Button inside the component found under Lit1271 through method Lit1270 on
      // Lit146. The global list's new length plus Lit494 is passed as the third argument, and both
      // later lookups rebuild that same value.
      runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit1270, LList.list3(runtime.lookupInCurrentFormEnvironment(Screen1.Lit1271), "Button", runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1272, "length of list"), Screen1.Lit494), Screen1.Lit1273, "+")), Screen1.Lit1274);
      // Short-circuit AND: the second lambda runs only when the first is not false, and only when
      // both hold does the button take its size and colours from the row.
      if (runtime.processAndDelayed$V(new Object[] { frame.lambda$Fn284, frame.lambda$Fn285 }) != Boolean.FALSE)
      {
        // Reads the cell at number plus Lit19, splits it on "fontColor_", and keeps the part at
        // position Lit19 of that split.
        this.staticLink.$fontColor = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number, Screen1.Lit19), Screen1.Lit1281, "+")), Screen1.Lit1282, "select list item"), "fontColor_"), Screen1.Lit1283, "split"), Screen1.Lit19), Screen1.Lit1284, "select list item");
        // Splitting on "_" gives the list whose positions Lit21, Lit19, Lit131, Lit123 and Lit138
        // supply FontSize and the four make-color components. A list shorter than those positions
        // makes the selects below fail at runtime.
        this.staticLink.$fontColor_List = runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.staticLink.$fontColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1285), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$fontColor, "_"), Screen1.Lit1286, "split");
        // Fetches the button just created, using the same length-plus-Lit494 value as the creation
        // call.
        Object component = runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1287, "length of list"), Screen1.Lit494), Screen1.Lit1288, "+")), Screen1.Lit1289);
        // Dictionary entries are collected as a Kawa list. This first pair starts it and chain4
        // appends four more, giving Width, Height, FontSize, BackgroundColor and Text in that
        // order.
        Pair pairs = LList.list1(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Width", "Automatic"), Screen1.Lit1290, "make a pair"));
        // Here Text is taken from the cell at number plus Lit21 with no length check first, unlike
        // the fallback branch.
        LList.chain4(pairs, runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Height", "Automatic"), Screen1.Lit1291, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("FontSize", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$fontColor_List, Screen1.Lit21), Screen1.Lit1293, "select list item")), Screen1.Lit1294, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("BackgroundColor", runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$fontColor_List, Screen1.Lit19), Screen1.Lit1295, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$fontColor_List, Screen1.Lit131), Screen1.Lit1296, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$fontColor_List, Screen1.Lit123), Screen1.Lit1297, "select list item"), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$fontColor_List, Screen1.Lit138), Screen1.Lit1298, "select list item")), Screen1.Lit1299, "make a list")), Screen1.Lit1300, "make-color")), Screen1.Lit1301, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Text", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number, Screen1.Lit21), Screen1.Lit1302, "+")), Screen1.Lit1303, "select list item")), Screen1.Lit1304, "make a pair"));
        // Applies the whole properties dictionary to the fetched button in one call through method
        // Lit147.
        runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(component, runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, pairs, Screen1.Lit1305, "make a dictionary")), Screen1.Lit1306);
        // Invoking yailBreak ends the enclosing yailForRange, so later cells of the row are not
        // visited; processSetting then returns the value passed here.
        return this.yailBreak.apply1(Boolean.FALSE);
      }
      // Fallback styling when the second condition fails: a fixed FontSize and colour, and the
      // same Text source as above, or the link itself when it is the row's last item.
      Object component = runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1307, "length of list"), Screen1.Lit494), Screen1.Lit1308, "+")), Screen1.Lit1309);
      Pair pairs = LList.list1(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Width", "Automatic"), Screen1.Lit1310, "make a pair"));
      // The >= test compares the row length with number plus Lit21. A false result picks
      // $single_column, so the select never runs past the end of the row.
      LList.chain4(pairs, runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Height", "Automatic"), Screen1.Lit1311, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("FontSize", Screen1.Lit34), Screen1.Lit1312, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("BackgroundColor", runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(Screen1.Lit1313, Screen1.Lit4, Screen1.Lit4, Screen1.Lit56), Screen1.Lit1314, "make a list")), Screen1.Lit1315, "make-color")), Screen1.Lit1316, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Text", runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.staticLink.staticLink.$one_setting_content), Screen1.Lit1275, "length of list"), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number, Screen1.Lit21), Screen1.Lit1276, "+")), Screen1.Lit1277, ">=") == Boolean.FALSE ? this.staticLink.$single_column : runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.staticLink.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number, Screen1.Lit21), Screen1.Lit1317, "+")), Screen1.Lit1318, "select list item")), Screen1.Lit1319, "make a pair"));
      runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(component, runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, pairs, Screen1.Lit1320, "make a dictionary")), Screen1.Lit1321);
      // Like the matched branch, this path ends the whole loop after styling one button.
      return this.yailBreak.apply1(Boolean.FALSE);
    }
    // Reached only when both OR conditions are false. The cell text is appended to the buffer on
    // the grandparent frame, which keeps growing across loop steps.
    this.staticLink.staticLink.$print_all_BBS_content = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(this.staticLink.staticLink.$print_all_BBS_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1322), " is not bound in the current context"), "Unbound Variable") : this.staticLink.staticLink.$print_all_BBS_content, this.staticLink.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.staticLink.$single_column), Screen1.Lit1323, "join");
    // Returning Values.empty lets yailForRange move on to the next index.
    return Values.empty;
  }
  
  /**
   * Selector 73 ties this method object to processItem through apply1 and match1; processSetting
   * passes it to yailForRange as the loop body.
   */
  final ModuleMethod itemMethod = new ModuleMethod(this, 73, null, 4097);
}
