package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's grayscale filter (no OpenGL ES renderer on this host): kept by
 * GPUImageView, draws nothing.
 */
public class GPUImageGrayscaleFilter extends GPUImageFilter {
}
