/*
 * Runs a fragment-shader filter over a bitmap on the GPU and hands back the filtered result as a
 * new bitmap. The constructor starts two handler threads, sizes an ImageReader to the source
 * bitmap, and posts EGL, program and texture setup to the bitmap thread. Every later draw also
 * runs on that thread, so the GL context stays current on one thread. Each draw renders a
 * full-viewport quad into the reader's surface, and swapping buffers queues an image that is read
 * back on the image thread, copied into a bitmap and passed to the listener. Subclasses supply the
 * fragment shader and set their uniforms through initUniforms and applyUniforms.
 */
package app.gpu.filter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.media.Image;
import android.media.ImageReader;
import android.opengl.EGL14;
import android.opengl.EGLConfig;
import android.opengl.EGLContext;
import android.opengl.EGLDisplay;
import android.opengl.EGLExt;
import android.opengl.EGLSurface;
import android.opengl.GLES20;
import android.opengl.GLES30;
import android.opengl.GLUtils;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.Surface;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.util.Objects;

public abstract class GlBitmapFilter {

    public static final Companion Companion = new Companion();

    /**
     * Full-viewport quad corners as x,y,z triples in triangle-strip order: top-left, top-right,
     * bottom-left, bottom-right.
     */
    public final float[] vertexCoords;
    /**
     * One s,t pair per vertex in the same order, so the top-left vertex samples texture corner
     * (0,0) and the bottom-right samples (1,1).
     */
    public final float[] textureCoords;
    /**
     * Direct, native-order copies of the two arrays, since glVertexAttribPointer reads client data
     * from direct buffers; both are rewound to position 0 in the constructor.
     */
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer textureBuffer;

    /**
     * EGL handles start as the NO_ values and are filled by initEgl on the bitmap thread; release
     * compares against those values to decide what to tear down.
     */
    public EGLSurface eglSurface;
    public EGLContext eglContext;
    public EGLDisplay eglDisplay;

    /**
     * Stays -1 until createProgram runs; release deletes the program only after it has been set.
     */
    public int program;

    public int inputTextureHandle;
    public int textureCoordHandle;
    public int positionHandle;

    /**
     * Holds the single texture name generated in uploadBitmapTexture and bound in every draw.
     */
    public final int[] textureIds;

    /**
     * Owns the EGL context: setup and every draw are posted here, and a Handler runs posts in
     * order, so a draw requested after construction always runs after setup.
     */
    public HandlerThread bitmapThread;
    public Handler bitmapHandler;

    /**
     * Receives ImageReader callbacks, so readback and bitmap copying happen off the rendering
     * thread.
     */
    public HandlerThread imageThread;
    public Handler imageHandler;

    public ImageReader imageReader;
    /**
     * Source image and size reference: it is uploaded once as the texture, and its width and
     * height fix the reader, viewport and output bitmap size.
     */
    public Bitmap bitmap;
    public BitmapListener listener;

    public final Bitmap getBitmap() {
        return this.bitmap;
    }

    public final BitmapListener getListener() {
        return this.listener;
    }

    public final void setListener(BitmapListener listener) {
        this.listener = listener;
    }

