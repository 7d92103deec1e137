package app.engine;

import app.template.ExpressionProvider;
import app.template.functions.FunctionLookupImpl;

/**
 * Holds the expression provider that TemplateResolver resolves ${...} values with. Until another
 * is set, the parser-backed FunctionLookupImpl is used, so ${...} never stays literal for want of one.
 */
public class ExpressionEngine {
    /**
     * Created when the class loads, so every caller shares this instance and its provider.
     */
    private static final ExpressionEngine INSTANCE = new ExpressionEngine();

    private ExpressionProvider expressionProvider = new FunctionLookupImpl();

    public static ExpressionEngine getInstance() {
        return INSTANCE;
    }

    public ExpressionProvider getExpressionProvider() {
        return expressionProvider;
    }

    /**
     * Null is stored as given, and the default is not restored.
     */
    public void setExpressionProvider(ExpressionProvider expressionProvider) {
        this.expressionProvider = expressionProvider;
    }
}
