/*
 * Lets the user edit their cover, avatar, nickname, bio and gender, starting from the locally
 * stored PlayLocalDataSource.mUserData. onCreate fills the form and then asks the server for an
 * upload token in the background, storing it in token. Choosing an image opens the system picker,
 * and onActivityResult records a local file path and shows a preview. On save, each changed text
 * field and the gender are sent as separate UserAlterHttp requests and written to the local user
 * data at once. Changed images are first uploaded with the token, and the returned URL is then
 * sent the same way.
 */
package com.welbezo.play.old.profilepage.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welbezo.photopicker.util.FileUtil;
import com.welbezo.play.R;
import com.welbezo.play.model.datatype.User;
import com.welbezo.play.model.datatype.homefeed.GenderType;
import com.welbezo.play.model.local.PlayLocalDataSource;
import com.welbezo.play.old.activity.GetUpLoadTokenHttp;
import com.welbezo.play.old.http.AbstractHttpClient;
import com.welbezo.play.old.http.ResponseListener;
import com.welbezo.play.old.profilepage.http.UserAlterHttp;
import com.welbezo.play.old.utils.UploadUtil;
import com.welbezo.play.ui.custom.CustomTitlebarLayout;
import com.welbezo.play.util.DeviceUtil;
import com.welbezo.play.util.PicassoUtil;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;

public class AlterUserInfoActivity extends AppCompatActivity implements View.OnClickListener {

    private static final String TAG = "AlterUserInfoActivity";
    /**
     * Set when the cover picker is opened. saveUserInfo uploads the cover only when this is true,
     * and isAvatarAlter below plays the same role for the avatar.
     */
    private boolean isCoverAlter = false;// 标记封面是否有修改
    private boolean isAvatarAlter = false;// 标记头像是否有修改
    /**
     * Request codes given to startActivityForResult and compared in onActivityResult to tell a
     * cover pick (1) from an avatar pick (2).
     */
    private static int Cover_CODE = 1;// 启动系统图库的标记
    private static int Avatar_CODE = 2;// 启动系统图库的标记
    private CustomTitlebarLayout mCustomTitlebarLayout;// 总标题
    private TextView tv_cover;// 编辑封面图
    private TextView tv_alter_female;// 选择女性
    private TextView tv_alter_male;// 选择男性
    private ImageView img_cover;// 封面头像
    private ImageView img_userphoto;// 用户头像
    private RelativeLayout ll_userphoto;// 点击编辑用户头像
    private EditText et_nickname;// 昵称
    private EditText et_bio;// bio
    /**
     * Holds the local file path after a pick. It is overwritten with the uploaded image URL once
     * the upload completes, and mAvatarPath works the same way.
     */
    private String mCoverPath;// 封面图片路径
    private String mAvatarPath;// 用户头像路径
    /**
     * Mirrors the highlighted gender button. InitData sets it from the stored user, the two gender
     * buttons change it, and saveUserInfo compares it with the stored gender.
     */
    private boolean isFemale = false;// 默认用户性别是男士

    private int ScreemWidth;// 屏幕宽度
    private String headUrl;

    private boolean mIsFinish = false;
    /**
     * Upload token passed to UploadUtil. It stays null until the token request started in onCreate
     * succeeds.
     */
    public String token;

