/*
 * Base for stickers that return no control info and cannot be edited; each subclass must implement
 * selectElement.
 */
package app.edit;

import app.image.decode.BitmapRequest;

public abstract class AbstractSticker extends EditElement {

    @Override
    public BitmapRequest getControlInfo() {
        return null;
    }

    @Override
    public boolean isEditable() {
        return false;
    }

    public abstract void selectElement(EditElement element);
}
