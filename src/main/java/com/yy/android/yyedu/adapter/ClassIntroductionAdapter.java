/*
 * Binds a list of scheduled course lessons into timeline rows, and classifies any start and end
 * time into not started, live or completed. getView fills or reuses a cached IntroViewHolder,
 * picks active or grayed colours by comparing the current time with the lesson's end, and passes
 * that same comparison result to loadCoverImage. loadCoverImage grays the cover bitmap under the
 * same time rule, whether it comes from the ImageLoader cache or from a new load. A shared click
 * listener is set on every row container, with the row position stored as its tag. stopPlaying is
 * separate: it halts and releases the media player and any running frame animation, if present.
 */
package com.yy.android.yyedu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yy.android.yyedu.bean.enums.CourseLiveStateEnum;
import com.yy.android.yyedu.data.Course;
import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.GrayscaleUtils;
import com.yy.android.yyedu.util.ImageLoader;
import com.yy.android.yyedu.util.StringUtils2;
import com.yy.android.yyedu.widget.drawable.CircleShapeDrawable;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class ClassIntroductionAdapter extends AbstractBaseAdapter<Course> {
    private MediaPlayer mediaPlayer;
    private AnimationDrawable animationDrawable;
    private boolean mediaPlaying = false;
    private ImageLoader bitmapLoader;
    private CircleShapeDrawable greenDot = new CircleShapeDrawable(
            Color.parseColor("#31b066"), DensityUtils.dpToPx(4.0F));
    private CircleShapeDrawable grayDot = new CircleShapeDrawable(
            Color.parseColor("#eeeeee"), DensityUtils.dpToPx(4.0F));

    /**
     * Produces the 24-hour start time in the row description; for example, a lesson starting at
     * 19:30 shows " 19:30 开播".
     */
    SimpleDateFormat timeFormat = new SimpleDateFormat("HH:mm", Locale.getDefault());
    /**
     * Holds the subtitle's layout colours, captured from the first inflated row, so that rows for
     * lessons that have not ended can get them back after a recycled view was grayed.
     */
    private ColorStateList subtitleDefaultColors;

    /**
     * Shared by every row container; the listener can read the row position from the container's
     * Integer tag.
     */
    private View.OnClickListener courseViewClickListener = null;
    public void setCourseViewClickListener(View.OnClickListener listener){
        this.courseViewClickListener = listener;
    }

    /**
     * Widens the live window by 5 minutes before the start and 15 minutes after the end. For a
     * 10:00–11:00 lesson, 9:54 gives NOTSTARTED, 9:55 through 11:14 give ONLIVE, and 11:15 onward
     * gives COMPLETED, because both boundary tests are inclusive.
     */
    public static CourseLiveStateEnum getCourseLiveStateEnum(final long startTime, final long endTime) {
        long now = System.currentTimeMillis();
        if (now >= endTime + 15 * 60 * 1000)
            return CourseLiveStateEnum.COMPLETED;
        else if (now <= startTime - 5 * 60 * 1000)
            return CourseLiveStateEnum.NOTSTARTED;
        else
            return CourseLiveStateEnum.ONLIVE;
    }

    public ClassIntroductionAdapter(Context context) {
        super(context);
        bitmapLoader = new ImageLoader(context);
    }

    @Override
    @SuppressLint("WrongViewCast")
    public View getView(final int position, View convertView, ViewGroup parent) {
        // Returns the Course at this position from the base adapter's data.
        final Course course = getItem(position);

        IntroViewHolder holder;
        if (convertView == null) {
            holder = new IntroViewHolder();
            convertView = inflater.inflate(LayoutIds.layout_monthcourse_list, null);
            holder.container = (RelativeLayout) convertView.findViewById(ViewIds.course_view);
            holder.badge = (ImageView) convertView.findViewById(ViewIds.image_time_line);
            holder.picture = (ImageView) convertView.findViewById(ViewIds.course_icon);
            holder.title = (TextView) convertView.findViewById(ViewIds.my_course_name);
            holder.subtitle = (TextView) convertView.findViewById(ViewIds.courseIndex);
            holder.description = (TextView) convertView.findViewById(ViewIds.class_time);
            // Only the first inflation records the colours, so the captured value is the layout's
            // untouched subtitle colour rather than one set by a later bind.
            if (subtitleDefaultColors == null) {
                subtitleDefaultColors = holder.subtitle.getTextColors();
            }
            convertView.setTag(holder);
        } else {
            holder = (IntroViewHolder) convertView.getTag();
        }
        holder.container.setOnClickListener(courseViewClickListener);
        // The position tag lets the single shared click listener tell which course was tapped.
        holder.container.setTag(Integer.valueOf(position));

        Date now = new Date();
        Date startTime = new Date(course.getStartTime());
        String startTimestring = timeFormat.format(startTime);
        // A negative result means the lesson has not yet reached its end time. Zero or above
        // counts as ended for text colour, but the cover is grayed only when the result is
        // strictly positive.
        int dateCompare = now.compareTo(new Date(course.getEndTime()));
        if (dateCompare < 0) {
            holder.description.setTextColor(Color.parseColor("#2cbf76"));
            holder.title.setTextColor(Color.parseColor("#5a5a5a"));
            // A recycled row may have been grayed for an ended lesson, so active rows restore the
            // captured default instead of keeping that gray.
            holder.subtitle.setTextColor(subtitleDefaultColors);
        } else {
            holder.title.setTextColor(Color.parseColor("#bbbbbb"));
            holder.description.setTextColor(Color.parseColor("#bbbbbb"));
            holder.subtitle.setTextColor(Color.parseColor("#bbbbbb"));
        }

        holder.badge.setBackgroundDrawable(grayDot);

        holder.description.setText(" " + startTimestring + " 开播");
        holder.subtitle.setText("第 " + course.getLessonIndex() + " 节课");
        // Course name and class name are joined with no separator.
        holder.title.setText(course.getCourseName() + course.getClsName());

        String coverImageUrl = course.getPic();
        loadCoverImage(coverImageUrl, holder, dateCompare);

        return convertView;
    }

    /**
     * Uses a cached bitmap at once if there is one. Otherwise it shows the default course icon
     * first, so a recycled row never keeps a stale cover, then starts a load through
     * IntroImageCallback. That callback gets the holder and dateCompare, and any bitmap returned
     * at once is applied right away. An empty URI only shows the default icon.
     */
    private void loadCoverImage(final String uri, IntroViewHolder holder, final int dateCompare) {
        if (StringUtils2.isEmpty(uri)) {
            holder.picture.setImageDrawable(context.getResources().getDrawable(DrawableResources.ic_default_course));
        } else {
            Bitmap bitmap = bitmapLoader.getCachedBitmap(uri);
            if (bitmap != null) {
                if (dateCompare > 0)
                    holder.picture.setImageBitmap(GrayscaleUtils.toGrayscale(bitmap));
                else
                    holder.picture.setImageBitmap(bitmap);
            } else {
                holder.picture.setImageDrawable(context.getResources().getDrawable(DrawableResources.ic_default_course));
                bitmap = bitmapLoader.loadBitmap(uri, new IntroImageCallback(this, holder, dateCompare));
                if (bitmap != null) {
                    if (dateCompare > 0)
                        holder.picture.setImageBitmap(GrayscaleUtils.toGrayscale(bitmap));
                    else
                        holder.picture.setImageBitmap(bitmap);
                }
            }
        }
    }

    /**
     * Each resource is handled only if it exists and is running. A player that exists but is not
     * playing is left unreleased. The animation is reset to frame 0 so it rests on its first
     * image.
     */
    public void stopPlaying() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
            mediaPlaying = false;
        }

        if (animationDrawable != null && animationDrawable.isRunning()) {
            animationDrawable.stop();
            animationDrawable.selectDrawable(0);
        }
    }

}
