// Stand-in for Kawa's gnu.mapping.WrongType: an argument of the wrong type to a procedure.
package gnu.mapping;

public class WrongType extends IllegalArgumentException {
  public WrongType(ClassCastException cause, String procname, int argno, Object argval) {
    super("argument " + argno + " to " + procname + " has the wrong type: " + argval, cause);
  }
}
