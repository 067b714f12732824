/*
 * Takes a save-time filter result, frees the filter, makes the result the layer's source image and
 * wakes the save loop waiting on the shared condition.
 */
package com.lanbenia.collage.edit.workspace.adjust

import android.graphics.Bitmap
import app.gpu.filter.ContrastFilter
import app.gpu.filter.GlBitmapFilter
import java.util.concurrent.locks.Condition
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class BitmapApplyCallback(
    private val filter: ContrastFilter,
    private val info: ContrastFragment.AdjustingInfo,
    private val lock: ReentrantLock,
    private val condition: Condition
) : GlBitmapFilter.BitmapListener {
    /**
     * Set under the lock with the signal, so the save loop waits only while it is still false.
     */
    var applied = false

    override fun onBitmapReady(bitmap: Bitmap) {
        filter.release()
        // Clearing the uri and setting sourceBitmap replaces the layer's image with the filtered
        // result.
        info.adjustingImage.uri = null
        info.adjustingImage.sourceBitmap = bitmap
        // The last preview becomes the scaled bitmap, then the thumbnail slot is emptied.
        info.adjustingImage.scaledBitmap = info.adjustingImage.thumbnail
        info.adjustingImage.thumbnail = null
        // Condition.signal requires the lock to be held; this wakes the await in onSaveClicked.
        lock.withLock {
            applied = true
            condition.signal()
        }
    }
}
