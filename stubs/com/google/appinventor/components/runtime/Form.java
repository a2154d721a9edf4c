// Stand-in for the component runtime's Form: a screen, as an Android Activity. onCreate builds the screen
// ($define) and raises Initialize; the back key raises BackPressed; a screen opened from here returns
// through OtherScreenClosed. Start values and results travel as JSON in the intent extras the component
// runtime uses.
package com.google.appinventor.components.runtime;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import com.google.appinventor.components.runtime.util.JsonUtil;
import java.lang.reflect.Method;
import java.util.ArrayList;

public abstract class Form extends AppInventorCompatActivity
    implements Component, ComponentContainer, HandlesEventDispatching {
  public static final String ARGUMENT_NAME = "APP_INVENTOR_START";
  public static final String RESULT_NAME = "APP_INVENTOR_RESULT";
  private static Form activeForm;
  private LinearLayout root;
  private String nextFormName;
  private final ArrayList<Runnable> onDestroyListeners = new ArrayList<>();

  public static Form getActiveForm() { return activeForm; }

  static void setActiveForm(Form form) { activeForm = form; }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    root = new LinearLayout(this);
    root.setOrientation(LinearLayout.VERTICAL);
    setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  protected void onResume() {
    super.onResume();
    activeForm = this;
  }

  /** Components that hold a timer or a connection stop it when their screen goes away. */
  public void registerForOnDestroy(Runnable listener) { onDestroyListeners.add(listener); }

  @Override
  protected void onDestroy() {
    for (Runnable listener : onDestroyListeners) {
      listener.run();
    }
    super.onDestroy();
  }

  public abstract void $define();

  @Override
  public Form $form() { return this; }

  @Override
  public void $add(AndroidViewComponent component) {
    component.getView().setTag(component);
    root.addView(component.getView());
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() { return this; }

  /** Runs a component's own Initialize step, for components that have one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  public void PermissionDenied(Component component, String functionName, String permissionName) {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  /** The value this screen was opened with, or "" when it was opened with none. */
  public Object getStartValue() throws Exception {
    return JsonUtil.getObjectFromJson(getIntent().getStringExtra(ARGUMENT_NAME));
  }

  public void switchForm(String formName, Object startValue) throws Exception {
    Intent intent = new Intent().setClassName(this, getPackageName() + "." + formName);
    if (startValue != null) {
      intent.putExtra(ARGUMENT_NAME, JsonUtil.getJsonRepresentation(startValue));
    }
    nextFormName = formName;
    startActivityForResult(intent, 1);
  }

  public void finishWithResult(Object result) throws Exception {
    setResult(RESULT_OK, new Intent().putExtra(RESULT_NAME, JsonUtil.getJsonRepresentation(result)));
    finish();
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (nextFormName != null) {
      Object result = "";
      try {
        result = data == null ? "" : JsonUtil.getObjectFromJson(data.getStringExtra(RESULT_NAME));
      } catch (Exception e) {
        result = data.getStringExtra(RESULT_NAME);
      }
      EventDispatcher.dispatchEvent(this, "OtherScreenClosed", nextFormName, result);
    }
  }

  // AppName, OpenScreenAnimation, ShowListsAsJson (lists always show as JSON here), Sizing and Theme
  // change nothing on this stand-in's screens.
  public void AppName(String name) {}

  public void Title(String title) { setTitle(title); }

  public void TitleVisible(boolean visible) {
    if (getActionBar() != null && !visible) {
      getActionBar().hide();
    }
  }

  public void OpenScreenAnimation(String animation) {}

  public void ScreenOrientation(String orientation) {
    setRequestedOrientation("portrait".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        : "landscape".equals(orientation) ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void ShowListsAsJson(boolean json) {}

  public void Sizing(String sizing) {}

  public void Theme(String theme) {}
}
