/*
 * Holds one received message, a topic and a payload, and routes the payload by its prefix into
 * global lists of the App Inventor form. processNumber first passes the number to the global
 * procedure Lit42. It goes further only when $Topic equals the global Lit470 joined with "_RX". A
 * status payload starting "0_" to "3_" replaces the number's Lit48 entry, may rebuild it, sets a
 * power-button image and requests "readrssi". "rssi", "timer", "buz" and "rc" payloads update
 * Lit50, Lit39 or Lit36 and then call the global Lit40. $Topic and $Message must be set before
 * processNumber runs, since every branch and the four startsWith procedures read them, and Kawa
 * reaches these methods through the selector numbers in match0, match1, apply0 and apply1.
 */
package valvadex.ai_samyang105.VariSmart;

import com.google.youngandroid.runtime;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.MultiplyOp;
import gnu.lists.LList;
import gnu.mapping.CallContext;
import gnu.mapping.Values;

import kawa.lib.strings;
import kawa.standard.Scheme;

/**
 * Closure frame whose fields carry the message data between the handler and the prefix-test
 * procedures; each ModuleMethod below is bound to this instance, so all of them read the same
 * $Topic and $Message.
 */
public class Screen1$frame33 extends ModuleBody {
   /**
    * Topic of the message being handled, compared in processNumber against the Lit470 id plus
    * "_RX"; a Package value here raises an "Unbound Variable" runtime error when read.
    */
   Object $Topic;
   /**
    * Payload text examined by every prefix test and branch; it is read afresh at each use, so it
    * must not change while processNumber runs.
    */
   Object $Message;
   /**
    * Zero-argument procedures for the "0_" through "3_" prefix tests; selectors 88 to 91 must stay
    * in step with the cases in match0 and apply0, or a call falls through to the superclass
    * handling.
    */
   final ModuleMethod startsWith0Proc = new ModuleMethod(this, 88, null, 0);
   final ModuleMethod startsWith1Proc = new ModuleMethod(this, 89, null, 0);
   final ModuleMethod startsWith2Proc = new ModuleMethod(this, 90, null, 0);
   final ModuleMethod startsWith3Proc = new ModuleMethod(this, 91, null, 0);
   /**
    * Entry point for processNumber; selector 92 must match the case in match1 and apply1.
    */
   final ModuleMethod lambda$Fn398 = new ModuleMethod(this, 92, null, 4097);

   /**
    * Accepts a zero-argument call only for the four prefix-test selectors, recording the procedure
    * in the call context with pc 0 and returning 0 as a match; any other selector is left to the
    * superclass.
    */
   public int match0(ModuleMethod procedure, CallContext callcontext) {
      switch (procedure.selector) {
         case 88:
         case 89:
         case 90:
         case 91:
            callcontext.proc = procedure;
            callcontext.pc = 0;
            return 0;
         default:
            return super.match0(procedure, callcontext);
      }
   }

   /**
    * Accepts a single argument only for selector 92, storing it in value1 of the call context for
    * the call that follows; other selectors go to the superclass.
    */
   public int match1(ModuleMethod procedure, Object argument, CallContext callcontext) {
      switch (procedure.selector) {
         case 92:
            callcontext.value1 = argument;
            callcontext.proc = procedure;
            callcontext.pc = 1;
            return 0;
         default:
            return super.match1(procedure, argument, callcontext);
      }
   }

   /**
    * Or over two delayed procedures held on Screen1; the result is whatever
    * runtime.processOrDelayed$V returns for them.
    */
   static Object lambda404() throws Throwable {
      return runtime.processOrDelayed$V(new Object[]{Screen1.lambda$Fn404, Screen1.lambda$Fn405});
   }

