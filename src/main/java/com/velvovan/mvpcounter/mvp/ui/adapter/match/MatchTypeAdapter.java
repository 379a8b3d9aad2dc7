/*
 * Binds each EasyMatchType to a row with its title and an icon loaded by Glide. The remote image
 * is preferred, with a bundled resource as the fallback.
 */
package com.velvovan.mvpcounter.mvp.ui.adapter.match;

import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.velvovan.mvpcounter.R;
import com.velvovan.mvpcounter.mvp.model.entity.match.EasyMatchType;

import java.util.List;

/**
 * 比赛类型列表
 */
public class MatchTypeAdapter extends BaseQuickAdapter<EasyMatchType, BaseViewHolder> {
  public MatchTypeAdapter(List<EasyMatchType> list) {
    super(R.layout.rv_item_match_type, list);
  }

  @Override
  protected void convert(BaseViewHolder holder, EasyMatchType bean) {
    ImageView imageView = holder.getView(R.id.iv_match_ic);
    // Any non-null URL, even an empty one, takes the remote path; only null falls back to
    // getIcResId. Both loads show item_default_ic on error.
    if (bean.getImgurl() != null) {
      Glide.with(getContext())
              .load(bean.getImgurl())
              .error(R.mipmap.item_default_ic)
              .into(imageView);
    } else {
      Glide.with(getContext())
              .load(bean.getIcResId())
              .error(R.mipmap.item_default_ic)
              .into(imageView);
    }
    holder.setText(R.id.tv_match_name, bean.getTitle());
  }
}
