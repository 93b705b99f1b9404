/*
 * Turns the activity's shared items list into course rows for a list view. It reads activity.items
 * on every call and keeps no copy, so any change to that list must be followed by
 * notifyDataSetChanged. Each row is inflated once and then reused through a holder kept in the
 * view's tag. Every bind fills in the image, name, start time, live badge and price.
 */
package com.yy.android.yyedu.activity;

import android.content.res.ColorStateList;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.yy.android.yyedu.ColorResourceIds;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.StringRes;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.data.RedirectItem;
import com.yy.android.yyedu.util.GlideUtil;

class CategoryDetailAdapter extends BaseAdapter {
	
	final CategoryDetailActivity activity;
	
	CategoryDetailAdapter(CategoryDetailActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// Count, item and id all come straight from activity.items, so the adapter shows the list
		// exactly as the activity holds it at call time.
		return activity.items.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.items.get(position);
	}

	@Override
	public long getItemId(int position) {
		return activity.items.get(position).getItemId();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CategoryDetailViewHolder holder;
		if (convertView == null) {
			holder = new CategoryDetailViewHolder(this);
			// The layout is inflated without a parent, so the row is not attached here; the list
			// view attaches the returned view itself.
			convertView = activity.getLayoutInflater()
					.inflate(LayoutIds.item_category_detail, null);

			holder.courseImage = (ImageView) convertView.findViewById(ViewIds.course_image);
			holder.nameView = (TextView) convertView.findViewById(ViewIds.course_tv_name);
			holder.costView = (TextView) convertView.findViewById(ViewIds.course_tv_cost);
			// Saves the layout's own cost colour in the cost view's tag. A recycled row that was
			// turned green for a free item can then get its original colour back in the paid
			// branch below.
			holder.costView.setTag(holder.costView.getTextColors());
			holder.liveView = (TextView) convertView.findViewById(ViewIds.course_tv_live);
			holder.signCountView = (TextView) convertView.findViewById(ViewIds.course_tv_sign_count);

			convertView.setTag(holder);
		} else {
			holder = (CategoryDetailViewHolder) convertView.getTag();
		}

		// A null entry skips all binding, so a reused row keeps whatever it showed last.
		RedirectItem item = activity.items.get(position);
		if (item != null) {
			int type = item.getRedirectType();
			GlideUtil.loadImage(activity.getApplicationContext(), holder.courseImage,
					item.getImage(), DrawableResources.ic_default_course);
			holder.nameView.setText(item.getItemName());
			holder.signCountView.setText(activity.formatTime(item.getStartTime()));
			// Redirect type 4 hides both the live badge and the start-time text. Other types show
			// the start time, and show the live badge only when status is 1.
			if (type == 4) {
				holder.liveView.setVisibility(View.GONE);
				holder.signCountView.setVisibility(View.GONE);
			} else {
				holder.liveView.setVisibility(item.getStatus() == 1 ? View.VISIBLE : View.GONE);
				holder.signCountView.setVisibility(View.VISIBLE);
			}
			// An amount of 0 shows the free string in green. Any other amount is formatted into
			// the price string and parsed as HTML, so markup in that resource is rendered.
			if (item.getAmt() == 0) {
				holder.costView.setText(StringRes.free);
				holder.costView.setTextColor(activity.getResources().getColor(
						ColorResourceIds.back_ground_green));
			} else {
				String priceStr = activity.getString(StringRes.price, item.getAmt());
				holder.costView.setText(Html.fromHtml(priceStr));
				holder.costView.setTextColor((ColorStateList) holder.costView.getTag());
			}
		}
		return convertView;
	}
}
