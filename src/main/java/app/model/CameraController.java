/*
 * Wraps one android.hardware.Camera. openCamera picks and opens a camera and fills cameraInfo,
 * which getOrientation and isFront then read. startPreview attaches the camera to a surface with a
 * display rotation taken from that info, and releaseCamera stops and frees it. startPreview,
 * stopPreview and releaseCamera do nothing while no camera is open, but takePicture and setZoomed
 * expect openCamera to have opened one first.
 */
package app.model;

import android.hardware.Camera;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * 相机控制器：打开、预览、拍照、缩放
 */
public class CameraController {

    private Camera camera;
    /**
     * getCameraInfo refills this object for each index tried, so after openCamera it describes the
     * camera that was opened.
     */
    private final Camera.CameraInfo cameraInfo = new Camera.CameraInfo();

    /**
     * 打开相机，优先后置摄像头，没有时用最后一个
     */
    public void openCamera() {
        int count = Camera.getNumberOfCameras();
        for (int i = 0; i < count; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            // The last index is taken even when it is not back-facing, so a device with only front
            // cameras opens its last one. With zero cameras the loop never runs and camera stays
            // null.
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK || i == count - 1) {
                camera = Camera.open(i);
                return;
            }
        }
    }

    public void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    public void startPreview(SurfaceHolder holder) {
        if (camera == null) {
            return;
        }
        try {
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // 竖屏显示，前置摄像头的画面是镜像的
        camera.setDisplayOrientation(isFront() ? (360 - getOrientation()) % 360 : getOrientation());
        camera.startPreview();
    }

    public void stopPreview() {
        if (camera != null) {
            camera.stopPreview();
        }
    }

    public Camera getCamera() {
        return camera;
    }

    public void takePicture(Camera.PictureCallback callback) {
        camera.takePicture(null, null, callback);
    }

    /**
     * 放大或缩小一级，不超出相机的缩放范围
     */
    public void setZoomed(boolean in) {
        Camera.Parameters parameters = camera.getParameters();
        if (!parameters.isZoomSupported()) {
            return;
        }
        // Moves one step up or down. A result outside 0..getMaxZoom is dropped, so zooming out at
        // 0 leaves the zoom at 0.
        int zoom = parameters.getZoom() + (in ? 1 : -1);
        if (zoom >= 0 && zoom <= parameters.getMaxZoom()) {
            parameters.setZoom(zoom);
            camera.setParameters(parameters);
        }
    }

    public int getOrientation() {
        return cameraInfo.orientation;
    }

    public boolean isFront() {
        return cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
