// Stand-in for Kawa's gnu.expr.ModuleBody: what a dispatch table falls back to for unknown selectors.
package gnu.expr;

import gnu.mapping.CallContext;

/**
 * Lacks the three-argument and N-argument match and apply that Kawa's ModuleBody has.
 */
public abstract class ModuleBody {
  static final int NO_MATCH = -983040;

  public Object apply0(ModuleMethod method) throws Throwable {
    throw noSuchArguments(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg) throws Throwable {
    throw noSuchArguments(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable {
    throw noSuchArguments(method, 2);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4)
      throws Throwable {
    throw noSuchArguments(method, 4);
  }

  public int match0(ModuleMethod method, CallContext context) {
    return NO_MATCH;
  }

  public int match1(ModuleMethod method, Object arg, CallContext context) {
    return NO_MATCH;
  }

  public int match2(ModuleMethod method, Object arg1, Object arg2, CallContext context) {
    return NO_MATCH;
  }

  public int match4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4,
      CallContext context) {
    return NO_MATCH;
  }

  private static IllegalArgumentException noSuchArguments(ModuleMethod method, int count) {
    return new IllegalArgumentException(method + " takes no " + count + " arguments");
  }
}
