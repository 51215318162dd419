/*
 * A bottom-anchored dialog that confirms a sent gift by showing its name, cover image and the
 * message that went with it. newInstance stores the gift and message in the arguments,
 * onViewCreated reads them back and fills the views, and the window is placed at full width along
 * the bottom in onActivityCreated.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.renrano.gb.R;
import com.renrano.gb.model.domain.product.GiftBean;

public class SendGiftSuccessFragment extends DialogFragment {
    @BindView(R.id.giftName)
    TextView mGiftName;
    @BindView(R.id.giftImage)
    ImageView mGiftImage;
    @BindView(R.id.sendMsg)
    TextView mSendMsg;
    private Unbinder unbinder;

    /**
     * Uses arguments instead of constructor fields so the gift and message survive the fragment
     * being recreated; the gift must be Parcelable.
     */
    public static SendGiftSuccessFragment newInstance(GiftBean giftBean, String message) {
        Bundle args = new Bundle();
        SendGiftSuccessFragment fragment = new SendGiftSuccessFragment();
        args.putParcelable("giftBean", giftBean);
        args.putString("sendMsg", message);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Same window setup as the send dialog: bottom gravity, full screen width, content height and
     * the dialogAnim animation.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        Window window = getDialog().getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            DisplayMetrics dm = new DisplayMetrics();
            getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
            WindowManager.LayoutParams wlp = window.getAttributes();
            wlp.windowAnimations = R.style.dialogAnim;
            window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.warpper_row_sent_gift_success, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Nulling the unbinder after unbinding means a stray second call fails on null rather than on
     * the binding's own check.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        unbinder = null;
    }

    /**
     * A null gift leaves the name and image as they are, but the message is always set, and a null
     * message shows as empty text.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        GiftBean giftBean = arguments.getParcelable("giftBean");
        String sendMsg = arguments.getString("sendMsg");

        if (giftBean != null) {
            mGiftName.setText(getString(R.string.send_gift_success, giftBean.getName()));
            // Glide loads the cover image URL into the ImageView, tied to this fragment's
            // lifecycle.
            Glide.with(this)
                    .load(giftBean.getCoverImg())
                    .into(mGiftImage);
        }

        mSendMsg.setText(sendMsg);
    }
}
