/*
 * Compiles expressions with ExpressionParser and evaluates them against one small JSON sample,
 * covering arithmetic, comparison, ternaries, string joining, negative literals, built-in
 * functions and the exception that malformed text raises. It also checks how TemplateResolver
 * treats whole ${…} values, including ones that fail to parse.
 */
package parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.bytedance.adsdk.d.dq.ExpressionParseException;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.template.TemplateResolver;

@RunWith(RobolectricTestRunner.class)
public class ExpressionParserTest {

    private static final String DATA = "{\"a\":{\"b\":2},\"arr\":[10,20],\"n\":-3,\"title\":\"Hi\","
            + "\"i18n\":{\"en\":{\"k\":\"Key\"}}}";

    private static Object eval(String expression) throws Exception {
        return ExpressionParser.compile(expression).evaluateDefault(new JSONObject(DATA));
    }

    @Test
    public void arithmeticTernaryArrayAndLogicOnSampleData() throws Exception {
        // assertEquals compares boxed values, so integer operands must give an Integer result; 3.0
        // or 3L would fail here.
        assertEquals(3, eval("a.b + 1"));
        assertEquals("big", eval("a.b > 1 ? 'big' : 'small'"));
        assertEquals("small", eval("n > 1 ? 'big' : 'small'"));
        // arr[1] is 20, and 20 / 4 must come back as the integer 5.
        assertEquals(5, eval("arr[1] / 4"));
        assertEquals(true, eval("n < 0 && a.b >= 2"));
        assertEquals(6, eval("(a.b + 1) * 2"));
        assertEquals(1, eval("a.b - 1 % 2"));
        // 2 == 2.0 holds, so an integer and a double compare by numeric value.
        assertEquals(true, eval("a.b == 2.0 && n != 3"));
        assertEquals("Hi!", eval("title + '!'"));
    }

    @Test
    public void negativeNumbersAfterParenAndCommaParse() throws Exception {
        // (-1) * -3 = 3, so a minus right after an opening parenthesis is read as a sign, not as
        // subtraction.
        assertEquals(3, eval("(-1) * n"));
        assertEquals(true, eval("isDigit(-2.5)"));
        // '{}' has no key x, so find falls back to its third argument, and the result is the text
        // "-1" rather than a number.
        assertEquals("-1", eval("find('{}', 'x', -1)"));
        // Only compiled: the test needs max(1, -2) to parse without throwing after a comma.
        ExpressionParser.compile("max(1, -2)");
    }

    @Test
    public void malformedTextThrowsTheEngineException() {
        for (String bad : new String[]{"a.b +", "(a.b", ")", "'open", "a ! b", "1..2"}) {
            // The bad text is the assertion message, so a failure names the case; each one must
            // fail in compile, before any evaluation.
            assertThrows(bad, ExpressionParseException.class, () -> ExpressionParser.compile(bad));
        }
    }

    @Test
    public void templateResolverResolvesWholeTemplateValues() throws Exception {
        JSONObject data = new JSONObject(DATA);
        // The value inside ${…} is evaluated and turned into a String, so 3 becomes "3".
        assertEquals("3", TemplateResolver.evaluate("${a.b + 1}", data));
        assertEquals("Hi", TemplateResolver.evaluate("${title}", data));
        assertEquals("plain", TemplateResolver.evaluate("plain", data));
        // Text without ${ passes through as it is, and a template that fails to parse comes back
        // unchanged instead of throwing.
        assertEquals("${a.b +}", TemplateResolver.evaluate("${a.b +}", data));
    }

    @Test
    public void builtInFunctions() throws Exception {
        assertEquals(true, eval("isDigit('12.5')"));
        assertEquals(false, eval("isDigit('x')"));
        assertEquals(true, eval("exist(title)"));
        // A key absent from the data gives false rather than an error.
        assertEquals(false, eval("exist(missing)"));
        assertEquals("v", eval("find('{\"t\":\"v\"}', 't', 'd')"));
        // Key comes from the sample's i18n.en.k entry; there is no fr entry, so the third argument
        // is returned.
        assertEquals("Key", eval("translate('k', 'en', 'def')"));
        assertEquals("def", eval("translate('k', 'fr', 'def')"));
    }

    @Test
    public void numericStringsCompareAtFullPrecision() throws Exception {
        JSONObject data = new JSONObject("{\"big\":\"16777217\"}");
        // 16777217 is 2^24 + 1, which a float cannot hold; as floats both sides would become
        // 16777216 and this assert would fail, so the string must be compared at double or better
        // precision.
        assertEquals(true, ExpressionParser.compile("big > 16777216.5").evaluateDefault(data));
        assertEquals(false, ExpressionParser.compile("big < 16777216.5").evaluateDefault(data));
    }
}
