// Stand-in for the component runtime's EventDispatcher: hands a component's events to its form.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public final class EventDispatcher {
  private static final Map<Form, Set<List<String>>> registrations = new WeakHashMap<>();

  public static void registerEventForDelegation(Form form, String componentName, String eventName) {
    registrations.computeIfAbsent(form, f -> new LinkedHashSet<>()).add(List.of(componentName, eventName));
  }

  public static void unregisterEventForDelegation(Form form, String componentName, String eventName) {
    registrations.getOrDefault(form, Set.of()).remove(List.of(componentName, eventName));
  }

  /**
   * This stub takes the form as an argument; App Inventor's dispatchEvent takes only the component
   * and finds its form through it.
   */
  public static boolean dispatchEvent(Form form, Component component, String eventName, Object... args) {
    boolean dispatched = false;
    for (List<String> registration : new ArrayList<>(registrations.getOrDefault(form, Set.of()))) {
      if (registration.get(1).equals(eventName)
          && form.dispatchEvent(component, registration.get(0), eventName, args)) {
        dispatched = true;
      }
    }
    form.dispatchGenericEvent(component, eventName, !dispatched, args);
    return dispatched;
  }
}
