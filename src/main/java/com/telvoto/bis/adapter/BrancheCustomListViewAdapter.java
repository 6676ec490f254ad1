/*
 * Shows each Branch of a list as a row whose only text is the branch name. getView reuses a
 * recycled row when one is given and keeps its TextView in a ViewHolder tag, so it avoids
 * repeating findViewById.
 */
package com.telvoto.bis.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.telvoto.bis.R;
import com.telvoto.bis.model.Branch;

import java.util.List;

public class BrancheCustomListViewAdapter extends ArrayAdapter<Branch> {
	Context context;

	public BrancheCustomListViewAdapter(Context context, int resourceId,
			List<Branch> items) {
		super(context, resourceId, items);
		this.context = context;
	}

	/* private view holder class */
	private class ViewHolder {
		TextView nameView;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Branch branch = getItem(position);
		ViewHolder holder = null;
		LayoutInflater mInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new row is inflated and tagged only when there is none to recycle. A recycled row must
		// carry the ViewHolder set here.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.branche_list_item, null);
			holder = new ViewHolder();
			holder.nameView = (TextView) convertView
					.findViewById(R.id.branche_name_textview);
			convertView.setTag(holder);
		} else
			holder = (ViewHolder) convertView.getTag();

		// The text is set on every call because a recycled row still shows the name of the branch
		// it held before.
		holder.nameView.setText(branch.getName());
		return convertView;
	}

}
