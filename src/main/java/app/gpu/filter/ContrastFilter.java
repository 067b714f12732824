/*
 * Scales each RGB channel's distance from mid-gray 0.5 by the contrast factor on the GPU and keeps
 * alpha. setContrast stores the factor and queues a redraw.
 */
package app.gpu.filter;

import android.graphics.Bitmap;
import android.opengl.GLES20;

public final class ContrastFilter extends GlBitmapFilter {

   public int contrastHandle;
   public float contrast = 1f;

   public ContrastFilter(Bitmap bitmap) {
      super(bitmap);
   }

   @Override
   public void initUniforms(int program) {
      this.contrastHandle = GLES20.glGetUniformLocation(program, "contrast");
   }

   @Override
   public void applyUniforms() {
      GLES20.glUniform1f(this.contrastHandle, contrast);
   }

   public final void setContrast(float contrast) {
      this.contrast = contrast;
      this.requestDraw();
   }

   @Override
   public String getFragmentShader() {
      // With contrast 2, a channel of 0.7 becomes 0.9 and 0.3 becomes 0.1. A factor of 1, the
      // field's default, leaves colors unchanged.
      return "\n            varying highp vec2 textureCoordinate;\n            uniform highp sampler2D inputImageTexture;\n            uniform lowp float contrast;\n            void main() {\n                highp vec4 textureColor = texture2D(inputImageTexture, textureCoordinate);\n                gl_FragColor = vec4(((textureColor.rgb - vec3(0.5)) * contrast + vec3(0.5)), textureColor.w);;\n                }\n        ";
   }
}
