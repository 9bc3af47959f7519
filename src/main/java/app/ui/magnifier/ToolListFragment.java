/*
 * Fills a vertical RecyclerView from BaseModel.getSecondList. The adapter receives the values of
 * that list's type field, and the result of CelebrityUtils.groupList over a second call to
 * getSecondList.
 */
package app.ui.magnifier;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.model.CelebrityUtils;
import app.ui.list.CategoryAdapter;

import com.qq.tools.largeread.model.BaseModel;

import com.qq.tools.largeread.R;

import java.util.List;

public class ToolListFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_list, container, false);
		initList(view);
		return view;
	}

	private void initList(View view) {
		List secondList = BaseModel.getSecondList(requireActivity());
		List listType = CelebrityUtils.listFieldValues("type", secondList);
		// getSecondList is called again here instead of reusing secondList, so the grouped lists
		// come from a separate fetch.
		List<List<BaseModel>> lists = CelebrityUtils.groupList(BaseModel.getSecondList(requireActivity()));
		RecyclerView recyclerView = view.findViewById(R.id.recycler_view);
		// LinearLayoutManager lays the rows out vertically, its default orientation.
		recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
		CategoryAdapter adapter = new CategoryAdapter();
		adapter.setData(listType);
		adapter.setDataLists(lists);
		recyclerView.setAdapter(adapter);

	}

}
