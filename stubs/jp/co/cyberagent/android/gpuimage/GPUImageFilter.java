package jp.co.cyberagent.android.gpuimage;

/**
 * Stand-in for GPUImage's filter base (GPUImage renders with OpenGL ES, which this host lacks):
 * a filter here is only a value that GPUImageView keeps; it draws nothing.
 */
public class GPUImageFilter {
}
