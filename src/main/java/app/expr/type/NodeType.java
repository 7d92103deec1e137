package app.expr.type;

/**
 * Marker for the kinds of expression nodes and tokens (operators, punctuation, operands).
 */
public interface NodeType {
}
