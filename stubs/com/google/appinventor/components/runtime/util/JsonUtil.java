// Stand-in for the component runtime's JsonUtil: block values to and from JSON text, as start values,
// screen results and TinyDB keep them.
package com.google.appinventor.components.runtime.util;

import gnu.math.RealNum;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class JsonUtil {
  public static String getJsonRepresentation(Object value) throws JSONException {
    Object json = toJson(value);
    return json instanceof String ? JSONObject.quote((String) json) : String.valueOf(json);
  }

  private static Object toJson(Object value) throws JSONException {
    if (value instanceof List) {
      JSONArray array = new JSONArray();
      for (Object item : (List<?>) value) {
        array.put(toJson(item));
      }
      return array;
    }
    if (value instanceof Map) {
      JSONObject object = new JSONObject();
      for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
        object.put(String.valueOf(entry.getKey()), toJson(entry.getValue()));
      }
      return object;
    }
    if (value instanceof RealNum) {
      return ((RealNum) value).doubleValue() == ((RealNum) value).longValue() ? (Object) ((RealNum) value).longValue()
          : ((RealNum) value).doubleValue();
    }
    // A Number that is not a RealNum becomes quoted JSON text here; the real JsonUtil writes
    // numbers unquoted.
    return value instanceof Boolean ? value : value == null ? JSONObject.NULL : value.toString();
  }

  public static Object getObjectFromJson(String text) throws JSONException {
    return text == null || text.isEmpty() ? "" : fromJson(new JSONTokener(text).nextValue());
  }

  private static Object fromJson(Object json) throws JSONException {
    if (json instanceof JSONArray) {
      YailList list = new YailList();
      for (int i = 0; i < ((JSONArray) json).length(); i++) {
        list.add(fromJson(((JSONArray) json).get(i)));
      }
      return list;
    }
    if (json instanceof JSONObject) {
      YailDictionary dictionary = new YailDictionary();
      for (Iterator<String> keys = ((JSONObject) json).keys(); keys.hasNext(); ) {
        String key = keys.next();
        dictionary.put(key, fromJson(((JSONObject) json).get(key)));
      }
      return dictionary;
    }
    if (json instanceof Number) {
      return RealNum.of(((Number) json).doubleValue());
    }
    // The JSON strings "true" and "false" stay text here; the real JsonUtil turns them into
    // booleans.
    return json instanceof Boolean ? ((Boolean) json ? Boolean.TRUE : Boolean.FALSE) : json == JSONObject.NULL ? null : json;
  }
}
