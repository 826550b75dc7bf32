/*
 * Shows one promotional banner image and opens a target screen when it is tapped. newInstance
 * stores the Banner in the fragment arguments. onViewCreated reads it back, loads its image and
 * installs a click handler that picks a destination from the banner's URL or target type.
 */
package com.welbezo.play.ui.discover;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.welbezo.play.R;
import com.welbezo.play.model.datatype.recommend.Banner;
import com.welbezo.play.ui.discover.bannerweb.WebActivity;
import com.welbezo.play.ui.tagdetail.TagDetailActivity;
import com.welbezo.play.ui.toydetail.ToyDetailActivity;
import com.welbezo.play.util.PicassoUtil;

public class BannerFragment extends Fragment {

  @Bind(R.id.iv_banner)
  ImageView mIvBanner;
  private Banner banner;

  public static BannerFragment newInstance(Banner banner) {

    Bundle args = new Bundle();

    // Keeping the banner in the arguments rather than only in a field lets the framework hand it
    // back when it recreates the fragment through the no-argument constructor.
    args.putSerializable("banner", banner);

    BannerFragment fragment = new BannerFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Nullable @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    View view =
        LayoutInflater.from(getContext()).inflate(R.layout.fragment_banner, container, false);
    ButterKnife.bind(this, view);
    return view;
  }

  @Override public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    Bundle bundle = getArguments();
    // Without arguments, banner stays null, no image is loaded and taps are ignored.
    if (bundle != null) {
      banner = (Banner) bundle.getSerializable("banner");

      PicassoUtil.display(banner.getImage(), mIvBanner);
    }
    mIvBanner.setOnClickListener(v -> {
      if (banner != null) {
        String targetType = banner.getTargetType();
        String url = banner.getTargetUrl();
        // A non-empty URL takes priority over the target type and opens WebActivity with that URL.
        // The type is checked only when the URL is null or empty; for example, an empty URL with
        // type "tag" opens TagDetailActivity with the banner's target id under "tagId".
        // Unrecognised types do nothing.
        if (url != null && !url.equals("")) {
          Intent intent = new Intent(getActivity(), WebActivity.class);
          intent.putExtra(WebActivity.INTENT_KEY_URL, url);
          startActivity(intent);
        } else if ("page".equals(targetType)) {
          Intent intent = new Intent(getActivity(), WebActivity.class);
          startActivity(intent);
        } else if ("tag".equals(targetType)) {
          Intent intent = new Intent(getActivity(), TagDetailActivity.class);
          intent.putExtra("tagId", banner.getTargetId());
          startActivity(intent);
        } else if ("toy".equals(targetType)) {
          Intent intent = new Intent(getActivity(), ToyDetailActivity.class);
          intent.putExtra("toyId", banner.getTargetId());
          startActivity(intent);
        }
      }
    });
  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    ButterKnife.unbind(this);
  }
}
