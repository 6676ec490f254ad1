/*
 * Shows a screen title with a logo. onCreateView inflates the header and loads matching arrays of
 * title strings and logo drawables, and setTitle(index) looks up both arrays at the same index.
 * The side the logo appears on follows the current language, read from Settings.CurrentLanguage.
 */
package com.telvoto.bis.fragment;

import android.Base.Settings.Settings;
import android.app.Fragment;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvoto.bis.R;

public class HeaderFragment extends Fragment {

	TextView textView_title;
	String[] mTitleName;
	public String	 L1 ="en";
    public String	 L2 ="ar";
	TypedArray mTitleLogo;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		
		View viewHierarchy = inflater.inflate(R.layout.fragment_header, container, false);
		
		// Both arrays are loaded here, so setTitle must not be called before onCreateView has run.
		// onDestroyView recycles the logos.
		mTitleName = getResources().getStringArray(R.array.titleName);
		mTitleLogo = getResources().obtainTypedArray(R.array.titleLogo);

		textView_title = (TextView) viewHierarchy.findViewById(R.id.textView_title);


		return viewHierarchy;
	}

	/**
	 * titleIndex must lie within titleName; an index past the end throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public void setTitle(int titleIndex) {
		String titleName = mTitleName[titleIndex];
        
        textView_title.setText(titleName);
        // The comparison ignores case, so "EN" matches L1 ("en") and the logo goes on the left.
        // Any other language, such as "ar", puts the logo on the right, which suits right-to-left
        // text.
        if (Settings.CurrentLanguage.compareToIgnoreCase(L1)==0){
        	textView_title.setCompoundDrawablesWithIntrinsicBounds(mTitleLogo.getResourceId(titleIndex, -1), 0, 0, 0);}else{
        		textView_title.setCompoundDrawablesWithIntrinsicBounds(0, 0, mTitleLogo.getResourceId(titleIndex, -1), 0);}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		mTitleLogo.recycle();
	}

}
