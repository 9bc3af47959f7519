/*
 * Holds a fixed-size float array that subclasses fill from a write position, plus x and y scale
 * factors they apply while filling; reset rewinds the position so the next fill starts at slot 0.
 */
package chart.render;

/**
 * 带顶点缓冲区的抽象基类
 */
public abstract class AbstractBuffer<T> {

    // 顶点缓冲区
    public final float[] buffer;

    // 当前填充位置
    protected int index = 0;

    // 缩放系数
    protected float scaleX = 1.0f;
    protected float scaleY = 1.0f;

    protected int sampleCount = 0;
    protected int lastIndex = 0;

    /**
     * 创建指定容量的缓冲区
     * @param capacity 缓冲区大小
     */
    public AbstractBuffer(int capacity) {
        this.buffer = new float[capacity];
    }

    /**
     * 重置填充位置
     */
    public void reset() {
        index =0;
    }


    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * 获取当前缓冲区容量
     */
    public int capacity() {
        return buffer.length;
    }
}
