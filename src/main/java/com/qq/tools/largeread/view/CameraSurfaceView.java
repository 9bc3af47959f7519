/*
 * Ties the camera's lifetime to this surface: the camera is opened and previewed when the surface
 * is created and released when it is destroyed. Callers reach the controller through
 * getCameraProxy to take pictures or zoom, which works only while the surface exists.
 */
package com.qq.tools.largeread.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import app.model.CameraController;

/**
 * 相机预览：surface 就绪时打开相机并预览，surface 销毁时释放相机
 */
public class CameraSurfaceView extends SurfaceView implements SurfaceHolder.Callback {

    private final CameraController cameraProxy = new CameraController();

    public CameraSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registering itself as the callback is what starts the open and release.
        getHolder().addCallback(this);
    }

    public CameraController getCameraProxy() {
        return cameraProxy;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        cameraProxy.openCamera();
        cameraProxy.startPreview(holder);
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        cameraProxy.releaseCamera();
    }
}
