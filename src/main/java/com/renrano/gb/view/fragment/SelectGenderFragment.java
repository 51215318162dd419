/*
 * Bottom-anchored dialog that offers male, female or cancel and reports the choice to a
 * GenderListener. showDialog stores the listener and shows the dialog, and onCreateView inflates
 * the layout and binds the three TextViews. onActivityCreated stretches the window across the
 * screen width at the bottom with the dialogAnim animation, and onDestroyView unbinds and drops
 * the listener. Picking a gender only calls the listener and leaves the dialog open; cancel only
 * closes it.
 */
package com.renrano.gb.view.fragment;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.gb.R;

public class SelectGenderFragment extends DialogFragment {

    @BindView(R.id.male)
    TextView mMale;
    @BindView(R.id.female)
    TextView mFemale;
    @BindView(R.id.cancel)
    TextView mCancel;

    /**
     * Set only through showDialog. A dialog shown some other way or recreated by the system has no
     * listener, so gender taps do nothing.
     */
    private GenderListener listener;
    private Unbinder unbinder;

    public static SelectGenderFragment newInstance() {

        Bundle args = new Bundle();

        SelectGenderFragment fragment = new SelectGenderFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The dialog is tagged with the class's simple name.
     */
    public void showDialog(FragmentManager manager, GenderListener listener) {
        this.listener = listener;
        show(manager, SelectGenderFragment.class.getSimpleName());
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // This runs after the dialog is built, so its window can be sized here; a null window
        // keeps the default layout.
        Window win = getDialog().getWindow();
        if (win != null) {
            win.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams params = win.getAttributes();
            params.windowAnimations = R.style.dialogAnim;
            // Window is the full display width, with its height sized to the content.
            win.setLayout(dm.widthPixels, WindowManager.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No-title style with the AlertDialogStyle theme, set in onCreate so it applies before the
        // dialog is created.
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_dialog_fragment_select_gender, container,
                false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView. The listener is cleared as well, so the
        // dialog keeps no reference to the caller.
        unbinder.unbind();
        unbinder = null;
        listener = null;
    }

    @OnClick({R.id.male, R.id.female, R.id.cancel})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Male and female do not dismiss, so the dialog stays open unless the listener closes it.
        if (id == R.id.male) {
            if (listener != null) listener.onMaleSelected();
        } else if (id == R.id.female) {
            if (listener != null) listener.onFemaleSelected();
        } else if (id == R.id.cancel) {
            dismiss();
        }
    }

    /**
     * Callbacks for the two gender choices; cancel has no callback.
     */
    public interface GenderListener {
        void onMaleSelected();

        void onFemaleSelected();
    }
}
