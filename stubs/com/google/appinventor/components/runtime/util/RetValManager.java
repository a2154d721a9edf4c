// Stand-in for the component runtime's RetValManager: with no live companion to report to, errors go
// to the log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) { Log.e("RetValManager", String.valueOf(error)); }
}
