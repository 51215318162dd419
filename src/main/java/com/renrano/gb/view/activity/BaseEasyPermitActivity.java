/*
 * Adds runtime permission handling on top of BaseActivity through EasyPermissions.
 * requestPermissions stores a callback and the permission list. The callback's onSuccess runs at
 * once if all are already held or the system is below Android M; otherwise it runs after the user
 * grants every requested permission. A permanent denial opens a settings dialog listing the
 * permissions, and returning from it reports onFailure.
 */
package com.renrano.gb.view.activity;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.PermissionInfo;
import android.os.Build;

import androidx.annotation.NonNull;

import com.renrano.gb.R;
import com.renrano.gb.callback.LoadCallback;

import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

public abstract class BaseEasyPermitActivity extends BaseActivity implements EasyPermissions.PermissionCallbacks {

	/**
	 * 权限回调
	 */
	protected LoadCallback permissionCallback;

	private String[] requestedPermissions;

	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		String message = "onPermissionsDenied:" + requestCode + ":" + perms.size();
		PackageManager pm = getPackageManager();
		if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
			StringBuilder sb = new StringBuilder();
			// Each permission is shown by its system description, or, when it is unknown, by its
			// name without the android.permission. prefix; for example, android.permission.CAMERA
			// becomes CAMERA.
			for (String perm : perms) {
				try {
					PermissionInfo pInfo = pm.getPermissionInfo(perm, 0);
					sb.append(pInfo.loadDescription(pm).toString());
					sb.append("\n");
				} catch (PackageManager.NameNotFoundException e) {
					sb.append(perm.replace("android.permission.", ""));
					sb.append("\n");
				}
			}
			AppSettingsDialog.Builder appDialog = new AppSettingsDialog.Builder(this);
			appDialog.setRationale(getString(R.string.rationale_ask_again, sb.toString()));
			appDialog.setTitle(getString(R.string.title_settings_dialog));
			appDialog.setPositiveButton(getString(R.string.setting));
			appDialog.setNegativeButton(getString(R.string.cancel));
			// Request code 16061 links the settings screen's return to onActivityResult.
			appDialog.setRequestCode(16061);
			appDialog.build().show();
		}
	}


	public void requestPermissions(LoadCallback callback, String subTitle, String... permissions) {
		permissionCallback = callback;
		requestedPermissions = permissions;
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
			if (!EasyPermissions.hasPermissions(this, permissions)) {
				// Requests with code 123 and returns; the result comes back through
				// onRequestPermissionsResult to onPermissionsGranted or onPermissionsDenied.
				EasyPermissions.requestPermissions(this, subTitle, 123, permissions);
				return;
			} else if (permissionCallback != null) {
				permissionCallback.onSuccess();
			}
		} else if (permissionCallback != null) {
			permissionCallback.onSuccess();
		}
	}

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Granting only part of the list does not report success, since every stored permission
		// must be held.
		if (permissionCallback != null && EasyPermissions.hasPermissions(this, requestedPermissions)) {
			permissionCallback.onSuccess();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Returning from the settings screen always reports onFailure, whatever the user changed
		// there.
		if (requestCode == 16061 && permissionCallback != null) {
			permissionCallback.onFailure();
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Forwards results so EasyPermissions can call onPermissionsGranted and
		// onPermissionsDenied.
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
}
