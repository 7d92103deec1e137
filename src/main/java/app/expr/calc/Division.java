package app.expr.calc;

/**
 * Division over boxed numbers, with Java's numeric promotion: double, then float, then long, then int
 * (so whole numbers divide as integers).
 */
public class Division {
    public static Number apply(Number left, Number right) {
        if (left instanceof Double || right instanceof Double) {
            // With a double operand, a zero divisor gives Infinity or NaN instead of throwing.
            return left.doubleValue() / right.doubleValue();
        }
        if (left instanceof Float || right instanceof Float) {
            return left.floatValue() / right.floatValue();
        }
        if (left instanceof Long || right instanceof Long) {
            return left.longValue() / right.longValue();
        }
        // Truncates toward zero: 7 / 2 gives 3; a zero divisor throws ArithmeticException.
        return left.intValue() / right.intValue();
    }
}
