/*
 * Shows a screen with a three-item list and puts the picked item into the title. The constructor
 * wraps each entry point in a ModuleMethod tied to one shared MenuFrame. $define first lets run()
 * queue the screen's parts, then registers events, runs the after-creation thunks, builds each
 * queued component by reflection, evaluates globals and finally runs each component's init thunk.
 * The form, its components and its event handlers all live in formEnvironment under Symbol keys.
 * dispatchEvent and dispatchGenericEvent look handlers up there by name when an event is
 * delivered.
 */
package valvadex.ai_test.nhxjfzgm;

import android.app.AlertDialog;
import android.util.Log;

import com.google.appinventor.components.runtime.Component;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.ListView;

import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The MENU screen: MenuFrame dispatches its ModuleMethods; $define builds what run() queues. */
public class MENU extends Form implements Runnable {
  /**
   * Lit0 is both the form's own binding and the container of the list; Lit3 is the key
   * lookupHandler builds from Lit1 and Lit2 joined by $.
   */
  static final Symbol Lit0 = Symbol.valueOf("MENU");
  static final Symbol Lit1 = Symbol.valueOf("列表显示框1");
  static final Symbol Lit2 = Symbol.valueOf("AfterPicking");
  static final Symbol Lit3 = Symbol.valueOf("列表显示框1$AfterPicking");
  static final Symbol Lit4 = Symbol.valueOf("*the-null-value*");
  /**
   * Set first in $define, because the static lambdas reach the form and its list only through this
   * field.
   */
  public static MENU MENU;
  static ModuleMethod lambda$Fn1;
  static ModuleMethod lambda$Fn2;
  static ModuleMethod lambda$Fn3;
  static ModuleMethod lambda$Fn4;
  public final ModuleMethod get$Mnsimple$Mnname;
  public final ModuleMethod onCreate;
  public final ModuleMethod android$Mnlog$Mnform;
  public final ModuleMethod add$Mnto$Mnform$Mnenvironment;
  public final ModuleMethod lookup$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod is$Mnbound$Mnin$Mnform$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvar$Mnenvironment;
  public final ModuleMethod add$Mnto$Mnevents;
  public final ModuleMethod add$Mnto$Mncomponents;
  public final ModuleMethod add$Mnto$Mnglobal$Mnvars;
  public final ModuleMethod add$Mnto$Mnform$Mndo$Mnafter$Mncreation;
  public final ModuleMethod send$Mnerror;
  public final ModuleMethod process$Mnexception;
  public final ModuleMethod dispatchEvent;
  public final ModuleMethod dispatchGenericEvent;
  public final ModuleMethod lookup$Mnhandler;
  public final ModuleMethod $define;
  public final ModuleMethod 列表显示框1$AfterPicking;
  public ListView 列表显示框1;
  /**
   * Symbol.valueOf gives one symbol per name, so keys that lookupHandler and dispatchEvent build
   * from strings find these entries.
   */
  private final Map<Symbol, Object> formEnvironment = new HashMap<>();
  private final Map<Symbol, Object> globalVarEnvironment = new HashMap<>();
  /**
   * Filled by run() and read by $define; nothing clears them, so each further $define call appends
   * to and replays every entry.
   */
  private final List<Object[]> events = new ArrayList<>();
  /**
   * Each entry is {container symbol, component class, field-name symbol, init thunk}.
   */
  private final List<Object[]> components = new ArrayList<>();
  private final List<Object[]> globalVars = new ArrayList<>();
  private final List<Object> formDoAfterCreation = new ArrayList<>();