    /**
     * Binds EGL to the default display and makes a window-surface context current on the calling
     * thread, so every GL call after it must run on that same thread. eglInitialize writes the
     * major version to versions[0] and the minor version to versions[1]. eglChooseConfig takes the
     * attribute key/value array and writes at most one match into configs[0], which both the
     * context and the surface use.
     */
    public final void initEgl(Surface surface) {
        this.eglDisplay = EGL14.eglGetDisplay(EGL14.EGL_DEFAULT_DISPLAY);

        int[] versions = new int[2];
        EGL14.eglInitialize(this.eglDisplay, versions, 0, versions, 1);

        int[] configAttribs = {EGL14.EGL_SURFACE_TYPE, EGL14.EGL_WINDOW_BIT, EGL14.EGL_RED_SIZE, 8, EGL14.EGL_GREEN_SIZE, 8, EGL14.EGL_BLUE_SIZE, 8, EGL14.EGL_ALPHA_SIZE, 8, EGL14.EGL_RENDERABLE_TYPE, EGL14.EGL_OPENGL_ES2_BIT, EGLExt.EGL_RECORDABLE_ANDROID, 1, EGL14.EGL_SAMPLE_BUFFERS, 1, EGL14.EGL_SAMPLES, 4, EGL14.EGL_NONE};
        EGLConfig[] configs = new EGLConfig[1];

        int[] numConfigs = new int[1];
        EGL14.eglChooseConfig(this.eglDisplay, configAttribs, 0, configs, 0, 1, numConfigs, 0);

        int[] contextAttribs = {EGL14.EGL_CONTEXT_CLIENT_VERSION, 2, EGL14.EGL_NONE};
        this.eglContext = EGL14.eglCreateContext(this.eglDisplay, configs[0], EGL14.EGL_NO_CONTEXT, contextAttribs, 0);

        int[] surfaceAttribs = {EGL14.EGL_NONE};
        this.eglSurface = EGL14.eglCreateWindowSurface(this.eglDisplay, configs[0], surface, surfaceAttribs, 0);
        EGL14.eglMakeCurrent(this.eglDisplay, this.eglSurface, this.eglSurface, this.eglContext);
    }

    /**
     * Must run on the thread that will draw: initEgl makes the context current before any GL call,
     * the program and texture are then created in it, and the viewport is set to the bitmap size,
     * which matches the reader surface.
     */
    public final void setupSurface(Surface surface) {
        initEgl(surface);
        createProgram();
        uploadBitmapTexture();
        GLES30.glViewport(0, 0, bitmap.getWidth(), bitmap.getHeight());
    }

