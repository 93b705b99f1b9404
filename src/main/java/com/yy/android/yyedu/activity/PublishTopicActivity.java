/*
 * Screen for composing a forum topic from text, images, a voice recording and @-mentioned users,
 * with an optional homework reference shown at the top. onCreate reads the course, forum and
 * reference extras, binds the views and adjusts them to the forum. Images come back through
 * onActivityResult from the camera (request 1) or gallery (request 2), mentioned users from
 * SelectUsersActivity (request 3). selectedImages, audioInfo and the edit text together decide
 * hasContent, which enables the publish button and makes back ask for confirmation. publish
 * cancels any running PublishTask and starts a new one with the trimmed text.
 */
package com.yy.android.yyedu.activity;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.provider.MediaStore.MediaColumns;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.yy.android.yyedu.R;
import com.yy.android.yyedu.widget.ActionSheetWindow;
import com.yy.android.yyedu.widget.CommonDialog;
import com.yy.android.yyedu.widget.HomeworkRefView;
import com.yy.android.yyedu.widget.TitleBar;
import com.yy.android.yyedu.widget.VoicePlayerController;
import com.yy.android.yyedu.widget.VoiceRecoderView;
import com.yy.android.yyedu.app.YYEduApplication;
import com.yy.android.yyedu.bean.enums.BbsRoleEnum;
import com.yy.android.yyedu.bean.enums.ForumEnum;
import com.yy.android.yyedu.data.AudioInfo;
import com.yy.android.yyedu.data.BbsGetAtUserInfo;
import com.yy.android.yyedu.data.HomeworkRef;
import com.yy.android.yyedu.data.NoteRef;
import com.yy.android.yyedu.data.ProtoItemDetail;
import com.yy.android.yyedu.util.AppPathHelper;
import com.yy.android.yyedu.util.BitmapSaver;
import com.yy.android.yyedu.util.DensityUtils;
import com.yy.android.yyedu.util.ImageUtils;
import com.yy.android.yyedu.util.LogUtils;
import com.yy.android.yyedu.util.UiUtils;
import com.yy.android.yyedu.util.StringUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

public class PublishTopicActivity extends BaseActivity implements View.OnClickListener {
    long topicId;
    int sourceType;
    String tempText;
    String tempPath;
    int courseId;
    int forumId;
    /**
     * A non-null value counts as attached audio in both hasAudio and hasContent.
     */
    AudioInfo audioInfo;
    private View rootView;
    ImageView thumbnailView;
    TitleBar titleBar;
    VoiceRecoderView voiceRecorder;
    HomeworkRef homeworkRef;
    NoteRef noteRef;
    ProtoItemDetail homeworkSourceRef;
    /**
     * Replaced as a whole on each OK result of request 3, and sent back to SelectUsersActivity so
     * earlier choices are kept; getAtUserUids turns it into a uid array.
     */
    ArrayList<BbsGetAtUserInfo> atUsers = new ArrayList<BbsGetAtUserInfo>(5);
    /**
     * Cleared at the start of every camera or gallery result; the first entry is the one shown as
     * the thumbnail.
     */
    ArrayList<String> selectedImages = new ArrayList<String>(0);
    // 1: 单张选择, 其他: 批量选择
    int imageSelectMode = 1;
    HashMap<String, String> tagMap = new HashMap<String, String>(0);

    // //// view 聲明
    // 底部内容布局面板: 图片以及语音区域
    View bottomContent;
    // Image选择面板
    View imagePanel;
    private View multipleSelectView;
    private Button audioRecordButton;
    private ImageButton selectPicButton;
    private Button selectUsersButton;
    private EditText contentEdit;
    private ImageView deleteImageView;
    private HomeworkRefView homeworkRefView;
    /**
     * The camera writes here, and a single gallery pick is resaved here too, so each new image
     * overwrites the previous one.
     */
    private String cameraTmpPath = AppPathHelper.getImageDir() + File.separator + "camera_tmp.jpg";
    PublishTask publishTask;