  /**
   * Each ModuleMethod pairs the shared MenuFrame, which is given this form, with a selector number
   * and a name; calls on the method are matched and applied through that frame.
   */
  public MENU() {
    MenuFrame frame = new MenuFrame();
    frame.form = this;
    get$Mnsimple$Mnname = new ModuleMethod(frame, 1, "get-simple-name", 4097);
    onCreate = new ModuleMethod(frame, 2, "onCreate", 4097);
    android$Mnlog$Mnform = new ModuleMethod(frame, 3, "android-log-form", 4097);
    add$Mnto$Mnform$Mnenvironment = new ModuleMethod(frame, 4, "add-to-form-environment", 8194);
    lookup$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 5, "lookup-in-form-environment", 8193);
    is$Mnbound$Mnin$Mnform$Mnenvironment = new ModuleMethod(frame, 7, "is-bound-in-form-environment", 4097);
    add$Mnto$Mnglobal$Mnvar$Mnenvironment = new ModuleMethod(frame, 8, "add-to-global-var-environment", 8194);
    add$Mnto$Mnevents = new ModuleMethod(frame, 9, "add-to-events", 8194);
    add$Mnto$Mncomponents = new ModuleMethod(frame, 10, "add-to-components", 16388);
    add$Mnto$Mnglobal$Mnvars = new ModuleMethod(frame, 11, "add-to-global-vars", 8194);
    add$Mnto$Mnform$Mndo$Mnafter$Mncreation = new ModuleMethod(frame, 12, "add-to-form-do-after-creation", 4097);
    send$Mnerror = new ModuleMethod(frame, 13, "send-error", 4097);
    process$Mnexception = new ModuleMethod(frame, 14, "process-exception", 4097);
    dispatchEvent = new ModuleMethod(frame, 15, "dispatchEvent", 16388);
    dispatchGenericEvent = new ModuleMethod(frame, 16, "dispatchGenericEvent", 16388);
    lookup$Mnhandler = new ModuleMethod(frame, 17, "lookup-handler", 8194);
    lambda$Fn1 = new ModuleMethod(frame, 18, null, 0);
    $define = new ModuleMethod(frame, 19, "$define", 0);
    lambda$Fn2 = new ModuleMethod(frame, 20, null, 0);
    lambda$Fn3 = new ModuleMethod(frame, 21, null, 0);
    lambda$Fn4 = new ModuleMethod(frame, 22, null, 0);
    列表显示框1$AfterPicking = new ModuleMethod(frame, 23, "列表显示框1$AfterPicking", 0);
  }

  /**
   * Only queues; nothing is built here. The list's container is Lit0, which $define resolves to
   * this form, and its handler is bound under Lit3, so lookupHandler("列表显示框1", "AfterPicking")
   * finds it.
   */
  public void run() {
    addToFormDoAfterCreation(lambda$Fn2);
    addToComponents(Lit0, ListView.class, Lit1, lambda$Fn4);
    addToFormEnvironment(Lit3, 列表显示框1$AfterPicking);
    addToEvents(Lit1, Lit2);
  }

  static Object lambda2() {
    return null;
  }

  static Object lambda3() {
    MENU.Title("MENU");
    return Values.empty;
  }

  static Object lambda4() {
    return lambda5();
  }

  static Object lambda5() {
    // Works only once $define has built the list and stored it in the field, which happens before
    // any init thunk runs.
    MENU.列表显示框1.ElementsFromString("Start,Settings,About");
    return Values.empty;
  }

  /**
   * Selection() is empty until an item is picked, so a direct dispatch sets an empty title;
   * tapping the second of Start,Settings,About sets Settings.
   */
  public Object 列表显示框1$AfterPicking() {
    Title(列表显示框1.Selection());
    return Values.empty;
  }

  public void $define() {
    MENU = this;
    try {
      run();
    } catch (RuntimeException e) {
      processException(e);
    }
    // Must come after run() and before the component loop, whose Lit0 lookup must find this form;
    // an unbound Lit0 gives Boolean.FALSE, which the Form constructor call rejects.
    addToFormEnvironment(Lit0, this);
    for (Object[] event : events) {
      // EventDispatcher later calls dispatchEvent with these same names.
      EventDispatcher.registerEventForDelegation(this, event[0].toString(), event[1].toString());
    }
    addToGlobalVars(Lit4, lambda$Fn1);
    // One try covers all remaining steps: the first Throwable skips everything after it.
    try {
      // These run before any component is built, so they can't use component fields.
      for (Object thunk : formDoAfterCreation) {
        ((ModuleMethod) thunk).applyN();
      }
      for (Object[] component : components) {
        Object container = lookupInFormEnvironment((Symbol) component[0]);
        // Needs a public constructor taking a Form.
        Object made = ((Class<?>) component[1]).getConstructor(Form.class).newInstance(container);
        // getField finds only public fields whose name matches the queued symbol exactly, so field
        // and component name must change together.
        getClass().getField(component[2].toString()).set(this, made);
        // This binding lets dispatchEvent's identity check accept the new object; rebuilding under
        // the same name replaces the binding, so events from the older object are refused.
        addToFormEnvironment((Symbol) component[2], made);
      }
      for (Object[] var : globalVars) {
        addToGlobalVarEnvironment((Symbol) var[0], ((ModuleMethod) var[1]).applyN());
      }
      // Init thunks run last, once every component field and global is set.
      for (Object[] component : components) {
        ((ModuleMethod) component[3]).applyN();
      }
    } catch (Throwable e) {
      processException(e);
    }
  }

  /**
   * For example, "ListView" for a list, which dispatchGenericEvent puts in its handler key; a null
   * object throws NullPointerException.
   */
  public Object getSimpleName(Object object) {
    return object.getClass().getSimpleName();
  }

  public void androidLogForm(Object message) {
    Log.i("MENU", String.valueOf(message));
  }

  public void sendError(Object error) {
    Log.e("MENU", String.valueOf(error));
  }

  public void processException(Object ex) {
    // A Throwable shows its message, printed as "null" when it has none; any other object is shown
    // through String.valueOf. The only button finishes the activity.
    Object message = ex instanceof Throwable ? ((Throwable) ex).getMessage() : ex;
    new AlertDialog.Builder(this).setTitle("Runtime Error").setMessage(String.valueOf(message))
        .setNeutralButton("End Application", (dialog, which) -> finish()).show();
  }

  public void addToFormEnvironment(Symbol name, Object object) {
    formEnvironment.put(name, object);
  }

  public Object lookupInFormEnvironment(Symbol name) {
    // An unbound name gives Boolean.FALSE, not null.
    return lookupInFormEnvironment(name, Boolean.FALSE);
  }

  public Object lookupInFormEnvironment(Symbol name, Object defaultValue) {
    return formEnvironment.getOrDefault(name, defaultValue);
  }

  public boolean isBoundInFormEnvironment(Symbol name) {
    return formEnvironment.containsKey(name);
  }

  public void addToGlobalVarEnvironment(Symbol name, Object object) {
    globalVarEnvironment.put(name, object);
  }

  public void addToEvents(Object component, Object event) {
    events.add(new Object[] {component, event});
  }

  public void addToComponents(Object container, Object type, Object name, Object initThunk) {
    components.add(new Object[] {container, type, name, initThunk});
  }

  public void addToGlobalVars(Object var, Object valueThunk) {
    globalVars.add(new Object[] {var, valueThunk});
  }

  public void addToFormDoAfterCreation(Object thunk) {
    formDoAfterCreation.add(thunk);
  }

  public Object lookupHandler(Object componentName, Object eventName) {
    // ("列表显示框1", "AfterPicking") looks up 列表显示框1$AfterPicking.
    return lookupInFormEnvironment(Symbol.valueOf(componentName + "$" + eventName));
  }

  /**
   * True only when the named component is bound to this very object and its handler ran without
   * throwing.
   */
  public boolean dispatchEvent(Component component, String componentName, String eventName,
      Object[] args) {
    Symbol name = Symbol.valueOf(componentName);
    if (!isBoundInFormEnvironment(name)) {
      // A name that was never bound drops its registration, so it is not asked again.
      EventDispatcher.unregisterEventForDelegation(this, componentName, eventName);
      return false;
    }
    // Identity check: another object under the name, such as the form itself, is refused without
    // unregistering.
    if (lookupInFormEnvironment(name) != component) {
      return false;
    }
    try {
      ((ModuleMethod) lookupHandler(componentName, eventName)).applyN(args);
      return true;
    } catch (Throwable e) {
      processException(e);
      return false;
    }
  }

  public void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled,
      Object[] args) {
    // A handler for every component of one type sits under any$<simple class name>$<event>, e.g.
    // any$ListView$AfterPicking.
    Object handler = lookupHandler("any$" + getSimpleName(component), eventName);
    if (handler instanceof ModuleMethod) {
      // The component and the notAlreadyHandled flag come before the event's own arguments, so an
      // event with none makes a two-argument call.
      Object[] all = new Object[args.length + 2];
      all[0] = component;
      all[1] = notAlreadyHandled;
      System.arraycopy(args, 0, all, 2, args.length);
      try {
        ((ModuleMethod) handler).applyN(all);
      } catch (Throwable e) {
        processException(e);
      }
    }
  }
}
