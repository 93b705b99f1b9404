/*
 * Shows a graded assignment as five flower icons marking the score, together with the teacher's
 * written comment. onCreate reads assignmentId, score and type from the arguments and loads the
 * cached evaluation for that assignment, falling back to an empty one. onActivityCreated then
 * looks up the views and renders it. showEvaluate can also be called from outside, and it only
 * changes the screen once the views exist.
 */
package com.yy.android.yyedu.activity.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.yy.android.yyedu.DrawableResources;
import com.yy.android.yyedu.LayoutIds;
import com.yy.android.yyedu.ViewIds;
import com.yy.android.yyedu.cache.LruFileCacheKey;
import com.yy.android.yyedu.cache.YYEduLruCache;
import com.yy.android.yyedu.data.ProtoEvaluate;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.StringUtils2;

import java.util.ArrayList;
import java.util.List;

public class GradeFragment extends Fragment {

    private long assignmentId;
    private int score;
    private int type;

    private ImageView flowerImage1;
    private ImageView flowerImage2;
    private ImageView flowerImage3;
    private ImageView flowerImage4;
    private ImageView flowerImage5;

    private TextView teacherComment;

    private ProtoEvaluate evaluate;


    private List<ImageView> flowers = new ArrayList<ImageView>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(LayoutIds.layout_my_grade_fragment, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {

        View view = getView();
        flowerImage1 = (ImageView) view.findViewById(ViewIds.flower1);
        flowerImage2 = (ImageView) view.findViewById(ViewIds.flower2);
        flowerImage3 = (ImageView) view.findViewById(ViewIds.flower3);
        flowerImage4 = (ImageView) view.findViewById(ViewIds.flower4);
        flowerImage5 = (ImageView) view.findViewById(ViewIds.flower5);
        teacherComment = (TextView) view.findViewById(ViewIds.teacher_comment);

        // Cleared first so that a repeat of onActivityCreated replaces the five views instead of
        // appending five more.
        flowers.clear();
        flowers.add(flowerImage1);
        flowers.add(flowerImage2);
        flowers.add(flowerImage3);
        flowers.add(flowerImage4);
        flowers.add(flowerImage5);

        showEvaluate(evaluate);
        super.onActivityCreated(savedInstanceState);
    }

    public void showEvaluate(ProtoEvaluate evaluate) {

        this.evaluate = evaluate;
        // A null teacherComment means onActivityCreated has not run yet; the evaluation is still
        // stored here and gets drawn at that point.
        if (teacherComment != null) {
            if (evaluate != null && !StringUtils2.isEmpty(evaluate.getCorrecting())) {
                String comment = evaluate.getCorrecting();
                teacherComment.setText(comment);
            } else {
                // With no comment text, types 3 and 4 show a centered note pointing to the
                // reference answer, and any other type shows a no-advice message.
                if (type == 3 || type == 4) {
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    teacherComment.setText("客观题请直接查看参考答案");
                    teacherComment.setLayoutParams(layoutParams);
                } else {
                    teacherComment.setText("暂无学习建议");
                }
            }

            for (int i = 0; i < flowers.size(); i++) {
                // Flowers below score get the filled icon and the rest the other one; for example
                // score 3 gives a,a,a,b,b. A score above 5 fills all five, and a score of zero or
                // less fills none.
                if (i < score) {
                    flowers.get(i).setVisibility(View.VISIBLE);
                    flowers.get(i).setBackgroundResource(DrawableResources.yyedu_answer_flower_ico_a);
                } else {
                    flowers.get(i).setVisibility(View.VISIBLE);
                    flowers.get(i).setBackgroundResource(DrawableResources.yyedu_answer_flower_ico_b);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Bundle arg = getArguments();
        if (arg != null) {
            assignmentId = arg.getLong("assignmentId");
            score = arg.getInt("score");
            type = arg.getInt("type");

            // The cache key combines the assignment id with the JSON path of its ProtoEvaluate
            // entry.
            LruFileCacheKey fileCacheKey = YYEduLruCache.getLruFileCacheKey(assignmentId, AppPathHelper.getJsonPath("ProtoEvaluate", assignmentId));
            evaluate = YYEduLruCache.instance().getEvaluateCache().get(fileCacheKey);

            if (evaluate == null) {
                evaluate = new ProtoEvaluate();
            }
            // The score from the arguments overrides any score the cached evaluation held.
            evaluate.setScore(score);
        }
        super.onCreate(savedInstanceState);
    }
}
