/*
 * Holds a width and height and compares ratios by dividing both by the larger side, so 16:9
 * becomes 1 by 0.5625. Equality uses these values, so 4:2 equals 2:1. Each instance takes a serial
 * from one shared atomic counter.
 */
package app.editview.model

import java.util.concurrent.atomic.AtomicInteger

class AspectRatio(var width: Float, var height: Float, var type: Type = Type.BUILDIN) {

    enum class Type {BUILDIN, CUSTOM}

    var serial: Int = idCounter.incrementAndGet()

    fun isRatio(w: Float, h: Float) = normalizedWidth() == w && normalizedHeight() == h

    /**
     * With width and height both zero this is 0/0, which is NaN, so isRatio and equals return
     * false.
     */
    fun normalizedHeight() = height / maxOf(width, height)

    fun normalizedWidth() = width / maxOf(width, height)

    override fun equals(other: Any?): Boolean {
        if (other?.javaClass != AspectRatio::class.java) return false

        val o = other as AspectRatio
        return normalizedWidth() == o.normalizedWidth() &&
                normalizedHeight() == o.normalizedHeight()
    }

    override fun toString(): String {
        val w = width.toInt()
        val h = height.toInt()
        return "$w:$h"
    }

    companion object {
        private val idCounter = AtomicInteger(0)
    }
}
