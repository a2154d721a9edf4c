// Stand-in for the component runtime's Web component: only its JSON decoding (lists and dictionaries as
// the blocks hold them).
package com.google.appinventor.components.runtime;

import com.google.appinventor.components.runtime.util.JsonUtil;

public class Web extends AndroidNonvisibleComponent {
  public Web(ComponentContainer container) { super(container); }

  public Object JsonTextDecode(String jsonText) throws Exception { return JsonUtil.getObjectFromJson(jsonText); }
}
