/*
 * Lifecycle, window-focus, event, and parse/render progress hooks. All ten methods are abstract,
 * so every implementer must supply each one.
 */
package app.widget;

public interface WidgetCallback {
    void onCreate();
    void onStart();
    void onResume();
    void onPause();
    void onDestroy();
    void onWindowFocusChanged(boolean hasFocus);

    void handleEvent(EventInfo event);

    void onParseStart();
    void onParseEnd();
    void onRenderStart();
}
