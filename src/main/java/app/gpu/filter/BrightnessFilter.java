/*
 * Adds one offset to each RGB channel of the source image on the GPU and keeps alpha.
 * setBrightness stores the value and queues a redraw, and applyUniforms sends it before each draw.
 */
package app.gpu.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public final class BrightnessFilter extends GlBitmapFilter {

   public int brightnessHandle;
   public float brightness;

   public BrightnessFilter(Bitmap bitmap) {
      super(bitmap);
   }

   @Override
   public void initUniforms(int program) {
      this.brightnessHandle = GLES20.glGetUniformLocation(program, "brightness");
   }

   @Override
   public void applyUniforms() {
      GLES20.glUniform1f(this.brightnessHandle, brightness);
   }

   public final void setBrightness(float brightness) {
      this.brightness = brightness;
      this.requestDraw();
   }

   @Override
   public String getFragmentShader() {
      // For brightness 0.2, a red of 0.7 becomes 0.9. Results above 1 are clamped when written to
      // the 8-bit surface, and the default of 0 leaves colors unchanged.
      return "\n            varying highp vec2 textureCoordinate;\n            uniform highp sampler2D inputImageTexture;\n            uniform lowp float brightness;\n            void main() {\n                highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n                gl_FragColor = vec4((textureColor.rgb + vec3(brightness)), textureColor.w);\n                }\n        ";
   }
}
