/*
 * Keeps the most recent items in a fixed-size array used as a ring buffer. push writes to the slot
 * after the newest one, wrapping to 0 and overwriting the oldest item once full; index tracks the
 * newest slot and startIndex the oldest. get and size work out logical order and count from these
 * two indices, with position 0 being the oldest item.
 */
package stack;

import java.util.Arrays;

/**
 * 先进先出 固定长度的堆栈，类似固定长度的队列
 * 超过最大长度后，新数据会覆盖最旧的数据
 * startIndex是最旧数据在数组中的真实索引，index是最新数据在数组中的真实索引
 *
 */
public class FixedLengthStack<E> {
    /**
     * 最大的大小
     */
    public int size;
    /**
     * 最新一个数据在数组中的索引，没有数据时为-1
     */
    public int index = -1;
    /**
     * 真实数据的开始索引，即存在数据以startIndex为起始，到index为结束索引，没有数据时为-1
     */
    public int startIndex = -1;
    public E[] data;

    /**
     * 指定申请多大的长度
     */
    public FixedLengthStack(int size) {
        if (size < 1) throw new IllegalArgumentException("mCount must > 0");
        this.size = size;
        allocateData(size);
    }

    public E get(int position) {
        // Only positions at or above the capacity are rejected; below it, a position past the
        // stored count reads the raw slot, which is null if never written.
        if (position >= size)
            throw new IllegalArgumentException("max is--" + size + "--index is-->" + index);
        int i = toPhysicalIndex(position);
        return data[i];
    }

    public final int toPhysicalIndex(int position){
        // 如果是整个数据集都在一个长度内，直接返回索引就是position，不用进行偏移
        if (startIndex == 0) return position;
        // 如果当前的index就是在最后一个，那么数据就是正排的，index也是最后一个，所以可以直接返回position
        if (index == (size-1)) return position;
        // 其它情况，最旧的数据从 index+1 开始，超出数组末尾时回绕到开头
        int realIndex = (index + 1) + position;
        // With size 3 after pushing a, b, c, d, index is 0 and startIndex 1: position 0 maps to 1
        // (b) and position 2 wraps to 0 (d).
        if (realIndex < size) return realIndex;
        return position - (size - (index + 1));
    }

    public final void allocateData(int size) {
        data = (E[]) new Object[size];
    }

    /**
     * With size 3, writing slot 0 after slot 2 moves startIndex from 0 to 1; after that each write
     * moves it to the slot just past the new item.
     */
    public final void updateStartIndex(int index) {
        if (startIndex == -1) {
            // 第一个位置
            startIndex = 0;
        } else if (startIndex == 0) {
            // 一开始的数据在第一个长度内，正序排列时
            // 当 index是最后一个的时候，startIndex就要改变
            // 不是最后一个的时候，不要改变startIndex
            startIndex = (this.index == size-1 && index == 0) ? 1 : startIndex;
        }
        else {
            // 表示数据不是在第一个长度内，已经走到第二个长度内了
            if (index + 1 < size) {
                 // 当前位置还没有超过最大长度，最旧的数据就在下一个位置
                startIndex = index + 1;
            } else {
                 // index已经达到了size的最大范围，只能从0开始了
                startIndex = 0;
            }
        }
    }

    /**
     * 入栈，满了之后覆盖最旧的数据
     */
    public void push(E e) {
        int addIndex = nextIndex(index);
        data[addIndex] = e;
        // updateStartIndex must run before index changes, since it compares the old newest slot
        // with the new one.
        updateStartIndex(addIndex);
        index = addIndex;
    }


    /**
     * 获取传入索引的下一个有效索引，可能存在覆盖的情况
     */
    public final int nextIndex(int _index) {
        return (_index == -1) ? 0 : (_index< size - 1 ? _index + 1 : 0);
    }

    /**
     * 返回当前存放的数据个数
     * <p>
     * 数据刚初始化的时候index=-1，startIndex=-1，数据个数为0
     * 数据放第一个的时候index=0，startIndex=0，数据个数为1
     */
    public int size() {
        // 没有数据
        if (startIndex == -1) {
            return 0;
            // 还没有发生覆盖，真实索引项目的开始为0
        } else if (startIndex == 0) {
            return index + 1;
        } else {
            // 当前 index的下一个值 是 startIndex ，那么数据已经占满整个数组
            if (startIndex - 1 == index) return size;
            if (index > startIndex) return (index - startIndex) + 1;
            if (index < startIndex) return index+1+(this.size-this.startIndex);
            return 1;
        }
    }

    @Override
    public String toString() {
        return "FixedLengthStack{" +
                "mData=" + Arrays.toString(data) +
                "--Size-->" + size() +
                "--mIndex-->" + index +
                "--mStartIndex-->" + startIndex +
                '}';
    }
}