    /**
     * Runs on the image thread whenever the reader has a frame. If acquireNextImage returns null,
     * nothing happens. Only plane 0 is read, as packed RGBA. The image is closed after the
     * listener returns, and with maxImages of 1 the reader cannot hand out another frame until
     * then.
     */
    public static final void processImage(GlBitmapFilter filter, ImageReader reader) {
        Image image = reader.acquireNextImage();

        if (image != null) {
            int width = image.getWidth();
            int height = image.getHeight();

            Image.Plane[] planes = image.getPlanes();

            ByteBuffer buffer = planes[0].getBuffer();
            int pixelStride = planes[0].getPixelStride();
            int rowStride = planes[0].getRowStride();

            // Строка буфера может быть шире изображения из-за выравнивания
            int rowPadding = (rowStride - pixelStride * width) / pixelStride;
            // rowPadding counts whole pixels of row alignment. For example, rowStride 4160,
            // pixelStride 4 and width 1024 give (4160 - 4096) / 4 = 16, so textureWidth is 1040
            // and the buffer fills the bitmap row for row.
            int textureWidth = width + rowPadding;

            Bitmap bitmap = Bitmap.createBitmap(textureWidth, height, Bitmap.Config.ARGB_8888);
            bitmap.copyPixelsFromBuffer(buffer);

            // Copies the top-left region, the size of the source bitmap, into a new bitmap and
            // drops the padding columns; the listener gets this copy, which stays valid after
            // image.close.
            Bitmap resizedBitmap = Bitmap.createBitmap(filter.getBitmap().getWidth(), filter.getBitmap().getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(resizedBitmap);
            canvas.drawBitmap(
                    bitmap,
                    new Rect(0, 0, filter.getBitmap().getWidth(), filter.getBitmap().getHeight()),
                    new RectF(0f, 0f, filter.getBitmap().getWidth(), filter.getBitmap().getHeight()),
                    null
            );

            BitmapListener listener = filter.getListener();
            if (listener != null) {
                listener.onBitmapReady(resizedBitmap);
            }
            image.close();
        }
    }

    /**
     * Posted to bitmapHandler by the constructor, so the EGL context is created and made current
     * on the bitmap thread.
     */
    public static final void initOnBitmapThread(GlBitmapFilter filter) {
        Surface surface = filter.imageReader.getSurface();

        filter.setupSurface(surface);
    }



    /**
     * Both handler threads are started before the reader exists, so its listener and the setup
     * task have loopers to run on. The reader matches the bitmap's size, uses RGBA_8888 to agree
     * with the ARGB_8888 copy in processImage, and holds one image at a time.
     */
    public GlBitmapFilter(Bitmap bitmap) {
        this.bitmap = bitmap;
        this.vertexCoords = new float[]{-1.0F, 1.0F, 0.0F, 1.0F, 1.0F, 0.0F, -1.0F, -1.0F, 0.0F, 1.0F, -1.0F, 0.0F};
        this.textureCoords = new float[]{0.0F, 0.0F, 1.0F, 0.0F, 0.0F, 1.0F, 1.0F, 1.0F};
        ByteBuffer vertexByteBuffer = ByteBuffer.allocateDirect(4 * this.vertexCoords.length);
        vertexByteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer vertexFloatBuffer = vertexByteBuffer.asFloatBuffer();
        vertexFloatBuffer.put(this.vertexCoords);
        vertexFloatBuffer.position(0);

        this.vertexBuffer = vertexFloatBuffer;


        ByteBuffer textureByteBuffer = ByteBuffer.allocateDirect(4 * this.textureCoords.length);
        textureByteBuffer.order(ByteOrder.nativeOrder());
        FloatBuffer textureFloatBuffer = textureByteBuffer.asFloatBuffer();
        textureFloatBuffer.put(this.textureCoords);
        textureFloatBuffer.position(0);

        this.textureBuffer = textureFloatBuffer;
        this.eglSurface = EGL14.EGL_NO_SURFACE;
        this.eglContext = EGL14.EGL_NO_CONTEXT;
        this.eglDisplay = EGL14.EGL_NO_DISPLAY;
        this.program = -1;
        this.inputTextureHandle = -1;
        this.textureCoordHandle = -1;
        this.positionHandle = -1;
        this.textureIds = new int[1];
        bitmapThread = new HandlerThread("BitmapThread");
        bitmapThread.start();
        bitmapHandler = new Handler(bitmapThread.getLooper());

        imageThread = new HandlerThread("ImageThread");
        imageThread.start();
        imageHandler = new Handler(imageThread.getLooper());


        imageReader = ImageReader.newInstance(
                this.bitmap.getWidth(),
                this.bitmap.getHeight(),
                PixelFormat.RGBA_8888,
                1
        );

        imageReader.setOnImageAvailableListener(
                (reader) -> processImage(this, reader),
                imageHandler
        );

        bitmapHandler.post(() -> {
            initOnBitmapThread(this);
        });

    }

    /**
     * Runs on the bitmap thread through requestDraw.
     */
    public static final void drawAsync(GlBitmapFilter filter) {
        filter.draw();
    }

    /**
     * Must run on the thread holding the context. Binds the texture to unit 0 and points the
     * attributes at the coordinate buffers, with strides of 8 bytes for 2 floats and 12 bytes for
     * 3 floats. It then lets the subclass set its uniforms and draws the 4-vertex strip as two
     * triangles covering the viewport. eglSwapBuffers queues the frame to the reader surface,
     * which triggers processImage; EGL errors are only logged.
     */
    public final void draw() {
        GLES20.glUseProgram(this.program);

        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);  // Активируем текстурный блок 0
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);  // Привязываем текстуру
        GLES20.glUniform1i(this.inputTextureHandle, 0);  // Передаем индекс текстуры

        GLES20.glEnableVertexAttribArray(this.textureCoordHandle);
        GLES20.glVertexAttribPointer(this.textureCoordHandle, 2, GLES20.GL_FLOAT, false, 8, this.textureBuffer);

        GLES20.glEnableVertexAttribArray(this.positionHandle);
        GLES20.glVertexAttribPointer(this.positionHandle, 3, GLES20.GL_FLOAT, false, 12, this.vertexBuffer);

