/*
 * Shows a bottom dialog where the user picks one value for each product specification and a
 * quantity, then passes the matching SKU and the quantity to an OnConfirmListener. onViewCreated
 * builds the value lists for each specification from the SKU list in the arguments, pre-selects
 * any specification that has a single value, and shows a price. Tag taps arrive in onTagClick,
 * which records the choice in selectedSpecs, updates the stock limit and, once every specification
 * has a value, shows that SKU's price and image. Confirm calls the listener only when no
 * specification is empty and the quantity is within stock.
 */
package com.renrano.gb.view.fragment;

import android.content.Context;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.renrano.apparms.ImageLoader;
import com.renrano.apparms.ImageRequest;
import com.renrano.apparms.RequestManager;
import com.renrano.apparms.utils.StringUtils;
import com.renrano.apparms.utils.MoneyFormatter;
import com.renrano.apparms.utils.ToastUtils;
import com.renrano.gb.R;
import com.renrano.gb.model.adapter.GoodsStyleTagAdapter;
import com.renrano.gb.model.domain.shop.SkuStuckBean;
import com.renrano.gb.utils.ImageUrlUtils;
import com.renrano.gb.utils.ResUtils;
import com.renrano.gb.utils.SkuUtils;
import com.renrano.gb.view.widget.NumberGroup;

import java.util.ArrayList;

