/*
 * Runs one step of a search over the list in global Lit20. The argument is multiplied by Lit28 and
 * passed to method Lit220 of component Lit68. That result and "Image" go to method Lit95, and the
 * answer is compared with "check.jpg". On a match, the Lit20 item at the argument's index is saved
 * to global Lit21 and the continuation escapes. Otherwise nothing changes.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lang.Continuation;
import kawa.lib.strings;

public class scene$frame10 extends ModuleBody {
	/**
	 * process calls apply1 on this continuation with #f, so it must be assigned before process
	 * runs, or that call throws a NullPointerException.
	 */
	Continuation $Styail$Mnbreak$St;
	/**
	 * Selector 13 routes calls to process; 4097 encodes a minimum and a maximum of one argument.
	 */
	final ModuleMethod lambda$Fn162 = new ModuleMethod(this, 13, null, 4097);

	// Stores the item of Lit20 at the first index whose image is "check.jpg", then breaks out of the loop.
	Object process(Object number) throws Throwable {
		// A Package argument raises an "Unbound Variable" error naming Lit123 instead of being
		// used; the same guard repeats wherever the argument is read.
		Object result = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(
				runtime.callComponentMethod(scene.Lit68,
						scene.Lit95,
						LList.list2(runtime.callComponentMethod(scene.Lit68,
								scene.Lit220,
								LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(
										((number instanceof Package) ? runtime.signalRuntimeError(
												strings.stringAppend("The variable ",
														runtime.getDisplayRepresentation(scene.Lit123),
														" is not bound in the current context"),
												"Unbound Variable") : number),
										scene.Lit28), scene.Lit835,
										"*")),
								scene.Lit836),
								"Image"),
						scene.Lit837),
						"check.jpg"),
				scene.Lit838,
				"=");
		// Only Boolean.FALSE counts as no match; the empty Values return gives no value and leaves
		// Lit21 untouched.
		if (result == Boolean.FALSE) {
			return Values.empty;
		}
		runtime.addGlobalVarToCurrentFormEnvironment(scene.Lit21,
				runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(
						runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit20,
								runtime.$Stthe$Mnnull$Mnvalue$St),
						((number instanceof Package) ? runtime.signalRuntimeError(
								strings.stringAppend("The variable ",
										runtime.getDisplayRepresentation(scene.Lit123),
										" is not bound in the current context"),
								"Unbound Variable") : number)),
						scene.Lit839,
						"select list item"));
		// Control does not come back from here normally, because the continuation unwinds with #f.
		return this.$Styail$Mnbreak$St.apply1(Boolean.FALSE);
	}

	@Override
	public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
		if (moduleMethod.selector != 13)
			return super.apply1(moduleMethod, obj);
		return process(obj);
	}

	@Override
	public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
		if (moduleMethod.selector != 13)
			return super.match1(moduleMethod, obj, callContext);
		// pc 1 records a one-argument call whose argument sits in value1; returning 0 reports a
		// match.
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
	}

}
