package placeholder;

/**
 * 占位类 不带参数
 */
public final class Placeholder {}
