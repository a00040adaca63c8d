// Stand-in for the component runtime's ListView: a list of items whose tap fires AfterPicking.
package com.google.appinventor.components.runtime;

import android.widget.ArrayAdapter;

public class ListView implements Component {
  private final Form form;
  private final ArrayAdapter<String> adapter;
  private String selection = "";

  /**
   * Takes a Form here; App Inventor's ListView takes any ComponentContainer.
   */
  public ListView(Form container) {
    form = container;
    adapter = new ArrayAdapter<>(container, android.R.layout.simple_list_item_1);
    android.widget.ListView view = new android.widget.ListView(container);
    view.setAdapter(adapter);
    view.setOnItemClickListener((parent, item, position, id) -> {
      selection = adapter.getItem(position);
      AfterPicking();
    });
    container.layout.addView(view);
  }

  public void ElementsFromString(String elements) {
    adapter.clear();
    adapter.addAll(elements.split(","));
  }

  public String Selection() {
    return selection;
  }

  public void AfterPicking() {
    EventDispatcher.dispatchEvent(form, this, "AfterPicking");
  }
}
