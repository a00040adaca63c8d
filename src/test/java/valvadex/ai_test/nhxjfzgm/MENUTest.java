/*
 * Starts the MENU screen through its normal setup, then drives it through real list clicks and
 * through direct calls on its ModuleMethods. frame is the MenuFrame behind the form's methods,
 * read from $define.module, so tests can call its match and apply entry points directly. Dialogs
 * and logs are checked through Robolectric's shadows.
 */
package valvadex.ai_test.nhxjfzgm;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.appinventor.components.runtime.EventDispatcher;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.WrongType;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MENUTest {
  private final MENU menu = Robolectric.buildActivity(MENU.class).setup().get();
  private final MenuFrame frame = (MenuFrame) menu.$define.module;
  private final Object[] none = {};

  private ListView list(int index) {
    // Each ListView built adds one child to this layout, in build order.
    return (ListView) ((ViewGroup) ((ViewGroup) menu.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
  }

  private String title() {
    return menu.getTitle().toString();
  }

  private String dialogTitle() {
    return shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString();
  }

  @Test
  public void opensMenuAndPicksAnItem() {
    assertEquals("MENU", title());
    assertEquals(3, list(0).getCount());
    // Item 1 is Settings, which the AfterPicking handler copies into the title.
    assertTrue(shadowOf(list(0)).performItemClick(1));
    assertEquals("Settings", title());
  }

  @Test
  public void bindsAndLooksUpNames() throws Throwable {
    Symbol x = Symbol.valueOf("x");
    // Unbound gives Boolean.FALSE; the two-argument form returns the given default instead.
    assertEquals(Boolean.FALSE, menu.lookup$Mnin$Mnform$Mnenvironment.applyN(x));
    assertEquals(7, menu.lookup$Mnin$Mnform$Mnenvironment.applyN(x, 7));
    menu.add$Mnto$Mnform$Mnenvironment.applyN(x, "v");
    assertEquals("v", menu.lookup$Mnin$Mnform$Mnenvironment.applyN(x));
    assertEquals(Boolean.TRUE, menu.is$Mnbound$Mnin$Mnform$Mnenvironment.applyN(x));
  }

  @Test
  public void rejectsNamesThatAreNoSymbol() {
    // A name that is not a Symbol is refused at match time with a nonzero code; a direct apply2
    // throws WrongType naming the procedure.
    assertEquals(-786431, frame.match2(menu.add$Mnto$Mnglobal$Mnvar$Mnenvironment, "x", 1, new CallContext()));
    WrongType e = assertThrows(WrongType.class, () -> frame.apply2(menu.add$Mnto$Mnform$Mnenvironment, "x", 1));
    assertTrue(e.getMessage().contains("add-to-form-environment"));
  }

  @Test
  public void dispatchesEventsToHandlers() throws Throwable {
    Object list = menu.列表显示框1;
    menu.Title("x");
    // Nothing was picked, so Selection() and then the title are empty.
    assertEquals(Boolean.TRUE, frame.apply4(menu.dispatchEvent, list, "列表显示框1", "AfterPicking", none));
    assertEquals("", title());
    assertSame(menu.列表显示框1$AfterPicking, menu.lookup$Mnhandler.applyN("列表显示框1", "AfterPicking"));
    List<Object> seen = new ArrayList<>();
    // Its match records the two arguments and sets pc to 2, so apply2 is the method that runs.
    menu.addToFormEnvironment(Symbol.valueOf("any$ListView$AfterPicking"), new ModuleMethod(new ModuleBody() {
      public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
        context.pc = 2;
        return seen.add(List.of(arg1, arg2)) ? 0 : -1;
      }

      public Object apply2(ModuleMethod method, Object arg1, Object arg2) {
        return null;
      }
    }, 0, "any", 8194));
    frame.apply4(menu.dispatchGenericEvent, list, "AfterPicking", Boolean.FALSE, none);
    // The event had no arguments of its own, so only the component and notAlreadyHandled, false as
    // passed, arrive.
    assertEquals(List.of(List.of(list, false)), seen);
  }

  @Test
  public void dispatchFailsWithoutItsHandler() throws Throwable {
    Object list = menu.列表显示框1;
    // The name is bound to the list, not to the form passed as component, so dispatch is refused.
    assertEquals(Boolean.FALSE, frame.apply4(menu.dispatchEvent, menu, "列表显示框1", "AfterPicking", none));
    EventDispatcher.registerEventForDelegation(menu, "ghost", "AfterPicking");
    // ghost is registered but not bound, so dispatch fails and its registration is dropped.
    assertEquals(Boolean.FALSE, frame.apply4(menu.dispatchEvent, list, "ghost", "AfterPicking", none));
    // The registration is already gone, so the click below runs only the real handler, which sets
    // Start.
    menu.addToFormEnvironment(Symbol.valueOf("ghost"), list);
    menu.addToFormEnvironment(Symbol.valueOf("ghost$AfterPicking"), MENU.lambda$Fn2);
    shadowOf(list(0)).performItemClick(0);
    assertEquals("Start", title());
    // Calling the one-argument send-error with no arguments fails, so a Runtime Error dialog
    // appears and dispatch returns false.
    menu.addToFormEnvironment(Symbol.valueOf("列表显示框1$AfterPicking"), menu.send$Mnerror);
    assertEquals(Boolean.FALSE, frame.apply4(menu.dispatchEvent, list, "列表显示框1", "AfterPicking", none));
    assertEquals("Runtime Error", dialogTitle());
  }

  @Test
  public void definesQueuedParts() throws Throwable {
    Object first = menu.列表显示框1;
    menu.Title("x");
    menu.add$Mnto$Mncomponents.applyN(Symbol.valueOf("MENU"), first.getClass(), Symbol.valueOf("列表显示框1"), MENU.lambda$Fn3);
    // The queues aren't cleared and run() adds the original list again, so three new ListViews
    // follow the first; the field and the binding end on the last one, child 3.
    menu.$define.applyN();
    assertEquals("MENU", title());
    assertNotSame(first, menu.列表显示框1);
    assertSame(menu.列表显示框1, menu.lookupInFormEnvironment(Symbol.valueOf("列表显示框1")));
    assertEquals(3, list(3).getCount());
  }

  @Test
  public void reportsErrorsAndLogs() throws Throwable {
    assertEquals("MENU", menu.get$Mnsimple$Mnname.applyN(menu));
    menu.send$Mnerror.applyN("bad");
    menu.android$Mnlog$Mnform.applyN("note");
    List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("MENU");
    // Logs appear in call order: the error, then the info line.
    assertEquals(List.of(Log.ERROR, "bad", Log.INFO, "note"), List.of(logs.get(0).type, logs.get(0).msg, logs.get(1).type, logs.get(1).msg));
    // The form is not a Throwable, so the dialog shows its toString().
    menu.process$Mnexception.applyN(menu);
    AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", dialogTitle());
    assertEquals(menu.toString(), shadowOf(dialog).getMessage().toString());
    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // finish() from the button listener takes effect only after the main looper runs.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(menu.isFinishing());
  }

  @Test
  public void matchesArgumentsByPosition() {
    CallContext ctx = new CallContext();
    Object list = menu.列表显示框1;
    // A match on valid arguments keeps all four in the context and sets pc to 4.
    assertEquals(0, frame.match4(menu.dispatchEvent, menu, list, "a", "b", ctx));
    assertEquals(List.of(menu, list, "a", "b", 4), List.of(ctx.value1, ctx.value2, ctx.value3, ctx.value4, ctx.pc));
    // A wrong type in the second or in the fourth argument gives a different nonzero code.
    assertEquals(-786430, frame.match4(menu.dispatchEvent, menu, "no", "a", "b", ctx));
    assertEquals(-786428, frame.match4(menu.dispatchEvent, menu, list, "a", 1, ctx));
  }
}