public class GoodsTagFragment extends DialogFragment implements GoodsStyleTagAdapter.onGoodsStyleTagClickListener,
    NumberGroup.LimitListener {
  /**
   * Used as the fragment tag when showDialog adds this dialog.
   */
  private final String TAG = GoodsTagFragment.class.getSimpleName();
  @BindView(R.id.goodsPic) ImageView mGoodsPic;
  @BindView(R.id.price) TextView mPrice;
  @BindView(R.id.goodsStyleContainer) RecyclerView mGoodsStyleContainer;
  @BindView(R.id.num_group) NumberGroup mNumGroup;
  @BindView(R.id.btnConfirm) TextView mBtnConfirm;

  private GoodsStyleTagAdapter styleAdapter;
  /**
   * SKU list read from the arguments in onViewCreated; onTagClick and confirm look up the chosen
   * SKU in it.
   */
  private ArrayList<SkuStuckBean> stuckBeans;
  /**
   * Holds one slot per specification, in the order of the names taken from the first SKU; an empty
   * slot means no value is chosen yet.
   */
  private String[] selectedSpecs;
  /**
   * May stay null; confirm then does nothing, not even show a warning.
   */
  private OnConfirmListener listener;
  Unbinder unbinder;

  @BindView(R.id.close) ImageView mClose;

  /**
   * The SKU list and the cover image URL are read back from these arguments in onViewCreated.
   */
  public static GoodsTagFragment newInstance(ArrayList<SkuStuckBean> mSkuStuck, String goodsName,
                                             String coverImg) {
    Bundle args = new Bundle();
    GoodsTagFragment fragment = new GoodsTagFragment();
    args.putParcelableArrayList("mStuckBeanList", mSkuStuck);
    args.putString("goodsName", goodsName);
    args.putString("coverImg", coverImg);
    fragment.setArguments(args);
    return fragment;
  }

  private void showPrice(SkuStuckBean mSkuStuckBean) {
    String priceStr = getContext().getString(R.string.price, MoneyFormatter.format(mSkuStuckBean.getPrice()));
    mPrice.setText(priceStr);
  }

  public void showDialog(FragmentManager fragmentManager) {
    show(fragmentManager, TAG);
  }

  public void setOnConfirmListener(OnConfirmListener listener) {
    this.listener = listener;
  }

  @Override
  public void onBuyMaxReached(int limit) {

  }

  @Override
  public void onInventoryReached(int inventory) {
    ToastUtils.show(ResUtils.getString(R.string.inventory_warn, inventory));
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);

    Window window = getDialog().getWindow();
    if (window != null) {
      // Pins the dialog to the bottom edge and sets its width to the display width, with its
      // height following the content.
      window.setGravity(Gravity.BOTTOM);

      DisplayMetrics dm = new DisplayMetrics();
      getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
      window.setLayout(dm.widthPixels, ViewGroup.LayoutParams.WRAP_CONTENT);
    }
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setStyle(STYLE_NO_TITLE, R.style.AlertDialogStyle);
  }

  @Nullable @Override
  public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    final View view = inflater.inflate(R.layout.warpper_fragment_goods_selector, container, false);
    // Deferred to a later pass of the message loop, so the view has been attached and has layout
    // params.
    view.post(new Runnable() {
      @Override
      public void run() {
        WindowManager wm = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        Point point = new Point();
        wm.getDefaultDisplay().getSize(point);
        int mScreenHeightPx = point.y;

        // 高度不超过屏幕的 80%
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed positive height can trip this; e.g. on a screen 2000 px tall, a height of
        // 1800 becomes 1600.
        if (params.height > 0.8 * mScreenHeightPx) {
          params.height = (int) (0.8 * mScreenHeightPx);
        }
        view.setLayoutParams(params);
      }
    });

    // The binder is kept so that onDestroyView can release the bound views.
    unbinder = ButterKnife.bind(this, view);
    return view;
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    unbinder.unbind();
  }

  @Override
  public void onStart() {
    super.onStart();
    Window window = getDialog().getWindow();
    if (window != null) {
      WindowManager.LayoutParams params = window.getAttributes();
      params.windowAnimations = R.style.dialogAnim;
      window.setAttributes(params);
    }
  }

  @Override
  public void onTagClick(String[] tagContent, int index, int inventory) {
    // Only the first element of tagContent is stored, in the slot of the tapped specification.
    selectedSpecs[index] = tagContent[0];

    styleAdapter.setKey(selectedSpecs);
    styleAdapter.notifyDataSetChanged();

    // The stock of the tapped tag becomes the quantity limit even before every specification is
    // chosen.
    mNumGroup.setInventory(inventory);
    boolean allSelected = true;
    for (String selectedSpec : selectedSpecs) {
      if (StringUtils.isEmpty(selectedSpec)) {
        allSelected = false;
      }
    }
    // With all slots filled, the matching SKU's price replaces the shown one, and its image, if it
    // has one, replaces the cover; if no SKU matches, both stay as they were.
    if (allSelected) {
      SkuStuckBean skuStuckBean = SkuUtils.findSku(stuckBeans, selectedSpecs);
      if (skuStuckBean != null) {
        mPrice.setText(getContext().getString(R.string.price, MoneyFormatter.format(skuStuckBean.getPrice())));

        String img = skuStuckBean.getImg();

        if (!StringUtils.isEmpty(img)) {
          RequestManager requestManager = ImageLoader.with(getContext());
          ImageUrlUtils.resize(getContext(), img, 90, 90);
          ImageRequest<Drawable> requestBuilder = requestManager.load(img);
          requestBuilder.placeholder(R.drawable.image_place_holder_rect);
          requestBuilder.centerCrop();
          requestBuilder.into(mGoodsPic);
        }
      }
    }
    styleAdapter.setKey(selectedSpecs);
    styleAdapter.notifyDataSetChanged();
  }

  @OnClick({R.id.close, R.id.btnConfirm}) public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.close:
        dismiss();
        break;
      case R.id.btnConfirm:
        if (listener != null) {
          String msg;
          // Any specification without a chosen value blocks confirm with a warning toast.
          if (SkuUtils.getEmptySpecs(selectedSpecs).size() > 0) {
            msg = ResUtils.getString(R.string.spec_empty, "");
          } else {
            int inventory = mNumGroup.getInventory();
            int number = mNumGroup.getNumber();

            // A quantity above stock is refused; e.g. 5 with an inventory of 3 shows the warning
            // with 3.
            if (number > inventory) {
              msg = ResUtils.getString(R.string.inventory_warn, inventory);
            } else {
              SkuStuckBean skuStuckBean = SkuUtils.findSku(stuckBeans, selectedSpecs);
              listener.onConfirm(view, skuStuckBean, number);
              // Leaves the switch here so the toast below shows only for a refused confirm; this
              // path does not dismiss the dialog.
              break;
            }
          }
          ToastUtils.show(msg);
        }
        break;
    }
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);

    stuckBeans = getArguments().getParcelableArrayList("mStuckBeanList");
    if (null == stuckBeans) {
      return;
    }

    RequestManager requestManager = ImageLoader.with(getContext());
    String imgUrl = getArguments().getString("coverImg");
    ImageUrlUtils.resize(getContext(), imgUrl, 90, 90);
    ImageRequest<Drawable> build = requestManager.load(imgUrl);
    build.placeholder(R.drawable.image_place_holder_rect);
    build.centerCrop();
    build.into(mGoodsPic);

    // The specification names come from the first SKU only, and one value list is made for each
    // name.
    String[] skuNames = SkuUtils.splitSkuNames(stuckBeans.get(0).getSkuDisplay());
    ArrayList<ArrayList<String>> lists = new ArrayList<>();
    for (String skuName : skuNames) {
      lists.add(new ArrayList<String>());
    }

    selectedSpecs = new String[lists.size()];

    // 按规格收集所有不重复的取值
    for (int position = 0; position < stuckBeans.size(); position++) {
      // E.g. SKUs whose values are (A, X), (A, Y) and (B, X) give the lists [A, B] and [X, Y],
      // with each value kept once in the order first seen.
      SkuStuckBean stuckBean = stuckBeans.get(position);
      for (int i = 0; i < lists.size(); i++) {
        String[] specsTrim = SkuUtils.splitSku(stuckBean.getSkuDisplay());
        ArrayList<String> strings = lists.get(i);
        if (!strings.contains(SkuUtils.valueAt(specsTrim, i))) {
          strings.add(specsTrim[i]);
        }
      }
    }

    // 只有一个取值的规格默认选中
    for (int i = 0; i < lists.size(); i++) {
      ArrayList<String> strings = lists.get(i);
      // In that example no list has a single value; if every SKU had A first, slot 0 would start
      // as A.
      if (strings.size() == 1) {
        selectedSpecs[i] = strings.get(0);
      }
    }

    // The adapter receives the current selection, the names as row titles and the value lists, and
    // reports taps back to onTagClick.
    styleAdapter = new GoodsStyleTagAdapter(getContext(), stuckBeans);
    styleAdapter.setKey(selectedSpecs);
    styleAdapter.setTitleKey(skuNames);
    styleAdapter.setList(lists);
    styleAdapter.setOnGoodsStyleTagClickListener(this);

    mGoodsStyleContainer.setNestedScrollingEnabled(false);
    mGoodsStyleContainer.setLayoutManager(new LinearLayoutManager(getContext()));
    mGoodsStyleContainer.setAdapter(styleAdapter);

    boolean allSelected = true;
    for (String selectedSpec : selectedSpecs) {
      if (StringUtils.isEmpty(selectedSpec)) {
        allSelected = false;
      }
    }
    // 显示已选规格或第一个规格的价格
    SkuStuckBean skuStuckBean;
    // When every specification was pre-selected, the matching SKU's price shows; otherwise the
    // first SKU's price is shown until a full choice is made.
    if (allSelected) {
      skuStuckBean = SkuUtils.findSku(stuckBeans, selectedSpecs);
      showPrice(skuStuckBean);
    } else {
      skuStuckBean = stuckBeans.get(0);
      showPrice(skuStuckBean);
    }

    mNumGroup.setOnLimitListener(this);
  }

  @Override
  public void show(FragmentManager manager, String tag) {
    FragmentTransaction transaction = manager.beginTransaction();
    transaction.add(this, tag);
    transaction.commitAllowingStateLoss(); // 优化，解决 java.state.illegalstateexception can not perform this action after onsaveinstancestate
  }

  /**
   * Receives the clicked view, the SKU that matches the full selection, and the chosen quantity.
   */
  public interface OnConfirmListener {
    void onConfirm(View v, SkuStuckBean stuckBean, int number);
  }
}
