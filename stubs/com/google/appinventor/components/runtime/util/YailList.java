// Stand-in for the component runtime's YailList: a block list, mutable in place; the blocks number
// its items from 1.
package com.google.appinventor.components.runtime.util;

import java.util.ArrayList;
import java.util.Collection;

public class YailList extends ArrayList<Object> {
  public YailList() {}

  public YailList(Collection<?> items) { super(items); }
}
