/*
 * Wraps a preview, its type and the object it came from, numbering each instance from one shared
 * counter so that equality compares those numbers.
 */
package app.material.model

import app.download.PreviewInfo
import java.util.concurrent.atomic.AtomicInteger

class Material(val type: Int, val remotePreview: PreviewInfo, val refObject: Any) {
    // Unique per instance; equality is based on it.
    val serial: Int = counter.incrementAndGet()
    override fun equals(other: Any?): Boolean {
        return if (other?.javaClass != Material::class.java) false else serial == (other as Material).serial
    }

    companion object {
        /**
         * Shared by every instance; the first Material gets serial 1, the next 2.
         */
        val counter = AtomicInteger(0)
    }

}
