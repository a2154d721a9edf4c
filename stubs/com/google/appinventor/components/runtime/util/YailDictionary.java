// Stand-in for the component runtime's YailDictionary: a block dictionary, in insertion order.
package com.google.appinventor.components.runtime.util;

import java.util.LinkedHashMap;

public class YailDictionary extends LinkedHashMap<Object, Object> {}
