/*
 * Runs a length-conversion screen: a keypad builds a decimal string, two spinners pick the source
 * and target units, and each change converts the input to meters and then from meters to the
 * target unit. The keypad handler, backspace, clear and spinner callbacks all edit shared fields
 * (inputText, firstUnit, secondUnit, meters, resultText). convert recomputes meters and resultText
 * from those fields. updateDisplay then copies inputText and resultText to the two text views, so
 * every path that changes a value calls convert before updateDisplay.
 */
package com.qq.tools.largeread.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.SimpleAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.qq.tools.largeread.R;
import base.BaseActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One instance is the click listener for the back icon, every keypad button and backspace, and the
 * item listener for both spinners; each callback tells its sources apart by view id.
 */
public class LengthConversionActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemSelectedListener {
	
	//单位名称集合
	private final static String[] unitNames = {"千米", "米","分米","厘米","毫米","微米","纳米","皮米","海里","英里","弗隆","英寻","码","英尺","英寸","公里", "里", "丈", "尺","寸","分","厘","毫","秒差距", "月球距离", "天文单位", "光年"};
	//单位符号集合，与单位名称一一对应
	private final static String[] unitSymbols = {"km", "m", "dm", "cm", "mm", "μm", "nm", "pm", "nmi", "mi", "fur", "ftm", "yd", "ft", "in", "gongli", "li", "zhang", "chi", "cun", "fen", "lii", "hao", "pc", "ld", "A.U.", "ly"};
	