        this.applyUniforms();
        GLES20.glDrawArrays(GLES20.GL_TRIANGLE_STRIP, 0, 4);
        EGL14.eglSwapBuffers(this.eglDisplay, this.eglSurface);  // Выводим кадр на поверхность
        int errorCode = EGL14.eglGetError();
        if (errorCode != EGL14.EGL_SUCCESS) {
            Log.e("BitmapProcess", "draw failed, err=" + errorCode);
        }
    }

    /**
     * Compiles both shaders, links them and looks up handle locations by name. The program is
     * passed to initUniforms before it is stored, so subclasses must read locations from the
     * argument rather than the field.
     */
    public final void createProgram() {
        int vertexShader = this.compileShader(GLES20.GL_VERTEX_SHADER, this.getVertexShader());
        int fragmentShader = this.compileShader(GLES20.GL_FRAGMENT_SHADER, this.getFragmentShader());
        int program = GLES20.glCreateProgram();
        GLES20.glAttachShader(program, vertexShader);
        GLES20.glAttachShader(program, fragmentShader);
        GLES20.glLinkProgram(program);
        this.inputTextureHandle = GLES20.glGetUniformLocation(program, "inputImageTexture");
        this.textureCoordHandle = GLES20.glGetAttribLocation(program, "inputTextureCoordinate");
        this.positionHandle = GLES20.glGetAttribLocation(program, "position");
        this.initUniforms(program);
        this.program = program;
    }

    /**
     * Uploads the bitmap once with linear filtering and edge clamping; later draws reuse this
     * texture, so changing the bitmap's pixels afterwards does not change the output.
     */
    public final void uploadBitmapTexture() {
        int[] ids = this.textureIds;
        GLES20.glGenTextures(ids.length, ids, 0);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, this.textureIds[0]);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameterf(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, this.bitmap, 0);
    }

    /**
     * Can be called from any thread; the draw is queued on the bitmap thread behind setup and any
     * earlier draws.
     */
    public final void requestDraw() {
        bitmapHandler.post(() -> drawAsync(this));
    }

    /**
     * Passes the texture coordinate through to the fragment shader and leaves positions unchanged,
     * since the quad vertices are already in clip space.
     */
    public String getVertexShader() {
        return "\n            attribute vec4 position;\n            attribute vec2 inputTextureCoordinate;\n            varying vec2 textureCoordinate;\n            void main() {\n                textureCoordinate = inputTextureCoordinate;\n                gl_Position = position;\n            }\n        ";
    }

    public final int compileShader(int type, String shaderCode) {
        int shader = GLES20.glCreateShader(type);
        GLES20.glShaderSource(shader, shaderCode);
        GLES20.glCompileShader(shader);
        return shader;
    }

    /**
     * Can be called from any thread: GL and EGL calls act on the context current on the calling
     * thread, so the teardown is queued on the bitmap thread behind any earlier draws. Each EGL
     * step runs only if its handle has moved off its initial value. The reader is closed on the
     * image thread, after any frame it is handling, and both threads then end.
     */
    public final void release() {
        bitmapHandler.post(() -> {
            if (this.program != -1) {
                GLES20.glDeleteProgram(this.program);
            }
            GLES20.glDeleteTextures(this.textureIds.length, this.textureIds, 0);
            if (!Objects.equals(this.eglSurface, EGL14.EGL_NO_SURFACE)) {
                EGL14.eglDestroySurface(this.eglDisplay, this.eglSurface);
            }
            if (!Objects.equals(this.eglContext, EGL14.EGL_NO_CONTEXT)) {
                EGL14.eglDestroyContext(this.eglDisplay, this.eglContext);
            }
            if (!Objects.equals(this.eglDisplay, EGL14.EGL_NO_DISPLAY)) {
                EGL14.eglTerminate(this.eglDisplay);
            }
            imageHandler.post(() -> imageReader.close());
            imageThread.quitSafely();
            bitmapThread.quitSafely();
        });
    }

    /**
     * Subclass shaders must declare varying textureCoordinate and sampler inputImageTexture to
     * match the vertex shader and texture unit 0. initUniforms runs once on the bitmap thread
     * during setup, and applyUniforms runs before every draw call.
     */
    public abstract String getFragmentShader();
    public abstract void initUniforms(int program);
    public abstract void applyUniforms();

    /**
     * Called on the image thread with a fresh bitmap the size of the source.
     */
    public interface BitmapListener {
        void onBitmapReady(Bitmap bitmap);
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
