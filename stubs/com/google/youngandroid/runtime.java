// Stand-in for the YAIL runtime module com.google.youngandroid.runtime: the members this app's screens
// call. callYailPrimitive coerces each argument to the type its block declares (text, number, boolean,
// list, ...) and signals a runtime error when one can't be; components and their properties are found by
// name in the current screen's formEnvironment and reached by reflection; globals live in the screen's
// globalVarEnvironment. Both environments are public fields of the screen class.
package com.google.youngandroid;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.appinventor.components.runtime.util.JsonUtil;
import com.google.appinventor.components.runtime.util.YailDictionary;
import com.google.appinventor.components.runtime.util.YailList;
import gnu.expr.Builtins;
import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.mapping.Environment;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.math.IntNum;
import gnu.math.RealNum;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class runtime extends ModuleBody implements Runnable {
  public static final runtime $instance = new runtime();
  public static final Object $Stthe$Mnnull$Mnvalue$St = null;
  public static final Boolean $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  public static Object $Stthis$Mnform$St;
  private static final Object NOT_COERCIBLE = new Object();

  /** The module's top level: everything is set up by the static initializer, so nothing is left to run. */
  @Override
  public void run() {}

  public static void initRuntime() { setThisForm(); }

  public static void setThisForm() { $Stthis$Mnform$St = Form.getActiveForm(); }

  private static Environment environment(String field) throws Exception {
    return (Environment) $Stthis$Mnform$St.getClass().getField(field).get($Stthis$Mnform$St);
  }

  public static Object lookupGlobalVarInCurrentFormEnvironment(Symbol name, Object defaultValue) throws Exception {
    Environment globals = environment("globalVarEnvironment");
    return globals.isBound(name) ? globals.get(name) : defaultValue;
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value) throws Exception {
    environment("globalVarEnvironment").put(name, value);
    return null;
  }

  public static Object lookupInCurrentFormEnvironment(Symbol name) throws Exception {
    Environment names = environment("formEnvironment");
    return names.isBound(name) ? names.get(name) : Boolean.FALSE;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value) throws Exception {
    environment("formEnvironment").put(name, value);
  }

  public static Object addComponentWithinRepl(Object containerName, Object type, Object name, Object initThunk)
      throws Throwable {
    Object component = Invoke.make.apply2(type, lookupInCurrentFormEnvironment((Symbol) containerName));
    Invoke.invoke.apply3(component, "setComponentName", name);
    SlotSet.set$Mnfield$Ex.apply3($Stthis$Mnform$St, name, component);
    addToCurrentFormEnvironment((Symbol) name, component);
    return initThunk instanceof Procedure ? ((Procedure) initThunk).apply0() : null;
  }

  public static Object signalRuntimeError(Object message, Object errorType) {
    throw new YailRuntimeError(String.valueOf(message), String.valueOf(errorType));
  }

  public static Object getDisplayRepresentation(Object value) { return text(value); }

  /** A value as the blocks show it as text: whole numbers without ".0", lists as JSON. */
  static String text(Object value) {
    if (value == null) {
      return "*nothing*";
    }
    if (value instanceof List || value instanceof YailDictionary) {
      try {
        return JsonUtil.getJsonRepresentation(value);
      } catch (Exception e) {
        return value.toString();
      }
    }
    return value.toString();
  }

  private static Object coerce(Object value, Object type) throws Exception {
    switch (String.valueOf(type)) {
      case "text":
        // Null becomes the text "*nothing*" here; the real coerce-to-text rejects the null value
        // as not coercible.
        return value == Values.empty ? NOT_COERCIBLE : text(value);
      case "number":
        RealNum number = RealNum.asNumber(value);
        return number != null ? number : NOT_COERCIBLE;
      case "boolean":
        return value instanceof Boolean ? value : NOT_COERCIBLE;
      case "list":
        // A dictionary is rejected here; the real coerce-to-yail-list turns it into a list of
        // key-value pairs.
        return value instanceof YailList ? value : value instanceof List ? new YailList((List<?>) value) : NOT_COERCIBLE;
      case "dictionary":
        // A list of pairs is rejected here; the real coerce-to-dictionary builds a dictionary from
        // it.
        return value instanceof YailDictionary ? value : NOT_COERCIBLE;
      case "component":
        // Only a symbol is looked up, any other value passes unchanged, and an unknown name yields
        // false; the real coerce-to-component rejects both an unknown name and a value that is not
        // a component.
        return value instanceof Symbol ? lookupInCurrentFormEnvironment((Symbol) value) : value;
      default:
        return value;
    }
  }

  private static Object[] coerceAll(Object args, Object types, String what) throws Exception {
    Object[] values = LList.toArray(args);
    Object[] typeList = LList.toArray(types);
    for (int i = 0; i < values.length && i < typeList.length; i++) {
      Object coerced = coerce(values[i], typeList[i]);
      if (coerced == NOT_COERCIBLE) {
        StringBuilder shown = new StringBuilder();
        for (Object value : values) {
          shown.append(", [").append(text(value)).append(']');
        }
        throw new YailRuntimeError("The operation " + what + " cannot accept the arguments: " + shown,
            "Bad arguments to " + what);
      }
      values[i] = coerced;
    }
    return values;
  }

  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object blockName) throws Throwable {
    return ((Procedure) primitive).applyN(coerceAll(args, types, String.valueOf(blockName)));
  }

  private static Object component(Object nameOrComponent) throws Exception {
    Object component = nameOrComponent instanceof Symbol
        ? lookupInCurrentFormEnvironment((Symbol) nameOrComponent) : nameOrComponent;
    if (component == Boolean.FALSE) {
      throw new YailRuntimeError("Cannot find the component: " + nameOrComponent, "Invalid component");
    }
    return component;
  }

  /** Calls the component's public method of that name and arity whose parameters the values fit. */
  private static Object invoke(Object target, String name, Object[] args) throws Throwable {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(name) && method.getParameterCount() == args.length) {
        Object[] javaArgs = new Object[args.length];
        Class<?>[] types = method.getParameterTypes();
        int i = 0;
        while (i < args.length && (javaArgs[i] = java(types[i], args[i])) != NOT_COERCIBLE) {
          i++;
        }
        if (i == args.length) {
          try {
            return sanitize(method.invoke(target, javaArgs));
          } catch (InvocationTargetException e) {
            throw e.getCause();
          }
        }
      }
    }
    throw new YailRuntimeError("No " + name + " taking " + args.length + " argument(s) for " + target, "Invalid call");
  }

  private static Object java(Class<?> type, Object value) {
    RealNum number = RealNum.asNumber(value);
    if (type == int.class || type == Integer.class) {
      return number == null ? NOT_COERCIBLE : number.intValue();
    }
    if (type == float.class || type == Float.class) {
      return number == null ? NOT_COERCIBLE : number.floatValue();
    }
    if (type == double.class || type == Double.class) {
      return number == null ? NOT_COERCIBLE : number.doubleValue();
    }
    if (type == long.class || type == Long.class) {
      return number == null ? NOT_COERCIBLE : number.longValue();
    }
    if (type == boolean.class || type == Boolean.class) {
      return value instanceof Boolean ? value : NOT_COERCIBLE;
    }
    if (type == String.class) {
      return text(value);
    }
    return value == null || type.isInstance(value) ? value : NOT_COERCIBLE;
  }

  private static Object sanitize(Object value) {
    if (value instanceof Number && !(value instanceof RealNum)) {
      return RealNum.of(((Number) value).doubleValue());
    }
    if (value instanceof Boolean) {
      return (Boolean) value ? Boolean.TRUE : Boolean.FALSE;
    }
    return value instanceof List && !(value instanceof YailList) ? new YailList((List<?>) value) : value;
  }

  public static Object callComponentMethod(Object componentName, Object methodName, Object args, Object types)
      throws Throwable {
    return invoke(component(componentName), methodName.toString(), coerceAll(args, types, methodName.toString()));
  }

  public static Object setAndCoerceProperty$Ex(Object componentName, Object property, Object value, Object type)
      throws Throwable {
    Object coerced = coerce(value, type);
    if (coerced == NOT_COERCIBLE) {
      throw new YailRuntimeError("Property setter " + property + " was expecting a " + type + " but got " + text(value),
          "Bad value for " + property);
    }
    invoke(component(componentName), property.toString(), new Object[] {coerced});
    return null;
  }

  public static Object getProperty$1(Object componentName, Object property) throws Throwable {
    return invoke(component(componentName), property.toString(), new Object[0]);
  }

  public static final ModuleMethod get$Mnproperty = Builtins.define("get-property", a -> getProperty$1(a[0], a[1]));

  /** Runs the thunks in order and stops at the first false one. */
  public static Object processAndDelayed$V(Object[] thunks) throws Throwable {
    for (Object thunk : thunks) {
      Object value = ((Procedure) thunk).apply0();
      if (!(value instanceof Boolean)) {
        throw new YailRuntimeError("The operation AND cannot accept the argument " + text(value), "Bad argument to AND");
      }
      if (value == Boolean.FALSE) {
        return Boolean.FALSE;
      }
    }
    return Boolean.TRUE;
  }

  /** Runs the thunks in order and stops at the first true one. */
  public static Object processOrDelayed$V(Object[] thunks) throws Throwable {
    for (Object thunk : thunks) {
      Object value = ((Procedure) thunk).apply0();
      if (!(value instanceof Boolean)) {
        throw new YailRuntimeError("The operation OR cannot accept the argument " + text(value), "Bad argument to OR");
      }
      if (value == Boolean.TRUE) {
        return Boolean.TRUE;
      }
    }
    return Boolean.FALSE;
  }

  /** Calls body with start, start+step, ... while not past end (end included). */
  public static Object yailForRange(Object body, Object start, Object end, Object step) throws Throwable {
    RealNum from = RealNum.required(start);
    RealNum to = RealNum.required(end);
    RealNum by = RealNum.required(step);
    // A zero step signals an error in this stub; the real yail-for-range instead calls the body
    // once when start equals end and otherwise does nothing.
    if (by.doubleValue() == 0) {
      throw new YailRuntimeError("for range: the step can't be 0", "Bad arguments to for range");
    }
    for (RealNum i = from; by.doubleValue() > 0 ? RealNum.compare(i, to) <= 0 : RealNum.compare(i, to) >= 0;
        i = RealNum.add(i, by)) {
      ((Procedure) body).apply1(i);
    }
    return null;
  }

  static boolean yailEqual(Object a, Object b) {
    if (a == b) {
      return true;
    }
    if (a == null || b == null || a instanceof Boolean || b instanceof Boolean) {
      return false;
    }
    if (a instanceof List && b instanceof List) {
      List<?> x = (List<?>) a;
      List<?> y = (List<?>) b;
      for (int i = 0; i < x.size() && x.size() == y.size(); i++) {
        if (!yailEqual(x.get(i), y.get(i))) {
          return false;
        }
      }
      return x.size() == y.size();
    }
    if (a instanceof CharSequence && b instanceof CharSequence && a.toString().equals(b.toString())) {
      return true;
    }
    RealNum x = RealNum.asNumber(a);
    RealNum y = RealNum.asNumber(b);
    return x != null && y != null ? RealNum.compare(x, y) == 0 : a.equals(b);
  }

  private static Boolean truth(boolean value) { return value ? Boolean.TRUE : Boolean.FALSE; }

  private static int index(YailList list, Object index, int past, String what) {
    int i = RealNum.required(index).intValue();
    if (i < 1 || i > list.size() + past) {
      throw new YailRuntimeError(what + ": Attempt to use item number " + i + " of a list of length " + list.size()
          + ": " + text(list), "Invalid list operation");
    }
    return i - 1;
  }

  private static Object key(Object key) { return key instanceof CharSequence ? key.toString() : key; }

  private static Form form() { return (Form) $Stthis$Mnform$St; }

  public static final ModuleMethod yail$Mnequal$Qu = Builtins.define("yail-equal?", a -> truth(yailEqual(a[0], a[1])));
  public static final ModuleMethod yail$Mnnot$Mnequal$Qu =
      Builtins.define("yail-not-equal?", a -> truth(!yailEqual(a[0], a[1])));
  public static final ModuleMethod yail$Mnnot = Builtins.define("yail-not", a -> truth(a[0] == Boolean.FALSE));
  public static final ModuleMethod yail$Mnround =
      Builtins.define("yail-round", a -> IntNum.make((long) Math.rint(RealNum.required(a[0]).doubleValue())));
  public static final ModuleMethod make$Mnyail$Mnlist =
      Builtins.define("make-yail-list", a -> new YailList(java.util.Arrays.asList(a)));
  public static final ModuleMethod yail$Mnlist$Mnlength =
      Builtins.define("yail-list-length", a -> IntNum.make(((YailList) a[0]).size()));
  public static final ModuleMethod yail$Mnlist$Mnget$Mnitem = Builtins.define("yail-list-get-item",
      a -> ((YailList) a[0]).get(index((YailList) a[0], a[1], 0, "Select list item")));
  public static final ModuleMethod yail$Mnlist$Mnset$Mnitem$Ex = Builtins.define("yail-list-set-item!", a -> {
    ((YailList) a[0]).set(index((YailList) a[0], a[1], 0, "Replace list item"), a[2]);
    return null;
  });
  public static final ModuleMethod yail$Mnlist$Mninsert$Mnitem$Ex = Builtins.define("yail-list-insert-item!", a -> {
    ((YailList) a[0]).add(index((YailList) a[0], a[1], 1, "Insert list item"), a[2]);
    return null;
  });
  public static final ModuleMethod yail$Mnlist$Mnremove$Mnitem$Ex = Builtins.define("yail-list-remove-item!", a -> {
    ((YailList) a[0]).remove(index((YailList) a[0], a[1], 0, "Remove list item"));
    return null;
  });
  public static final ModuleMethod yail$Mnlist$Mnadd$Mnto$Mnlist$Ex = Builtins.define("yail-list-add-to-list!", a -> {
    ((YailList) a[0]).addAll(java.util.Arrays.asList(a).subList(1, a.length));
    return null;
  });
  /** (index in list thing list): the place (from 1) of the first item equal to thing, or 0. */
  public static final ModuleMethod yail$Mnlist$Mnindex = Builtins.define("yail-list-index", a -> {
    List<?> list = (List<?>) a[1];
    int i = 0;
    while (i < list.size() && !yailEqual(a[0], list.get(i))) {
      i++;
    }
    return IntNum.make(i < list.size() ? i + 1 : 0);
  });
  /** (look up in pairs key pairs notFound): the second item of the first pair whose first item equals key. */
  public static final ModuleMethod yail$Mnalist$Mnlookup = Builtins.define("yail-alist-lookup", a -> {
    // An item that is not a list, or has fewer than two items, ends in a Java exception here; the
    // real yail-alist-lookup signals a runtime error that the list is not a well-formed list of
    // pairs.
    for (Object pair : (List<?>) a[1]) {
      if (yailEqual(a[0], ((List<?>) pair).get(0))) {
        return ((List<?>) pair).get(1);
      }
    }
    return a[2];
  });
  /** (copy list list): a new list with the same items, lists inside it copied too. */
  public static final ModuleMethod yail$Mnlist$Mncopy = Builtins.define("yail-list-copy", a -> copy(a[0]));

  private static Object copy(Object value) {
    if (!(value instanceof List)) {
      return value;
    }
    YailList copy = new YailList();
    for (Object item : (List<?>) value) {
      copy.add(copy(item));
    }
    return copy;
  }

  /** (sort with key): a new list of the items in the order of key(item): numbers by value first, then texts. */
  public static Object yailListSortKey(Object key, Object list) throws Throwable {
    YailList items = new YailList((List<?>) list);
    YailList keys = new YailList();
    for (Object item : items) {
      keys.add(((Procedure) key).apply1(item));
    }
    Integer[] order = new Integer[items.size()];
    for (int i = 0; i < order.length; i++) {
      order[i] = i;
    }
    java.util.Arrays.sort(order, (i, j) -> {
      RealNum x = RealNum.asNumber(keys.get(i));
      RealNum y = RealNum.asNumber(keys.get(j));
      return x != null && y != null ? RealNum.compare(x, y) : x != null ? -1 : y != null ? 1
          : text(keys.get(i)).compareTo(text(keys.get(j)));
    });
    YailList result = new YailList();
    for (Integer i : order) {
      result.add(items.get(i));
    }
    return result;
  }
  public static final ModuleMethod make$Mndictionary$Mnpair =
      Builtins.define("make-dictionary-pair", a -> new YailList(java.util.Arrays.asList(key(a[0]), a[1])));
  public static final ModuleMethod make$Mnyail$Mndictionary = Builtins.define("make-yail-dictionary", a -> {
    YailDictionary dictionary = new YailDictionary();
    for (Object pair : a) {
      dictionary.put(key(((List<?>) pair).get(0)), ((List<?>) pair).get(1));
    }
    return dictionary;
  });
  public static final ModuleMethod yail$Mndictionary$Mnlookup = Builtins.define("yail-dictionary-lookup", a -> {
    YailDictionary dictionary = (YailDictionary) a[1];
    return dictionary.containsKey(key(a[0])) ? dictionary.get(key(a[0])) : a[2];
  });
  /** (make-color (list r g b [alpha])): an Android colour, alpha 255 when left out. */
  public static final ModuleMethod make$Mncolor = Builtins.define("make-color", a -> {
    List<?> parts = (List<?>) a[0];
    int alpha = parts.size() > 3 ? RealNum.required(parts.get(3)).intValue() : 255;
    int color = alpha << 24;
    for (int i = 0; i < 3; i++) {
      color |= (RealNum.required(parts.get(i)).intValue() & 255) << (16 - 8 * i);
    }
    return IntNum.make(color);
  });
  /** (segment text start length), start counted from 1. */
  public static final ModuleMethod string$Mnsubstring = Builtins.define("string-substring", a -> {
    String text = a[0].toString();
    int start = RealNum.required(a[1]).intValue();
    int length = RealNum.required(a[2]).intValue();
    if (start < 1 || length < 0 || start - 1 + length > text.length()) {
      throw new YailRuntimeError("Segment: start " + start + " and length " + length + " don't fit the text \"" + text
          + "\"", "Invalid text operation");
    }
    return text.substring(start - 1, start - 1 + length);
  });
  public static final ModuleMethod string$Mnsplit = Builtins.define("string-split",
      a -> new YailList(java.util.Arrays.asList(a[0].toString().split(java.util.regex.Pattern.quote(a[1].toString()), -1))));
  public static final ModuleMethod string$Mncontains =
      Builtins.define("string-contains", a -> truth(a[0].toString().contains(a[1].toString())));
  /** The position (from 1) where the piece first starts in the text, or 0. */
  public static final ModuleMethod string$Mnstarts$Mnat =
      Builtins.define("string-starts-at", a -> IntNum.make(a[0].toString().indexOf(a[1].toString()) + 1));
  public static final ModuleMethod get$Mnstart$Mnvalue = Builtins.define("get-start-value", a -> form().getStartValue());
  public static final ModuleMethod close$Mnscreen = Builtins.define("close-screen", a -> {
    form().finish();
    return null;
  });
  public static final ModuleMethod close$Mnscreen$Mnwith$Mnvalue = Builtins.define("close-screen-with-value", a -> {
    form().finishWithResult(a[0]);
    return null;
  });
  public static final ModuleMethod close$Mnapplication = Builtins.define("close-application", a -> {
    form().finishAffinity();
    return null;
  });
  public static final ModuleMethod open$Mnanother$Mnscreen = Builtins.define("open-another-screen", a -> {
    form().switchForm(a[0].toString(), null);
    return null;
  });
  public static final ModuleMethod open$Mnanother$Mnscreen$Mnwith$Mnstart$Mnvalue =
      Builtins.define("open-another-screen-with-start-value", a -> {
        form().switchForm(a[0].toString(), a[1]);
        return null;
      });
}
