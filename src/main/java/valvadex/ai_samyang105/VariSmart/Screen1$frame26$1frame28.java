/*
 * Runs one pass of the loop over a setting's items and stores the item in the shared
 * $single_column. If the item is an http or https link, the pass records it in global list Lit528
 * and calls component Lit146 with the type name Button. It then styles the matching component and
 * breaks out of the loop. Any other item is appended to $print_all_BBS_content. Styling comes from
 * a following fontColor_ item when one exists and from fixed constants otherwise. Each pass gets a
 * fresh frame29, whose checks read state through the outer links.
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

public class Screen1$frame26$1frame28 extends ModuleBody {
    /**
     * Break continuation installed by processSetting; invoking it ends the whole range loop, not
     * just this pass.
     */
    Continuation $Styail$Mnbreak$St;
    Screen1$frame26$1frame27 outer;

    /**
     * Argument count 4097 is 1 + (1 << 12), with minimum and maximum packed together, so the
     * handler takes exactly one item number; the range loop calls it through apply1.
     */
    final ModuleMethod itemHandler = new ModuleMethod(this, 79, null, 4097);

    Object processItem(Object number) throws Throwable {
        // A new frame per pass holds this pass's number, so the delayed checks built below see the
        // current index.
        Screen1$frame26$1frame28$1frame29 frame = new Screen1$frame26$1frame28$1frame29();
        frame.outer = this;
        frame.$number = number;
        // Stores item $number of the current setting in the closure field shared with frame29,
        // which the link checks read.
        this.outer.$single_column = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.outer.staticLink.$one_setting_content, frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number), Screen1.Lit1329, "select list item");
        // Either check is enough; they are passed as ModuleMethods so the runtime calls them
        // itself, in the order given.
        Object isLink = runtime.processOrDelayed$V(new Object[]{frame.httpsCheckMethod, frame.httpCheckMethod});
        if (isLink != Boolean.FALSE) {
            // Adds the link, passed through a one-argument join, to the end of global list Lit528,
            // so the list's new length counts this link.
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnadd$Mnto$Mnlist$Ex, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(strings.string$Mnappend, LList.list1(this.outer.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.outer.$single_column), Screen1.Lit1332, "join")), Screen1.Lit1333, "add items to list");
            // The index argument is the just-updated list length plus Lit494. The same expression
            // is rebuilt before each later component call, so all of these calls use one index
            // while the list is unchanged.
            runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit1270, LList.list3(runtime.lookupInCurrentFormEnvironment(Screen1.Lit1271), "Button", runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1334, "length of list"), Screen1.Lit494), Screen1.Lit1335, "+")), Screen1.Lit1336);
            // Style data exists only if another item follows, with $number plus Lit19 in range,
            // and that item contains fontColor_; the length check runs first so the lookup does
            // not go past the end.
            Object hasFontColor = runtime.processAndDelayed$V(new Object[]{frame.listLengthCheckMethod, frame.fontColorCheckMethod});
            if (hasFontColor != Boolean.FALSE) {
                // Splits that following item on the fontColor_ marker and keeps the part at index
                // Lit19 as the raw style string.
                this.outer.$fontColor = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.outer.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number, Screen1.Lit19), Screen1.Lit1343, "+")), Screen1.Lit1344, "select list item"), "fontColor_"), Screen1.Lit1345, "split"), Screen1.Lit19), Screen1.Lit1346, "select list item");
                // Breaks the style string on underscores; the parts are read below by index as the
                // font size and the four colour components.
                this.outer.$fontColor_List = runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.outer.$fontColor instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1285), " is not bound in the current context"), "Unbound Variable") : this.outer.$fontColor, "_"), Screen1.Lit1347, "split");
                // Fetches, through method Lit148, the component at the same index used in the
                // Button call; this is the target styled below.
                Object target = runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1348, "length of list"), Screen1.Lit494), Screen1.Lit1349, "+")), Screen1.Lit1350);
                // pairs starts as a one-element list, and LList.chain4 below appends four more
                // pairs to its tail. The dictionary therefore gets five entries: Width, Height,
                // FontSize, BackgroundColor and Text.
                Pair pairs = LList.list1(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Width", "Automatic"), Screen1.Lit1351, "make a pair"));
                Object heightPair = runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Height", "Automatic"), Screen1.Lit1352, "make a pair");
                // Font size is part Lit21 of the style list.
                Object fontSizePair = runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("FontSize", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.outer.$fontColor_List, Screen1.Lit21), Screen1.Lit1353, "select list item")), Screen1.Lit1354, "make a pair");
                // Colour parts Lit19, Lit131 and Lit123 are read into locals before the chain
                // call, which adds part Lit138 as the fourth entry of the make-color list.
                Object red = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.outer.$fontColor_List, Screen1.Lit19), Screen1.Lit1355, "select list item");
                Object green = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.outer.$fontColor_List, Screen1.Lit131), Screen1.Lit1356, "select list item");
                Object blue = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.outer.$fontColor_List, Screen1.Lit123), Screen1.Lit1357, "select list item");
                // Text is the item at $number plus Lit21, so the text and the style item sit at
                // different offsets from the link.
                LList.chain4(pairs, heightPair, fontSizePair, runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("BackgroundColor", runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(red, green, blue, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.$fontColor_List instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1292), " is not bound in the current context"), "Unbound Variable") : this.outer.$fontColor_List, Screen1.Lit138), Screen1.Lit1358, "select list item")), Screen1.Lit1359, "make a list")), Screen1.Lit1360, "make-color")), Screen1.Lit1361, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Text", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.outer.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number, Screen1.Lit21), Screen1.Lit1362, "+")), Screen1.Lit1363, "select list item")), Screen1.Lit1364, "make a pair"));
                // Applies the five pairs as a dictionary to the target through method Lit147;
                // pairs is complete only after chain4 has run.
                runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(target, runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, pairs, Screen1.Lit1365, "make a dictionary")), Screen1.Lit1366);
            } else {
                // With no font color, fixed font size and color values are used. Width, Height and
                // Text match the other branch, but a link that ends the row is its own text.
                Object target = runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(AddOp.$Pl, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit528, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1367, "length of list"), Screen1.Lit494), Screen1.Lit1368, "+")), Screen1.Lit1369);
                Pair pairs = LList.list1(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Width", "Automatic"), Screen1.Lit1370, "make a pair"));
                // Builds the same five-pair shape, but FontSize is Lit34 and the colour list is
                // Lit1313, Lit4, Lit4, Lit56. The >= test is false when the list is shorter than
                // $number plus Lit21.
                LList.chain4(pairs, runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Height", "Automatic"), Screen1.Lit1371, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("FontSize", Screen1.Lit34), Screen1.Lit1372, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("BackgroundColor", runtime.callYailPrimitive(runtime.make$Mncolor, LList.list1(runtime.callYailPrimitive(runtime.make$Mnyail$Mnlist, LList.list4(Screen1.Lit1313, Screen1.Lit4, Screen1.Lit4, Screen1.Lit56), Screen1.Lit1373, "make a list")), Screen1.Lit1374, "make-color")), Screen1.Lit1375, "make a pair"), runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Text", runtime.callYailPrimitive(Scheme.numGEq, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(this.outer.staticLink.$one_setting_content), Screen1.Lit1337, "length of list"), runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number, Screen1.Lit21), Screen1.Lit1338, "+")), Screen1.Lit1339, ">=") == Boolean.FALSE ? this.outer.$single_column : runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(this.outer.staticLink.$one_setting_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1232), " is not bound in the current context"), "Unbound Variable") : this.outer.staticLink.$one_setting_content, runtime.callYailPrimitive(AddOp.$Pl, LList.list2(frame.$number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : frame.$number, Screen1.Lit21), Screen1.Lit1376, "+")), Screen1.Lit1377, "select list item")), Screen1.Lit1378, "make a pair"));
                runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(target, runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, pairs, Screen1.Lit1379, "make a dictionary")), Screen1.Lit1380);
            }
            // Jumps to the continuation with false, ending the loop at the first link.
            // processSetting catches the jump and returns that value, and the link is not appended
            // to the BBS text.
            return this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
        }
        // Non-link items are appended in order to the shared text with no separator.
        this.outer.staticLink.$print_all_BBS_content = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(this.outer.staticLink.$print_all_BBS_content instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1322), " is not bound in the current context"), "Unbound Variable") : this.outer.staticLink.$print_all_BBS_content, this.outer.$single_column instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1265), " is not bound in the current context"), "Unbound Variable") : this.outer.$single_column), Screen1.Lit1381, "join");
        return Values.empty;
    }

    /**
     * Routes selector 79, the itemHandler, to processItem with its single argument.
     */
    public Object apply1(ModuleMethod moduleMethod, Object arg) throws Throwable {
        return moduleMethod.selector == 79 ? processItem(arg) : super.apply1(moduleMethod, arg);
    }

    /**
     * Accepts only selector 79, keeping the argument in value1 and starting at pc 1 for a
     * one-argument call.
     */
    public int match1(ModuleMethod moduleMethod, Object arg, CallContext callContext) {
        if (moduleMethod.selector != 79) {
            return super.match1(moduleMethod, arg, callContext);
        }
        callContext.value1 = arg;
        callContext.proc = moduleMethod;
        callContext.pc = 1;
        return 0;
    }
}
