/*
 * Supplies the footer view: onCreateView inflates the footer layout and keeps its powered-by
 * TextView in mPoweredByTextView.
 */
package com.telvoto.bis.fragment;

import android.app.Fragment;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telvoto.bis.R;

public class FooterFragment    extends Fragment {



	TextView mPoweredByTextView;







	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		
		// attachToRoot is false because the fragment manager adds the returned view to the
		// container itself.
		View viewHierarchy = inflater.inflate(R.layout.fragment_footer, container, false);




		mPoweredByTextView =(TextView) viewHierarchy.findViewById(R.id.poweredby_testView);

	



		return viewHierarchy;
	}






}