   /**
    * True when the global Lit78 equals "1"; an unset global is read as the null value given as the
    * lookup default rather than failing.
    */
   static Object lambda405() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit78, runtime.$Stthe$Mnnull$Mnvalue$St), "1"), Screen1.Lit1954, "=");
   }

   /**
    * Same test as lambda405, against "3".
    */
   static Object lambda406() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit78, runtime.$Stthe$Mnnull$Mnvalue$St), "3"), Screen1.Lit1955, "=");
   }

   /**
    * Negation of the global Lit81, read with the null value as default.
    */
   static Object lambda407() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnnot, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit81, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1956, "not");
   }

   // Handles a message received for the given device number when the topic matches "<id>_RX".
   Object processNumber(Object number) throws Throwable {
      // Lit42 runs on every call, before the topic check, so it also sees numbers from messages on
      // other topics. A number holding a Package is reported as an unbound variable at each use
      // instead of being passed on.
      Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit42, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number);
      // Builds the expected topic as Lit470 joined with "_RX"; on any other topic nothing else
      // runs and Values.empty is returned. Example: with Lit470 "dev7" only the topic "dev7_RX" is
      // accepted.
      if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(this.$Topic instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1935), " is not bound in the current context"), "Unbound Variable") : this.$Topic, runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit470, runtime.$Stthe$Mnnull$Mnvalue$St), "_RX"), Screen1.Lit1942, "join")), Screen1.Lit1943, "=") != Boolean.FALSE) {
         // Short-circuit or over the four prefix tests, so the status block runs when "0_", "1_",
         // "2_" or "3_" is found at the position Lit21 that those tests compare against.
         if (runtime.processOrDelayed$V(new Object[]{this.startsWith0Proc, this.startsWith1Proc, this.startsWith2Proc, this.startsWith3Proc}) != Boolean.FALSE) {
            // Stores the raw message, joined alone so it becomes a string, as entry number of
            // Lit48; the rebuilt string below may overwrite it.
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit48, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, runtime.callYailPrimitive(strings.string$Mnappend, LList.list1(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message), Screen1.Lit1952, "join")), Screen1.Lit1953, "replace list item");
            // Passes the same message to the global procedure Lit47 before the remaining globals
            // change.
            Scheme.applyToArgs.apply2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit47, runtime.$Stthe$Mnnull$Mnvalue$St), this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message);
            // Clears the global Lit41 to the empty string on every status message.
            runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit41, "");
            // Rebuilds the entry only when both delayed conditions hold; the and stops at the
            // first false one, so the second is then not evaluated.
            if (runtime.processAndDelayed$V(new Object[]{Screen1.lambda$Fn403, Screen1.lambda$Fn406}) != Boolean.FALSE) {
               // Starts the rebuilt string with "1_1_" when Lit78 equals "1", otherwise with
               // "3_1_".
               runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit114, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit78, runtime.$Stthe$Mnnull$Mnvalue$St), "1"), Screen1.Lit1957, "=") != Boolean.FALSE ? "1_1_" : "3_1_");
               // Appends Lit103 and a "_" separator.
               runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit114, runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit103, runtime.$Stthe$Mnnull$Mnvalue$St), "_"), Screen1.Lit1958, "join"));
               // Appends item Lit21 of Lit677 followed by "_", or "100_" in its place when that
               // item is empty.
               runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit114, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit677, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1959, "select list item"), ""), Screen1.Lit1960, "=") != Boolean.FALSE ? runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St), "100_"), Screen1.Lit1961, "join") : runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit677, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1962, "select list item"), "_"), Screen1.Lit1963, "join"));
               // Appends item Lit21 of Lit678, or "60" when it is empty; no trailing separator
               // follows. Example: Lit78 "1", Lit103 "on", an empty Lit677 item and a Lit678 item
               // "45" give "1_1_on_100_45".
               runtime.addGlobalVarToCurrentFormEnvironment(Screen1.Lit114, runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit678, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1964, "select list item"), ""), Screen1.Lit1965, "=") != Boolean.FALSE ? runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St), "60"), Screen1.Lit1966, "join") : runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St), runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit678, runtime.$Stthe$Mnnull$Mnvalue$St), Screen1.Lit21), Screen1.Lit1967, "select list item")), Screen1.Lit1968, "join"));
               // Replaces entry number of Lit48 with the rebuilt string, overwriting the raw
               // message stored above.
               runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit48, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, runtime.callYailPrimitive(strings.string$Mnappend, LList.list1(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit114, runtime.$Stthe$Mnnull$Mnvalue$St)), Screen1.Lit1969, "join")), Screen1.Lit1970, "replace list item");
            }

            // Chooses the power-button image from Lit103: only the exact value "on" selects the ON
            // picture, and anything else, empty included, selects OFF.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit103, runtime.$Stthe$Mnnull$Mnvalue$St), "on"), Screen1.Lit1971, "=") != Boolean.FALSE) {
               // Calls method Lit148 of component Lit146 with number times Lit19, then passes that
               // result together with a one-pair dictionary setting "Image" to method Lit147 of
               // the same component.
               runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit19), Screen1.Lit1972, "*")), Screen1.Lit1973), runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list1(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Image", "ON_powerbutton_jpg.jpg"), Screen1.Lit1974, "make a pair")), Screen1.Lit1975, "make a dictionary")), Screen1.Lit1976);
            } else {
               // Same pair of calls as the "on" branch, with the OFF image file.
               runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit147, LList.list2(runtime.callComponentMethod(Screen1.Lit146, Screen1.Lit148, LList.list1(runtime.callYailPrimitive(MultiplyOp.$St, LList.list2(number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit19), Screen1.Lit1977, "*")), Screen1.Lit1978), runtime.callYailPrimitive(runtime.make$Mnyail$Mndictionary, LList.list1(runtime.callYailPrimitive(runtime.make$Mndictionary$Mnpair, LList.list2("Image", "OFF_powerbutton_jpg.jpg"), Screen1.Lit1979, "make a pair")), Screen1.Lit1980, "make a dictionary")), Screen1.Lit1981);
            }

            // Sends "readrssi" with the Lit470 id through method Lit514 of component Lit509; it
            // runs after every status message, whichever image was chosen.
            runtime.callComponentMethod(Screen1.Lit509, Screen1.Lit514, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit470, runtime.$Stthe$Mnnull$Mnvalue$St), "readrssi"), Screen1.Lit1982);
         }

         // The keyword tests below sit outside the status block but inside the topic check. Each
         // compares where "rssi", "timer", "buz" or "rc" is first found with Lit21; these keywords
         // and the "0_" to "3_" prefixes differ within their first two characters, so at most one
         // of them can be found at that same position.
         if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "rssi"), Screen1.Lit1983, "starts at"), Screen1.Lit21), Screen1.Lit1984, "=") != Boolean.FALSE) {
            // Stores item Lit19 of the pieces left after splitting the message on "rssi-" as entry
            // number of Lit50.
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit50, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "rssi-"), Screen1.Lit1985, "split"), Screen1.Lit19), Screen1.Lit1986, "select list item")), Screen1.Lit1987, "replace list item");
            // Calls Lit40 with the number and Lit1988 after the store, so the callee sees the
            // updated list.
            Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit1988);
         }

         // Timer message: its fields are separated by "_", and fields Lit19 and Lit131 are joined
         // into a time text.
         if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "timer"), Screen1.Lit1989, "starts at"), Screen1.Lit21), Screen1.Lit1990, "=") != Boolean.FALSE) {
            // Starts the time text with field Lit19 followed by " :".
            Object tmpTime = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "_"), Screen1.Lit1991, "split"), Screen1.Lit19), Screen1.Lit1992, "select list item"), " :"), Screen1.Lit1993, "join");
            // When the length of field Lit131 equals Lit21, a "0" is inserted before that field;
            // otherwise the field is appended unchanged.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(strings.string$Mnlength, LList.list1(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "_"), Screen1.Lit1994, "split"), Screen1.Lit131), Screen1.Lit1995, "select list item")), Screen1.Lit1996, "length"), Screen1.Lit21), Screen1.Lit1997, "=") != Boolean.FALSE) {
               tmpTime = runtime.callYailPrimitive(strings.string$Mnappend, LList.list3(tmpTime instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1998), " is not bound in the current context"), "Unbound Variable") : tmpTime, "0", runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "_"), Screen1.Lit1999, "split"), Screen1.Lit131), Screen1.Lit2000, "select list item")), Screen1.Lit2001, "join");
            } else {
               tmpTime = runtime.callYailPrimitive(strings.string$Mnappend, LList.list2(tmpTime instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1998), " is not bound in the current context"), "Unbound Variable") : tmpTime, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "_"), Screen1.Lit2002, "split"), Screen1.Lit131), Screen1.Lit2003, "select list item")), Screen1.Lit2004, "join");
            }

            // Keeps the time only when field Lit19 is numerically below Lit2007; otherwise the
            // slot is cleared to the empty string.
            if (runtime.callYailPrimitive(Scheme.numLss, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "_"), Screen1.Lit2005, "split"), Screen1.Lit19), Screen1.Lit2006, "select list item"), Screen1.Lit2007), Screen1.Lit2008, "<") != Boolean.FALSE) {
               // Lit39 holds one inner list per number; item Lit19 of that inner list is replaced
               // in place, so Lit39 itself is never reassigned.
               runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit39, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit2009, "select list item"), Screen1.Lit19, tmpTime instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1998), " is not bound in the current context"), "Unbound Variable") : tmpTime), Screen1.Lit2010, "replace list item");
            } else {
               runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit39, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit2011, "select list item"), Screen1.Lit19, ""), Screen1.Lit2012, "replace list item");
            }

            // Calls Lit40 with Lit2013 whichever branch stored the slot.
            Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit2013);
         }

         // Buzzer message: its fields are separated by commas.
         if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "buz"), Screen1.Lit2014, "starts at"), Screen1.Lit21), Screen1.Lit2015, "=") != Boolean.FALSE) {
            // Stores false at item Lit21 of the number's Lit39 entry only when field Lit19 equals
            // the text "0"; any other value, empty included, stores true.
            if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, ","), Screen1.Lit2016, "split"), Screen1.Lit19), Screen1.Lit2017, "select list item"), "0"), Screen1.Lit2018, "=") != Boolean.FALSE) {
               runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit39, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit2019, "select list item"), Screen1.Lit21, Boolean.FALSE), Screen1.Lit2020, "replace list item");
            } else {
               runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit39, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number), Screen1.Lit2021, "select list item"), Screen1.Lit21, Boolean.TRUE), Screen1.Lit2022, "replace list item");
            }

            // Calls Lit40 with Lit2023 after the flag is written.
            Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit2023);
         }

         // rc message: field Lit19 of the "_"-separated parts becomes entry number of Lit36.
         if (runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "rc"), Screen1.Lit2024, "starts at"), Screen1.Lit21), Screen1.Lit2025, "=") != Boolean.FALSE) {
            runtime.callYailPrimitive(runtime.yail$Mnlist$Mnset$Mnitem$Ex, LList.list3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit36, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, runtime.callYailPrimitive(runtime.yail$Mnlist$Mnget$Mnitem, LList.list2(runtime.callYailPrimitive(runtime.string$Mnsplit, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "_"), Screen1.Lit2026, "split"), Screen1.Lit19), Screen1.Lit2027, "select list item")), Screen1.Lit2028, "replace list item");
            // Unlike the other branches, this one returns the result of the Lit40 call to the
            // caller.
            return Scheme.applyToArgs.apply3(runtime.lookupGlobalVarInCurrentFormEnvironment(Screen1.Lit40, runtime.$Stthe$Mnnull$Mnvalue$St), number instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit10), " is not bound in the current context"), "Unbound Variable") : number, Screen1.Lit2029);
         }

         // Reached when no "rc" message was handled; callers get no value.
         return Values.empty;
      }

      // Reached when the topic did not match.
      return Values.empty;
   }

   /**
    * True when "0_" is first found in $Message at position Lit21; "starts at" reports the first
    * occurrence, so a later one does not count.
    */
   Object startsWith0() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "0_"), Screen1.Lit1944, "starts at"), Screen1.Lit21), Screen1.Lit1945, "=");
   }

   Object startsWith1() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "1_"), Screen1.Lit1946, "starts at"), Screen1.Lit21), Screen1.Lit1947, "=");
   }

   Object startsWith2() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "2_"), Screen1.Lit1948, "starts at"), Screen1.Lit21), Screen1.Lit1949, "=");
   }

   Object startsWith3() throws Throwable {
      return runtime.callYailPrimitive(runtime.yail$Mnequal$Qu, LList.list2(runtime.callYailPrimitive(runtime.string$Mnstarts$Mnat, LList.list2(this.$Message instanceof Package ? runtime.signalRuntimeError(strings.stringAppend("The variable ", runtime.getDisplayRepresentation(Screen1.Lit1938), " is not bound in the current context"), "Unbound Variable") : this.$Message, "3_"), Screen1.Lit1950, "starts at"), Screen1.Lit21), Screen1.Lit1951, "=");
   }

   /**
    * Runs the prefix test for the selector accepted by match0; processNumber reaches these through
    * startsWith0Proc to startsWith3Proc in its four-way or.
    */
   public Object apply0(ModuleMethod procedure) throws Throwable {
      switch (procedure.selector) {
         case 88:
            return this.startsWith0();
         case 89:
            return this.startsWith1();
         case 90:
            return this.startsWith2();
         case 91:
            return this.startsWith3();
         default:
            return super.apply0(procedure);
      }
   }

   /**
    * Runs processNumber with the argument accepted by match1 for selector 92; other selectors are
    * left to the superclass.
    */
   public Object apply1(ModuleMethod procedure, Object argument) throws Throwable {
      switch (procedure.selector) {
         case 92:
            return this.processNumber(argument);
         default:
            return super.apply1(procedure, argument);
      }
   }
}
