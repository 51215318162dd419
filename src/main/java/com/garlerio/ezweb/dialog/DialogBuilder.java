/*
 * Builds and shows an AlertDialog for an Activity, either as a plain title and message dialog with
 * optional buttons or as a dialog whose content comes from a CustomView. Callers get builders from
 * the shared companion InstanceManager, which keeps them in a static map keyed by the activity's
 * hash code and can hand back the first one for that activity after wiping its settings. Setters
 * only record options in fields. show() then lazily makes one AlertDialog.Builder, rebuilds the
 * dialog from the fields in buildDialog, shows it and finally sizes its window in
 * applyLayoutParams. The listener interfaces let callers replace the default dismiss or finish
 * behaviour of buttons and cancel.
 */
package com.garlerio.ezweb.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public final class DialogBuilder {
    /**
     * The dialog from the latest build; show() replaces it on each call and dismiss() acts on it.
     */
    private AlertDialog dialog;
    /**
     * Created on the first show() and reused afterwards, so buildDialog has to clear or overwrite
     * whatever an earlier build set on it.
     */
    private AlertDialog.Builder builder;
    private String title;
    private String message;
    /**
     * Fractions of the screen's width and height, where 0 means unset. They matter only when a
     * custom view is used.
     */
    private float widthRatio;
    private float heightRatio;
    /**
     * String resource ids for the button labels; -1 means no button of that kind is added.
     */
    private int positiveButtonText;
    private int negativeButtonText;
    private ButtonClickListener positiveListener;
    private ButtonClickListener negativeListener;
    private DismissListener dismissListener;
    private CancelListener cancelListener;
    /**
     * When false the dialog ignores back presses and outside touches, and a cancel with no cancel
     * listener finishes the activity.
     */
    private boolean cancelable;
    private CustomView customView;
    /**
     * gravity, windowAnimations and softInputMode use -1 as unset, in which case the window keeps
     * its defaults.
     */
    private int gravity;
    private int windowAnimations;
    private int softInputMode;
    private final Activity activity;
    /**
     * Builders per activity, keyed by getKey(activity); register appends each newly created
     * builder here.
     */
    private static final HashMap<String, List<DialogBuilder>> instances = new HashMap<>();
    public static final DialogBuilder.InstanceManager companion = new DialogBuilder.InstanceManager();

    /**
     * Private, so outside code obtains builders through companion.createInstance or getInstance,
     * which also register them.
     */
    private DialogBuilder(Activity activity) {
        this.activity = activity;
        this.resetFields();
    }

    /**
     * Restores every option to its unset value so a reused builder carries nothing from its
     * previous use. It leaves dialog and builder untouched.
     */
    private void resetFields() {
        this.title = null;
        this.message = null;
        this.widthRatio = 0.0F;
        this.heightRatio = 0.0F;
        this.positiveButtonText = -1;
        this.negativeButtonText = -1;
        this.positiveListener = null;
        this.negativeListener = null;
        this.cancelListener = null;
        this.dismissListener = null;
        this.cancelable = true;
        this.customView = null;
        this.gravity = -1;
        this.windowAnimations = -1;
        this.softInputMode = -1;
    }

    public final DialogBuilder setWidthRatio(float widthRatio) {
        this.widthRatio = widthRatio;
        return this;
    }

    public final DialogBuilder setGravity(int gravity) {
        this.gravity = gravity;
        return this;
    }

    public final DialogBuilder setCustomView(CustomView customViewController) {
        this.customView = customViewController;
        return this;
    }

    public final DialogBuilder setMessage(String message) {
        this.message = message;
        return this;
    }

    // sizes a custom-view dialog relative to the screen; -1 / -2 are MATCH_PARENT / WRAP_CONTENT
    private void applyLayoutParams() {
        if (this.customView != null) {
            // Nothing to size when neither ratio is set. For custom views buildDialog has already
            // defaulted widthRatio to 0.85, so this check passes for them.
            if (this.widthRatio != 0.0F || this.heightRatio != 0.0F) {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                WindowManager windowManager = this.activity.getWindowManager();
                windowManager.getDefaultDisplay().getMetrics(displayMetrics);
                // Example: a 1080 by 2340 pixel screen with widthRatio 0.85 and heightRatio 0
                // gives width (int)(1080 * 0.85) = 918 and height -2, a wrap-content height.
                int width = this.widthRatio == 0.0F ? -1 : (int) (displayMetrics.widthPixels * this.widthRatio);
                int height = this.heightRatio == 0.0F ? -2 : (int) (displayMetrics.heightPixels * this.heightRatio);
                Window window = this.dialog.getWindow();
                window.setLayout(width, height);
            }
        }
    }

    /**
     * Turns the current fields into a new AlertDialog through the reused builder, then applies the
     * window options that need the created dialog.
     */
    private void buildDialog() {
        if (this.customView != null) {
            View view = this.customView.createView();
            this.builder.setView(view);
            // Clears any title, message and buttons an earlier plain build left on the reused
            // builder, so only the custom view shows.
            this.builder.setPositiveButton(null, null);
            this.builder.setNegativeButton(null, null);
            this.builder.setMessage(null);
            this.builder.setTitle(null);
            // Receives this builder so the view's own handlers can close the dialog.
            this.customView.bindView(view, this);
            this.customView.dismiss();
        } else {
            this.builder.setMessage(this.message);
            this.builder.setTitle(this.title);
            // Drops any custom view an earlier build set on the reused builder.
            this.builder.setView(null);
            if (this.positiveButtonText != -1) {
                // The handler reads positiveListener at click time. Without a listener the button
                // just closes the dialog.
                this.builder.setPositiveButton(this.positiveButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (DialogBuilder.this.positiveListener != null) {
                            DialogBuilder.this.positiveListener.onButtonClick(dialog);
                        } else {
                            dialog.dismiss();
                        }

                    }
                });
            }

            if (this.negativeButtonText != -1) {
                this.builder.setNegativeButton(this.negativeButtonText, new DialogInterface.OnClickListener() {
                    @Override
                    public final void onClick(DialogInterface dialog, int which) {
                        if (DialogBuilder.this.negativeListener != null) {
                            DialogBuilder.this.negativeListener.onButtonClick(dialog);
                        } else {
                            dialog.dismiss();
                        }

                    }
                });
            }
        }

        // A cancel goes to cancelListener when one is set. Otherwise a non-cancelable dialog that
        // still gets cancelled finishes its activity, and a cancelable one simply closes.
        this.builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public final void onCancel(DialogInterface dialog) {
                if (DialogBuilder.this.cancelListener != null) {
                    DialogBuilder.this.cancelListener.onCancel(dialog);
                } else if (!DialogBuilder.this.cancelable) {
                    Activity activity = DialogBuilder.this.activity;
                    if (activity != null) {
                        activity.finish();
                    }
                }

            }
        });

        this.builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public final void onDismiss(DialogInterface dialog) {
                if (DialogBuilder.this.dismissListener != null) {
                    DialogBuilder.this.dismissListener.onDismiss(dialog);
                }

            }
        });

        // create() has to come before the lines below, which change the built dialog and its
        // window rather than the builder.
        this.dialog = this.builder.create();
        this.dialog.setCanceledOnTouchOutside(this.cancelable);
        this.dialog.setCancelable(this.cancelable);
        // The window attributes are read, changed and written back with setAttributes for the new
        // gravity to take effect.
        if (this.gravity != -1) {
            Window window = this.dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.gravity = this.gravity;
            window.setAttributes(attributes);
        }

        if (this.windowAnimations != -1) {
            Window window = this.dialog.getWindow();
            WindowManager.LayoutParams attributes = window.getAttributes();
            attributes.windowAnimations = this.windowAnimations;
            window.setAttributes(attributes);
        }

        if (this.softInputMode != -1) {
            Window window = this.dialog.getWindow();
            window.setSoftInputMode(this.softInputMode);
        }

        if (this.customView != null) {
            Window window = this.dialog.getWindow();
            // A transparent window background lets the custom layout draw its own. The 0.85
            // default width set below is applied later by applyLayoutParams in show().
            window.setBackgroundDrawable(new ColorDrawable(0));
            if (this.widthRatio == 0.0F) {
                this.widthRatio = 0.85F;
            }
        }

    }

    public static final HashMap<String, List<DialogBuilder>> getInstances() {
        return instances;
    }

    /**
     * These static accessors take a builder as an argument and return its private fields without
     * changing anything.
     */
    public static final Activity getActivity(DialogBuilder $this) {
        return $this.activity;
    }

    public static final boolean isCancelable(DialogBuilder $this) {
        return $this.cancelable;
    }

    public static final ButtonClickListener getPositiveListener(DialogBuilder $this) {
        return $this.positiveListener;
    }

    public static final ButtonClickListener getNegativeListener(DialogBuilder $this) {
        return $this.negativeListener;
    }

    public static final CancelListener getCancelListener(DialogBuilder $this) {
        return $this.cancelListener;
    }

    public static final DismissListener getDismissListener(DialogBuilder $this) {
        return $this.dismissListener;
    }

    /**
     * Static entry to resetFields, used by InstanceManager.getInstance before it hands out a
     * builder.
     */
    public static final void reset(DialogBuilder $this) {
        $this.resetFields();
    }

    /**
     * Does nothing before the first show or when the dialog is already hidden.
     */
    public final void dismiss() {
        AlertDialog dialog = this.dialog;
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }

    }

    /**
     * Rebuilds the dialog from the current fields on every call, so setter changes take effect at
     * the next show.
     */
    public final void show() {
        if (this.builder == null) {
            this.builder = new AlertDialog.Builder(this.activity);
        }

        // A visible earlier dialog is closed before its replacement is built, so this builder does
        // not leave two on screen.
        if (this.dialog != null) {
            if (this.dialog.isShowing()) {
                this.dialog.dismiss();
                this.dialog = null;
            }
        }

        this.buildDialog();
        if (this.dialog != null) {
            // Skips showing while the activity is finishing, since its window is going away.
            if (!this.activity.isFinishing()) {
                this.dialog.show();
                Window window = this.dialog.getWindow();
                if (window != null) {
                    // clear FLAG_ALT_FOCUSABLE_IM so the soft keyboard can open for inputs in the dialog
                    window.clearFlags(131072);
                }

                // Sizing runs after dialog.show() so the chosen layout replaces the size the
                // window was given when shown.
                this.applyLayoutParams();
            }
        }

    }

    public interface ButtonClickListener {
        void onButtonClick(DialogInterface dialog);
    }

    public interface CancelListener {
        void onCancel(DialogInterface dialog);
    }

    public interface DismissListener {
        void onDismiss(DialogInterface dialog);
    }

    /**
     * Supplies the content of a custom dialog. buildDialog calls createView, sets the result on
     * the builder, then calls bindView with that same view and the DialogBuilder.
     */
    public abstract static class CustomView {
        public abstract View createView();

        public abstract void bindView(View view, DialogBuilder dialog);

        public final void dismiss() {
        }
    }

    public static final class InstanceManager {
        private InstanceManager() {
        }

        /**
         * Makes a new builder, registers it under the activity and sets its message. Each call
         * adds another entry to that activity's list.
         */
        public final DialogBuilder createInstance(Activity activity, String message) {
            DialogBuilder instance = new DialogBuilder(activity);
            this.register(activity, instance);
            instance.setMessage(message);
            return instance;
        }

        /**
         * Default-argument form: bit 2 set in mask means message was left out, so it becomes null.
         */
        public static DialogBuilder createInstance$default(InstanceManager instanceManager, Activity activity, String message, int mask, Object o) {
            if ((mask & 2) != 0) {
                message = null;
            }
            return instanceManager.createInstance(activity, message);
        }

        // reuses the first dialog registered for this activity, or creates one
        public final DialogBuilder getInstance(Activity activity, String message) {
            String key = this.getKey(activity);
            List<DialogBuilder> list = DialogBuilder.getInstances().get(key);
            if (list != null) {
                if (!list.isEmpty()) {
                    DialogBuilder instance = list.get(0);
                    DialogBuilder.reset(instance);
                    instance.setMessage(message);
                    return instance;
                }
            }

            // No builder is stored for this activity yet, so one is created and registered, then
            // reset and given the message as in the reuse path.
            DialogBuilder instance = createInstance$default(this,
                    activity,
                    null,
                    2,
                    null);
            DialogBuilder.reset(instance);
            instance.setMessage(message);
            return instance;
        }

        public static DialogBuilder getInstance$default(InstanceManager instanceManager, Activity activity, String message, int mask, Object o) {
            if ((mask & 2) != 0) {
                message = null;
            }
            return instanceManager.getInstance(activity, message);
        }

        private final void register(Activity activity, DialogBuilder instance) {
            String key = this.getKey(activity);
            // A missing list is created and stored. An existing one is appended to and put back
            // under the same key.
            LinkedList<DialogBuilder> list = (LinkedList<DialogBuilder>) DialogBuilder.getInstances().get(key);
            if (list == null) {
                list = new LinkedList<>();
            }

            list.add(instance);
            DialogBuilder.getInstances().put(key, list);
        }

        private final String getKey(Activity activity) {
            // Keys by the activity's hashCode as a decimal string, so the same activity object
            // always maps to the same list.
            return String.valueOf(activity.hashCode());
        }
    }
}