    /**
     * A single listener instance, created with the field, is handed to the homework reference view
     * in onCreate.
     */
    private HomeworkRefView.OnHomeworkRefClickListener homeworkRefListener = new HomeworkRefListener(this);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_topic);

        // 初始化Model
        Intent intent = getIntent();
        // -1 is used when the caller sent no course or forum id; forumId then matches none of the
        // special forums checked below.
        courseId = intent.getIntExtra("extra_cid", -1);
        forumId = intent.getIntExtra("extra_fid", -1);
        // Both references may be null; only homeworkRef decides whether the source view is set up.
        homeworkRef = (HomeworkRef) intent.getSerializableExtra("extra_homeworkref");
        noteRef = (NoteRef) intent.getSerializableExtra("extra_noteref");

        // 绑定View
        rootView = findViewById(R.id.publish_topic_parent);
        bottomContent = findViewById(R.id.publish_topic_bottom_content);
        imagePanel = findViewById(R.id.publish_topic_panel_image);
        contentEdit = (EditText) findViewById(R.id.publish_topic_et_content);
        contentEdit.setOnClickListener(new PublishContentClickListener(this));
        contentEdit.addTextChangedListener(new PublishTextWatcher(this));

        audioRecordButton = (Button) findViewById(R.id.publish_topic_btn_audio_record);
        audioRecordButton.setOnClickListener(this);
        selectPicButton = (ImageButton) findViewById(R.id.publish_topic_btn_select_pic);
        selectPicButton.setOnClickListener(this);
        selectUsersButton = (Button) findViewById(R.id.publish_topic_btn_select_users);
        selectUsersButton.setOnClickListener(this);

        voiceRecorder = (VoiceRecoderView) findViewById(R.id.publish_topic_voice_recorder);
        voiceRecorder.setOnVoiceRecordListener(new PublishVoiceListener(this));

        titleBar = (TitleBar) findViewById(R.id.title_bar);
        titleBar.setTitle("提问");
        titleBar.setOnLeftClickListener(new PublishLeftClickListener(this));
        titleBar.setOnRightClickListener(new PublishRightClickListener(this));
        // Publishing starts out disabled and is turned on from onActivityResult through hasContent
        // once an image is chosen.
        titleBar.setRightButtonEnable(false);

        thumbnailView = (ImageView) findViewById(R.id.publish_topic_image);
        thumbnailView.setOnClickListener(new PublishImageClickListener(this));
        deleteImageView = (ImageView) findViewById(R.id.publish_topic_delete_iamge);
        deleteImageView.setOnClickListener(new PublishDeleteClickListener(this));

        multipleSelectView = findViewById(R.id.publish_topic_iv_multiple);

        if(homeworkRef != null) {
            // The source item is read only when a homework reference is present, and both go to
            // the view together.
            homeworkSourceRef = (ProtoItemDetail)intent.getSerializableExtra("extra_homework_source_ref");
            // 设置来源区
            homeworkRefView = (HomeworkRefView) findViewById(R.id.publish_topic_homeworkref);
            homeworkRefView.setOnHomeworkRefClickListener(homeworkRefListener);
            homeworkRefView.setRefAndProtoItemDetail(homeworkRef, homeworkSourceRef);
        }
        // The teacher forum has no @-user picking. The mutual-correction forum keeps user picking
        // under a different label but drops voice and image input.
        if (forumId == ForumEnum.TEACHER_POWDER.getCode()) {
            selectUsersButton.setVisibility(View.GONE);
        } else if (forumId == ForumEnum.ASSIGNMENT_CORRECTING_EACH_OTHER.getCode()) {
            titleBar.setTitle("发起互批");
            selectUsersButton.setText(R.string.get_at_user_btn_text2);
            audioRecordButton.setVisibility(View.GONE);
            selectPicButton.setVisibility(View.GONE);
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every return to the screen, so the recorder panel never reappears by itself
        // after another activity, such as the camera, closes.
        voiceRecorder.setVisibility(View.GONE);
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Both the shared player and the recorder's own playback are stopped so no audio keeps
        // playing once the screen is hidden.
        VoicePlayerController.getInstance().stop();
        voiceRecorder.stopPlaying();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(contentEdit.getWindowToken(), 0);
    }

    @Override
    public void onClick(View view) {
        // The image button toggles the bottom area. If images are already chosen it shows their
        // panel; otherwise it hides the panel and asks for an image source.
        if (view == selectPicButton) {
            if (imagePanel.isShown()) {
                bottomContent.setVisibility(View.GONE);
            } else {
                bottomContent.setVisibility(View.VISIBLE);
                voiceRecorder.setVisibility(View.GONE);
                if (hasSelectedImages()) {
                    hideKeyboard();
                    imagePanel.setVisibility(View.VISIBLE);
                } else {
                    imagePanel.setVisibility(View.GONE);
                    showImageSourceDialog();
                }
            }

        } else if (view == selectUsersButton) {
            // 转到选择用户的窗口
            Intent intent = new Intent(this, SelectUsersActivity.class);
            intent.putExtra("extra_cid", courseId);
            intent.putExtra("extra_selected_user", atUsers);
            // Type 2 marks the mutual-correction forum and 1 all others; SelectUsersActivity uses
            // it to choose its title.
            if (forumId == ForumEnum.ASSIGNMENT_CORRECTING_EACH_OTHER.getCode()) {
                intent.putExtra("extra_type", 2);
            } else {
                intent.putExtra("extra_type", 1);
            }
            startActivityForResult(intent, 3);

        } else if (audioRecordButton == view) {
            // The keyboard is hidden before the recorder opens so it does not cover the bottom
            // panel.
            hideKeyboard();
            if (voiceRecorder.isShown()) {
                bottomContent.setVisibility(View.GONE);
            } else {
                bottomContent.setVisibility(View.VISIBLE);
                voiceRecorder.setVisibility(View.VISIBLE);
                imagePanel.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        switch (requestCode) {
            case 1:
                // 拍照
                selectedImages.clear();
                if (resultCode == Activity.RESULT_OK) {
                    // For a rotated photo, the file is reloaded scaled to screen width with the
                    // rotation applied, then saved back over the same path, so the thumbnail and
                    // upload see an upright image.
                    int degrees = ImageUtils.readExifRotation(cameraTmpPath);
                    LogUtils.debug(this, "Bitmap degrees: %d ", degrees);
                    if (degrees != 0) {
                        Bitmap bitmap =
                                ImageUtils.loadBitmapScaled(cameraTmpPath, DensityUtils.getScreenWidth(this), degrees);
                        BitmapSaver.saveBitmap(
                                bitmap,
                                cameraTmpPath,
                                Bitmap.CompressFormat.JPEG);
                        // The bitmap is needed only to rewrite the file, so it is recycled at once
                        // to free its memory.
                        if (bitmap != null && !bitmap.isRecycled()) {
                            bitmap.recycle();
                        }
                    }
                    showThumbnail(cameraTmpPath);
                    selectedImages.add(cameraTmpPath);
                    titleBar.setRightButtonEnable(hasContent());
                }
                break;
            case 2:
                selectedImages.clear();
                // 相册选择图片
                if (resultCode == Activity.RESULT_OK) {
                    // getPathFromUri may return null for an unknown content uri; that case shows a
                    // toast and stops with no images.
                    String picFilePath = getPathFromUri(this, data.getData());
                    if (TextUtils.isEmpty(picFilePath)) {
                        UiUtils.showToast(this, "选择图片失败,请重试");
                        break;
                    }
                    LogUtils.warn(this, "pic file path: %s ", picFilePath);
                    // Single mode resaves the pick into cameraTmpPath scaled to screen width and
                    // uses that copy. If the resave fails, it falls back to the original path.
                    if (imageSelectMode == 1) {
                        // 选择图片
                        multipleSelectView.setVisibility(View.GONE);
                        if (ImageUtils.resaveImage(
                                cameraTmpPath,
                                picFilePath, DensityUtils.getScreenWidth(this))) {
                            selectedImages.add(cameraTmpPath);
                        } else {
                            selectedImages.add(picFilePath);
                        }
                    } else {
                        // Batch mode ignores the picked file's name and scans its folder for
                        // 1.jpg, 2.jpg and so on. It stops at the first missing number or after
                        // 50. For example, a folder with 1.jpg, 2.jpg and 4.jpg yields only the
                        // first two.
                        multipleSelectView.setVisibility(View.VISIBLE);
                        // 批量选择图片: 同目录下的 1.jpg, 2.jpg ... 最多50张
                        File parentFile = new File(picFilePath).getParentFile();
                        if (parentFile.isDirectory()) {
                            collectImages:
                            {
                                for (int i = 0; i < 50; i++) {
                                    String filePath =
                                            parentFile.getAbsolutePath()
                                                    + File.separator
                                                    + (i + 1)
                                                    + ".jpg";
                                    File file = new File(filePath);
                                    if (file.exists()) {
                                        LogUtils.debug(this, "Add file path:%s", filePath);
                                        selectedImages.add(filePath);
                                    } else {
                                        // Leaving the labelled block also skips the log below, so
                                        // that log appears only when all 50 files exist.
                                        break collectImages;
                                    }
                                }
                                LogUtils.info(
                                        this,
                                        "pic max count is : %d ",
                                        50);
                            }
                        } else {
                            LogUtils.debug(
                                    this,
                                    "The parentfile is not a dir, %s",
                                    parentFile.getAbsolutePath());
                        }
                    }
                    // In batch mode this is hit when 1.jpg is missing or the parent is not a
                    // folder.
                    if (selectedImages.isEmpty()) {
                        UiUtils.showToast(this, "无法批量获取图片，请检查批量图片文件名是否正确");
                        break;
                    }
                    showThumbnail(selectedImages.get(0));
                    titleBar.setRightButtonEnable(hasContent());
                }
                break;
            case 3:
                // 选择用户
                if (resultCode == Activity.RESULT_OK) {
                    ArrayList<BbsGetAtUserInfo> users =
                            (ArrayList<BbsGetAtUserInfo>) data.getSerializableExtra("extra_selected_user");
                    // users is used without a null check, so an OK result is expected to always
                    // carry the key.
                    int size = users.size();
                    atUsers.clear();
                    if (size > 0) {
                        // The button shows the count of chosen users; an empty list restores the
                        // default label.
                        selectUsersButton.setText(getString(R.string.at_user_count, size));
                        atUsers.addAll(users);
                    } else {
                        selectUsersButton.setText(R.string.get_at_user_btn_text);
                    }
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取某一uri对应的真实路径 方法首先尝试根据uri得到一个文件，如果得到的是一个文件，说明该路径就是可用的。
     * <p/>
     * 如果文件不存在，方法就尝试直接从uri得到位于磁盘上的路径；再不成功，就最后尝试查询该内容提供器，看是否能返回一个路径。
     * 
     * @param context context引用
     * @param contentUri 目标图片的uri
     * @return 获取到的绝对路径
     */
    public static String getPathFromUri(Context context, Uri contentUri) {
        File actuallyUri = new File(contentUri.getPath());
        String path = null;
        if (actuallyUri.isFile()) {
            path = actuallyUri.getPath();
        } else {
            String uriString = contentUri.toString();
            if (!TextUtils.isEmpty(uriString)) {
                if (uriString.indexOf("file://") == 0) {
                    uriString = uriString.substring(7);
                    path = decodeUriPath(uriString);
                } else {
                    final ContentResolver resolver = context.getContentResolver();
                    Cursor cursor =
                            resolver.query(contentUri,
                                    new String[] {
                                        MediaColumns.DATA
                                    }, null, null, null);
                    // Only the first row is read. The cursor is closed whether or not it had rows.
                    if (cursor != null && cursor.moveToFirst()) {
                        uriString = cursor.getString(0);
                        path = decodeUriPath(uriString);
                    }
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }
        return path;
    }

    /**
     * Decoding runs only when a '%' is present. Null, empty or plain paths come back unchanged.
     */
    public static String decodeUriPath(String uri) {
        if (!StringUtils2.isEmpty(uri) && uri.indexOf('%') != -1) {
            // Decode it
            String utfPath = Uri.decode(uri);
            return utfPath;
        }
        return uri;
    }

    private boolean hasSelectedImages() {
        return !selectedImages.isEmpty();
    }

    @SuppressWarnings("deprecation")
    private void showImageSourceDialog() {
        // The keyboard is hidden with the root view's window token so it does not cover the action
        // sheet.
        InputMethodManager imm =
                (InputMethodManager) YYEduApplication.instance.getSystemService(INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(rootView.getWindowToken(), 0);
        }

        ActionSheetWindow.Builder builder = new ActionSheetWindow.Builder(this);
        builder.setButton(
                R.drawable.bg_action_sheet_button,
                R.string.button_writing_take_photo,
                R.color.action_sheet_button_color,
                new TakePhotoListener(this));
        builder.setButton(R.drawable.bg_action_sheet_button, R.string.button_writing_select_photo,
                R.color.action_sheet_button_color, new SelectPhotoListener(this));
        // The batch-select option is offered only when canSelectMultiple allows it. Take photo,
        // pick photo and cancel are always offered.
        if (canSelectMultiple()) {
            builder.setButton(R.drawable.bg_action_sheet_button,
                    R.string.button_writing_multiple_select_photo,
                    R.color.action_sheet_button_color, new MultiSelectPhotoListener(this));
        }

        builder.setButton(R.drawable.bg_action_sheet_button,
                R.string.button_writing_cancel_upload, R.color.action_sheet_button_color,
                new CancelUploadListener(this));
        ActionSheetWindow wnd = builder.create();
        wnd.show(rootView);
    }

    /**
     * 打开相机拍摄
     */
    final boolean openCamera() {
        // The capture intent writes to cameraTmpPath, which onActivityResult case 1 reads. The
        // method returns false only when no camera activity exists, after showing an error dialog.
        boolean success = true;
        try {
            Uri fileUri = Uri.fromFile(new File(cameraTmpPath));

            final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileUri);
            startActivityForResult(intent, 1);
        } catch (ActivityNotFoundException anfe) {
            showErrorDialog("错误", "没有找到可用的系统相机, 无法进行拍照");
            LogUtils.error("PublishTopicActivity", anfe);
            success = false;
        }

        return success;
    }

    /**
     * 相册选择图片
     */
    final boolean openGallery() {
        // success turns true only after startActivityForResult returns without throwing; request 2
        // is handled in onActivityResult.
        boolean success = false;
        try {
            final Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
            intent.setType("image/*");
            startActivityForResult(
                    intent,
                    2);
            success = true;
        } catch (ActivityNotFoundException anfe) {
            LogUtils.error("PublishTopicActivity", anfe);
            showErrorDialog("错误", "没有找到可用的图片浏览器, 请安装后重试");
        }
        return success;
    }

    /**
     * @param imagePath imagePath string
     */
    private void showThumbnail(String imagePath) {
        if (thumbnailView != null) {
            // The thumbnail is decoded to a 64dp square. The image panel is shown only when
            // decoding succeeds, so an unreadable file leaves the panel as it was.
            int squareSize = DensityUtils.dp2px(this, 64.0F);
            Bitmap bitmap =
                    ImageUtils.loadBitmapBySize(
                            imagePath,
                            squareSize,
                            squareSize,
                            1);
            if (bitmap != null) {
                thumbnailView.setImageBitmap(bitmap);
                bottomContent.setVisibility(View.VISIBLE);
                imagePanel.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * 发表
     */
    final void publish() {
        // The trimmed text is the task's only argument; images, audio and users are read from this
        // activity's fields.
        final String content = contentEdit.getText().toString().trim();
        if (hasContent()) {
            if (publishTask != null) {
                // A running task is cancelled without interrupting it before the new one starts,
                // so only the latest publish continues.
                publishTask.cancel(false);
                publishTask = null;
            }
            publishTask = new PublishTask(this);
            publishTask.execute(new String[] {
                content
            });
        }
    }

    /**
     * @return 是否包含音频content
     */
    final boolean hasAudio() {
        return (audioInfo != null);
    }

    /**
     * @return 是否包含图片内容
     */
    final boolean hasImages() {
        return !selectedImages.isEmpty();
    }

    /**
     * 取消发布
     */
    final void cancelPublish() {
        LogUtils.debug(this, "User cancel publish!");
        if (publishTask != null) {
            // Unlike publish, this cancel allows interrupting the running task.
            publishTask.cancel(true);
        }
    }

    /**
     * 判断是否有内容. 以文字内容, 音频内容, 图片内容三者之一不为空时为准
     * 
     * @return true: 有内容 false: 无内容
     */
    final boolean hasContent() {
        // Whitespace-only text with no audio and no images counts as empty. For example, "  "
        // alone gives false.
        return (!TextUtils.isEmpty(contentEdit.getText().toString().trim())
                || audioInfo != null || !selectedImages.isEmpty());
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With content present, back opens the discard dialog and consumes the key; otherwise the
        // default back handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && hasContent()) {
            confirmDiscard();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 显示错误提示
     * 
     * @param title 标题
     * @param message 消息
     */
    private void showErrorDialog(String title, String message) {
        new CommonDialog.Builder(this)
                .setTitle(title)
                .setMessage(message)
                .setRightButton(R.string.common_ok, null)
                .show();
    }

    /**
     * 确定是否退出
     */
    final void confirmDiscard() {
        new CommonDialog.Builder(this)
                .setTitle("温馨提示")
                .setMessage("放弃此次编辑")
                .setLeftButton(R.string.cancel, null)
                .setRightButton(R.string.common_ok, new DiscardDraftListener(this))
                .show();
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // 如果用戶正在錄製, 分發觸屏事件, 給VoiceRecorderView處理
        if (voiceRecorder != null && voiceRecorder.isRecording()) {
            voiceRecorder.onTouch(voiceRecorder, event);
            return true;
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void finish() {
        super.finish();
        // The custom transition must follow super.finish() to replace the default close animation.
        overridePendingTransition(R.anim.fading_in, R.anim.push_down_out);
    }

    /**
     * @return 是否可以批量選擇
     */
    private boolean canSelectMultiple() {
        // Both conditions must hold: the user is president, teacher or assistant, and the forum is
        // the teacher forum.
        int userRole = YYEduApplication.userManager.getUser().getRole();
        return (userRole == BbsRoleEnum.PRESIDENT.getCode()
                || userRole == BbsRoleEnum.TEACHER.getCode() 
                || userRole == BbsRoleEnum.ASSISTANT.getCode())
                && (forumId == ForumEnum.TEACHER_POWDER.getCode());
    }

    /**
     * 取atuser uid 列表
     * 
     * @return at的uid[]
     */
    final long[] getAtUserUids() {
        // The array keeps atUsers' order and is empty when no users are chosen.
        int count = atUsers.size();
        long ats[] = new long[count];
        for (int i = 0; i < count; i++) {
            ats[i] = atUsers.get(i).getUid();
        }
        return ats;
    }
}
