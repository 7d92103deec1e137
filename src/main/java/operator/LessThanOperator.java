/*
 * Evaluates left < right across boxed Java number types and returns a boxed Boolean. lessThan
 * chooses a helper from the left value's runtime type, treating Short and Byte as int and parsing
 * a numeric String as double. The helper unboxes the right value by its own type and leaves the
 * conversion to Java's numeric promotion rules. Unmatched types on either side, such as BigInteger
 * or BigDecimal, throw UnsupportedOperationException.
 */
package operator;

public class LessThanOperator {
    /**
     * Each right value widens to double; for example, 1.5 < Long 2 compares 1.5 < 2.0 and gives
     * true.
     */
    public static Object lessThanDouble(double left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * A long right value is converted to float, so 16777216f < 16777217L gives false: the long
     * rounds to 16777216f. A double right value compares in double precision.
     */
    public static Object lessThanFloat(float left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * An int left value is converted to float when the right value is a Float, so ints above
     * 16777216 may round before the comparison.
     */
    public static Object lessThanInt(int left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    /**
     * Against an int the right side widens to long; against a float or double both sides convert
     * to that floating type.
     */
    public static Object lessThanLong(long left, Number right) {
        if (right instanceof Integer || right instanceof Short || right instanceof Byte) {
            return left < right.intValue();
        }
        if (right instanceof Long) {
            return left < right.longValue();
        }
        if (right instanceof Float) {
            return left < right.floatValue();
        }
        if (right instanceof Double) {
            return left < right.doubleValue();
        }
        throw new UnsupportedOperationException(right.getClass().getName() + "This type of addition operation is not supported");
    }

    public static Object lessThan(Object left, Number right) {
        if (left instanceof Integer) {
            return lessThanInt(((Integer) left).intValue(), right);
        }
        if (left instanceof Short || left instanceof Byte) {
            return lessThanInt(((Number) left).intValue(), right);
        }
        if (left instanceof Long) {
            return lessThanLong(((Long) left).longValue(), right);
        }
        if (left instanceof Float) {
            return lessThanFloat(((Float) left).floatValue(), right);
        }
        if (left instanceof Double) {
            return lessThanDouble(((Double) left).doubleValue(), right);

        }

        // Surrounding whitespace is trimmed by Double.parseDouble, so "2 " compares as 2.0.
        if (left instanceof String) {
            try {
                // Strings are parsed as double, so "16777217" keeps its value when compared.
                return lessThanDouble(Double.parseDouble((String) left), right);
            } catch (NumberFormatException ex) {
                // not a number: reported as unsupported below
            }
        }

        // A null left value matches no instanceof test and gets here, where getClass throws
        // NullPointerException.
        throw new UnsupportedOperationException(left.getClass().getName() + "This type of addition operation is not supported");
    }

}
