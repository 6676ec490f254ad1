/*
 * Shows one bitmap as the background of the img_ads view in the custom_home_icon layout. The
 * fragment keeps that bitmap across re-creation by saving it in the instance state and reading it
 * back in onCreate.
 */
package com.telvoto.bis.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.telvoto.bis.R;

@SuppressLint("ResourceAsColor")
public final class TestFragment extends Fragment {

	private static final String KEY_CONTENT = "TestFragment:Content";
	private static final String KEY_IMG = "TestFragment:Img";

	private int mContent = 0;
	private Bitmap img = null;

	/**
	 * The bitmap is kept in this field, and in the saved state for a fragment the system
	 * re-creates.
	 */
	public static TestFragment newInstance(Bitmap img) {
		TestFragment fragment = new TestFragment();
		fragment.img = img;
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		if ((savedInstanceState != null)
				&& savedInstanceState.containsKey(KEY_CONTENT)) {
			mContent = savedInstanceState.getInt(KEY_CONTENT);
		}
		if (savedInstanceState != null) {
			// A re-created fragment has no img from newInstance, so the bitmap comes back from the
			// saved state; getParcelable returns null if it is absent.
			img = savedInstanceState.getParcelable(KEY_IMG);
		}

	}

	@SuppressLint({"ResourceAsColor", "NewApi"})
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater
				.inflate(R.layout.custom_home_icon, container, false);

		RelativeLayout img_ads = (RelativeLayout) view.findViewById(R.id.img_ads);
		BitmapDrawable dr = new BitmapDrawable(getResources(), img);
		// View.setBackground needs API level 16, which the NewApi suppression covers.
		img_ads.setBackground(dr);
		return view;
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putParcelable(KEY_IMG, img);

	}

}
