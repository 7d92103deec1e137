/*
 * Declares a deprecated animator factory, plus its start, seek and pause control and its integer
 * per-frame progress callback.
 */
package app.interaction;

import android.content.Context;

@Deprecated
public interface AnimatorProvider {
    AnimatorControl createAnimator(Context context);

    public interface AnimatorControl {
        void setFrameListener(FrameListener listener);

        void start();

        void seek(float fraction);

        void pause();
    }

    public interface FrameListener {
        void onFrame(int progress);
    }
}