	//获取组件
	private Spinner firstSpinner;       // 第一个下拉框
	private Spinner secondSpinner;      // 第二个下拉框
	TextView firstSymbolView;     // 显示第一个下拉框选定单位的符号
	TextView secondSymbolView;        // 显示第二个下拉框选定单位的符号
	TextView inputView;           // 显示当前的输入值
	TextView resultView;        // 显示换算后的结果
	/**
	 * Holds the ten digits, then the point, then clear; it is only iterated to attach the
	 * listener, never indexed.
	 */
	private List<Button> digitButtons = new ArrayList<>();        // 存放数字、小数点和清空按键
	ImageButton backspaceButton;  // 退格按钮
	//数据类成员
	private String firstUnit = "千米";           // 第一个下拉框选定的项目的值
	/**
	 * These defaults match the setSelection(0) and setSelection(1) calls in onCreate, so the unit
	 * fields and the spinners agree before any selection event.
	 */
	private String secondUnit = "米";          // 第二个下拉框选定的项目的值
	/**
	 * Stays parseable by BigDecimal: it starts as "0", gains only digits and at most one point,
	 * and backspace turns an empty string back into "0".
	 */
	private String inputText = "0";                // 输入值，默认为0
	private String resultText = "0";               // 换算后的结果
	/**
	 * Null until the first convert; each convert overwrites it before the second switch reads it.
	 */
	private BigDecimal meters;      // 输入值换算成米后的值

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_length_conversion);

		//为结束界面按钮添加监听器
		findViewById(R.id.iv_back).setOnClickListener(this);

		//获取各组件对象
		firstSpinner = this.findViewById(R.id.sp_length_unit_first);
		secondSpinner = this.findViewById(R.id.sp_length_unit_second);
		inputView = this.findViewById(R.id.tv_length_conversion_unit_first_value);
		firstSymbolView = this.findViewById(R.id.tv_length_conversion_unit_first_unit);
		resultView = this.findViewById(R.id.tv_length_conversion_unit_second_value);
		secondSymbolView = this.findViewById(R.id.tv_length_conversion_unit_second_unit);
		//获取各数字按键对象
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_0));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_1));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_2));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_3));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_4));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_5));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_6));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_7));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_8));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_9));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_point));
		digitButtons.add(this.findViewById(R.id.btn_length_conversion_clear));

		backspaceButton = this.findViewById(R.id.btn_length_conversion_backspace);

		//为所有数字按键添加监听器
		for (Button button : digitButtons) {
			button.setOnClickListener(this);
		}
		//为退格按钮添加监听器
		backspaceButton.setOnClickListener(this);

		//--数据填充--

		//获取待填充的数据
		List<Map<String, String>> data = new ArrayList<>();
		Map<String, String> map;
		// Both arrays are read by the same index, so unitSymbols needs at least as many entries as
		// unitNames; a spinner position later indexes both arrays directly.
		for (int i = 0; i < unitNames.length; i++) {
			map = new HashMap();
			map.put("name", unitNames[i]);
			map.put("unit", unitSymbols[i]);
			data.add(map);
		}
		//创建Adapter对象
		SimpleAdapter adapter = new SimpleAdapter(this, data, R.layout.activity_mass_conversion_spinner_layout, new String[]{"name", "unit"}, new int[]{R.id.tv_select_item_text, R.id.tv_select_item_unit});

		firstSpinner.setAdapter(adapter);
		secondSpinner.setAdapter(adapter);
		firstSpinner.setSelection(0);
		// Listeners are attached after the initial selections are set.
		secondSpinner.setSelection(1);
		firstSpinner.setOnItemSelectedListener(this);
		secondSpinner.setOnItemSelectedListener(this);
	}

	/*
	 * 所有按钮的事件响应，包括数字按键，小数点键，退出键，退格键，清空键
	 * */
	@Override
	public void onClick(View v) {
		String sign = "";         // 按钮的符号

		// 判断输入的是不是数字或者小数点，如果是，字符串长度达到指定值，就返回不再接受新的输入
		if ((v.getId() != R.id.iv_back && v.getId() != R.id.btn_length_conversion_backspace && v.getId() != R.id.btn_length_conversion_clear ) && this.inputText.length() >= 20) {
			return;
		}
		// The keypad label itself is the character appended, so each digit button's text must be
		// exactly that digit; clear also reaches this read, but its label goes unused.
		if (v.getId() != R.id.btn_length_conversion_backspace && v.getId() != R.id.iv_back) {
			// 将按钮上的符号存储在sign中
			sign = ((TextView) v).getText().toString();
		}
		if (v.getId() == R.id.iv_back) {
			// 点击返回键，结束当前界面
			this.finish();
		}
		else if (v.getId() == R.id.btn_length_conversion_clear) {
			// 点击C键，清空所有数据
			this.clearInput();
		} else if (v.getId() == R.id.btn_length_conversion_backspace) {
			// 点击删除键，删除字符
			this.deleteLastChar();
		}else if(v.getId() == R.id.btn_length_conversion_point){
			//点击了小数点
			if(this.inputText.indexOf(".") == -1){//判断字符串里是否有小数点
				// A second point is ignored. No convert is needed here, because "5." parses to the
				// same value as "5", so the shown result stays correct.
				this.inputText = this.inputText + ".";
			}
			this.updateDisplay();
		}else{
			//点击了其他按钮
			if (this.inputText.equals("0")) {
				// A lone "0" is replaced, so "0" then "7" gives "7", while "0." then "7" appends
				// to give "0.7".
				this.inputText = sign;
			} else {
				this.inputText += sign;
			}
			this.convert();
			this.updateDisplay();
		}
	}

	/*
	 * 清空输入数据
	 * */
	private void clearInput() {
		// The result is reset directly without calling convert; meters keeps its old value until
		// the next convert rebuilds it from the input.
		this.inputText = "0";           // 将输入数据重新赋值为0
		this.resultText = "0";        // 清空结果
		this.updateDisplay();           // 更新界面显示
	}

	/*
	 * 删除最后一个字符
	 * */
	private void deleteLastChar() {
		if (this.inputText.length() == 0) {
			return;
		} else {
			// 删除字符串最后一个字符
			this.inputText = this.inputText.substring(0,this.inputText.length() - 1);
			// Removing the only character would leave an empty string that BigDecimal cannot
			// parse, so it falls back to "0"; for example, "5" becomes "0".
			if (this.inputText.length() == 0) {
				this.inputText = "0";
			}
			// 重新换算
			this.convert();
			// 更新界面显示
			this.updateDisplay();
		}
	}

	/*
	 * 换算数据
	 * */
	private void convert() {
		//获取输入数据
		BigDecimal inputValue = new BigDecimal(this.inputText);
		//左侧单位换算成米
		switch (this.firstUnit) {
			// Each case turns the input into meters. Division is rounded half-up to 20 decimal
			// places, while multiplication keeps the exact product; for example, 5 mm gives 5 /
			// 1000 = 0.005.
			case "纳米":
				meters = inputValue.divide(new BigDecimal("1.0E9"), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "皮米":
				meters = inputValue.divide(new BigDecimal("1.0E12"), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "公里":
				meters = inputValue.multiply(new BigDecimal(1000));
				break;
			case "微米":
				meters = inputValue.divide(new BigDecimal("1.0E6"), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "千米":
				meters = inputValue.multiply(new BigDecimal(1000));
				break;
			case "英寸":
				meters = inputValue.multiply(new BigDecimal(0.0254));
				break;
			case "英里":
				meters = inputValue.multiply(new BigDecimal(1609.344));
				break;
			case "英寻":
				meters = inputValue.multiply(new BigDecimal(1.8288));
				break;
			case "英尺":
				meters = inputValue.multiply(new BigDecimal(0.3048));
				break;
			case "分米":
				meters = inputValue.divide(new BigDecimal(10), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "厘米":
				meters = inputValue.divide(new BigDecimal(100), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "码":
				meters = inputValue.multiply(new BigDecimal(0.9144));
				break;
			case "海里":
				meters = inputValue.multiply(new BigDecimal(1852));
				break;
			case "米":
				meters = inputValue;
				break;
			case "秒差距":
				meters = inputValue.multiply(new BigDecimal(30856775814913670.0));
				break;
			case "天文单位":
				meters = inputValue.multiply(new BigDecimal(149597870700.0));
				break;
			case "光年":
				meters = inputValue.multiply(new BigDecimal("9.460730472580800E15"));
				break;
			case "弗隆":
				meters = inputValue.multiply(new BigDecimal(201.168));
				break;
			case "月球距离":
				meters = inputValue.multiply(new BigDecimal(384401000));
				break;
			case "毫米":
				meters = inputValue.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "丈":
				// The factor is the reciprocal of the one used for the same unit in the
				// meters-to-unit switch. It is computed to 50 places, rounded down, then passed
				// through a double; for example, 尺 uses 1/3, so 3 尺 comes to about 1 meter.
				meters = inputValue.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(0.3), 50, BigDecimal.ROUND_DOWN).doubleValue()));
				break;
			case "分":
				meters = inputValue.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(300), 50, BigDecimal.ROUND_DOWN).doubleValue()));
				break;
			case "寸":
				meters = inputValue.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(30), 50, BigDecimal.ROUND_DOWN).doubleValue()));
				break;
			case "毫":
				meters = inputValue.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(30000), 50, BigDecimal.ROUND_DOWN).doubleValue()));
				break;
			case "尺":
				meters = inputValue.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(3), 50, BigDecimal.ROUND_DOWN).doubleValue()));
				break;
			case "厘":
				meters = inputValue.multiply(new BigDecimal(new BigDecimal(1).divide(new BigDecimal(3000), 50, BigDecimal.ROUND_DOWN).doubleValue()));
				break;
			case "里":
				// 里 is taken as 500 meters here and divided by 500 in the reverse direction.
				meters = inputValue.multiply(new BigDecimal(500));
				break;
			// Every entry of unitNames has a case above, so a spinner selection never lands here;
			// if it did, meters would keep its previous value.
			default:
				break;
		}
		//米换算成右侧单位
		BigDecimal mySecondValue = new BigDecimal(0);
		// Applies the inverse of the first switch's factor to meters. For example, 1 km to 英尺
		// gives 1000 / 0.3048, about 3280.84, at 20 decimal places.
		switch (this.secondUnit) {
			case "纳米":
				mySecondValue = this.meters.multiply(new BigDecimal("1.0E9"));
				break;
			case "皮米":
				mySecondValue = this.meters.multiply(new BigDecimal("1.0E12"));
				break;
			case "公里":
				mySecondValue = this.meters.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "微米":
				mySecondValue = this.meters.multiply(new BigDecimal("1.0E6"));
				break;
			case "千米":
				mySecondValue = this.meters.divide(new BigDecimal(1000), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "英寸":
				mySecondValue = this.meters.divide(new BigDecimal(0.0254), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "英里":
				mySecondValue = this.meters.divide(new BigDecimal(1609.344), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "英寻":
				mySecondValue = this.meters.divide(new BigDecimal(1.8288), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "英尺":
				mySecondValue = this.meters.divide(new BigDecimal(0.3048), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "分米":
				mySecondValue = this.meters.multiply(new BigDecimal(10));
				break;
			case "厘米":
				mySecondValue = this.meters.multiply(new BigDecimal(100));
				break;
			case "码":
				mySecondValue = this.meters.divide(new BigDecimal(0.9144), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "海里":
				mySecondValue = this.meters.divide(new BigDecimal(1852), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "米":
				mySecondValue = this.meters;
				break;
			case "秒差距":
				mySecondValue = this.meters.divide(new BigDecimal(30856775814913670.0), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "天文单位":
				mySecondValue = this.meters.divide(new BigDecimal(149597870700.0), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "光年":
				mySecondValue = this.meters.divide(new BigDecimal("9.460730472580800E15"), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "弗隆":
				mySecondValue = this.meters.divide(new BigDecimal(201.168), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "月球距离":
				mySecondValue = this.meters.divide(new BigDecimal(384401000), 20, BigDecimal.ROUND_HALF_UP);
				break;
			case "毫米":
				mySecondValue = this.meters.multiply(new BigDecimal(1000));
				break;
			case "丈":
				// 0.3 is the inverse of the 1/0.3 factor used for 丈 in the first switch, so a
				// value converted in and back out returns close to where it started.
				mySecondValue = this.meters.multiply(new BigDecimal(0.3));
				break;
			case "分":
				mySecondValue = this.meters.multiply(new BigDecimal(300));
				break;
			case "寸":
				mySecondValue = this.meters.multiply(new BigDecimal(30));
				break;
			case "毫":
				mySecondValue = this.meters.multiply(new BigDecimal(30000));
				break;
			case "尺":
				mySecondValue = this.meters.multiply(new BigDecimal(3));
				break;
			case "厘":
				mySecondValue = this.meters.multiply(new BigDecimal(3000));
				break;
			case "里":
				mySecondValue = this.meters.divide(new BigDecimal(500), 20, BigDecimal.ROUND_HALF_UP);
				break;
			// An unmatched target unit leaves the result at zero.
			default:
				break;
		}
		//结果转换为字符串
		this.resultText = String.valueOf(mySecondValue.doubleValue());

		/*
		double转换成字符串后，末尾可能带".0"，所以需要判断一下最后两位是否为".0"，是的话，则去掉
		 */
		String result = this.resultText;
		// The result passes through doubleValue, so large or small values can appear in exponent
		// form. Only a trailing ".0" is stripped: 1 km in meters gives "1000.0", which becomes
		// "1000", but "9.4607304725808E15" is left as it is.
		if ((result.substring(result.length() - 2)).equals(".0")) {
			this.resultText = result.substring(0,result.length() - 2);
		}
	}

	/*
	 * 更新界面显示
	 * */
	private void updateDisplay() {
		//设置输入值
		this.inputView.setText(this.inputText);
		//设置结果
		this.resultView.setText(this.resultText);
	}

	/*
	 * 切换单位的时候，以及单位名称隐藏的时候的操作
	 * */
	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
		//获取TextView组件对象并隐藏
		TextView unitSymbolView = adapterView.findViewById(R.id.tv_select_item_unit);
		// This hides the symbol inside the spinner's own shown row, because the separate symbol
		// view beside the value already displays it.
		unitSymbolView.setVisibility(View.GONE);
		//判断是否是左侧
		if (adapterView.getId() == R.id.sp_length_unit_first) {
			//左侧
			this.firstSymbolView.setText(unitSymbols[position]);
			// The position indexes the same arrays the adapter was built from, so the name and
			// symbol always belong to the chosen row.
			this.firstUnit = unitNames[position];
			// Recomputing with the current input makes the result follow a unit change at once,
			// without a new key press.
			this.convert();
			this.updateDisplay();
		} else {
			//右侧
			this.secondSymbolView.setText(unitSymbols[position]);
			// Mirrors the left-side branch for the target unit; only the symbol view and unit
			// field differ.
			this.secondUnit = unitNames[position];
			this.convert();
			this.updateDisplay();
		}
	}
	/**
	 * With nothing selected the units keep their last values, so the shown result stays as it was.
	 */
	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}
}
