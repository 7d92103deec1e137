/*
 * Turns ViewPager page-change callbacks into start/target/progress updates for a tab indicator
 * through PageScrollListener. Ordinary swipes are forwarded from onPageScrolled as progress toward
 * the next page, and a settled offset commits that position as currentIndex. When onPageSelected
 * records a target more than one page from currentIndex, a ValueAnimator instead sweeps progress
 * from currentIndex to that target and commits it on end, while pager offsets are ignored.
 * Integer.MIN_VALUE marks pendingSelectedIndex and animStartPosition as unset, and a
 * settling/dragging order in a short history of scroll states suppresses the jump.
 */
package com.welsalia.base.widget.itab;

import stack.FixedLengthStack;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import androidx.viewpager.widget.ViewPager;

public class TabIndicatorPageListenerWrapper implements ViewPager.OnPageChangeListener {
    // when set, debug messages are built but not emitted
    public static boolean debug = false;
    public PageScrollListener listener;
    /**
     * Page last reported by onPageSelected and not yet cleared, or Integer.MIN_VALUE when there is
     * none. Its distance from currentIndex decides whether a jump is animated.
     */
    public int pendingSelectedIndex = Integer.MIN_VALUE;
    public boolean animating;
    public ValueAnimator animator;
    /**
     * Index a jump animation began from. While it is set, later scroll callbacks do not create
     * another animator for the same pending target.
     */
    public int animStartPosition = Integer.MIN_VALUE;
    public int currentIndex = 0;
    public int scrollPosition = Integer.MIN_VALUE;
    /**
     * Recent scroll states pushed by onPageScrollStateChanged and read by isPendingReverse.
     */
    public FixedLengthStack<Integer> positionHistory = new FixedLengthStack<Integer>(3);

    public TabIndicatorPageListenerWrapper(PageScrollListener listener) {
        this.listener = listener;
    }

