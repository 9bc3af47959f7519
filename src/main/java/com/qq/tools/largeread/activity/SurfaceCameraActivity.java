/*
 * Runs a camera screen built on a SurfaceView. The layout's buttons share one click handler, two
 * sliders have their own listeners, and all camera work goes through the controller the surface
 * view hands out. Taking a photo first requests storage permission. If access is granted, the
 * controller takes the picture, the callback shows it and restarts the preview, and a background
 * task rotates and saves it. The album button opens the system picker and passes the chosen file's
 * path to an image preview screen. The brightness slider changes only this window's brightness,
 * and the zoom slider tells the controller whether it moved up or down.
 */
package com.qq.tools.largeread.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.jaygoo.widget.OnRangeChangedListener;
import com.jaygoo.widget.RangeSeekBar;
import com.qq.tools.largeread.utils.SPUtil;
import com.qq.tools.largeread.view.CameraSurfaceView;

import app.model.BitmapUtils;
import app.model.CameraController;

import com.qq.tools.largeread.R;

import base.BaseActivity;

/**
 * SurfaceView 相机
 */
public class SurfaceCameraActivity extends BaseActivity implements View.OnClickListener {

    private CameraSurfaceView cameraView;
    private ImageView previewImage;
    private CameraController cameraController;
    private ImageView flashIcon;
    /**
     * Fetched again from the live camera on each flash tap before use.
     */
    private Camera.Parameters cameraParameters;
    /**
     * Starts at 0, so the first move to any value above 0 counts as zooming in.
     */
    private float lastSliderValue; //缩放滑块上一次的值
    private LinearLayout backLayout; //返回按钮
    private LinearLayout refreshLayout; // 刷新按钮
    private TextView refreshText; //刷新按钮


    private FrameLayout albumLayout; //相册按钮布局
    private FrameLayout flashLayout; //闪光灯按钮布局
    private RangeSeekBar brightnessSeekBar; //亮度调节
    private RangeSeekBar zoomSeekBar; //缩放调节


    /**
     * 初始化UI控件
     */
    private void initViews() {

        backLayout=findViewById(R.id.backLayout);
        backLayout.setOnClickListener(this);

        refreshLayout=findViewById(R.id.refreshLayout);
        refreshLayout.setOnClickListener(this);

        refreshText=findViewById(R.id.refreshText);
        refreshText.setOnClickListener(this);

        //拍照按钮
        findViewById(R.id.takePhotoText).setOnClickListener(this);

        //相册按钮
        albumLayout=findViewById(R.id.albumLayout);
        previewImage=findViewById(R.id.previewImage);
        albumLayout.setOnClickListener(this);
        // 获取相机控制器
        cameraView=findViewById(R.id.cameraSurfaceView);
        // Taken once here and used by every later handler, so this activity opens no camera
        // itself.
        cameraController = cameraView.getCameraProxy();

        //闪光灯按钮
        flashLayout=findViewById(R.id.flashLayout);
        flashLayout.setOnClickListener(this);

        //闪光灯图标
        flashIcon=findViewById(R.id.flashIcon);

        //亮度调节滑块
        brightnessSeekBar = findViewById(R.id.brightnessSeekBar);

        //缩放调节滑块
        zoomSeekBar=findViewById(R.id.zoomSeekBar);

        brightnessSeekBar.setRange(0, 100, 10);
        try {
            // 读取屏幕当前亮度
            Settings.System.getInt(getContentResolver(),
                    Settings.System.SCREEN_BRIGHTNESS);
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        brightnessSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                Log.d("SurfaceCameraActivity", "leftValue = " + leftValue
                        + ", rightValue =  " + rightValue
                        + ", isFromUser = " + isFromUser);


                // Maps the 0–100 slider onto the 0–255 scale setBrightness expects, truncating on
                // the way: 50 gives 127.5, cast to 127, which becomes 127/255 ≈ 0.498 window
                // brightness.
                int realValue = (int) ((leftValue/100) * 255);
                setBrightness(SurfaceCameraActivity.this,realValue);
            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });


