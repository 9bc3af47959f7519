/*
 * Drives the magnifier home screen, where each button opens another screen or toggles the
 * flashlight. Camera and gallery clicks pass the same gate. They open at once when the runtime
 * permission is held, show a toast when a stored denial flag is set, and otherwise request the
 * permission with code 1 for the camera or 2 for storage. The permission callback records the
 * outcome in SPUtil and opens the feature after a grant. A gallery pick returns with code 100, is
 * resolved to a file path and is handed to the image preview screen.
 */
package app.ui.magnifier;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import app.model.Flashlight;

import com.qq.tools.largeread.activity.CalculateActivity;
import com.qq.tools.largeread.activity.ImagePreviewActivity;
import com.qq.tools.largeread.activity.RulerActivity;
import com.qq.tools.largeread.activity.SurfaceCameraActivity;
import com.qq.tools.largeread.utils.SPUtil;

import com.qq.tools.largeread.R;

import androidx.core.app.ActivityCompat;

/**
 * 放大镜主要功能页面,包括相机预览,图库选择,闪光灯控制和尺子功能
 */
public class MagnifierFragment extends Fragment {

	private View rootView;
	private ImageView torchIcon;
	private LinearLayout torchButton;
	private TextView cameraButton;
	private TextView calculateButton;
	private ImageView cameraIcon;
	private ImageView galleryIcon;
	private TextView galleryButton;
	private FrameLayout rulerButton;
	//闪光灯当前状是否开启
	private boolean torchOn = false;

	/**
	 * Passed to ActivityCompat.requestPermissions with request code 1, which the permission
	 * callback matches.
	 */
	String[] cameraPermissions = {android.Manifest.permission.CAMERA};
	/**
	 * Requested with code 2, the storage branch of the permission callback.
	 */
	String[] storagePermissions = {android.Manifest.permission.WRITE_EXTERNAL_STORAGE};

	@SuppressLint("WrongConstant")
	private void initViews() {
		// Must run after rootView is inflated in onCreateView, because every lookup here reads
		// from it; a missing id leaves a null field that fails at setOnClickListener.
		torchIcon = rootView.findViewById(R.id.torch_icon);
		torchButton = rootView.findViewById(R.id.torch_button);
		cameraButton = rootView.findViewById(R.id.camera_button);
		calculateButton = rootView.findViewById(R.id.calculate_button);
		cameraIcon = rootView.findViewById(R.id.camera_icon);
		galleryIcon = rootView.findViewById(R.id.gallery_icon);
		galleryButton = rootView.findViewById(R.id.gallery_button);
		// The ruler opens through requireActivity() rather than through the fragment's own startActivity, as the
		// other buttons do.
		rulerButton = rootView.findViewById(R.id.dingwei_ruler);
		// The torch listener sits on the surrounding LinearLayout, while torchIcon inside it is
		// only restyled by the handler.
		cameraButton.setOnClickListener(this::onCameraClick);
		torchButton.setOnClickListener(this::onTorchClick);
		calculateButton.setOnClickListener(this::onCalculateClick);
		galleryButton.setOnClickListener(this::onGalleryClick);
		rulerButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(requireActivity(), RulerActivity.class);
				requireActivity().startActivity(intent);
			}
		});
	}
	/**
	 * 相机按钮点击事件处理函数
	 */
	private void onCameraClick(View view) {
		// The live runtime check comes first, so a grant made in system settings opens the camera
		// whatever the stored flags say.
		if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
			openCamera();
		} else {
			boolean isDeniedCamera = SPUtil.getInstance(requireActivity()).store().getBoolean("CAMERA_DENIED", false);
			// Once the permission callback stores CAMERA_DENIED as true, this branch only shows
			// the toast and no request is made again; nothing in this class resets the flag.
			if (isDeniedCamera) {
				Toast.makeText(requireActivity(), "没有相机授权，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
			} else {
				// The stored CAMERA flag can be true while the runtime check fails, for example
				// after the user revokes access in settings.
				boolean isAuthorized = SPUtil.getInstance(requireActivity()).store().getBoolean("CAMERA", false);//判断是否授权
				// Both branches issue the same request with code 1, so the stored CAMERA value
				// does not change the outcome here.
				if (!isAuthorized) {
					//没有授权
					ActivityCompat.requestPermissions(requireActivity(), cameraPermissions, 1);
				} else {
					// Granted once but revoked since: the stored flag is stale, so ask again.
					ActivityCompat.requestPermissions(requireActivity(), cameraPermissions, 1);
				}
			}
		}
	}
/**
 * 闪光灯点击事件处理函数
 */
	private void onTorchClick(View view) {
		// torchOn starts false, so the first tap turns the light on and shows the on icon, and the
		// second tap reverses both.
		if (!torchOn) {
			turnOnTorch();
			torchIcon.setBackgroundResource(R.drawable.torch_on_icon);
		} else {

			turnOffTorch();
			torchIcon.setBackgroundResource(R.drawable.torch_button_icon);
		}
	}
