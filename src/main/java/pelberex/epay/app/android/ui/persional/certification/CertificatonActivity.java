/*
 * Collects a person's name, identity document type and number, and photos of the card's front and
 * back, then submits them for certification. Tapping a card image records which side is being set
 * in currentPicType and offers camera or album. The picture is then cropped, saved under path,
 * shown in its ImageView and uploaded directly over OkhttpUtils. The parsed upload answer stores a
 * server file path in pic_positive_url or pic_reverse_url. The submit button hands all fields to
 * the presenter, which validates and sends them; on success the screen posts an event on AppBus
 * and closes.
 */
package pelberex.epay.app.android.ui.persional.certification;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.android.framework.mvp.data.network.model.FileUploadResponse;
import app.android.framework.mvp.ui.base.BaseActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.qqtheme.framework.picker.OptionPicker;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import pelberex.epay.app.android.R;
import pelberex.epay.app.android.http.OkHttp;
import pelberex.epay.app.android.http.OkhttpUtils;
import pelberex.epay.app.android.ui.custom.ActionSheetDialog;
import pelberex.epay.app.android.ui.custom.PhotoUtil;
import pelberex.epay.app.android.ui.custom.TitleBuilder;
import pelberex.epay.app.android.ui.custom.UriPathUtils;
import pelberex.epay.app.android.utils.AppBus;
import pelberex.epay.app.android.utils.BitmapFileSetting;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.Request;

public class CertificatonActivity extends BaseActivity implements CertificationMvpView {

    private static final String TAG = CertificatonActivity.class.getSimpleName();
    @Inject
    CertificationMvpPresenter<CertificationMvpView> mPresenter;
    @BindView(R.id.tvName)
    EditText tvName;
    @BindView(R.id.tvIdType)
    TextView tvIdType;
    @BindView(R.id.layoutIdType)
    LinearLayout layoutIdType;
    @BindView(R.id.tvIdNo)
    EditText tvIdNo;
    @BindView(R.id.ivCardPositive)
    ImageView ivCardPositive;
    @BindView(R.id.ivCardReverse)
    ImageView ivCardReverse;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;


    /**
     * Picker index of the chosen document type, from 0 to 7. The value -1 means none was chosen
     * and makes the presenter reject the submission.
     */
    private int currentIdType = -1;
    /**
     * Which card a picture flow targets: 1 for the front, 2 for the back, -1 before any card is
     * tapped. Crop and upload results are routed by it.
     */
    private int currentPicType = -1;

    /**
     * Set to a new destination each time a crop starts, then read back when the cropped image
     * returns.
     */
    private String path;// 图片全路径
    /**
     * Server file paths from successful uploads. They stay null until then, and the presenter
     * refuses to submit while either is null or empty.
     */
    private String pic_positive_url;
    private String pic_reverse_url;

    /**
     * Local files written from the cropped bitmaps and passed to the upload.
     */
    private File file_positive;
    private File file_reverse;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored before the layout and injection, so a crop result that arrives after recreation
        // still finds its file and its target card.
        if (savedInstanceState != null) {
            path = savedInstanceState.getString("path");
            currentPicType = savedInstanceState.getInt("currentPicType", -1);
        }
        setContentView(R.layout.activity_certificaton);
        // Injection must come before attach, since mPresenter is null until the component fills
        // it.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));

        // Attaching before setUp and before any click lets the presenter report validation errors
        // and results to this view.
        mPresenter.onAttach(this);

