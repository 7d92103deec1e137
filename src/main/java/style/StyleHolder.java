package style;

/**
 * Style state shared by the components of one build.
 */
public class StyleHolder {
}