    public final void cancelAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    /**
     * True only when the history holds more than two states and its entries at 0 and 1 are
     * settling and dragging in that order. onPageScrolled then skips the jump animation and
     * forwards ordinary progress instead.
     */
    public final boolean isPendingReverse() {

        //  ViewPager.SCROLL_STATE_DRAGGING ->  ViewPager.SCROLL_STATE_SETTLING
        // 也就是状态历史中 2从 1 转入

        if (positionHistory.size() > 2) {
            Integer first = positionHistory.get(0);
            Integer second = positionHistory.get(1);
            if (debug) {
                String message = "origin first = " + first + " second= " + second;
            }
            if (first == ViewPager.SCROLL_STATE_SETTLING && second == ViewPager.SCROLL_STATE_DRAGGING) {
                return true;
            }
        }
        return false;

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        if (debug) {
            String message = "origin onPageScrollStateChanged() called with: state = [" + state + "]";
        }

        positionHistory.push(state);

        // A new drag ends a running jump on its target, then drops any pending jump and its start
        // position.
        if (state == ViewPager.SCROLL_STATE_DRAGGING) {
            cancelAnimator();
            resetPendingSelectedIndex("ViewPager.SCROLL_STATE_DRAGGING");
        }

        // Reaching idle also cancels a running jump, which the end listener turns into a commit of
        // its target. After a drag the animator is already null, so this call does nothing.
        if (state == ViewPager.SCROLL_STATE_DRAGGING || state == ViewPager.SCROLL_STATE_IDLE) {
            cancelAnimator();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (debug) {
            String message = "origin onPageScrolled() called with: position = [" + position + "], positionOffset = [" + positionOffset + "], positionOffsetPixels = [" + positionOffsetPixels + "]";
        }
        scrollPosition = position;

        // Both offsets at zero means the pager rests exactly on position rather than between two
        // pages.
        boolean settled = positionOffset == 0 && positionOffsetPixels == 0;
        // While a jump runs, pager offsets are ignored so that only the animator drives the
        // indicator.
        if (animating) {
            return;
        }
        // A jump is animated only for a pending target more than one page away. With currentIndex
        // 1, selecting 4 gives a distance of 3 and animates, while selecting 2 falls through to
        // plain progress.
        if (pendingSelectedIndex != Integer.MIN_VALUE && !isPendingReverse() && Math.abs(pendingSelectedIndex - currentIndex) > 1) {

            if (debug) {
                String message = "start anim  position = [" + position + "], positionOffset = [" + positionOffset + "], positionOffsetPixels = [" + positionOffsetPixels + "]";
            }

            if (animStartPosition == Integer.MIN_VALUE) {
                animStartPosition = currentIndex;

                animator = ValueAnimator.ofFloat(0, 1);
                animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        float offset = (float) animation.getAnimatedValue();
                        if (isDebug()) {
                            String message = "onAnimationUpdate() start " + getAnimStartPosition() + " end " + getPendingSelectedIndex() + " offset " + offset;
                        }
                        // The listener always gets the lower index first, so a backward jump
                        // reverses progress: start 4, target 1 and offset 0.25 report (1, 4,
                        // 0.75).
                        if (getAnimStartPosition() < getPendingSelectedIndex()) {
                            getListener().onScrollProgress(getAnimStartPosition(), getPendingSelectedIndex(), offset);
                        } else {
                            getListener().onScrollProgress(getPendingSelectedIndex(), getAnimStartPosition(), 1 - offset);
                        }
                    }
                });
                animator.addListener(new AnimatorListenerAdapter() {

                    @Override
                    public void onAnimationStart(Animator animator) {
                        super.onAnimationStart(animator);
                        animating = true;
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {
                        super.onAnimationCancel(animator);
                        animating = false;
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        super.onAnimationEnd(animation);
                        animating = false;
                        // Commit the target as current before clearing pending state. A cancel ends
                        // the animator too, so a cancelled jump also commits its target.
                        setPageScrollFinish(getPendingSelectedIndex(), "onAnimationEnd");
                        resetPendingSelectedIndex("onAnimationEnd");
                    }
                });
                // The duration is (distance + 1) × 100 ms, capped at 500: a distance of 3 gives
                // 400 ms, and 5 or more gives 500 ms.
                int duration = Math.min((Math.abs(pendingSelectedIndex - currentIndex) + 1) * 100, 500);
                animator.setDuration(duration);
                animator.start();
            }
        } else {
            if (settled) {
                onScrollSettled(position);
            } else {
                if (debug) {
                    String message = "onPageScrolled() called with: start = [" + position + "], target = " + (position + 1);
                }
                // Between adjacent pages the pager's own offset is passed through as progress
                // toward position + 1.
                listener.onScrollProgress(position, position + 1, positionOffset);
            }
        }
    }

    public final void onScrollSettled(int position) {
        setPageScrollFinish(position, "positionOffset == 0");
    }

    /**
     * This is the only writer of currentIndex, so every commit, whether from a settled scroll or
     * an ended animation, reaches the listener here.
     */
    public final void setPageScrollFinish(int index, String source) {
        if (debug) {
            String message = "setPageScrollFinish() called with: index = [" + index + "], source = [" + source + "]";
        }
        currentIndex = index;
        listener.onScrollFinished(index);
    }

    @Override
    public void onPageSelected(int position) {
        if (debug) {
            String message = "origin onPageSelected() called with: position = [" + position + "]";
        }
        // Selections that arrive during a jump are dropped, so the animator's target and direction
        // stay fixed until it ends.
        if (!animating) {
            pendingSelectedIndex = position;
        }
    }

    /**
     * Clearing animStartPosition as well lets the next distant selection build a fresh animator.
     */
    public final void resetPendingSelectedIndex(String source) {
        if (debug) {
            String message = "resetPendingSelectedIndex() called with: source = [" + source + "]";
        }
        pendingSelectedIndex = Integer.MIN_VALUE;
        animStartPosition = Integer.MIN_VALUE;
    }

    public static boolean isDebug() {
        return debug;
    }

    public int getPendingSelectedIndex() {
        return pendingSelectedIndex;
    }

    public int getAnimStartPosition() {
        return animStartPosition;
    }

    public PageScrollListener getListener() {
        return listener;
    }

    /**
     * Progress always runs from the lower index to the higher one, and onScrollFinished reports
     * the committed page.
     */
    public interface PageScrollListener {

        /**
         * @param start    start position
         * @param target   end position
         * @param progress positionOffset.
         */
        void onScrollProgress(int start, int target, float progress);

        void onScrollFinished(int position);
    }
}
