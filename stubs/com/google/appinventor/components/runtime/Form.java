// Stand-in for the component runtime's Form: the Activity that each screen extends.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.LinearLayout;

public abstract class Form extends Activity implements Component {
  LinearLayout layout;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
  }

  public abstract void $define();

  public abstract boolean dispatchEvent(Component component, String componentName, String eventName,
      Object[] args);

  public abstract void dispatchGenericEvent(Component component, String eventName,
      boolean notAlreadyHandled, Object[] args);

  public void Title(String title) {
    setTitle(title);
  }
}
