/*
 * Builds the settings screen, where four rows open other screens and one switch keeps a boolean
 * under the key isSetting in the private file myPreferences. onCreateView opens that file before
 * initViews, which needs it to read the stored value and to let the switch listener write it.
 */
package app.ui.magnifier;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.qq.tools.GuanYuToolActivity;
import com.qq.tools.XieYiActivity;
import com.qq.tools.largeread.fragment.ClockFeedBackActivity;

import com.qq.tools.largeread.R;

public class SettingsFragment extends Fragment {

	private View rootView;
	private LinearLayout privacyLayout;
	private LinearLayout userAgreementLayout;
	private LinearLayout aboutLayout;
	private LinearLayout feedbackLayout;
	private Switch settingSwitch;
	/**
	 * Assigned in onCreateView before initViews runs; initViews and onSettingChanged both read it.
	 */
	SharedPreferences preferences;

	private void onFeedbackClick(View view) {
		//反馈
		Intent intent = new Intent(requireActivity(), ClockFeedBackActivity.class);
		startActivity(intent);
	}

	private void onSettingChanged(CompoundButton buttonView, boolean isChecked) {
		// commit writes synchronously, so the value is saved before the toast appears; this runs
		// on every toggle by the user.
		preferences.edit().putBoolean("isSetting", isChecked).commit();
		Toast.makeText(requireActivity(), "修改成功", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onResume() {
		super.onResume();
	}
/**
 * 初始化数据
 */
	public void initViews() {
		//从SharedPreferences中读取用户设置
		boolean isSetting = preferences.getBoolean("isSetting", false);
		//初始化各个控件
		privacyLayout = rootView.findViewById(R.id.privacy_layout);
		userAgreementLayout = rootView.findViewById(R.id.user_agreement_layout);
		aboutLayout = rootView.findViewById(R.id.about_layout);
		feedbackLayout = rootView.findViewById(R.id.feedback_layout);
		settingSwitch = rootView.findViewById(R.id.setting_switch);
        //初始化各个控件的点击事件
		privacyLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//隐私政策--
				Intent intent = new Intent(requireActivity(), XieYiActivity.class);
				// XieYiActivity receives a title and a document address under TITLE and CONTENT;
				// the user agreement row below uses the same keys.
				intent.putExtra("TITLE", "隐私政策");
				intent.putExtra("CONTENT", "https://docs.example/agreement/privacy.html");
				requireActivity().startActivity(intent);
			}
		});
		userAgreementLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//用户协议--
				Intent intent = new Intent(requireActivity(), XieYiActivity.class);
				intent.putExtra("TITLE", "用户协议");
				intent.putExtra("CONTENT", "https://docs.example/agreement/user.html");
				requireActivity().startActivity(intent);
			}
		});
		aboutLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//关于工具--
				Intent intent = new Intent(requireActivity(), GuanYuToolActivity.class);
				requireActivity().startActivity(intent);
			}
		});
		feedbackLayout.setOnClickListener(this::onFeedbackClick);
		// The saved value is applied before the listener is attached, so restoring it neither
		// saves again nor shows the toast.
		settingSwitch.setChecked(isSetting);
		settingSwitch.setOnCheckedChangeListener(this::onSettingChanged);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_settings, container, false);
		// Taken from the root view's context, so this must follow inflation.
		preferences = rootView.getContext().getSharedPreferences("myPreferences", Context.MODE_PRIVATE);
		initViews();

		return rootView;
	}
}
