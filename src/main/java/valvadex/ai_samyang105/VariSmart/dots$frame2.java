/*
 * Runs one pass of an adjacent-swap sort over the list in the form's global variable dots.Lit5,
 * whose items are themselves lists. bubbleSortPass works out how far the pass reaches and hands
 * lambda$Fn100 to the runtime's range loop, which calls swapIfOutOfOrder once per index. apply1
 * and match1 route each ModuleMethod to its method by selector number. swapIfOutOfOrder changes
 * the global list in place and holds the moved row in $tmp_list between removing it and putting it
 * back.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.AddOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;

public class dots$frame2 extends ModuleBody {
    /**
     * Holds the row lifted out of the list during a swap; it is written only in the swap branch of
     * swapIfOutOfOrder and keeps the last moved row afterwards.
     */
    Object $tmp_list;
    /**
     * Selector 3 routes calls to swapIfOutOfOrder; 4097 is Kawa's arity code for exactly one
     * argument (minimum 1 in the low bits, maximum 1 shifted left by 12).
     */
    final ModuleMethod lambda$Fn100 = new ModuleMethod(this, 3, null, 4097);
    /**
     * Selector 4 routes calls to bubbleSortPass with the same one-argument arity.
     */
    final ModuleMethod lambda$Fn99 = new ModuleMethod(this, 4, null, 4097);

    /**
     * The upper bound shrinks as the pass number grows, because each pass carries the greatest
     * remaining row to the end of the range; a 6-row list with pass 2 loops up to index 4.
     */
    Object bubbleSortPass(Object pass) throws Throwable {
        // The length is read once, before the loop, and each swap removes one row and inserts one,
        // so the length stays the same during the pass.
        Object listLength = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnlength, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(dots.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St)), dots.Lit524, "length of list");

        // A Package value marks an unbound variable
        Object actualPass = pass;
        if (actualPass instanceof Package) {
            actualPass = runtime.signalRuntimeError(strings.stringAppend(
                "The variable ",
                runtime.getDisplayRepresentation(dots.Lit525),
                " is not bound in the current context"
            ), "Unbound Variable");
        }
        // Start and step both come from dots.Lit25, and the end is the length minus the pass
        // number.
        return runtime.yailForRange(lambda$Fn100, dots.Lit25, runtime.callYailPrimitive(AddOp.$Mn, LList.list2(listLength, actualPass), dots.Lit526, "-"), dots.Lit25);
    }

    /**
     * Compares sub-item dots.Lit25 of the row at index with the same sub-item of the row at index
     * plus dots.Lit25, using text greater-than, so values order as strings: "10" sorts before "9".
     */
    Object swapIfOutOfOrder(Object index) throws Throwable {
        if (runtime.callYailPrimitive(strings.string$Gr$Qu, LList.list2(
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                    runtime.lookupGlobalVarInCurrentFormEnvironment(dots.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St),
                    index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                        "The variable ",
                        runtime.getDisplayRepresentation(dots.Lit512),
                        " is not bound in the current context"
                    ), "Unbound Variable") : index
                ), dots.Lit513, "select list item"),
                dots.Lit25
            ), dots.Lit514, "select list item"),
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                    runtime.lookupGlobalVarInCurrentFormEnvironment(dots.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St),
                    runtime.callYailPrimitive(AddOp.$Pl, LList.list2(
                        index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                            "The variable ",
                            runtime.getDisplayRepresentation(dots.Lit512),
                            " is not bound in the current context"
                        ), "Unbound Variable") : index,
                        dots.Lit25
                    ), dots.Lit515, "+")
                ), dots.Lit516, "select list item"),
                dots.Lit25
            ), dots.Lit517, "select list item")
        ), dots.Lit518, "text>") == Boolean.FALSE) {
            // Rows that are already in order, or that are equal, are left where they are, and the
            // call returns no value.
            return Values.empty;
        } else {
            // The row must be saved before it is removed, because afterwards the only way to put
            // it back is from $tmp_list.
            $tmp_list = runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
                runtime.lookupGlobalVarInCurrentFormEnvironment(dots.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St),
                index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit512),
                    " is not bound in the current context"
                ), "Unbound Variable") : index
            ), dots.Lit519, "select list item");
            // After the removal, the next row slides down into index, so inserting the saved row
            // at index plus dots.Lit25 places it just after that row; rows B then A become A then
            // B.
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnremove$Mnitem$Ex, LList.list2(
                runtime.lookupGlobalVarInCurrentFormEnvironment(dots.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St),
                index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit512),
                    " is not bound in the current context"
                ), "Unbound Variable") : index
            ), dots.Lit520, "remove list item");
            return runtime.callYailPrimitive(runtime.yail$Mnlist$Mninsert$Mnitem$Ex, LList.list3(
                runtime.lookupGlobalVarInCurrentFormEnvironment(dots.Lit5, runtime.$Stthe$Mnnull$Mnvalue$St),
                runtime.callYailPrimitive(AddOp.$Pl, LList.list2(
                    index instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                        "The variable ",
                        runtime.getDisplayRepresentation(dots.Lit512),
                        " is not bound in the current context"
                    ), "Unbound Variable") : index,
                    dots.Lit25
                ), dots.Lit521, "+"),
                $tmp_list instanceof Package ? runtime.signalRuntimeError(strings.stringAppend(
                    "The variable ",
                    runtime.getDisplayRepresentation(dots.Lit522),
                    " is not bound in the current context"
                ), "Unbound Variable") : $tmp_list
            ), dots.Lit523, "insert list item");
        }
    }

    /**
     * Dispatches on the selector fixed when each ModuleMethod field was built; any other selector
     * falls through to ModuleBody.
     */
    public Object apply1(ModuleMethod proc, Object arg1) throws Throwable {
        switch(proc.selector) {
            case 3:
                return swapIfOutOfOrder(arg1);
            case 4:
                return bubbleSortPass(arg1);
            default:
                return super.apply1(proc, arg1);
        }
    }

    /**
     * Accepts one argument for selectors 3 and 4 and stores it with the procedure in the call
     * context; pc 1 records one argument, and returning 0 signals a match.
     */
    public int match1(ModuleMethod proc, Object arg1, CallContext callContext) {
        switch(proc.selector) {
            case 3:
            case 4:
                callContext.value1 = arg1;
                callContext.proc = proc;
                callContext.pc = 1;
                return 0;
            default:
                return super.match1(proc, arg1, callContext);
        }
    }
}
