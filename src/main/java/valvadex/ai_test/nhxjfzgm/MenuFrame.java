/*
 * Routes Kawa procedure calls, identified by the integer selector of each ModuleMethod, to
 * instance methods of the MENU object held in form or to static MENU methods. Each arity has a
 * matchN/applyN pair. matchN checks argument types, copies the arguments into the CallContext, and
 * records the procedure and argument count in proc and pc; it returns 0 on success or a negative
 * code on failure. applyN casts the arguments and makes the call. Selectors not handled here go to
 * the ModuleBody defaults, and the shared form field must be set before any selector that uses it
 * runs.
 */
package valvadex.ai_test.nhxjfzgm;

import android.os.Bundle;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.CallContext;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import gnu.mapping.WrongType;

public class MenuFrame extends ModuleBody {
  /**
   * Target of most selectors. It is read but never assigned in this class, so whoever creates the
   * frame must set it first, or those calls throw NullPointerException.
   */
  MENU form;

  public Object apply1(ModuleMethod method, Object arg)
    throws Throwable
  {
    // Only selector 5 appears in more than one arity. Here, with one argument, it calls the
    // single-argument lookupInFormEnvironment, while apply2 routes it to the two-argument
    // overload.
    switch (method.selector)
    {
    default:
      return super.apply1(method, arg);
    case 14:
      this.form.processException(arg);
      // Procedures run only for their side effect return Values.empty, the empty multiple-value
      // result, rather than null.
      return Values.empty;
    case 13:
      this.form.sendError(arg);
      return Values.empty;
    case 12:
      this.form.addToFormDoAfterCreation(arg);
      return Values.empty;
    case 5:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          // A failed cast becomes WrongType carrying the procedure name and the 1-based argument
          // position, so the caller can see which argument was wrong. A null argument passes the
          // cast unchanged.
          throw new WrongType(e, "lookup-in-form-environment", 1, arg);
        }
        return this.form.lookupInFormEnvironment(symbol);
      }
    case 7:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "is-bound-in-form-environment", 1, arg);
        }
        // The Java boolean is mapped to the shared Boolean constants, so code comparing against
        // Boolean.FALSE by identity works.
        return this.form.isBoundInFormEnvironment(symbol) ? Boolean.TRUE : Boolean.FALSE;
      }
    case 1:
      return this.form.getSimpleName(arg);
    case 3:
      this.form.androidLogForm(arg);
      return Values.empty;
    // This case has no body, so selector 2 leaves the switch and runs the onCreate code below.
    // Every other selector either returns inside the switch or goes to default.
    case 2:
    }
    Bundle bundle;
    try
    {
      bundle = (Bundle)arg;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "onCreate", 1, arg);
    }
    this.form.onCreate(bundle);
    return Values.empty;
  }

  /**
   * On success, stores the argument in value1, the procedure in proc and the argument count 1 in
   * pc, then returns 0. A failed type check returns a negative code without filling the context.
   */
  public int match1(ModuleMethod method, Object arg, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match1(method, arg, context);
    case 14:
      if ((arg instanceof MENU))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 13:
      // Selectors 13, 12, 1 and 3 accept any argument and leave type handling to the form method.
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 12:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 5:
      if ((arg instanceof Symbol))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 7:
      if ((arg instanceof Symbol))
      {
        context.value1 = arg;
        context.proc = method;
        context.pc = 1;
        return 0;
      }
      return -786431;
    case 1:
    case 3:
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    case 2:
    }
    if ((arg instanceof MENU))
    {
      context.value1 = arg;
      context.proc = method;
      context.pc = 1;
      return 0;
    }
    return -786431;
  }

  /**
   * Selectors 17, 11 and 9 pass both arguments through unchanged, while 8, 5 and 4 need a Symbol
   * as the first argument.
   */
  public Object apply2(ModuleMethod method, Object arg1, Object arg2)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply2(method, arg1, arg2);
    case 17:
      return this.form.lookupHandler(arg1, arg2);
    case 11:
      this.form.addToGlobalVars(arg1, arg2);
      return Values.empty;
    case 9:
      this.form.addToEvents(arg1, arg2);
      return Values.empty;
    case 8:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "add-to-global-var-environment", 1, arg1);
        }
        this.form.addToGlobalVarEnvironment(symbol, arg2);
        return Values.empty;
      }
    case 5:
      {
        Symbol symbol;
        try
        {
          symbol = (Symbol)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "lookup-in-form-environment", 1, arg1);
        }
        return this.form.lookupInFormEnvironment(symbol, arg2);
      }
    case 4:
    }
    // Selector 4 reaches this code through its empty case above.
    Symbol symbol;
    try
    {
      symbol = (Symbol)arg1;
    }
    catch (ClassCastException e)
    {
      throw new WrongType(e, "add-to-form-environment", 1, arg1);
    }
    this.form.addToFormEnvironment(symbol, arg2);
    return Values.empty;
  }

  /**
   * Only arg1 is checked, and only for the selectors whose apply2 branch casts it to Symbol (8, 5
   * and 4). arg2 is accepted for every selector.
   */
  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match2(method, arg1, arg2, context);
    case 17:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 11:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 9:
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 8:
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 5:
      if (!(arg1 instanceof Symbol)) {
        return -786431;
      }
      context.value1 = arg1;
      context.value2 = arg2;
      context.proc = method;
      context.pc = 2;
      return 0;
    case 4:
    }
    if (!(arg1 instanceof Symbol)) {
      return -786431;
    }
    context.value1 = arg1;
    context.value2 = arg2;
    context.proc = method;
    context.pc = 2;
    return 0;
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
    throws Throwable
  {
    switch (method.selector)
    {
    default:
      return super.apply4(method, arg1, arg2, arg3, arg4);
    case 16:
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 1, arg1);
        }
        String eventName;
        try
        {
          eventName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 2, arg2);
        }
        // any value other than #f counts as true
        boolean notAlreadyHandled = true;
        // This is an identity comparison, so a separately allocated Boolean holding false would
        // still count as true.
        if (arg3 == Boolean.FALSE) {
          notAlreadyHandled = false;
        }
        Object[] args;
        try
        {
          // Event arguments must already be a Java Object array. Any other sequence fails the cast
          // and raises WrongType for argument 4.
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchGenericEvent", 4, arg4);
        }
        this.form.dispatchGenericEvent(component, eventName, notAlreadyHandled, args);
        return Values.empty;
      }
    case 15:
      {
        Component component;
        try
        {
          component = (Component)arg1;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 1, arg1);
        }
        String componentName;
        try
        {
          componentName = (String)arg2;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 2, arg2);
        }
        String eventName;
        try
        {
          eventName = (String)arg3;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 3, arg3);
        }
        Object[] args;
        try
        {
          args = (Object[])arg4;
        }
        catch (ClassCastException e)
        {
          throw new WrongType(e, "dispatchEvent", 4, arg4);
        }
        // The boolean result of dispatchEvent is returned as one of the two Boolean constants.
        return this.form.dispatchEvent(component, componentName, eventName, args) ? Boolean.TRUE : Boolean.FALSE;
      }
    case 10:
    }
    // Selector 10 arrives here through its empty case and passes all four arguments to
    // addToComponents without any casts.
    this.form.addToComponents(arg1, arg2, arg3, arg4);
    return Values.empty;
  }

  /**
   * Checks stop at the first failing argument. The return code rises by one per position, from
   * -786431 for the first to -786428 for the fourth, so the caller can tell which argument was
   * rejected. Values stored in context before the failure stay there.
   */
  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match4(method, arg1, arg2, arg3, arg4, context);
    case 16:
      if (!(arg1 instanceof MENU)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 15:
      if (!(arg1 instanceof MENU)) {
        return -786431;
      }
      context.value1 = arg1;
      if (!(arg2 instanceof Component)) {
        return -786430;
      }
      context.value2 = arg2;
      if (!(arg3 instanceof String)) {
        return -786429;
      }
      context.value3 = arg3;
      if (!(arg4 instanceof String)) {
        return -786428;
      }
      context.value4 = arg4;
      context.proc = method;
      context.pc = 4;
      return 0;
    case 10:
    }
    // Selector 10 accepts any four values, matching its cast-free apply branch.
    context.value1 = arg1;
    context.value2 = arg2;
    context.value3 = arg3;
    context.value4 = arg4;
    context.proc = method;
    context.pc = 4;
    return 0;
  }

  public Object apply0(ModuleMethod method)
    throws Throwable
  {
    // Selector 19 runs $define on the form and selector 23 returns the result of an instance
    // method on the form. Selectors 18, 20, 21 and 22 call static MENU methods, so those four work
    // even before form is set.
    switch (method.selector)
    {
    default:
      return super.apply0(method);
    case 23:
      return this.form.列表显示框1$AfterPicking();
    case 22:
      return MENU.lambda5();
    case 21:
      return MENU.lambda4();
    case 20:
      return MENU.lambda3();
    case 19:
      this.form.$define();
      return Values.empty;
    case 18:
    }
    // Selector 18 reaches this line through its empty case.
    return MENU.lambda2();
  }

  /**
   * Zero-argument calls need no type checks, so every selector from 18 to 23 matches by recording
   * the procedure and a pc of 0.
   */
  public int match0(ModuleMethod method, CallContext context)
  {
    switch (method.selector)
    {
    default:
      return super.match0(method, context);
    case 23:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 22:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 21:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 20:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 19:
      context.proc = method;
      context.pc = 0;
      return 0;
    case 18:
    }
    context.proc = method;
    context.pc = 0;
    return 0;
  }
}
