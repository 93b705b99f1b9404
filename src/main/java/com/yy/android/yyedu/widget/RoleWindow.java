package com.yy.android.yyedu.widget;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;

/**
 * Popup shown centred over an anchor, with a role's icon, name, detail and badge. The close button
 * or a touch outside it dismisses it.
 */
public class RoleWindow extends PopupWindow {
	private ImageButton mCloseBtn;
	private TextView mRoleNameTv;
	private ImageView mIconIv;
	private TextView mRoleDetailTv;

	/**
	 * pos is passed straight to setImageResource as the badge's drawable resource id.
	 */
	public RoleWindow(Context context, int pos) {
		super(context);
		setupViews(context, pos);
	}

	private void setupViews(Context context, int pos) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View contentView = inflater.inflate(
				LayoutIds.role_window_layout, null);

		mIconIv = (ImageView) contentView
				.findViewById(ViewIds.role_window_iv_icon);
		mRoleNameTv = (TextView) contentView
				.findViewById(ViewIds.role_window_tv_name);
		mRoleDetailTv = (TextView) contentView
				.findViewById(ViewIds.role_window_tv_detail);
		mCloseBtn = (ImageButton) contentView
				.findViewById(ViewIds.role_window_btn_close);
		mCloseBtn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				setFocusable(false);
				dismiss();
			}
		});
		// 勋章
		ImageView schoolBadge = (ImageView) contentView
				.findViewById(ViewIds.role_window_iv_medal);
		schoolBadge.setImageResource(pos);

		// A non-null background lets the window take part in outside-touch handling, which
		// setOutsideTouchable below relies on.
		setBackgroundDrawable(new BitmapDrawable());
		setWindowLayoutMode(LayoutParams.WRAP_CONTENT,
				LayoutParams.WRAP_CONTENT);
		setContentView(contentView);

		setOutsideTouchable(true);
		// ACTION_OUTSIDE dismisses the window. Returning false still lets PopupWindow handle the
		// event itself.
		setTouchInterceptor(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					dismiss();
					return false;
				}
				return false;
			}
		});
	}

	public void setIcon(Drawable drawable) {
		mIconIv.setImageDrawable(drawable);
	}

	public void setRoleName(CharSequence content) {
		mRoleNameTv.setText(content);
	}

	public void setRoleDetail(CharSequence content) {
		mRoleDetailTv.setText(content);
	}

	/**
	 * Focus is turned on before showAtLocation because PopupWindow applies it only when the window
	 * is shown or updated.
	 */
	public void show(View anchor) {
		setFocusable(true);
		showAtLocation(anchor, Gravity.CENTER, 0, 0);
	}

	@Override
	public void dismiss() {
		setFocusable(false);
		super.dismiss();
	}

	/**
	 * Collects values in WindowParams and applies them all to a new window in create().
	 */
	public static class Builder {
		private final WindowParams p;

		public Builder(Context context) {
			p = new WindowParams(context);
		}

		/**
		 * Set the icon to display in this role.
		 * 
		 * @param d
		 *            Drawable to use as the icon or null.
		 * @return Builder object for chaining calls.
		 */
		public Builder setIcon(Drawable d) {
			p.mIcon = d;
			return this;
		}

		/**
		 * Set the icon to display in this role.
		 * 
		 * @param resId
		 *            The resource id of a drawable to use as the icon.
		 * @return Builder object for chaining calls.
		 */
		public Builder setIcon(int resId) {
			p.mIcon = p.mContext.getResources().getDrawable(resId);
			return this;
		}

		/**
		 * Set the name to display in this role. If no name is set, the
		 * name in layout will be empty("")
		 * 
		 * @param name
		 *            CharSequence to use as the name.
		 * @return Builder object for chaining calls.
		 */
		public Builder setRoleName(CharSequence name) {
			p.mRoleName = name;
			return this;
		}

		/**
		 * Set the name to display in this role. If no name is set, the
		 * name in layout will be empty("")
		 * 
		 * @param resId
		 *            The resource id of a text string to use as the name.
		 * @return Builder object for chaining calls.
		 */
		public Builder setRoleName(int resId) {
			p.mRoleName = p.mContext.getResources().getString(resId);
			return this;
		}

		/**
		 * Set the detail to display in this role. If no detail is set, the
		 * detail in layout will be empty("")
		 * 
		 * @param content
		 *            CharSequence to use as the detail.
		 * @return Builder object for chaining calls.
		 */
		public Builder setRoleDetail(CharSequence content) {
			p.mRoleDetail = content;
			return this;
		}

		/**
		 * Set the detail to display in this role. If no detail is set, the
		 * detail in layout will be empty(&quot;&quot;)
		 * 
		 * @param resId
		 *            The resource id of a text string to use as the detail.
		 * @return Builder object for chaining calls.
		 */
		public Builder setRoleDetail(int resId) {
			p.mRoleDetail = p.mContext.getResources().getString(resId);
			return this;
		}

		/**
		 * Creates a {@link RoleWindow} with the arguments supplied to this builder.
		 * It does not {@link RoleWindow#show(View)} the window. This allows the user to
		 * do any additional customization before showing the window.
		 */
		public RoleWindow create() {
			// The builder has no badge option and always passes 0 as pos.
			RoleWindow dialog = new RoleWindow(p.mContext, 0);
			p.apply(dialog);
			return dialog;
		}

	}

	public static class WindowParams {
		public final Context mContext;
		public Drawable mIcon;
		public CharSequence mRoleName;
		public CharSequence mRoleDetail;

		public WindowParams(Context context) {
			mContext = context;
		}

		/**
		 * Applies these parameters to the given {@link RoleWindow}.
		 */
		public void apply(RoleWindow dialog) {
			// Fields never set reach the window as null. The text views then show empty text and
			// the icon is cleared.
			dialog.setRoleDetail(mRoleDetail);
			dialog.setIcon(mIcon);
			dialog.setRoleName(mRoleName);
		}
	}
}
