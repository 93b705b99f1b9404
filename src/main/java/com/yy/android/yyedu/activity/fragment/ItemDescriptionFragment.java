/*
 * Shows the description of an objective question, plus optional lists of text entries and
 * pictures. These come from the serialized item detail and resource data in the arguments.
 * onCreateView loads the arguments first and returns no view if either object is missing. It then
 * inflates the layout, finds the views, and fills each list only when it has entries. When
 * AppPrefs reports a first open, it also shows a fullscreen guide dialog that closes when its
 * image is tapped.
 */
package com.yy.android.yyedu.activity.fragment;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.educommon.log.Logger2;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StyleRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.activity.ObjectivelyItemActivity;
import com.yy.android.yyedu.adapter.ObjectivelyQuestionPictureAdapter;
import com.yy.android.yyedu.adapter.ObjectivelyQuestionTextAdapter;
import com.yy.android.yyedu.adapter.PicInfo;
import com.yy.android.yyedu.data.ItemResourceData;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.util.AppPrefs;
import com.yy.android.yyedu.widget.MyListView;

import java.util.ArrayList;

public class ItemDescriptionFragment extends Fragment {
	private View rootView;
	private TextView descriptionView;
	private MyListView pictureList;
	private MyListView textList;
	private ObjectivelyItemActivity activity;

	private ArrayList<PicInfo> pictureUrls;
	private ArrayList<String> textItems;
	private int screenWidth;
	private ProtoItemDetail itemDetail;

	private ObjectivelyQuestionPictureAdapter pictureAdapter;
	private ObjectivelyQuestionTextAdapter textAdapter;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The cast assumes the host is an ObjectivelyItemActivity, and it must come before
		// loadArguments, which reads the screen width through it.
		activity = (ObjectivelyItemActivity) getActivity();
		if (!loadArguments()) {
			Logger2.logMessage("ItemDescriptionFragment", "Init Data error !");
			return null;
		}

		rootView = inflater.inflate(LayoutIds.layout_item_description_fragment,
				container, false);
		findViews();

		showDescription();
		setupTextList();
		setupPictureList();
		// 首次打开显示
		if (AppPrefs.checkAndMarkFirstOpenQuestion()) {
			final Dialog dlg = new Dialog(getActivity(),
					StyleRes.Dialog_Fullscreen);
			dlg.setContentView(LayoutIds.layout_guide_dialog_right);
			ImageView v = (ImageView) dlg.findViewById(ViewIds.guide);
			v.setOnClickListener(new DismissDialogListener(this, dlg));
			dlg.show();
		}

		return rootView;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

	}

	private void showDescription() {
		descriptionView.setText(itemDetail.getDescription());
	}

	/**
	 * Returns false when either serialized object is absent. The bundle is read without a null
	 * check, so arguments must have been set.
	 */
	private boolean loadArguments() {
		Bundle bundle = getArguments();
		itemDetail = (ProtoItemDetail) bundle.getSerializable("protoItemDetail");
		ItemResourceData itemResourceData = (ItemResourceData) bundle
				.getSerializable("itemResourceData");
		if ((itemDetail == null) || (itemResourceData == null)) {
			return false;
		}
		pictureUrls = itemResourceData.getmImageListQuestion();
		textItems = itemResourceData.getmTextListQuestion();
		// The width read here is passed to the picture adapter in setupPictureList.
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		return true;
	}

	private void findViews() {
		descriptionView = (TextView) rootView.findViewById(ViewIds.description_text);
		pictureList = (MyListView) rootView.findViewById(ViewIds.list_Pictures);
		textList = (MyListView) rootView.findViewById(ViewIds.list_Text);

		textList.setFocusable(false);
		pictureList.setFocusable(false);
	}

	private void setupTextList() {
		// An empty or null list keeps its layout visibility. A list is made visible only after its
		// adapter is set.
		if (textItems == null || textItems.size() == 0) {
			return;
		}
		textAdapter = new ObjectivelyQuestionTextAdapter(textItems, getActivity());
		textList.setAdapter(textAdapter);
		textList.setVisibility(View.VISIBLE);
	}

	private void setupPictureList() {
		if (pictureUrls == null || pictureUrls.size() == 0) {
			return;
		}
		pictureAdapter = new ObjectivelyQuestionPictureAdapter(pictureUrls,
				getActivity(), screenWidth);
		pictureList.setAdapter(pictureAdapter);
		pictureList.setVisibility(View.VISIBLE);

	}

}
