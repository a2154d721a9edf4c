/*
 * Handles one message for list index number. It first passes the index to the procedure in global
 * Lit23. It then acts only if $Topic equals Lit10 followed by "_RX" and $Message contains "0_",
 * "1_" or "2_". In that case, $Message goes to the procedure in Lit48. Global Lit90 is rewritten
 * with a status line built from Lit8, plus Lit47 and Lit45 unless Lit56 is "off". Finally,
 * $Message replaces item number of list Lit12. The three contains checks are zero-argument methods
 * so the or-test can run them lazily.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.CallContext;
import gnu.mapping.SimpleSymbol;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

public class scene$frame11 extends ModuleBody {
	/**
	 * Message text read by the checks and stored in Lit12; a Package value raises an "Unbound
	 * Variable" error naming Lit916.
	 */
	Object $Message;
	/**
	 * Compared with Lit10 plus "_RX"; a Package value raises an error naming Lit913.
	 */
	Object $Topic;
	/**
	 * Selectors 14 to 16 are the zero-argument contains checks handed as delayed thunks to the
	 * or-test in process.
	 */
	final ModuleMethod fn183 = new ModuleMethod(this, 14, null, 0);
	final ModuleMethod fn184 = new ModuleMethod(this, 15, null, 0);
	final ModuleMethod fn185 = new ModuleMethod(this, 16, null, 0);
	/**
	 * Selector 17, taking exactly one argument, routes to process.
	 */
	final ModuleMethod lambda$Fn182 = new ModuleMethod(this, 17, null, 4097);

	Object process(Object number) throws Throwable {
		Object value;
		// Runs before the topic test, so the Lit23 procedure is called for every message, even one
		// that is then ignored.
		Scheme.applyToArgs.apply2(
				runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit23,
						runtime.$Stthe$Mnnull$Mnvalue$St),
				((number instanceof Package) ? runtime.signalRuntimeError(
						strings.stringAppend("The variable ",
								runtime.getDisplayRepresentation(scene.Lit123),
								" is not bound in the current context"),
						"Unbound Variable") : number));
		// The expected topic is joined anew on each call; with Lit10 "dev", only the topic
		// "dev_RX" passes.
		Object topicMatches = runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
				LList.list2(((this.$Topic instanceof Package)
						? runtime.signalRuntimeError(strings.stringAppend("The variable ",
								runtime.getDisplayRepresentation(scene.Lit913),
								" is not bound in the current context"),
								"Unbound Variable")
						: this.$Topic),
						runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(
								runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit10,
										runtime.$Stthe$Mnnull$Mnvalue$St),
								"_RX"),
								scene.Lit914, "join")),
				scene.Lit915, "=");
		if (topicMatches == Boolean.FALSE) {
			return Values.empty;
		} else if (runtime.processOrDelayed$V(new Object[] { this.fn183, this.fn184, this.fn185 }) != Boolean.FALSE) {
			Scheme.applyToArgs
					.apply2(
							runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit48,
									runtime.$Stthe$Mnnull$Mnvalue$St),
							((this.$Message instanceof Package)
									? runtime.signalRuntimeError(strings.stringAppend("The variable ",
											runtime.getDisplayRepresentation(scene.Lit916),
											" is not bound in the current context"),
											"Unbound Variable")
									: this.$Message));
			SimpleSymbol symbol;
			// The status text depends on Lit56: a value equal to "off" gives the short line, and
			// any other value adds the brightness and colour-temperature fields.
			if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu,
					LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit56,
							runtime.$Stthe$Mnnull$Mnvalue$St),
							"off"),
					scene.Lit920, "=") != Boolean.FALSE) {
				symbol = scene.Lit90;
				// The light's name follows the text so far: for "A" and "B" the result is "A---B  off".
				value = runtime.callYailPrimitive(strings.string$Mnappend,
						LList.list4(runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit90,
								runtime.$Stthe$Mnnull$Mnvalue$St),
								"---",
								runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit8,
										runtime.$Stthe$Mnnull$Mnvalue$St),
								"  off"),
						scene.Lit921, "join");
			} else {
				// With Lit90 "A", Lit8 "B", Lit47 "50" and Lit45 "40", the result is "A---B
				// 亮度:50%  色溫:4000K", since "00K" follows Lit45 directly.
				SimpleSymbol listSymbol = scene.Lit90;
				ModuleMethod moduleMethod = strings.string$Mnappend;
				Pair parts = LList.list1(
						runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit90,
								runtime.$Stthe$Mnnull$Mnvalue$St));
				// chain4 and chain1 extend the list in place and return its new last pair. The
				// head, parts, therefore holds all seven pieces when it is joined.
				Pair tail = LList.chain4(parts, "---",
						runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit8,
								runtime.$Stthe$Mnnull$Mnvalue$St),
						"  亮度:",
						runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit47,
								runtime.$Stthe$Mnnull$Mnvalue$St));
				LList.chain1(
						LList.chain1(
								LList.chain1(tail, "%  色溫:"),
								runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit45,
										runtime.$Stthe$Mnnull$Mnvalue$St)),
						"00K");
				Object joined = runtime.callYailPrimitive(moduleMethod, parts, scene.Lit922, "join");
				symbol = listSymbol;
				value = joined;
			}
			// Global Lit90 is overwritten with the extended text in both branches.
			runtime.addGlobalVarToCurrentFormEnvironment(symbol, value);
			// $Message is stored at index number of list Lit12, and the result of this replace is
			// what process returns.
			return runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex,
					LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(scene.Lit12,
							runtime.$Stthe$Mnnull$Mnvalue$St),
							((number instanceof Package) ? runtime.signalRuntimeError(
									strings.stringAppend("The variable ",
											runtime.getDisplayRepresentation(scene.Lit123),
											" is not bound in the current context"),
									"Unbound Variable") : number),
							((this.$Message instanceof Package)
									? runtime.signalRuntimeError(strings.stringAppend("The variable ",
											runtime.getDisplayRepresentation(scene.Lit916),
											" is not bound in the current context"),
											"Unbound Variable")
									: this.$Message)),
					scene.Lit923, "replace list item");
		} else {
			// No contains check matched, so this returns false and leaves Lit90 and Lit12
			// unchanged.
			return Boolean.FALSE;
		}
	}

	/**
	 * True when "0_" occurs anywhere in the message, not only at its start.
	 */
	Object containsPrefix0() throws Throwable {
		return runtime.callYailPrimitive(
				runtime.string$Mncontains,
				LList.list2(
						((this.$Message instanceof Package)
								? runtime.signalRuntimeError(strings
										.stringAppend("The variable ",
												runtime.getDisplayRepresentation(scene.Lit916),
												" is not bound in the current context"),
										"Unbound Variable")
								: this.$Message),
						"0_"),
				scene.Lit917, "string contains");
	}

	/**
	 * Same test as containsPrefix0 but for "1_", run only when "0_" is absent.
	 */
	Object containsPrefix1() throws Throwable {
		return runtime.callYailPrimitive(
				runtime.string$Mncontains,
				LList.list2(
						((this.$Message instanceof Package)
								? runtime.signalRuntimeError(
										strings.stringAppend("The variable ",
												runtime.getDisplayRepresentation(scene.Lit916),
												" is not bound in the current context"),
										"Unbound Variable")
								: this.$Message),
						"1_"),
				scene.Lit918, "string contains");
	}

	/**
	 * Same test for "2_", reached only when neither earlier check matched.
	 */
	Object containsPrefix2() throws Throwable {
		return runtime.callYailPrimitive(
				runtime.string$Mncontains,
				LList.list2(
						((this.$Message instanceof Package)
								? runtime.signalRuntimeError(
										strings.stringAppend("The variable ",
												runtime.getDisplayRepresentation(scene.Lit916),
												" is not bound in the current context"),
										"Unbound Variable")
								: this.$Message),
						"2_"),
				scene.Lit919, "string contains");
	}

	@Override
	public Object apply0(ModuleMethod moduleMethod) throws Throwable {
		// Each zero-argument selector maps to one contains check, and other selectors go to the
		// base class.
		switch (moduleMethod.selector) {
		case 14:
			return containsPrefix0();
		case 15:
			return containsPrefix1();
		case 16:
			return containsPrefix2();
		default:
			return super.apply0(moduleMethod);
		}
	}

	@Override
	public Object apply1(ModuleMethod moduleMethod, Object obj) throws Throwable {
		if (moduleMethod.selector != 17)
			return super.apply1(moduleMethod, obj);
		return process(obj);
	}

	@Override
	public int match0(ModuleMethod moduleMethod, CallContext callContext) {
		switch (moduleMethod.selector) {
		case 14:
		case 15:
		case 16:
			// pc 0 marks a call with no arguments; returning 0 reports a match.
			callContext.proc = moduleMethod;
			callContext.pc = 0;
			return 0;

		default:
			return super.match0(moduleMethod, callContext);
		}
	}

	@Override
	public int match1(ModuleMethod moduleMethod, Object obj, CallContext callContext) {
		if (moduleMethod.selector != 17)
			return super.match1(moduleMethod, obj, callContext);
		// pc 1 records a one-argument call with the index in value1 for apply1 to pass on.
		callContext.value1 = obj;
		callContext.proc = moduleMethod;
		callContext.pc = 1;
		return 0;
	}

}