        zoomSeekBar.setRange(0, 100, 10);
        zoomSeekBar.setOnRangeChangedListener(new OnRangeChangedListener() {
            @Override
            public void onRangeChanged(RangeSeekBar view, float leftValue, float rightValue, boolean isFromUser) {
                // Only the direction of a move matters. Going from 30 to 70 calls setZoomed(true)
                // once, the same as going from 30 to 40, and an unchanged value calls nothing.
                if (leftValue > lastSliderValue) {
                    cameraController.setZoomed(true);
                } else if (leftValue < lastSliderValue) {
                    cameraController.setZoomed(false);
                }
                // Stored after every callback, equal values included, so the next change is
                // compared with where the slider sits now.
                lastSliderValue = leftValue;


            }

            @Override
            public void onStartTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }

            @Override
            public void onStopTrackingTouch(RangeSeekBar view, boolean isLeft) {

            }
        });

    }


    /**
     * 调整屏幕的亮度
     * @param context
     * @param brightness 0-255，-1 表示跟随系统
     */
    public void setBrightness(Context context, int brightness) {
        // The context is cast to Activity, so callers must pass an activity; the only caller here
        // passes this one.
        Window window = ((Activity) context).getWindow();
        WindowManager.LayoutParams layoutParams = window
                .getAttributes();
        if (brightness == -1) {
            layoutParams.screenBrightness = WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE;
        } else {
            // Values of 0 or below are raised to 1 so the window never reaches zero brightness:
            // slider 0 gives 1/255 ≈ 0.004. Other values are divided by 255 to reach the 0–1 range
            // the window expects.
            layoutParams.screenBrightness = (brightness <= 0 ? 1
                    : brightness) / 255F;
        }
        // The change applies to this window only and leaves the system brightness setting as it
        // was.
        window.setAttributes(layoutParams);
    }

    // 拍照回调
    private final Camera.PictureCallback pictureCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            // The picture bytes are decoded here on the main thread just to show the result at
            // once; the background task decodes the same bytes again for rotating and saving.
            Bitmap originBitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
            previewImage.setImageBitmap(originBitmap);
            // The camera stops its preview after a picture is taken, so it is restarted here to
            // keep the live view running.
            cameraController.startPreview(cameraView.getHolder());
            //处理拍照
            new PhotoProcessTask().execute(data);
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 100 is the request code the album button uses when it opens the picker.
        if (requestCode == 100 && resultCode == Activity.RESULT_OK) {
            Cursor cursor = null;
            try {
                Uri uri = data.getData();
                String[] filePathColumn = {MediaStore.Images.Media.DATA};
                // Resolves the picked content URI to a file path through the DATA column. Any
                // failure, such as a null cursor or a missing column, lands in the catch below,
                // which tells the user, and nothing is opened.
                cursor = getContentResolver().query(uri, filePathColumn, null, null, null);
                cursor.moveToFirst();
                String picturePath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));

                Intent intent = new Intent(this, ImagePreviewActivity.class);
                // The path travels under the "path" key, so the preview screen has to read that
                // same key.
                intent.putExtra("path", picturePath);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(this, "图片读取失败", Toast.LENGTH_SHORT).show();
            } finally {
                if (cursor != null) {
                    // Closed in finally so the cursor is released whether the lookup succeeded or
                    // failed.
                    cursor.close();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        int id=v.getId();
        if(id== R.id.backLayout){
            finish();
        }else if(id== R.id.refreshLayout || id== R.id.refreshText){
            // Stopping before starting again restarts the preview against the current surface
            // holder.
            cameraController.stopPreview();
            cameraController.startPreview(cameraView.getHolder());
        }else if(id==R.id.takePhotoText){
            // The picture is taken in onRequestPermissionsResult once storage access is checked.
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
        }else if(id==R.id.albumLayout){
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(intent, 100);
        }else if(id==R.id.flashLayout){

            cameraParameters = cameraController.getCamera().getParameters();
            // A null flash mode means the camera reports no flash, so the tap only shows a toast.
            if (cameraParameters.getFlashMode() == null) {
                Toast.makeText(SurfaceCameraActivity.this, "无闪光灯", Toast.LENGTH_SHORT).show();
                return;
            }

            // Only torch and off are toggled; in any other mode, such as auto, the tap changes
            // neither the mode nor the icon. The parameters must be written back with
            // setParameters, because editing the fetched object alone does not change the camera.
            if (Camera.Parameters.FLASH_MODE_TORCH.equals(cameraParameters.getFlashMode())) {
                flashIcon.setImageResource(R.drawable.flash_off);
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
                cameraController.getCamera().setParameters(cameraParameters);
            } else if (Camera.Parameters.FLASH_MODE_OFF.equals(cameraParameters.getFlashMode())) {
                flashIcon.setImageResource(R.drawable.flash_on);
                cameraParameters.setFlashMode(Camera.Parameters.FLASH_MODE_TORCH);
                cameraController.getCamera().setParameters(cameraParameters);
            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_surface_camera);
        initViews();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Code 2 matches the take-photo request, and the branch decides by the permission's state
        // at this moment rather than by grantResults.
        if (requestCode == 2) {
            // The flags record the refusal so it persists past this activity.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
                //用户点击拒绝按钮
                SPUtil.getInstance(this).store().putBoolean("STORAGE", false);
                SPUtil.getInstance(this).store().putBoolean("STORAGE_DENIED", true);
                Log.d("SurfaceCameraActivity", "拒绝存储权限");
            } else {
                //用户点击同意按钮
                SPUtil.getInstance(this).store().putBoolean("STORAGE", true);

                // The controller is set only in initViews; when it is present, the picture
                // callback above handles the result.
                if (cameraController != null) {
                    cameraController.takePicture(pictureCallback);
                }
                Log.d("SurfaceCameraActivity", "同意存储权限");
            }
        }

    }

    /**
     * 处理拍照结果
     */
    private class PhotoProcessTask extends AsyncTask<byte[], Void, Bitmap> {
        @Override
        protected Bitmap doInBackground(byte[]... params) {
            long startTime = System.currentTimeMillis();
            // params[0] is the byte array the picture callback passed to execute.
            Bitmap originBitmap = BitmapFactory.decodeByteArray(params[0], 0, params[0].length);
            Log.d("SurfaceCameraActivity", "BitmapFactory.decodeByteArray time: " + (System.currentTimeMillis() - startTime));

            // The orientation and whether the front camera is in use are read from the controller
            // on the worker thread and handed to rotateBitmap.
            int orientation = cameraController.getOrientation();

            startTime = System.currentTimeMillis();
            Bitmap result=BitmapUtils.rotateBitmap(originBitmap, orientation, cameraController.isFront(), true);

            Log.d("SurfaceCameraActivity", "rotateBitmap time: " + (System.currentTimeMillis() - startTime));
            startTime = System.currentTimeMillis();
            BitmapUtils.saveBitmap(result);

            Log.d("SurfaceCameraActivity", "saveBitmap time: " + (System.currentTimeMillis() - startTime));

            // The rotated bitmap is recycled once saved, so nothing may use it after this line.
            result.recycle();
            return BitmapUtils.getLastBitmap();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
