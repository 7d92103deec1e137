package app.expr.calc;

/**
 * Modulo over boxed numbers, with Java's numeric promotion: double, then float, then long, then int.
 */
public class Modulo {
    public static Number apply(Number left, Number right) {
        if (left instanceof Double || right instanceof Double) {
            return left.doubleValue() % right.doubleValue();
        }
        if (left instanceof Float || right instanceof Float) {
            return left.floatValue() % right.floatValue();
        }
        if (left instanceof Long || right instanceof Long) {
            return left.longValue() % right.longValue();
        }
        // The sign follows the left operand: -7 % 3 gives -1; an integer zero divisor throws
        // ArithmeticException.
        return left.intValue() % right.intValue();
    }
}
