/*
 * A selected image whose selectionId comes from a shared atomic counter, so each new instance
 * takes the next value, starting at 1. Equality needs the same class, selectionId and uri.
 */
package app.gallery.model

import android.net.Uri
import java.util.concurrent.atomic.AtomicInteger

class SelectedItem(var uri: Uri) {
    var selectionId: Int = nextId.incrementAndGet()

    companion object {
        val nextId = AtomicInteger(0)
    }

    override fun equals(other: Any?): Boolean {
        if (other == null || other.javaClass != SelectedItem::class.java)
            return false
        val otherItem = other as SelectedItem
        if (this.selectionId != otherItem.selectionId) return false
        if (this.uri != otherItem.uri) return false
        return true
    }
}
