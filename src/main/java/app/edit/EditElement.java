package app.edit;

import android.graphics.Canvas;
import android.view.MotionEvent;

import com.qixinginc.module.editview.EditView;

import java.util.List;

import app.image.decode.BitmapRequest;
import app.image.decode.LoadState;
import app.editview.model.StickerGroup;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class EditElement {
    public static final Companion Companion = new Companion(null);
    public boolean selected;
    /**
     * Each instance takes the next value of the shared counter, so serial numbers rise in creation
     * order across elements.
     */
    public int serialNumber = StickerGroup.Companion.getIdCounter().incrementAndGet();
    /**
     * New elements start visible and unselected.
     */
    public boolean visible = true;

    public abstract List<ToolAction> getActions();

    public abstract BitmapRequest getControlInfo();

    public abstract int getType();

    public final boolean isSelected() {
        return this.selected;
    }

    public final int getSerialNumber() {
        return this.serialNumber;
    }

    public abstract boolean isEditable();

    public final boolean isVisible() {
        return this.visible;
    }

    public abstract void reset2();

    public final void setSelected(boolean z) {
        this.selected = z;
    }

    public final void setVisible(boolean z) {
        this.visible = z;
    }

    public abstract void drawContent(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult);

    public abstract void drawFrame(Canvas canvas, StickerGroup editInfo, EditResources targetContext, LoadState actionResult);

    public abstract void onTouchEnd();

    public abstract boolean onTouchDown(float f, float f2, boolean z, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener);

    public abstract boolean onSingleTap(float f, float f2, boolean z, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener);

    public abstract void onFling(MotionEvent motionEvent, MotionEvent motionEvent2, float f, float f2, StickerGroup editInfo, EditResources targetContext, EditView.Listener listener);

    public abstract void onActionStart();

    public abstract void onScale(float f, float f2, float f3, StickerGroup editInfo, EditResources targetContext);

    public abstract void onActionEnd();

    public abstract void onDetach();

    public abstract void onRotate(float f, float f2, float f3, StickerGroup editInfo, EditResources targetContext);

    public abstract void bindListeners(EditView.Listener listener);

    public abstract void setRenderer(EditLayer layer);

    public abstract void setOpacity(int opacity);

    public static final class Companion {
        public Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
