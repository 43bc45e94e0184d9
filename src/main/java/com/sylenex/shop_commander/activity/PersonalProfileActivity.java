/*
 * Lets the signed-in member edit their avatar, nickname and gender, with the fields pre-filled
 * from the member data in UserPreferences. A new avatar comes from the camera (EasyPhotos) or an
 * album pick. It is square-cropped into cacheDir/cropped.jpg, shrunk and recompressed in place,
 * and held in portraitFile until Save. Save sends the nickname, a numeric gender code and
 * portraitFile through HttpServiceViewModel.setUserInfo. The observed reply then refreshes
 * MineFragment and closes the screen. A renamed nickname arrives as a sticky EventBus String, and
 * the WeChat avatar button uploads its URL straight away, apart from Save.
 */
package com.sylenex.shop_commander.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.sylenex.shop_commander.R;
import com.sylenex.shop_commander.dialog.ChoosePicDialog;
import com.sylenex.shop_commander.dialog.ConfirmDialog;
import com.sylenex.shop_commander.dialog.GenderDialog;
import com.sylenex.shop_commander.fragment.MineFragment;
import com.sylenex.shop_commander.listener.OnViewClickListener;
import com.sylenex.shop_commander.preferences.UserPreferences;
import com.sylenex.shop_commander.reply.GetListByCidData;
import com.sylenex.shop_commander.reply.MemberInformationData;
import com.sylenex.shop_commander.tool.PermissionTool;
import com.sylenex.shop_commander.view_model.HttpServiceViewModel;
import com.sylenex.utils.ImageUtils;
import com.sylenex.utils.TipToast;
import com.huantansheng.easyphotos.EasyPhotos;
import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.soundcloud.android.crop.Crop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalProfileActivity extends BaseActivity {
	private static final String TAG = PersonalProfileActivity.class.getName();
	private CircleImageView civPortrait;
	private TextView tvSave;
	private EditText etNickname;
	/**
	 * Shows the current gender label; Save reads its text, not the radio group, to build the
	 * gender code.
	 */
	TextView etGender;
	private RadioGroup rgGender;
	/**
	 * Stays null until a crop result is handled, and is passed to setUserInfo unchanged.
	 */
	private File portraitFile;
	private HttpServiceViewModel httpServiceViewModel;
    private RelativeLayout name_relative;
    private RelativeLayout gender_relaytive;
    private GenderDialog genderDialog;
    /**
     * The gender label given to GenderDialog as the current choice; seeded from stored member data
     * in findViews and replaced by each dialog pick.
     */
    private String gender2;
    private TextView wechathead;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_personal_profile);
		EventBus.getDefault().register(this);

		findViews();
		initViews();
		initViewListeners();

		httpServiceViewModel = getHttpServiceViewModel();
		// Any value emitted here is treated as a successful save: it toasts, refreshes
		// MineFragment and finishes.
		httpServiceViewModel.userInfoSettingReplyData.observe(this, new Observer<Object>() {
			@Override
			public void onChanged(Object o) {
				Log.d(TAG, "o: " + o);
				TipToast.show("个人资料已保存");
				MineFragment.getInstance().update();
				finish();
			}
		});
		obData();
	}
	private void obData(){
		// Fires after the WeChat avatar upload; it only refreshes MineFragment and leaves this
		// screen open.
		httpServiceViewModel.updateAvatarUrl.observe(this, new Observer<GetListByCidData>() {
			@Override
			public void onChanged(GetListByCidData data) {

				MineFragment.getInstance().update();
			}
		});

	}
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only RESULT_OK results are dispatched by request code; any other result except
		// Crop.RESULT_ERROR is ignored.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
				// The crop result: the recompressed file is kept for the next Save.
				case 6709:
					portraitFile = handleCrop(data);
					break;
					// The album pick result: its image Uri is sent on to cropping, and
					// requireNonNull throws if no Intent came back.
					case 9162:
						beginCrop(Objects.requireNonNull(data).getData());
					break;
				default:
			}
		} else if (resultCode == Crop.RESULT_ERROR) {
			Throwable error = Crop.getError(Objects.requireNonNull(data));
			// The error message text picks between a dedicated format toast and a generic one that
			// includes the error.
			if ("Image format not supported".equals(error.getMessage())) {
				TipToast.show("图像格式不支持");
			} else {
				TipToast.show("裁剪图像时出错，错误信息：\n" + error);
			}
		}
	}


	private void beginCrop(Uri source) {


		// A fixed file name, so each crop overwrites the last one and handleCrop can find it by
		// the same path.
		Uri destination = Uri.fromFile(new File(this.getCacheDir(), "cropped.jpg"));
		Crop.of(source, destination).asSquare().start(this);
	}

	/**
	 * Decodes cropped.jpg at inSampleSize 4, so each side is quartered (800x800 becomes 200x200).
	 * It rewrites the file at that path as JPEG quality 50, then returns a File for the crop
	 * output Uri, which beginCrop pointed at this same file.
	 */
	private File handleCrop(Intent result) {
		Uri uri = Crop.getOutput(result);
		civPortrait.setImageURI(uri);
		String path = new File(getCacheDir(), "cropped.jpg").getPath();
		// 压缩图片大小，以便更好地上传
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inSampleSize = 4;
		Bitmap bm = BitmapFactory.decodeFile(path, options);
		FileOutputStream bos = null;
		try {
			// Opening the stream truncates the file, which is why the bitmap is decoded before
			// this line.
			bos = new FileOutputStream(path);
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		}
		if (bm != null) {
			bm.compress(Bitmap.CompressFormat.JPEG, 50, bos);
		}
		if (bos != null) {
			try {
				bos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}


		return new File(Objects.requireNonNull(uri.getPath()));
	}

	private void findViews() {
		civPortrait = findViewById(R.id.civPortraitFenLei);
		tvSave = findViewById(R.id.tvSave);
		etNickname = findViewById(R.id.etNickname);
		etGender = findViewById(R.id.etGender);
		rgGender = findViewById(R.id.rgGender);
		name_relative=findViewById(R.id.name_relative);
		gender_relaytive=findViewById(R.id.gender_relaytive);
		wechathead=findViewById(R.id.wechathead);

		name_relative.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The nickname passed on is re-read from stored member data, not taken from the
				// edited field.
				String name2 = UserPreferences.getMemberInformationData(PersonalProfileActivity.this).getNickname();
				Intent intent = new Intent(PersonalProfileActivity.this,ModifyNickNameActivity.class);
				intent.putExtra("name",name2);
				startActivity(intent);
			}
		});
		wechathead.setOnClickListener(new View.OnClickListener() {
			private  Thread thread;
			@Override
			public void onClick(View v) {
				// Reads the stored WeChat avatar URL, empty when none was saved. It shows it at
				// once and uploads it without waiting for Save.
				String    wechath_shareText = getSharedPreferences("wechatdata", 0).
						getString("headimage", "");
				ImageUtils.loadInto(PersonalProfileActivity.this,wechath_shareText,civPortrait,R.mipmap.ic_portrait);

				getHttpServiceViewModel().getUpdateAvatarUrl(wechath_shareText);

			}
		});
		gender_relaytive.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A new dialog is built on each click. Each item sets both the visible label and
				// gender2 before dismissing, and the save id maps to the 保密 label.
				genderDialog = new GenderDialog(PersonalProfileActivity.this,gender2) {
					@Override
					protected void onItemClicked(int id) {
						switch (id) {
							case R.id.male:
								etGender.setText("男");
								gender2="男";
								dismiss();
								break;
							case R.id.female:
								etGender.setText("女");
								gender2="女";
								dismiss();

								break;
							case R.id.save:
								etGender.setText("保密");
								gender2="保密";
								dismiss();

								break;
						}
					}
				};
				genderDialog.show();
			}
		});
		gender2=UserPreferences.getMemberInformationData(PersonalProfileActivity.this).getGender();
	}
	private void initViews() {
		MemberInformationData memberInformationData = UserPreferences.getMemberInformationData(this);
		ImageUtils.loadInto(this, memberInformationData.getAvatar(), civPortrait, R.mipmap.ic_portrait);
		String name = memberInformationData.getNickname();
				// A nickname delivered by the sticky event before this point takes precedence over
				// the stored one.
				if (nickname2 == null){
		etNickname.setText(name);
	}else {
		etNickname.setText(nickname2);
	}

		String gender = memberInformationData.getGender();
		etGender.setText(gender);
		// The stored label picks the radio: 男 checks rbMale, 女 checks rbFemale, and anything else
		// clears the selection.
		if (gender.equals("男")) {
			rgGender.check(R.id.rbMale);
		} else if (gender.equals("女")) {
			rgGender.check(R.id.rbFemale);
		} else {
			rgGender.clearCheck();
		}

	}
	private void initViewListeners() {
		findViewById(R.id.flBack).setOnClickListener(new OnViewClickListener() {
			@Override
			public void onViewClicked(View v) {
				finish();
			}
		});
		tvSave.setOnClickListener(new OnViewClickListener() {
			@Override
			public void onViewClicked(View v) {
				// -1 equals PackageManager.PERMISSION_DENIED. onGranted does nothing, so after
				// granting the user has to tap Save again.
				if (ContextCompat.checkSelfPermission(v.getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == -1) {
					new ConfirmDialog(v.getContext(), "为将头像图片上传至服务器\n请先授予读取外部存储的权限") {
						@Override
						protected void onConfirmClicked() {
							PermissionTool.requestPermission(v.getContext(), new PermissionTool.PermissionCallback() {
								@Override
								public void onGranted() {
								}

								@Override
								public void onDenied() {
									TipToast.show("无法上传头像，未授予读取外部存储的权限");
								}
							}, Manifest.permission.READ_EXTERNAL_STORAGE);
						}
					}.show();
				} else {
					String nickname = etNickname.getText().toString();
					String genderText = etGender.getText().toString();
					// Gender encoding sent to the server: 男 becomes 1, 女 becomes 2, and any other
					// label, such as 保密, becomes 0.
					final int gender;
					if (genderText.equals("男")) {
						gender = 1;
					} else if (genderText.equals("女")) {
						gender = 2;
					} else {
						gender = 0;
					}


					// The result comes back through the userInfoSettingReplyData observer
					// registered in onCreate.
					httpServiceViewModel.setUserInfo(nickname, gender, portraitFile);
				}
			}
		});
		civPortrait.setOnClickListener(new OnViewClickListener() {
			@Override
			public void onViewClicked(View v) {
				new ChoosePicDialog(v.getContext()) {
					@Override
					public void onTakePhotoClicked() {
						// Captures through the app's FileProvider authority; only the first path
						// is cropped, a null list is ignored, and an empty list is reported.
						EasyPhotos.createCamera(PersonalProfileActivity.this)
								.setFileProviderAuthority("com.sylenex.shop_commander.fileprovider")
								.start(new SelectCallback() {
									@Override
									public void onResult(ArrayList<Photo> photos, ArrayList<String> paths, boolean isOriginal) {
										if (paths != null) {
											if (paths.isEmpty()) {
												TipToast.show("捕获图像时出现错误");
											} else {
												String path = paths.get(0);
												Uri uri = Uri.fromFile(new File(path));
												beginCrop(uri);
											}
										}
									}
								});
					}

					@Override
					public void onChooseFromAlbumClicked() {
						// The picked image returns through onActivityResult, which hands it to
						// beginCrop.
						Crop.pickImage(PersonalProfileActivity.this);
					}
				}.show();
			}
		});
		// Radio changes only rewrite the label; a cleared group matches no case and leaves the
		// label as it was.
		rgGender.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(RadioGroup group, int checkedId) {
				switch (checkedId) {
					case R.id.rbMale:
						etGender.setText("男");
						break;
					case R.id.rbFemale:
						etGender.setText("女");
						break;
				}
			}
		});
	}

	//接收修改后的昵称
	private String nickname2;
	/**
	 * Sticky delivery on the main thread, so a nickname posted before this screen registered is
	 * still received. It is kept in nickname2 for initViews.
	 */
	@Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
	public void nickname(String nickname) {
		this.nickname2 = nickname;
		etNickname.setText(nickname);
	}

	@Override
	protected void onDestroy() {
		// Pairs with the register in onCreate so the bus drops this instance.
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}


}