/**
 * 计算器按钮点击事件处理函数
 */
	private void onCalculateClick(View view) {

		//调用计算器功能
		Intent intent = new Intent(getContext(), CalculateActivity.class);
		startActivity(intent);
	}
/**
 * 图库按钮点击事件处理函数
 */
	private void onGalleryClick(View view) {
		// Same gate as the camera, using WRITE_EXTERNAL_STORAGE, the STORAGE and STORAGE_DENIED
		// keys and request code 2.
		if (ContextCompat.checkSelfPermission(requireContext(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
			openGallery();
		} else {
			// Check if the storage permission was denied before
			boolean isDeniedStorage = SPUtil.getInstance(requireActivity()).store().getBoolean("STORAGE_DENIED", false);
			if (isDeniedStorage) {
				Toast.makeText(requireActivity(), "没有存储权限，功能使用受限,请先授权", Toast.LENGTH_SHORT).show();
			} else {
				 // Check if already authorized
				boolean isAuthorized = SPUtil.getInstance(requireActivity()).store().getBoolean("STORAGE", false);
				if (!isAuthorized) {
					ActivityCompat.requestPermissions(requireActivity(), storagePermissions, 2);
				} else {
					// As with the camera, the stored flag is stale here, so ask again.
					ActivityCompat.requestPermissions(requireActivity(), storagePermissions, 2);
				}
			}
		}
	}
/**
 * 关闭闪光灯
 */
	private void turnOffTorch() {
		Flashlight.stopFlash();
		torchOn = false;
	}
/**
 * 打开闪光灯
 */

	private void turnOnTorch() {
		Flashlight.turnOnFlash();
		// The flag is set only after the Flashlight call returns, so if that call throws, torchOn
		// keeps its old value.
		torchOn = true;
	}

	@Override
	public void onResume() {
		super.onResume();
	}
/**
 * 打开相机
 */
	public void openCamera() {
		// Reached from a click while permission is held, and from the permission callback right
		// after a grant.
		startActivity(new Intent(getContext(), SurfaceCameraActivity.class));
	}
/**
 * 打开图库
 */
	public void openGallery() {
		//调用系统图库
		Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		//选择图片后回调
		startActivityForResult(intent, 100);
	}
/**
 * 权限回调
 */
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		//保存用户的授权状态
		if(requestCode == 1){
			// Reads the current permission state instead of grantResults, so the stored flags
			// follow what the system reports at this moment.
			if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
				//用户拒绝
				SPUtil.getInstance(requireActivity()).store().putBoolean("CAMERA",false);
				// With this set, later camera clicks stop at the toast in onCameraClick.
				SPUtil.getInstance(requireActivity()).store().putBoolean("CAMERA_DENIED",true);
				Log.d("MagnifierFragment>>","拒绝相机权限");
			}else{
				//用户同意
				SPUtil.getInstance(requireActivity()).store().putBoolean("CAMERA",true);
				// After a grant the camera opens straight away, without a second tap.
				openCamera();
				Log.d("MagnifierFragment>>","同意相机权限");
			}

		}else if(requestCode ==2){
			if (ContextCompat.checkSelfPermission(requireActivity(), android.Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED) {
				//用户拒绝
				SPUtil.getInstance(requireActivity()).store().putBoolean("STORAGE",false);
				SPUtil.getInstance(requireActivity()).store().putBoolean("STORAGE_DENIED",true);
				Log.d("MagnifierFragment>>","拒绝存储权限");
			}else{
				//用户同意
				SPUtil.getInstance(requireActivity()).store().putBoolean("STORAGE",true);
				openGallery();
				Log.d("MagnifierFragment>>","同意存储权限");
			}

		}
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// 100 is the code openGallery uses; a cancelled pick returns a result other than RESULT_OK
		// and is ignored.
		if(requestCode == 100 && resultCode == Activity.RESULT_OK) {
			//选择图片后回调
			Cursor cursor = null;
			try {
				// Every failure from here on, including a null data intent, a null cursor or an
				// empty cursor, is caught below and shown as a toast, so the preview never opens.
				Uri selectedImage = data.getData();
				String[] filePathColumn = {MediaStore.Images.Media.DATA};//查询图片信息
				// Only the DATA column of the picked content URI is queried, and its value is read
				// as the file path.
				cursor = getContext().getContentResolver().query(selectedImage, filePathColumn, null, null, null);
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);//获取图片路径
				String path = cursor.getString(columnIndex);
				//跳转到图片预览页面,将图片路径传递过去
				Intent intent = new Intent(getContext(), ImagePreviewActivity.class);
				intent.putExtra("path",path);
				startActivity(intent);
			} catch (Exception e) {
				e.printStackTrace();
				Toast.makeText(getContext(), "图片读取失败", Toast.LENGTH_SHORT).show();
			} finally {
				// cursor is still null if getData or the query fails first, so it is closed only
				// when it was created.
				if (cursor != null) {
					cursor.close();//关闭游标
				}
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_magnifier, container, false);
		// Flashlight receives the application context before initViews wires the torch button, so
		// it is set up before any tap can reach it.
		Flashlight.init(requireContext().getApplicationContext());
		initViews();
		return rootView;
	}
}