        setUp();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("path", path);
        outState.putInt("currentPicType", currentPicType);
    }

    @Override
    protected void setUp() {
        initTitleBuilder();
    }

    private void initTitleBuilder() {
        new TitleBuilder(this).setDividerVisibility(View.GONE)
                .setTitleText("实名认证")
                .setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CertificatonActivity.this.finish();
                    }
                });
    }

    public static Intent getStartIntent(Context context) {
        return new Intent(context, CertificatonActivity.class);
    }


    @OnClick(R.id.layoutIdType)
    void onIdTypeClick(View v) {
        chooseIdType();
    }

    private void chooseIdType() {
        // The list order is the type code: getSelectedIdType maps each label back to its position,
        // so the fifth label maps to 4.
        String[] id_types = new String[]{
                "护照", "军官证", "士兵证", "武装警察身份证", "居民身份证",
                "港澳台通行证", "台胞证", "驾驶证"
        };
        OptionPicker picker = new OptionPicker(this, id_types);

        picker.setOffset(2);
        // Preselects index 8 / 2 = 4, the fifth entry.
        picker.setSelectedIndex(id_types.length / 2);
        picker.setTextSize(13);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(String option) {
                currentIdType = getSelectedIdType(option);
                tvIdType.setText(option);
            }
        });
        picker.show();
    }

    /**
     * Labels are compared by string equality. A label outside the list falls through and returns
     * 0, the same code as the first entry.
     */
    private int getSelectedIdType(String option) {
        int type = 0;
        if ("护照".equals(option))
            type = 0;
        else if ("军官证".equals(option))
            type = 1;
        else if ("士兵证".equals(option))
            type = 2;
        else if ("武装警察身份证".equals(option))
            type = 3;
        else if ("居民身份证".equals(option))
            type = 4;
        else if ("港澳台通行证".equals(option))
            type = 5;
        else if ("台胞证".equals(option))
            type = 6;
        else if ("驾驶证".equals(option))
            type = 7;
        return type;
    }

    @OnClick(R.id.ivCardPositive)
    void onCardPositiveClick(View v) {
        // Set before the dialog opens so the later crop and upload land on the front card; the
        // back-card handler does the same with 2.
        currentPicType = 1;
        options();
    }

    @OnClick(R.id.ivCardReverse)
    void onCardReverseClick(View v) {
        currentPicType = 2;
        options();
    }

    @OnClick(R.id.btnSubmit)
    void onSubmitClick(View v) {
        // Fields are read as typed, without trimming; an empty field reaches the presenter, which
        // reports it.
        String name = tvName.getText().toString();
        String id_no = tvIdNo.getText().toString();

        // currentIdType is boxed to Integer here, so -1 reaches the presenter's negative-type
        // check.
        mPresenter.submitAuthInfoRequest(name,currentIdType,id_no,pic_positive_url,pic_reverse_url);
    }

    /**
     * Routing depends on currentPicType when called; uploadFile sets it to the card its upload was
     * started for while it routes the answer.
     */
    @Override
    public void showUploadFileResult(FileUploadResponse.Content content) {
        // Any other value, such as -1, drops the result and leaves both URLs unchanged.
        switch (currentPicType){
            case 1:
                pic_positive_url = content.getFile_path();
                break;
            case 2:
                pic_reverse_url = content.getFile_path();
                break;
        }
    }

    @Override
    public void showAuthResult() {
        // After the message, the string event is posted on AppBus and finish closes this screen.
        showMessage("提交成功！");
        AppBus.getInstance().post("scc");
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled result returns for every request code, so path and currentPicType keep their
        // values.
        if (resultCode == RESULT_CANCELED) {//取消选择
            return;
        }
        if (requestCode == 1) {//拍照
            File picture;
            // The camera's file is looked up under external storage when that is mounted,
            // otherwise under the app's files directory, both using the PhotoUtil.imageName name.
            if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {

                picture = new File(Environment.getExternalStorageDirectory() + PhotoUtil.imageName);
                if (!picture.exists()) {
                    picture = new File(Environment.getExternalStorageDirectory() + PhotoUtil.imageName);
                }

            } else {
                picture = new File(this.getFilesDir() + PhotoUtil.imageName);
                if (!picture.exists()) {
                    picture = new File(this.getFilesDir() + PhotoUtil.imageName);
                }
            }
            // A new crop destination replaces path. If none is produced, the crop is not started
            // and the card keeps its old picture.
            path = PhotoUtil.getPath(this);
            if (TextUtils.isEmpty(path)) {
                Log.e(TAG, "随机生成的用于存放剪辑后的图片的地址失败");
                return;
            }
            Uri imageUri = UriPathUtils.getUri(this, path);
            // The crop is asked for 150 by 150 pixels and writes to imageUri, which is built from
            // path.
            PhotoUtil.startPhotoZoom(this, Uri.fromFile(picture), 150, 150, imageUri);
        }
        // The camera branch above does not use data; album and crop results are only handled when
        // data is present.
        if (data != null) {//有数据返回
            if (requestCode == 2) {//相册选取
                path = PhotoUtil.getPath(this);
                if (TextUtils.isEmpty(path)) {
                    Log.e(TAG, "随机生成的用于存放剪辑后的图片的地址失败");
                    return;
                }
                Uri imageUri = UriPathUtils.getUri(this, path);
                PhotoUtil.startPhotoZoom(this, data.getData(), 150, 150, imageUri);
            }
            if (requestCode == 3) {//截取后返回
                // Reads from the path set when the crop was started; instance state keeps it if
                // the screen is recreated before the crop returns.
                Bitmap bitmap = PhotoUtil.convertToBitmap(path, 150, 150);
                if (bitmap != null) {
                    switch (currentPicType){
                        case 1:
                            // The file built from the bitmap and path is kept in file_positive and
                            // uploaded at once.
                            file_positive = BitmapFileSetting.saveBitmapFile(bitmap, path);
                            ivCardPositive.setImageBitmap(bitmap);
                            System.out.println("文件本地路径============" + path);

                            uploadFile(file_positive);
                            break;
                        case 2:
                            file_reverse = BitmapFileSetting.saveBitmapFile(bitmap, path);
                            ivCardReverse.setImageBitmap(bitmap);

                            uploadFile(file_reverse);
                            break;
                    }
                }
            }
            // super.onActivityResult is reached only on this data-present path.
            super.onActivityResult(requestCode, resultCode, data);
        }
    }



    private void uploadFile(File file) {

        // For example, the front upload starts with 1, and the user taps the back card (2) before
        // it answers. This copy still routes the answer to pic_positive_url.
        final int picType = currentPicType;
        // Posts straight to the upload endpoint via OkhttpUtils rather than through the
        // presenter's uploadFileRequest, so this method shows no loading indicator.
        String url = app.android.framework.mvp.data.network.ApiEndPoint.ENDPOINT_FILEUPLOAD;
        OkhttpUtils.doPostPicture(url, file, new OkhttpUtils.HttpResponseCallBack() {
            @Override
            public void response(String res) {
                System.out.println("OkhttpUtils============" + res);

                // With this builder, Gson fills only fields that carry the Expose annotation;
                // others keep their default values.
                GsonBuilder builder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                Gson gson = builder.create();
                Type type = new TypeToken<FileUploadResponse>() {
                }.getType();
                FileUploadResponse resp = null;
                try {
                    resp = gson.fromJson(res, type);
                } catch (JsonParseException e) {
                    // Not JSON, e.g. an error page: resp stays null.
                }
                // A null result, from an empty body or one that is not JSON, falls through to the
                // generic failure message.
                if (resp!=null&&resp.success) {
                    // The other card may have been tapped since this upload started.
                    int tappedPicType = currentPicType;
                    // showUploadFileResult routes by currentPicType, so the field is switched to
                    // this upload's card for the call and then put back.
                    currentPicType = picType;
                    showUploadFileResult(resp.getContent());
                    currentPicType = tappedPicType;
                }else if (resp!=null){
                    // A parsed answer with success false shows the server's error message text.
                    showMessage(resp.getErr_msg());
                }else {
                    showMessage("图片上传失败，未知错误！");
                }
            }

            @Override
            public void error(Exception ex) {
                System.out.println("Exception============" + ex.getMessage());
                // On a transport failure the card's URL keeps its earlier value. If there was no
                // earlier success, submitting still fails on the missing picture.
                showMessage("图片上传失败，请稍后重试！");
            }
        });
    }

    protected void options() {
        // Each item only launches its picker. The outcome arrives later in onActivityResult, with
        // currentPicType already set by the tap.
        ActionSheetDialog mDialog = new ActionSheetDialog(this).builder();
        mDialog.setTitle("选择");
        mDialog.setCancelable(false);
        mDialog.addSheetItem("拍照", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PhotoUtil.photograph(CertificatonActivity.this);

                    }
                }).addSheetItem("从相册选取", ActionSheetDialog.SheetItemColor.Blue,
                new ActionSheetDialog.OnSheetItemClickListener() {
                    @Override
                    public void onClick(int which) {
                        PhotoUtil.selectPictureFromAlbum(CertificatonActivity.this);
                    }
                }).show();
    }

    /**
     * Posts a string image payload with a fixed id to a fixed endpoint and only logs the outcome;
     * nothing on screen or in the fields changes.
     */
    public void setImgByStr(String imgStr, String imgName) {
        String url = "http://appserver.example/api/User_upLogo";
        Map<String, String> params = new HashMap<>();
        params.put("id", "USER_ID");
        params.put("data", imgStr);
        OkHttp.postAsync(url, params, new OkHttp.DataCallBack() {
            @Override
            public void requestFailure(Request request, IOException e) {
                Log.i("上传失败", "失败" + request.toString() + e.toString());
            }

            @Override
            public void requestSuccess(String result) throws Exception {
                Log.i("上传成功", result);
            }
        });
    }
}