    private Context context;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before InitView, because its findViewById calls need the inflated
        // views. InitView must also run before InitListener and InitData, which use those views.
        setContentView(R.layout.activity_alterinfo);
        ScreemWidth = DeviceUtil.getScreenWidth(this);
        InitView();
        InitListener();
        InitData();
        // postCover and postAvatar pass this token to the upload.
        getUploadImageToken();
    }

    /**
     * 初始化展示数据
     */
    private void InitData() {
        // When no user data is stored locally, the form is left as laid out.
        User.UserData userData = PlayLocalDataSource.mUserData;
        if (userData != null) {
            displayPhoto(userData.getCover(), img_cover);
            displayPhoto(userData.getAvatar(), img_userphoto);
            et_nickname.setText(userData.getNickname());
            et_bio.setText(userData.getBio());
            GenderType gender = userData.getGender();
            // A missing gender is shown as male, which matches the male default saveUserInfo uses
            // for comparison.
            if (gender==null){
                tv_alter_male.setSelected(true);
                tv_alter_female.setSelected(false);
            }else {
                // The check is on the enum constant's name, so GenderType.F selects the female
                // button and any other constant falls to male.
                if (userData.getGender().name().equalsIgnoreCase("f")) {// 如果性别是女性，则选择女性栏
                    isFemale = true;
                    tv_alter_male.setSelected(false);
                    tv_alter_female.setSelected(true);
                } else {//默认是男性栏
                    tv_alter_male.setSelected(true);
                    tv_alter_female.setSelected(false);
                }
            }
        }
    }

    private void displayPhoto(String url, ImageView target) {
        // A null or empty URL leaves the view's current image in place. Otherwise Picasso shows a
        // yellow placeholder while loading and scales the image to fit inside the view without
        // cropping.
        if (!TextUtils.isEmpty(url)) {
            Picasso.with(this)
                    .load(url)
                    .placeholder(R.color.yellow)
                    .fit()
                    .centerInside()
                    .into(target);
        }
    }

    private void InitListener() {
        tv_cover.setOnClickListener(this);
        img_cover.setOnClickListener(this);
        ll_userphoto.setOnClickListener(this);
        tv_alter_female.setOnClickListener(this);
        tv_alter_male.setOnClickListener(this);
        mCustomTitlebarLayout.setOnRightListener(this);
        mCustomTitlebarLayout.setOnLeftListener(this);

    }

    private void InitView() {
        mCustomTitlebarLayout = (CustomTitlebarLayout) findViewById(R.id.activity_alter_info_title_layout);
        tv_cover = (TextView) findViewById(R.id.tv_cover);
        tv_alter_male = (TextView) findViewById(R.id.tv_alter_male);
        tv_alter_female = (TextView) findViewById(R.id.tv_alter_female);
        img_cover = (ImageView) findViewById(R.id.img_cover);
        img_userphoto = (ImageView) findViewById(R.id.img_userphoto);
        ll_userphoto = (RelativeLayout) findViewById(R.id.ll_userphoto);
        et_nickname = (EditText) findViewById(R.id.et_nickname);
        et_bio = (EditText) findViewById(R.id.et_bio);
        mCustomTitlebarLayout.setTitle("修改资料");
        mCustomTitlebarLayout.setLeftImageResource(R.drawable.icon_arrow_left);
        mCustomTitlebarLayout.setOnLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCustomTitlebarLayout.setRightText("保存");

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 修改封面头像
            case R.id.img_cover:
            // Tapping either the cover image or its label opens the picker for the cover.
            case R.id.tv_cover:
                isCoverAlter = true;
                pickImage(Cover_CODE);
                break;
            // 修改用户头像
            case R.id.ll_userphoto:
                isAvatarAlter = true;
                pickImage(Avatar_CODE);
                break;
            // 选择男性
            case R.id.tv_alter_male:
                // Choosing a gender button only updates isFemale and the highlight. Nothing is
                // sent until save.
                isFemale = false;
                if (!tv_alter_male.isSelected()) {
                    tv_alter_male.setSelected(true);
                    tv_alter_female.setSelected(false);
                }
                break;
            // 选择女性
            case R.id.tv_alter_female:
                isFemale = true;
                if (!tv_alter_female.isSelected()) {
                    tv_alter_female.setSelected(true);
                    tv_alter_male.setSelected(false);
                }
                break;
            //返回
            case R.id.left_text:
                finish();
                break;
            //保存
            case R.id.right_text:
                saveUserInfo();
                break;
        }
    }

    /**
     * Compares each form value with the stored user data and sends only what changed, one request
     * per field. Each change updates the local data immediately, without waiting for the server.
     * Nothing happens, and the screen stays open, when no user data is stored.
     */
    private void saveUserInfo() {
        User.UserData userData = PlayLocalDataSource.mUserData;
        if (userData != null) {
            // The nickname is sent only when a stored nickname exists and differs from the edit
            // text, so a null stored nickname never sends. The bio check below follows the same
            // rule.
            if (userData.getNickname() != null && !userData.getNickname().equals(et_nickname.getText().toString())) {
                UserAlterHttp.RequestParam params = new UserAlterHttp.RequestParam();
                params.nickname = et_nickname.getText().toString();
                requestAlter(params);
                // Local data is updated right after the request is started, before its result is
                // known.
                userData.setNickname(et_nickname.getText().toString());
            }
            if (userData.getBio() != null && !userData.getBio().equals(et_bio.getText().toString())) {
                UserAlterHttp.RequestParam params = new UserAlterHttp.RequestParam();
                params.bio = et_bio.getText().toString();
                requestAlter(params);
                userData.setBio(et_bio.getText().toString());
            }
            // Image uploads run only for pickers that were opened. They use mAvatarPath or
            // mCoverPath and the token as they stand at this moment.
            if (isAvatarAlter) {
                postAvatar();
            }
            if (isCoverAlter) {
                postCover();
            }
            UserAlterHttp.RequestParam params = new UserAlterHttp.RequestParam();
            GenderType gender = userData.getGender();
            // A null stored gender counts as male, so with isFemale false no gender request is
            // made.
            if (gender==null){
                gender = GenderType.M;
            }else {
                gender = userData.getGender();
            }
            // Example: stored F with male selected sends gender "m" and stores M. Stored M, or
            // none, with female selected sends "f" and stores F. Any other combination sends no
            // gender request.
            if (gender.name().equalsIgnoreCase("f") && isFemale == false) {// 修改为男性
                params.gender = "m";
                requestAlter(params);
                userData.setGender(GenderType.M);
            } else if (gender.name().equalsIgnoreCase("m")
                    && isFemale == true) {// 修改为女性
                params.gender = "f";
                requestAlter(params);
                userData.setGender(GenderType.F);
            }
            // The screen closes right after the requests are started, without waiting for their
            // callbacks.
            finish();
        }

    }

    /**
     * 向后台请求数据修改用户的资料
     *
     * @param params
     */
    private void requestAlter(final UserAlterHttp.RequestParam params) {
        // Each call creates its own client, so several fields saved at once go out as independent
        // requests.
        UserAlterHttp alterHttp = new UserAlterHttp();
        alterHttp.request(params, new ResponseListener<UserAlterHttp.Data>() {
            @Override
            public void onSuccess(int responseCode, AbstractHttpClient.ResponseResult<UserAlterHttp.Data> result) {
                // The first successful change of any field closes the activity.
                mIsFinish = true;
                finish();
            }

            @Override
            public void onFailed(int responseCode) {
                // Only a 404 shows a message, and it says the nickname is already taken. Other
                // failure codes show nothing.
                if (responseCode == 404) {
                    Toast.makeText(AlterUserInfoActivity.this, "修改失败,用户名已存在，请重新输入", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    private void postCover() {
        // Uploads the picked local file with token. When the upload completes, the returned URL
        // replaces mCoverPath and is sent as the new cover in its own alter request.
        UploadUtil.startUpLoad(mCoverPath, token, new UploadUtil.OnImageUploadListener() {
            @Override
            public void onUploadComplete(String imageUrl) {
                AlterUserInfoActivity.this.mCoverPath = imageUrl;
                UserAlterHttp.RequestParam params = new UserAlterHttp.RequestParam();
                params.cover = mCoverPath;
                requestAlter(params);
            }
        });
    }

    /**
     * Does the same as postCover for the avatar: upload, store the returned path, then send it as
     * avatar.
     */
    private void postAvatar() {
        UploadUtil.startUpLoad(mAvatarPath, token, new UploadUtil.OnImageUploadListener() {
            @Override
            public void onUploadComplete(String imageUrl) {
                AlterUserInfoActivity.this.mAvatarPath = imageUrl;
                UserAlterHttp.RequestParam params = new UserAlterHttp.RequestParam();
                params.avatar = mAvatarPath;
                requestAlter(params);
            }
        });
    }


    /**
     * 从系统的图库中选择
     *
     * @param requestCode
     */
    private void pickImage(int requestCode) {
        // Any app offering images can answer. requestCode comes back in onActivityResult.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // 设置文件类型
        intent.setType("image/*");
        startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // 有可能点击舍弃按钮
        if (resultCode == RESULT_OK) {
            // A cancelled pick returns a non-OK code and leaves both paths as they were.
            if (data != null) {
                // The picker's content URI is turned into a file path, so the image can be
                // previewed from a File and later uploaded from that path.
                String path = FileUtil.getPathFromUri(this,data.getData());
                // Any request code other than Cover_CODE is treated as an avatar pick.
                if (requestCode == Cover_CODE) {
                    mCoverPath = path;
                    PicassoUtil.display(new File(path),img_cover);
                } else {
                    mAvatarPath = path;
                    Log.e("===",path);
                    PicassoUtil.display(new File(path),img_userphoto);
                }
            }

        } else {
            Log.e("TAG->onresult", "ActivityResult resultCode error");
        }
    }

    private Bitmap getCoverAlbum(Intent data) {
        if (data == null) {
            return null;
        }
        Bitmap bm = null;
        // 外界的程序访问ContentProvider所提供数据 可以通过ContentResolver接口
        ContentResolver resolver = getContentResolver();
        Uri originalUri = data.getData(); // 获得图片的uri
        try {
            bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = managedQuery(originalUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            mCoverPath = cursor.getString(column_index);
        } catch (IOException e) {
            Log.e("TAG-->Error", e.toString());
        }
        return bm;
    }

    private Bitmap getAvatarAlbum(Intent data) {
        if (data == null) {
            return null;
        }
        Bitmap bm = null;
        // 外界的程序访问ContentProvider所提供数据 可以通过ContentResolver接口
        ContentResolver resolver = getContentResolver();
        Uri originalUri = data.getData(); // 获得图片的uri
        try {
            bm = MediaStore.Images.Media.getBitmap(resolver, originalUri);
            String[] proj = { MediaStore.Images.Media.DATA };
            Cursor cursor = managedQuery(originalUri, proj, null, null, null);
            if (cursor == null) {
                return null;
            }
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            mAvatarPath = cursor.getString(column_index);
        } catch (IOException e) {
            Log.e("TAG-->Error", e.toString());
        }
        return bm;
    }
    private void getUploadImageToken() {
        // The token request takes no parameters. If it fails, or returns no data, token keeps its
        // previous value.
        new GetUpLoadTokenHttp().request(null, new ResponseListener<GetUpLoadTokenHttp.Data>() {
            @Override
            public void onSuccess(int responseCode, AbstractHttpClient.ResponseResult<GetUpLoadTokenHttp.Data> result) {
                if (result != null && result.data != null) {
                    //获取了Upload Token
                    token = result.data.upload_token;
                }
            }

            @Override
            public void onFailed(int responseCode) {
            }
        });
    }
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
