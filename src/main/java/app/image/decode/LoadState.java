/*
 * Tracks the outcome of drawing an image across BitmapRequest.draw calls: reset restores SUCCESS,
 * markNotReady downgrades only a SUCCESS status, and forceNotReady overrides any status.
 */
package app.image.decode;

public final class LoadState {
    public enum LoadStatus {
        SUCCESS,
        IMAGE_LOW_QUALITY,
        FAILED_IMAGE_NOT_READY
    }

    public LoadStatus status = LoadStatus.SUCCESS;

    public final boolean isSuccess() {
        return status == LoadStatus.SUCCESS;
    }

    public final boolean isDegraded() {
        switch (status) {
            case IMAGE_LOW_QUALITY:
            case FAILED_IMAGE_NOT_READY:
                return true;
            default:
                return false;
        }
    }

    /**
     * Returns this so a reset can be passed straight into a draw call.
     */
    public final LoadState reset() {
        status = LoadStatus.SUCCESS;
        return this;
    }

    /**
     * Leaves an IMAGE_LOW_QUALITY status unchanged.
     */
    public final void markNotReady() {
        if (status == LoadStatus.SUCCESS) {
            status = LoadStatus.FAILED_IMAGE_NOT_READY;
        }
    }

    public final void forceNotReady() {
        status = LoadStatus.FAILED_IMAGE_NOT_READY;
    }
}
