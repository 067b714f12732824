/*
 * Holds the state of one editing project: a background element, an optional collage group, an
 * ordered list of sticker layers and a normalized canvas size. The mutators change these fields.
 * buildProject gathers them in draw order: background, then collage, then layers. publishProject
 * posts that group to LiveData, and renderTo and reload measure it and perform its actions.
 * applyLayout with autoReset, setByFreeBackground and setByTemplate each rebuild the whole state
 * and record a mode, which later applyLayout calls check.
 */
package app.editview.model

import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.RectF
import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.geometry.AssetUtils
import app.geometry.MediaFilesKt
import app.edit.AbstractSticker
import app.edit.EditElement
import app.edit.EditResources
import app.edit.RectFrameTool
import editview.sticker.layer.ImageSticker as ImageBackground
import editview.sticker.layer.SolidColorSticker
import app.shape.CollageGroupLayer
import app.shape.Layer
import app.collage.layout.custom.CustomLayout
import app.collage.layout.GridLayout
import app.shape.constraint.ConstrainedShape
import app.image.decode.BitmapRequest
import sticker.StickerLayer
import sticker.image.ImageSticker
import sticker.text.TextData
import sticker.text.TextSticker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class EditViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * When set through applyAspectRatio, the larger side is 1, so 4:3 gives 1 by 0.75. Template
     * values are taken as given.
     */
    var normalizedWidth = 1f
    var normalizedHeight = 1f
    /**
     * Always the first child in buildProject and refreshLayers. Only the methods here can replace
     * it.
     */
    var background: RectFrameTool = SolidColorSticker(Color.WHITE)
        private set
    /**
     * List order is draw order, since buildProject appends these after the background and collage.
     */
    private var layers = ArrayList<StickerLayer>()
    /**
     * Null until rebuildCollage runs. The border and layout setters do nothing while it is null.
     */
    private var collage: CollageGroupLayer? = null

    private val _projectState = MutableLiveData<StickerGroup>()
    val projectState: LiveData<StickerGroup>
        get() = _projectState
    private val _selectedLayer = MutableLiveData<EditElement>()
    val selectedLayer: LiveData<EditElement>
        get() = _selectedLayer

    /**
     * Read by rebuildCollage and setByFreeBackground. reset does not clear it.
     */
    var collageImages = arrayListOf<BitmapRequest>()

    /**
     * Replaces any earlier collage object. applyLayout and setByTemplate assign its layout and
     * border values after this call.
     */
    fun rebuildCollage() {
        collage = CollageGroupLayer(collageImages)
    }

    fun setBorderOffset(offset: Float) {
        collage?.borderOffset = offset
    }

    fun setBorderRadius(radius: Float) {
        collage?.borderRadius = radius
    }

    fun applyAspectRatio(aspectRatio: AspectRatio) {
        normalizedWidth = aspectRatio.normalizedWidth()
        normalizedHeight = aspectRatio.normalizedHeight()
    }

    /**
     * 1920 by 1080 normalizes to 1 by 0.5625. Each call also consumes an AspectRatio serial.
     */
    fun setAspectRatio(w: Int, h: Int) {
        val ratio = AspectRatio(w.toFloat(), h.toFloat())
        applyAspectRatio(ratio)
    }

    fun setBackgroundColor(color: Int) {
        background = SolidColorSticker(color)
    }

    fun setBackgroundImage(image: BitmapRequest) {
        background = ImageBackground(image)
    }

    /**
     * reset leaves this unchanged. Only applyLayout, setByFreeBackground and setByTemplate write
     * it.
     */
    private var mode = MODE_COLLAGE

    /**
     * Does not update selection. addImageLayer, addTextLayer and duplicateLayer call refreshLayers
     * afterwards.
     */
    fun addLayer(layer: StickerLayer) {
        layers.add(layer)
    }

    fun addImageLayer(image: BitmapRequest) {
        val img = ImageSticker(image)
        val layer = StickerLayer(img)
        layer.move(0.3f)
        addLayer(layer)
        refreshLayers(layer)
    }

    fun addTextLayer(textInfo: TextData) {
        val txt = TextSticker(textInfo)
        val layer = StickerLayer(txt)
        layer.move(0.3f)
        addLayer(layer)
        refreshLayers(layer)
    }

    fun duplicateLayer(layer: StickerLayer) {
        // The copy is appended and then selected, so it ends up above the original.
        val copy = layer.copy()
        addLayer(copy)
        refreshLayers(copy)
    }

    /**
     * Every element gets the editing target. AbstractStickers decide through selectElement, and
     * other elements are selected only if equal to it, so null deselects them. Only the first
     * selected layer found is moved to the end. If no layer is selected, the order is kept.
     */
    fun refreshLayers(editing: EditElement?) {
        val list = ArrayList<EditElement>()
        list.add(background)
        collage?.also { list.add(it) }
        list.addAll(layers)
        for (e in list) if (e is AbstractSticker) e.selectElement(editing) else e.selected =
            e == editing
        // the selected layer is moved to the top of the stack
        layers.find { it.selected }?.also { layers.remove(it); layers.add(it) }
    }

    /**
     * postValue allows calls off the main thread. Observers see the latest value, so rapid posts
     * may collapse into one.
     */
    fun postSelectedLayer(element: EditElement?) {
        _selectedLayer.postValue(element)
    }

    /**
     * Only the sticker layer list is searched, so passing the background or collage changes
     * nothing. Selection is not refreshed.
     */
    fun removeLayer(layer: EditElement) {
        layers.remove(layer)
    }

    /**
     * mode, collageImages and the LiveData values are left as they are.
     */
    fun reset() {
        normalizedWidth = 1f
        normalizedHeight = 1f
        background = SolidColorSticker(Color.WHITE)
        collage = null
        layers.clear()
    }

    /**
     * With autoReset, leaving template or background mode clears everything and builds a fresh
     * collage before the layout is set. Otherwise the layout applies only if a collage already
     * exists.
     */
    fun applyLayout(layout: Layer, autoReset: Boolean = false) {
        if (autoReset && (mode == MODE_TEMPLATE || mode == MODE_BACKGROUND)) {
            reset()
            mode = MODE_COLLAGE
            rebuildCollage()
        }
        collage?.layer = layout
    }

    /**
     * A new group is built on each call, but it holds the same element objects as this model, not
     * copies.
     */
    fun buildProject(): StickerGroup {
        val root = StickerGroup()

        root.width = normalizedWidth
        root.height = normalizedHeight

        root.children.add(background)
        collage?.also { root.children.add(it) }
        root.children.addAll(layers)

        return root
    }

    fun publishProject() {
        val root = buildProject()
        _projectState.postValue(root)
    }

    suspend fun renderTo(activity: Activity, callback: (progress: Int) -> Unit) {
        val res = EditResources(activity.applicationContext)

        // maxWidth is the full window width. maxHeight keeps the canvas ratio.
        val windowWidth = AssetUtils.Companion().getWindowWidth(activity)
        res.maxWidth = windowWidth
        // The height comes from width times normalizedHeight / normalizedWidth, so a 1080 screen
        // at 1:0.5625 gives 607.
        res.maxHeight = (res.maxWidth * normalizedHeight / normalizedWidth).toInt()

        reload(res, callback)
    }

    /**
     * The work runs on Dispatchers.Default, and progress is reported on Main before each action.
     * With four actions the callback receives 0, 25, 50 and 75, never 100. An empty action list
     * reports nothing.
     */
    suspend fun reload(res: EditResources, callback: (progress: Int) -> Unit) {
        withContext(Dispatchers.Default) {
            val root = buildProject()
            val tree = root.measure(res)
            val all = tree.getAllActions()

            for (i in all.indices) {
                withContext(Dispatchers.Main) {
                    callback(i * 100 / all.size)
                }
                all[i].perform(res.context)
            }
        }
    }

    suspend fun setByFreeBackground(rect: RectFrameTool, w: Int, h: Int) {

        // Every image is shrunk to 80% of its cell. The tilt alternates +10, -10, +10 degrees.
        val scale = 0.8f
        var angle = 10f
        withContext(Dispatchers.Default) {
            reset()
            mode = MODE_BACKGROUND

            background = rect
            setAspectRatio(w, h)

            // One grid cell per collage image, laid out at the current canvas size.
            val grid = GridLayout(collageImages.size).buildLayout(GridLayout.MergeMode.MIDDLE_HORIZONTAL)

            for (i in collageImages.indices) {

                val img = ImageSticker(collageImages[i])
                val layer = StickerLayer(img)
                // The sticker's bounds at unit size are mapped onto the cell's bounds.
                // ScaleToFit.CENTER keeps the aspect ratio and centers the image, so a square
                // image in a 2:1 cell fills its height.
                val src = layer.shape.createFeatures(1f, 1f, 0f, 0f, false, false).path
                val srcRect = RectF()
                src.computeBounds(srcRect, true)
                val dst = grid.getShape(i)
                    .createFeatures(normalizedWidth, normalizedHeight, 0f, 0f, false, false).path
                val dstRect = RectF()
                dst.computeBounds(dstRect, true)
                val matrix = Matrix()
                matrix.setRectToRect(srcRect, dstRect, Matrix.ScaleToFit.CENTER)

                // Scale and tilt are applied only when there are nine images or fewer. Larger sets
                // fill their cells untilted.
                if (collageImages.size <= 9) {
                    matrix.postScale(scale, scale, dstRect.centerX(), dstRect.centerY())
                    matrix.postRotate(angle, dstRect.centerX(), dstRect.centerY())
                    angle *= -1
                }

                // postConcat applies the fit after any transform the layer already has.
                layer.matrix.postConcat(matrix)

                // Layers are added without refreshLayers, so no selection is set here.
                addLayer(layer)
            }
        }
    }

    suspend fun setByTemplate(context: Context, uri: Uri) {
        withContext(Dispatchers.Default) {
            try {
                val stream = MediaFilesKt.openInputStream(uri, context)
                val reader = stream?.let {
                    TemplateReader(context, it)
                }
                // A missing stream or config returns before reset, leaving the current project
                // untouched.
                val json = reader?.config ?: return@withContext

                // An exception after this point leaves the project partly loaded, and the catch
                // only logs it.
                reset()
                mode = MODE_TEMPLATE

                if (json.has("collageInfo")) {
                    rebuildCollage()

                    collage?.also {
                        val info = json.getJSONObject("collageInfo")
                        it.borderOffset = info.getDouble("borderOffset").toFloat()
                        it.borderRadius = info.getDouble("borderRadius").toFloat()

                        val layout = info.getJSONObject("layout")
                        // Types other than these two leave the collage without a layout.
                        if (layout.getString("type") == "polygon_layout") {
                            it.layer = ConstrainedShape(layout)
                        } else if (layout.getString("type") == "custom_layout") {
                            it.layer = CustomLayout(layout)
                        }
                    }
                }

                if (json.has("background")) {
                    val bg = json.getJSONObject("background")
                    if (bg.getString("type") == "color") {
                        background = SolidColorSticker(bg, reader)
                    } else if (bg.getString("type") == "image") {
                        background = ImageBackground(bg, reader)
                    }
                }
                // Both keys are needed. Otherwise the size stays at 1 by 1 from reset.
                if (json.has("normalizedWidth") && json.has("normalizedHeight")) {
                    normalizedWidth = json.getDouble("normalizedWidth").toFloat()
                    normalizedHeight = json.getDouble("normalizedHeight").toFloat()
                }

                if (json.has("layer_list")) {
                    // This local list shadows the field, but addLayer still appends to the field.
                    val layers = json.getJSONArray("layer_list")
                    val n = layers.length()
                    if (n > 0) {
                        for (i in 0 until n) {
                            val layerInfo = layers.getJSONObject(i)
                            val layer = StickerLayer(layerInfo, reader)
                            addLayer(layer)
                        }
                    }
                }
            } catch (e: Exception) {
                Log.d("EditViewModel", "setByTemplate failed", e)
            }
        }
    }

    companion object {
        /**
         * Recorded by the three rebuild paths. applyLayout resets only from template or background
         * mode.
         */
        const val MODE_TEMPLATE = 0
        const val MODE_BACKGROUND = 1
        const val MODE_COLLAGE = 2
    }
}
