/*
 * Turns an alert type into a user-facing action. 0 shows a toast, 1 shows a dialog whose confirm
 * button only dismisses it, and 9 shows a dialog whose confirm button routes to targetAddress
 * through Router before dismissing. Type 4 and any other value do nothing. Dialogs attach to the
 * activity on top of App.getActivityStack, so these calls must run on the main thread while an
 * activity is open.
 */
package com.renrano.gb.utils;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.chenenyu.router.Router;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.global.App;

import java.lang.ref.WeakReference;

import cn.pedant.SweetAlert.SweetAlertDialog;

public class RouteDispatcher {
    public static void dispatch(int alertType, String targetAddress, String message){
        switch (alertType){
            case 0:
                showToast(message);
                break;
            case 1:
                showAlert(message);
                break;
            case 4:
                break;
            case 9:
                showAlertAndRoute(targetAddress, message);
                break;
        }
    }

    private static void showAlert(String message){
        WeakReference<Activity> weakReference =
                new WeakReference<>((Activity) (App.getActivityStack().peek()));
        final AppCompatActivity activity = (AppCompatActivity) weakReference.get();
        SweetAlertDialog alert = new SweetAlertDialog(activity);
        alert.setContentText(message);
        alert.setConfirmText("确定");
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                sweetAlertDialog.dismiss();
            }
        });
        alert.show();
    }

    private static void showAlertAndRoute(String targetAddress, String message){
        WeakReference<Activity> weakReference =
                new WeakReference<Activity>((Activity) (App.getActivityStack().peek()));
        final AppCompatActivity activity = (AppCompatActivity) weakReference.get();
        SweetAlertDialog alert = new SweetAlertDialog(activity);
        alert.setContentText(message);
        alert.setConfirmText("确定");
        final String route = targetAddress;
        alert.setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
            @Override
            public void onClick(SweetAlertDialog sweetAlertDialog) {
                // An empty route makes the confirm button only dismiss the dialog.
                if(!StringUtils.isEmpty((CharSequence) route)){
                    // Routing happens before dismiss and uses the activity captured when the
                    // dialog was built.
                    routeTo(route, activity);
                }
                sweetAlertDialog.dismiss();
            }
        });
        alert.show();
    }

    private static void showToast(String message){
        ToastUtils.show(message);
    }

    private static void routeTo(String route, AppCompatActivity activity){
        Router.build(route).go(activity);
    }

}
